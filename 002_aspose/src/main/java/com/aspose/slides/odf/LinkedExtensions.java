/*
 * Models an element carrying an r:link attribute and an optional extLst child, reading both from
 * an XmlReader and writing them back. One NameIndex serves both lookups: index 0 matches the
 * extLst child in readElement, and index 1 matches the r:link attribute in readAttributes. Code
 * that builds the element uses the factory and setter made in initCallbacks, which share the
 * extensionList field with the parser and the writer. The nested delegates wrap run or create
 * callbacks so they can be started and ended through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class LinkedExtensions extends ElementBase2
{
	/**
	 * Kept as the raw attribute string and written back unchanged.
	 */
	private String link;
	private ExtensionList extensionList;

	/**
	 * Both callbacks exist only after initCallbacks. The factory creates the single list and the
	 * setter replaces it.
	 */
	private ExtensionBase.ExtensionFactory extensionListFactory;
	private ExtensionBase.ExtensionSetter extensionListSetter;

	/**
	 * Mixes an element name and an attribute name. A child named r:link finds index 1 but reaches
	 * the skipping default. An attribute named extLst finds index 0, which no attribute case
	 * handles, so it is ignored.
	 */
	private static final NameIndex attributeNames = new NameIndex("extLst", "r:link");

	/**
	 * Reads the attributes first, then parses an extLst child into a new ExtensionList; a second
	 * extLst replaces the first. Other children are skipped, and normalize keeps the loop going
	 * after each skip.
	 */
	@Override
	protected void readElement(XmlReader reader)
	{
		String startName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		boolean normalize = false;
		while (normalize && !reader.isEof() || reader.hasNext())
		{
			normalize = false;
			if (reader.getNodeType() == XmlNodeType.EndElement/* EndElement */
					&& StringHelper.isSameName(reader.getLocalName(), startName))
				break;

			if (reader.getNodeType() == XmlNodeType.Element /* Element */)
			{
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					case 0 /* extLst */:
						extensionList = new ExtensionList(reader);
						break;
					default:
						reader.skip();
						normalize = true;
						break;
				}
			}
		}
	}

	/*
	 * <r:link> 1 (String)
	 */
	private void readAttributes(XmlReader reader)
	{
		// Only r:link is stored; xmlns and every other attribute are passed over. moveToElement
		// puts the reader back on the element for the empty-element check.
		while (reader.moveNextAttribute())
		{
			if (!"xmlns".equals(reader.getAttributeName()))
			{
				switch (attributeNames.indexOf(getAttributeName(reader)))
				{
					case 1 /* r:link */:
						link = reader.getAttributeValue();
						break;
				}
			}
		}
		reader.moveToElement();
	}

	public LinkedExtensions(XmlReader reader)
	{
		super(reader);
	}

	public LinkedExtensions()
	{
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initCallbacks()
	{
		extensionListFactory = new ExtensionBase.ExtensionFactory()
		{
			@Override
			public ExtensionBase create()
			{
				return createExtensionList();
			}
		};

		extensionListSetter = new ExtensionBase.ExtensionSetter()
		{
			@Override
			public void apply(ExtensionBase ext)
			{
				setExtensionList(ext);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// The attribute is written without checking link. It comes before the optional extLst
		// child, which always gets the "a" prefix.
		writer.writeAttributeString("r:link", link);
		if (extensionList != null)
			extensionList.writeElement("a", writer, "extLst");
		writer.writeEndElement();
	}
	
	public ExtensionBase.ExtensionFactory getExtensionListFactory()
	{
		return extensionListFactory;
	}

	public ExtensionBase.ExtensionSetter getExtensionListSetter()
	{
		return extensionListSetter;
	}

	/**
	 * Refuses a second list, so the element holds at most one extLst. The new empty list is stored
	 * and returned for the caller to fill.
	 */
	private ExtensionBase createExtensionList()
	{
		if (extensionList != null)
			throw new SystemException("Only one <extLst> element can be added.");

		extensionList = new ExtensionList();
		return extensionList;
	}

	private void setExtensionList(ExtensionBase ext)
	{
		// The cast needs an ExtensionList; any other ExtensionBase subtype raises
		// ClassCastException. Unlike createExtensionList, this replaces an existing list without a
		// check.
		extensionList = (ExtensionList)ext;
	}

    public String getLink(){
        return link;
    }

    public void setLink(String link){
        this.link = link;
    }

    /**
     * Returns the list typed as the base class. It is null when no extLst was read or created.
     */
    public ExtensionBase getExtensionList(){
        return extensionList;
    }

	public static abstract class LinkedExtensionsVisitor extends MulticastDelegate
	{
		public abstract void run(LinkedExtensions choice);
        
		public final AsyncResult beginRun(final LinkedExtensions choice, StreamContext context, Object asyncState)
        {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
				@Override
				public void invoke() {
					LinkedExtensionsVisitor.this.run(choice);
				}
			});
		}

		public final void endRun(AsyncResult asyncResult)
        {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class LinkedExtensionsReader extends MulticastDelegate
	{
		public abstract void run(LinkedExtensions choice);
        
		public final AsyncResult beginRun(final LinkedExtensions choice, StreamContext context, Object asyncState)
        {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
				@Override
				public void invoke() {
					LinkedExtensionsReader.this.run(choice);
				}
			});
		}

		public final void endRun(AsyncResult asyncResult)
        {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class LinkedExtensionsFactory extends MulticastDelegate
	{
		public abstract LinkedExtensions create();
        
		public final AsyncResult beginCreate(StreamContext context, Object asyncState)
        {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
				@Override
				public void invoke() {
					LinkedExtensionsFactory.this.pushResult(LinkedExtensionsFactory.this.create());
				}
			});
		}

		/**
		 * Finishes the call through endInvoke, then casts the value that beginCreate pushed from
		 * create().
		 */
		public final LinkedExtensions endCreate(AsyncResult asyncResult)
        {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (LinkedExtensions)peekResult();
		}
	}

}
