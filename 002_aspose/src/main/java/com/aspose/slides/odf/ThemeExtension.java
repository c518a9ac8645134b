/*
 * Handles an element whose content is not kept. It stores no fields, reads no attributes and skips
 * every child element, and writeElement writes only an empty element with the given prefix and
 * name. Reading and then writing one therefore drops whatever it contained. The nested delegate
 * types pass apply, visit and produce calls through AsyncInvoker, as the other element classes do.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;

public class ThemeExtension extends ElementBase2 
{
	
	/**
	 * The switch below has no case labels, so every child is skipped whatever index this table
	 * returns.
	 */
	private static final NameIndex elementNames = new NameIndex("");
	
	@Override
	protected void readElement(XmlReader reader)
	{
		String startName = reader.getName();
		readAttributes(reader);
		
		if (reader.isEmptyElement())
		{
			return;
		}
		
		boolean skipRead = false;
		// node type 15 with the start name is the closing tag of this element
		while ((skipRead && !(reader.isAtEnd()) || reader.hasNext()) && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isSameName(reader.getName(), startName)))
		{
			skipRead = false;
			if (reader.getNodeType() != XmlNodeType.Element)
			{
				continue;
			}
			
			switch (elementNames.indexOf(reader.getName()))
			{
				default:
					reader.skip();
					skipRead = true;
					break;
			}
		}
	}
	
	/**
	 * Nothing is read and the cursor is not moved, so the isEmptyElement check still sees the
	 * element node.
	 */
	private void readAttributes(XmlReader reader)
	{
	}
	
	public ThemeExtension(XmlReader reader)
	{
		super(reader);
	}
	
	public ThemeExtension()
	{
	}
	
	/**
	 * With no fields there is nothing to reset, initialise or finish.
	 */
	@Override
	protected void reset()
	{
	}
	
	@Override
	protected void initCallbacks()
	{
	}
	
	@Override
	protected void finish()
	{
	}
	
	@Override
	public void writeElement(String nsPrefix, XmlWriter writer, String name)
	{
		// Only the open and close tags are written, with no attributes or children.
		writer.startElement(nsPrefix, name, null);
		
		writer.endElement();
	}
	
	/**
	 * beginApply runs apply on the captured element through AsyncInvoker, and endApply finishes
	 * the call with the returned AsyncResult.
	 */
	public static abstract class ThemeExtensionApplier extends MulticastDelegate
	{
		public abstract void apply(ThemeExtension element);
		
		public final AsyncResult beginApply(final ThemeExtension element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
						@Override
						public void invoke()
						{
							ThemeExtensionApplier.this.apply(element);
						}});
		}
		
		public final void endApply(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * Same begin/end pairing as the applier, with visit as the wrapped call.
	 */
	public static abstract class ThemeExtensionVisitor extends MulticastDelegate
	{
		public abstract void visit(ThemeExtension element);
		
		public final AsyncResult beginVisit(final ThemeExtension element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
						@Override
						public void invoke()
						{
							ThemeExtensionVisitor.this.visit(element);
						}});
		}
		
		public final void endVisit(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
	
	public static abstract class ThemeExtensionFactory extends MulticastDelegate
	{
		public abstract ThemeExtension produce();
		
		public final AsyncResult beginProduce(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
						@Override
						public void invoke()
						{
							// The produced ThemeExtension is stored with pushResult, and
							// endProduce reads it back with peekResult after endInvoke.
							ThemeExtensionFactory.this.pushResult(ThemeExtensionFactory.this.produce());
						}});
		}
		
		public final ThemeExtension endProduce(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (ThemeExtension)peekResult();
		}
	}
}
