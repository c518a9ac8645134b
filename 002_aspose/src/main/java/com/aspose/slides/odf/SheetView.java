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
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Holds one sheet view's tab selection, zoom and workbook view id, plus an optional extension
 * list.
 */
public class SheetView extends ElementBase2
{
	/**
	 Specifies whether the tab of this sheet is selected.
	*/
	private boolean tabSelected;
	/**
	 Specifies the zoom scale used when displaying this sheet view.
	*/
	private long zoomScale;
	/**
	 The workbook view id of this sheet view.
	*/
	private long workbookViewId;
	/**
	 Specifies whether or not the zoom to fit option is enabled for this sheet view.
	*/
	private boolean zoomToFit;
	/**
	 List of sheet view extensions.
	*/
	private ExtensionList5 extensionList;
	/**
	 Creator for <see cref="ExtensionList5" /> element.
	*/
	private ExtensionList5.ExtensionFactory extensionListCreator;
	/**
	 Updater for <see cref="ExtensionList5" /> element.
	*/
	private ExtensionList5.ExtensionProcessor extensionListUpdater;
	/**
	 The default value of <see cref="tabSelected" />.
	*/
	
	public static final boolean defaultTabSelected = false;
	/**
	 The default value of <see cref="zoomScale" />.
	*/
	
	public static final long defaultZoomScale = 100;
	/**
	 The default value of <see cref="zoomToFit" />.
	*/
	
	public static final boolean defaultZoomToFit = false;
	
	/**
	 * The switch cases depend on these positions: 0 is the only child element and 1 to 4 are
	 * attributes. Reordering the names changes what gets parsed.
	 */
	private static final NameIndex attributeNames = new NameIndex("extLst", "tabSelected", "zoomScale", "workbookViewId", "zoomToFit");
	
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
		// Tested after readAttributes has returned the reader to the element. A self-closing
		// element has no children to scan.
		if (xmlDoc.isEmptyElement())
			return;
		boolean recognizeElement = false;
		while (true)
		{
			// After an unknown child, the flag lets the next pass re-test the current node without
			// calling hasMoreChildren, unless the reader is at an element end.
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
								extensionList = new ExtensionList5(xmlDoc);
								// A second extLst read here replaces the first without the check
								// that createExtensionList makes.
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
			// Unknown attributes are ignored, and a repeated one keeps its last value. "extLst" as
			// an attribute maps to 0 and is ignored.
			switch (this.attributeNames.indexOf(getAttributeName(xmlDoc)))
			{
				case 1:
					tabSelected = ValueConverter.parseBoolean(xmlDoc.getAttributeValue());
					break;
				case 2:
					// Both numeric attributes take the normalized text through the same
					// conversion.
					zoomScale = TypeConverter.convert(ValueConverter.parseUInt32(xmlDoc.getAttributeValue()), 11);
					break;
				case 3:
					workbookViewId = TypeConverter.convert(ValueConverter.parseUInt32(xmlDoc.getAttributeValue()), 11);
					break;
				case 4:
					zoomToFit = ValueConverter.parseBoolean(xmlDoc.getAttributeValue());
					break;
			}
		}
		// Puts the reader back on the element so readElements can test isEmptyElement and scan
		// children.
		xmlDoc.moveToElement();
	}
	
	/**
	 Initializes a new instance of the <see cref="SheetView"/> class.
	 @param xmlDoc - The XML document. 
	*/
	public SheetView(XmlReader xmlDoc)
	{
		super(xmlDoc);
	}
	
	/**
	 Initializes a new instance of the <see cref="SheetView"/> class.
	*/
	public SheetView()
	{
	}
	
	/**
	 Sets the default values of this element's properties.
	*/
	@Override
	protected void reset()
	{
		tabSelected = defaultTabSelected;
		// workbookViewId gets no default here. Unless it is read or set, it stays at the Java
		// field default of 0.
		zoomScale = defaultZoomScale;
		zoomToFit = defaultZoomToFit;
	}
	
	/**
	 Initialize creators and updaters for this element.
	*/
	@Override
	protected void initCallbacks()
	{
		extensionListCreator = 
				new ExtensionList5.ExtensionFactory() {
					@Override
					public ExtensionList5 create() {
						return createExtensionList();
					}
				};
		extensionListUpdater = 
				new ExtensionList5.ExtensionProcessor() {
					@Override
					public void process(ExtensionList5 target) {
						setExtensionList(target);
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
		
		// Written only when true, as "1", because the default is false.
		if(tabSelected != defaultTabSelected)
			xmlDoc.writeAttribute("tabSelected", tabSelected ? "1" : "0");
		
		// Both sides go through the same conversion before they are compared. With the default of
		// 100, a zoomScale of 100 writes nothing and 150 writes zoomScale="150".
		if(TypeConverter.convert(Long.valueOf(zoomScale), 10) != TypeConverter.convert(Long.valueOf(defaultZoomScale), 10))
			xmlDoc.writeAttribute("zoomScale", ValueConverter.formatLong(zoomScale));
		
		// Written unconditionally, so a view that was never given an id still writes
		// workbookViewId="0".
		xmlDoc.writeAttribute("workbookViewId", ValueConverter.formatLong(workbookViewId));
		
		// Written only when true, as "1", because the default is false.
		if(zoomToFit != defaultZoomToFit)
			xmlDoc.writeAttribute("zoomToFit", zoomToFit ? "1" : "0");
		
		// The extension list is written last, under the "ssml" prefix, whatever namespaceId this
		// element was given.
		if(extensionList != null)
			extensionList.writeElement("ssml", xmlDoc, "extLst");
		
		xmlDoc.writeEndElement();
	}
	
	/**
	 Creator for <see cref="ExtensionList5" /> element.
	*/
	public ExtensionList5.ExtensionFactory getExtensionListCreator()
	{
		return extensionListCreator;
	}
	/**
	 Updater for <see cref="ExtensionList5" /> element.
	*/
	public ExtensionList5.ExtensionProcessor getExtensionListUpdater()
	{
		return extensionListUpdater;
	}
	/**
	 Creates a new <see cref="ExtensionList5" /> element.
	 
	 @return A new instance of <see cref="ExtensionList5" /> element.
	*/
	private ExtensionList5 createExtensionList()
	{
		// Only the factory path enforces a single extLst. setExtensionList replaces or clears it
		// with no check.
		if (this.extensionList != null)
			throw new SystemException("Only one <extLst> element can be added.");
		this.extensionList = new ExtensionList5();
		return this.extensionList;
	}
	
	/**
	 Sets a new <see cref="ExtensionList5" /> element as <see cref="extensionList" />.
	 
	 @param value New value for the <see cref="extensionList" /> field.
	*/
	private void setExtensionList(ExtensionList5 value)
	{
		// Null is accepted and makes writeElement leave out the extLst child.
		this.extensionList = value;
	}
	
	/**
	 Specifies whether the tab of this sheet is selected.
	*/
	public boolean isTabSelected()
	{
		return this.tabSelected;
	}
	
	/**
	 Specifies whether the tab of this sheet is selected.
	*/
	public void setTabSelected(boolean value)
	{
		this.tabSelected = value;
	}
	
	/**
	 Specifies the zoom scale used when displaying this sheet view.
	*/
	public long getZoomScale()
	{
		return this.zoomScale;
	}
	
	/**
	 Specifies the zoom scale used when displaying this sheet view.
	*/
	public void setZoomScale(long value)
	{
		this.zoomScale = value;
	}
	
	/**
	 The workbook view id of this sheet view.
	*/
	public long getWorkbookViewId()
	{
		return this.workbookViewId;
	}
	
	/**
	 The workbook view id of this sheet view.
	*/
	public void setWorkbookViewId(long value)
	{
		this.workbookViewId = value;
	}
	
	/**
	 Specifies whether or not the zoom to fit option is enabled for this sheet view.
	*/
	public boolean isZoomToFit()
	{
		return this.zoomToFit;
	}
	
	/**
	 Specifies whether or not the zoom to fit option is enabled for this sheet view.
	*/
	public void setZoomToFit(boolean value)
	{
		this.zoomToFit = value;
	}
	
	/**
	 List of sheet view extensions.
	*/
	public ExtensionList5 getExtensionList()
	{
		return this.extensionList;
	}	
	
	/**
	 Provides data updating for <see cref="SheetView" /> element.
	*/
	public abstract static class Updater extends MulticastDelegate
	{
		/**
		 Performs updating of <see cref="SheetView" /> element.
		 
		 @param target The <see cref="SheetView" /> element to update.
		*/
		public abstract void update(SheetView target);
		
		public final AsyncResult beginUpdate(final SheetView target, StreamContext state, Object asyncState)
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
	 Provides data applying for <see cref="SheetView" /> element.
	*/
	public abstract static class Applier extends MulticastDelegate
	{
		/**
		 Performs applying of <see cref="SheetView" /> element.
		 
		 @param target The <see cref="SheetView" /> element to apply.
		*/
		public abstract void apply(SheetView target);
		
		public final AsyncResult beginApply(final SheetView target, StreamContext state, Object asyncState)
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
	 Provides data creation for <see cref="SheetView" /> element.
	*/
	public abstract static class Creator extends MulticastDelegate
	{
		/**
		 Performs creation of <see cref="SheetView" /> element.
		 
		 @return A new <see cref="SheetView" /> element.
		*/
		public abstract SheetView create();
		
		public final AsyncResult beginCreate(StreamContext state, Object asyncState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, state, asyncState) {
				@Override
				public void invoke()
				{
					// The created view goes back through pushResult. endCreate reads it with
					// peekResult only after AsyncInvoker.end for the same task.
					Creator.this.pushResult(Creator.this.create());
				}
			});
		}
		
		public final SheetView endCreate(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			return (SheetView) peekResult();
		}
	}
	
}
