package com.aspose.slides.odf;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;

/**
 * Holds a sheet's published flag, its optional code name and at most one tabColor child, read from
 * XML and written back to it.
 */
public class SheetProperties extends ElementBase2
{
	/**
	 A flag indicating if the sheet is published.
	*/
	private boolean published;
	/**
	 Optional code name of this sheet.
	*/
	private String codeName;
	/**
	 The tab color for this item.
	*/
	private ColorElement tabColor;
	/**
	 Creator for <see cref="ColorElement" /> element.
	*/
	private ColorElement.ColorItemFactory tabColorCreator;
	/**
	 Updater for <see cref="ColorElement" /> element.
	*/
	private ColorElement.ColorSetter tabColorUpdater;
	/**
	 The default value of <see cref="published" />.
	*/
	
	public static final boolean defaultPublished = true;
	
	/**
	 * One index serves both child elements and attributes, and the switch cases depend on these
	 * positions: 0 is the only child element, while 1 and 2 are attributes. Reordering the names
	 * changes what gets parsed.
	 */
	private static final NameIndex attributeNames = new NameIndex("tabColor", "published", "codeName");
	
	/**
	 Reads the attributes and child elements of this element from
	 xmlDoc. 
	 @param xmlDoc - An XML reader. 
	*/
	@Override
	protected  void readElement(XmlReader xmlDoc)
	{
		// Captured before the reader moves across attributes, so end nodes are matched against
		// this element's own name.
		String tagName = xmlDoc.getLocalName();
		readAttributes(xmlDoc);
		// Tested only after readAttributes has put the reader back on the element. A self-closing
		// element has no end node and no children to scan.
		if (xmlDoc.isEmptyElement())
			return;
		boolean recognizeElement = false;
		while (true)
		{
			// After an unknown child, the flag lets the next pass re-test the current node without
			// calling hasMoreChildren first, unless the reader is at an element end.
			if (recognizeElement && !xmlDoc.isEndOfElement() || xmlDoc.hasMoreChildren())
			{
				recognizeElement = false;
				// Node type 15 is an element end, 1 an element start.
				if (xmlDoc.getNodeType() != XmlNodeType.EndElement || !StringHelper.isEqual(xmlDoc.getLocalName(), tagName))
				{
					if (xmlDoc.getNodeType() == XmlNodeType.Element)
					{
						switch (this.attributeNames.indexOf(xmlDoc.getLocalName()))
						{
							case 0:
								tabColor = new ColorElement(xmlDoc);
								// Returns to the loop head, which advances with hasMoreChildren
								// before the next node. A second tabColor read here replaces the
								// first without the check that createTabColor makes.
								continue;
							default:
								xmlDoc.skip();
								recognizeElement = true;
								break;
						}
					}
				}
				else
					break;
			}
			else
				break;
		}        
	}
	
	private void readAttributes(XmlReader xmlDoc)
	{
		while (xmlDoc.moveToNextAttribute())
		{
			// Skip namespace declarations.
			if ("xmlns".equals(xmlDoc.getAttributeName()))
			{
				continue;
			}
			// Unknown names fall through and are ignored. "tabColor" as an attribute maps to 0 and
			// is ignored as well. If a name repeats, the last value wins.
			switch (this.attributeNames.indexOf(getAttributeName(xmlDoc)))
			{
				case 1:
					published = ValueConverter.parseBoolean(xmlDoc.getAttributeValue());
					break;
				case 2:
					codeName = xmlDoc.getAttributeValue();
					break;
			}
		}
		// Moves the reader from the last attribute back to the element, which readElements needs
		// before it tests isEmptyElement.
		xmlDoc.moveToElement();
	}
	
	/**
	 Initializes a new instance of the <see cref="SheetProperties"/> class.
	 @param xmlDoc - The XML document. 
	*/
	public SheetProperties(XmlReader xmlDoc)
	{
		super(xmlDoc);
	}
	
	/**
	 Initializes a new instance of the <see cref="SheetProperties"/> class.
	*/
	public SheetProperties()
	{
	}
	
	/**
	 Sets the default values of this element's properties.
	*/
	@Override
	protected void reset()
	{
		published = defaultPublished;
	}
	
	/**
	 Initialize creators and updaters for this element.
	*/
	@Override
	protected void initCallbacks()
	{
		tabColorCreator = 
				new ColorElement.ColorItemFactory() {
					@Override
					public ColorElement create() {
						return createTabColor();
					}
				};
		tabColorUpdater = 
				new ColorElement.ColorSetter() {
					@Override
					public void set(ColorElement value) {
						setTabColor(value);
					}
				};
	}
	
	/**
	 Perform actions after this element is loaded.
	*/
	@Override
	protected void finish()
	{
	}
	
	/**
	 Writes this element to a
	 xmlDoc, using the specified
	 namespace and a local name. 
	 @param namespaceId - The ID of the namespace of this element name. 
	 @param xmlDoc - The XML writer to write to. 
	 @param name - A local name of this element. 
	*/
	@Override
	public void writeElement(String namespaceId, XmlWriter xmlDoc, String name)
	{
		xmlDoc.writeStartElement(namespaceId, name, null);
		
		// Omitted when equal to defaultPublished, so only false is ever written, as "0".
		if(published != defaultPublished)
			xmlDoc.writeAttribute("published", published ? "1" : "0");
		
		// A null code name writes no attribute. An empty string is still written.
		if(codeName != null)
			xmlDoc.writeAttribute("codeName", codeName);
		
		// Children always use the "ssml" prefix, whatever namespaceId this element itself was
		// given.
		if(tabColor != null)
			tabColor.writeElement("ssml", xmlDoc, "tabColor");
		
		xmlDoc.writeEndElement();
	}
	
	/**
	 Creator for <see cref="ColorElement" /> element.
	*/
	public ColorElement.ColorItemFactory getTabColorCreator()
	{
		return tabColorCreator;
	}
	/**
	 Updater for <see cref="ColorElement" /> element.
	*/
	public ColorElement.ColorSetter getTabColorUpdater()
	{
		return tabColorUpdater;
	}
	/**
	 Creates a new <see cref="ColorElement" /> element.
	 
	 @return A new instance of <see cref="ColorElement" /> element.
	*/
	private ColorElement createTabColor()
	{
		// Only the factory path enforces a single tabColor. setTabColor replaces or clears it with
		// no check.
		if (this.tabColor != null)
			throw new SystemException("Only one <tabColor> element can be added.");
		this.tabColor = new ColorElement();
		return this.tabColor;
	}
	
	/**
	 Sets a new <see cref="ColorElement" /> element as <see cref="tabColor" />.
	 
	 @param value New value for the <see cref="tabColor" /> field.
	*/
	private void setTabColor(ColorElement value)
	{
		// Null is accepted and makes writeElement leave out the child.
		this.tabColor = value;
	}
	
	/**
	 A flag indicating if the sheet is published.
	*/
	public boolean isPublished()
	{
		return this.published;
	}
	
	/**
	 A flag indicating if the sheet is published.
	*/
	public void setPublished(boolean value)
	{
		this.published = value;
	}
	
	/**
	 Optional code name of this sheet.
	*/
	public String getCodeName()
	{
		return this.codeName;
	}
	
	/**
	 Optional code name of this sheet.
	*/
	public void setCodeName(String value)
	{
		this.codeName = value;
	}
	
	/**
	 The tab color for this item.
	*/
	public ColorElement getTabColor()
	{
		return this.tabColor;
	}	
	
	/**
	 Provides data updating for <see cref="SheetProperties" /> element.
	*/
	public abstract static class Updater extends MulticastDelegate
	{
		/**
		 Performs updating of <see cref="SheetProperties" /> element.
		 
		 @param target The <see cref="SheetProperties" /> element to update.
		*/
		public abstract void update(SheetProperties target);
		
		public final AsyncResult beginUpdate(final SheetProperties target, StreamContext state, Object asyncState)
		{
			// target is final so the anonymous call can capture it. endUpdate must receive the
			// Task returned here.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, state, asyncState) {
				@Override
				public void invoke()
				{
					Updater.this.update(target);
				}
			});
		}
		
		public final void endUpdate(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}
	
	/**
	 Provides data applying for <see cref="SheetProperties" /> element.
	*/
	public abstract static class Applier extends MulticastDelegate
	{
		/**
		 Performs applying of <see cref="SheetProperties" /> element.
		 
		 @param target The <see cref="SheetProperties" /> element to apply.
		*/
		public abstract void apply(SheetProperties target);
		
		public final AsyncResult beginApply(final SheetProperties target, StreamContext state, Object asyncState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, state, asyncState) {
				@Override
				public void invoke()
				{
					Applier.this.apply(target);
				}
			});
		}
		
		public final void endApply(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}
	
	/**
	 Provides data creation for <see cref="SheetProperties" /> element.
	*/
	public abstract static class Creator extends MulticastDelegate
	{
		/**
		 Performs creation of <see cref="SheetProperties" /> element.
		 
		 @return A new <see cref="SheetProperties" /> element.
		*/
		public abstract SheetProperties create();
		
		public final AsyncResult beginCreate(StreamContext state, Object asyncState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, state, asyncState) {
				@Override
				public void invoke()
				{
					// The created element goes back through pushResult. endCreate reads it with
					// peekResult only after AsyncInvoker.end has run for the same task.
					Creator.this.pushResult(Creator.this.create());
				}
			});
		}
		
		public final SheetProperties endCreate(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			return (SheetProperties) peekResult();
		}
	}
	
}
