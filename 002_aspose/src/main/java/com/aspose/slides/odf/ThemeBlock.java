package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

/**
 * Theme element with the children clrScheme, fontScheme, fmtScheme and an optional extLst.
 */
public  class ThemeBlock extends ElementBase2
{


	private void skipAttributes(XmlReader file)
	{
	}

	/**
	 * Reads the child elements clrScheme, fontScheme, fmtScheme and extLst.
	 * Node type 1 is an element start, 15 an element end.
	 * @param file The reader positioned at the element.
	 */
	@Override
	protected void readElement(XmlReader file)
	{
		String parentName = file.getLocalName();
		skipAttributes(file);
		if (file.isEmptyElement()) {
			return;
		}
		boolean unknownElement = false;
		// Stops at the end tag whose local name matches the parent, or when read returns false. An
		// unrecognised child is handed to skip on the next test instead of being parsed.
		while ((((unknownElement != false) && !file.skip()) || file.read())
				&& ((file.getNodeType() != XmlNodeType.EndElement) || !StringHelper.areEqual(file.getLocalName(), parentName))) {
			unknownElement = false;
			if ((file.getNodeType() == XmlNodeType.Element)) {
				// The case numbers follow the order of childNames. A repeated child replaces the
				// earlier one.
				switch (childNames.indexOf(file.getLocalName())) {
					case 0:
						colorScheme = new ColorScheme(file);
						break;
					case 1:
						fontScheme = new FontScheme(file);
						break;
					case 2:
						formatScheme = new FormatSchemeDefinition(file);
						break;
					case 3:
						extLst = new ExtensionList(file);
						break;
					default:
						unknownElement = true;
						break;
				}
			}
		}
	}

	private ColorScheme colorScheme;
	private FontScheme fontScheme;
	private FormatSchemeDefinition formatScheme;
	private ExtensionList extLst;
	private ExtensionBase.ExtensionFactory extLstFactory;
	private ExtensionBase.ExtensionSetter extLstSetter;

	/**
	 * This order must match the case numbers in readElement.
	 */
	private static final NameIndex childNames =
			new NameIndex(new String[] {
					"clrScheme", 
					"fontScheme", 
					"fmtScheme", 
					"extLst"});

	

	/**
	 * Initializes a new instance of the ThemeBlock class.
	 */
	public ThemeBlock()
	{
		super();
	}

	/**
	 * Initializes a new instance of the ThemeBlock class.
	 * @param file The reader from which to parse the element content.
	 */
	public ThemeBlock(XmlReader file)
	{
		super(file);
	}
	
	@Override
	protected void reset()
	{
	}

	@Override
	protected void initCallbacks()
	{
		// The factory and setter act on this instance, so an extLst built through them lands in
		// this block.
		extLstFactory = new ExtensionBase.ExtensionFactory() {
			@Override
			public ExtensionBase create()
			{
				return ThemeBlock.this.createExtLst();
			}
		};
		extLstSetter = new ExtensionBase.ExtensionSetter() {
			@Override
			public void apply(ExtensionBase ext)
			{
				ThemeBlock.this.setExtLst(ext);
			}
		};
	}

	@Override
	protected void finish()
	{
		colorScheme = new ColorScheme();
		fontScheme = new FontScheme();
		formatScheme = new FormatSchemeDefinition();
	}

	/**
	 * Write the element to an XML stream.
	 * @param ns The namespace prefix of the element.
	 * @param obj The helper object for writing low-level stuff.
	 * @param rootName The name of the equivalent XML element.
	 */
	@Override
	public void writeElement(final String ns, XmlWriter obj, final String rootName)
	{
		// The three schemes are dereferenced unconditionally, so they must be non-null;
		// createDefaults supplies them. Children always use the "a" prefix whatever ns is, and
		// extLst is written last, only when present.
		obj.writeStartElement(ns, rootName, null);
		colorScheme.writeElement("a", obj, "clrScheme");
		fontScheme.writeElement("a", obj, "fontScheme");
		formatScheme.write("a", obj, "fmtScheme");
		if ((extLst != null)) {
			extLst.writeElement("a", obj, "extLst");
		}
		obj.writeEndElement();
	}


	/**
	 * A factory of the extLst child element.
	 */
	public ExtensionBase.ExtensionFactory getExtLstFactory()
	{
		return extLstFactory;
	}

	/**
	 * A setter of the extLst child element.	 
	 */
	public ExtensionBase.ExtensionSetter getExtLstSetter()
	{
		return extLstSetter;
	}

	private ExtensionBase createExtLst()
	{
		if ((extLst == null)) {
			extLst = new ExtensionList();
			return extLst;
		}
		// A second extLst through the factory throws, while readElement would simply replace it.
		throw new SystemException("Only one <extLst> element can be added.");
	}

	private void setExtLst(ExtensionBase ext)
	{
		// Anything other than an ExtensionList throws ClassCastException here.
		extLst = ((ExtensionList)(ext));
	}

	/**
	 * ColorSchemeAction and FontSchemeAction share one pattern. The target is captured at
	 * scheduleInvoke, and schedule passes the AsyncResult to AsyncDispatcher.endInvoke.
	 */
	public abstract static class ColorSchemeAction extends MulticastDelegate
	{
		public abstract void invoke(ThemeBlock target);

		public final AsyncResult scheduleInvoke(final ThemeBlock target, StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke()
				{
					ColorSchemeAction.this.invoke(target);
				}
			});
		}

		public final void schedule(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	public abstract static class FontSchemeAction extends MulticastDelegate
	{
		public abstract void invoke(ThemeBlock target);

		public final AsyncResult scheduleInvoke(final ThemeBlock target, StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke()
				{
					FontSchemeAction.this.invoke(target);
				}
			});
		}

		public final void schedule(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	public abstract static class ThemeResultAction extends MulticastDelegate
	{
		public abstract ThemeBlock compute();

		public final AsyncResult scheduleCompute(StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke()
				{
					ThemeResultAction.this.pushResult(ThemeResultAction.this.compute());
				}
			});
		}

		/**
		 * compute's result is pushed by the scheduled call and read back with peekResult, so read
		 * it only after endInvoke.
		 */
		public final ThemeBlock scheduleAndGet(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			return (ThemeBlock)peekResult();
		}
	}

	

	
	/**
	 * Gets the element "clrScheme".
	 */
	public ColorScheme getColorScheme()
	{
		return colorScheme;
	}
	
	/**
	 * Gets the element "fontScheme".
	 */
	public FontScheme getFontScheme()
	{
		return fontScheme;
	}
	
	/**
	 * Gets the element "fmtScheme".
	 */
	public FormatSchemeDefinition getFormatScheme()
	{
		return formatScheme;
	}

	/**
	 * Gets the element "extLst".
	 */
	public ExtensionBase getExtLst()
	{
		return extLst;
	}
	
	
}
