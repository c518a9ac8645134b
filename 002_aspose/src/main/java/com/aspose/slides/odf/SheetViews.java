package com.aspose.slides.odf;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;

/**
 * An ordered collection of sheetView children followed by an optional extension list. It has no
 * attributes of its own.
 */
public class SheetViews extends ElementBase2
{
	/**
	 Collection of all sheet views.
	*/
	private List<SheetView> sheetViews;
	/**
	 Extension list of this element.
	*/
	private ExtensionList5 extensionList;
	/**
	 Creator for <see cref="SheetView" /> element.
	*/
	private SheetView.Creator sheetViewCreator;
	/**
	 Applier for <see cref="SheetView" /> element.
	*/
	private SheetView.Applier sheetViewApplier;
	/**
	 Creator for <see cref="ExtensionList5" /> element.
	*/
	private ExtensionList5.ExtensionFactory extensionListCreator;
	/**
	 Updater for <see cref="ExtensionList5" /> element.
	*/
	private ExtensionList5.ExtensionProcessor extensionListUpdater;
	
	/**
	 * The switch cases depend on these positions: 0 is sheetView and 1 is extLst.
	 */
	private static final NameIndex attributeNames = new NameIndex("sheetView", "extLst");
	
	/**
	 Reads the attributes and child elements of this element from
	 xmlDoc. 
	 @param xmlDoc - An XML reader. 
	*/
	@Override
	protected  void readElement(XmlReader xmlDoc)
	{
		// Captured before attribute handling, so end nodes are matched against this element's own
		// name.
		String tagName = xmlDoc.getLocalName();
		readAttributes(xmlDoc);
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
								{
									SheetView item = new SheetView(xmlDoc);
									// Relies on setDefaults having created the list. Views are
									// appended in document order, and any number are accepted.
									sheetViews.addItem(item);
								}
								continue;
							case 1:
								// A second extLst read here replaces the first without the check
								// that createExtensionList makes.
								extensionList = new ExtensionList5(xmlDoc);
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
	
	/**
	 * No attributes are read, so the reader never leaves the element before isEmptyElement is
	 * tested.
	 */
	private void readAttributes(XmlReader xmlDoc)
	{
	}
	
	/**
	 Initializes a new instance of the <see cref="SheetViews"/> class.
	 @param xmlDoc - The XML document. 
	*/
	public SheetViews(XmlReader xmlDoc)
	{
		super(xmlDoc);
	}
	
	/**
	 Initializes a new instance of the <see cref="SheetViews"/> class.
	*/
	public SheetViews()
	{
	}
	
	/**
	 Sets the default values of this element's properties.
	*/
	@Override
	protected void reset()
	{
		sheetViews = new List<SheetView>();
	}
	
	/**
	 Initialize creators and updaters for this element.
	*/
	@Override
	protected void initCallbacks()
	{
		sheetViewCreator = 
				new SheetView.Creator() {
					@Override
			        public SheetView create() {
			        	return createSheetView();
			        }
		        };
		sheetViewApplier = 
				new SheetView.Applier() {
					@Override
			        public void apply(SheetView target) {
			        	addSheetView(target);
			        }
		        };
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
		
		// Views are written in list order and always before extLst, whatever their order in the
		// input. An empty list writes an element with no sheetView children.
		for(SheetView item : sheetViews)
			item.writeElement("ssml", xmlDoc, "sheetView");
		
		if(extensionList != null)
			extensionList.writeElement("ssml", xmlDoc, "extLst");
		
		xmlDoc.writeEndElement();
	}
	
	/**
	 Creator for <see cref="SheetView" /> element.
	*/
	public SheetView.Creator getSheetViewCreator()
	{
		return sheetViewCreator;
	}
	/**
	 Applier for <see cref="SheetView" /> element.
	*/
	public SheetView.Applier getSheetViewApplier()
	{
		return sheetViewApplier;
	}
	/**
	 Creates a new <see cref="SheetView" /> element.
	 
	 @return A new instance of <see cref="SheetView" /> element.
	*/
	private SheetView createSheetView()
	{
		// The new view is already in the list when it is returned, so callers fill it in place.
		// Passing it to the applier as well would append it a second time.
		SheetView item = new SheetView();
		sheetViews.addItem(item);
		return item;
	}
	
	/**
	 Appends a new <see cref="SheetView" /> element at the end of <see cref="sheetViews" />.
	 
	 @param value New value to add at the end of the <see cref="sheetViews" /> field.
	*/
	private void addSheetView(SheetView value)
	{
		// Nothing limits the count or rejects an instance that is already in the list.
		sheetViews.addItem(value);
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
		this.extensionList = value;
	}
	
	/**
	 Collection of all sheet views.
	*/
	public SheetView[] getSheetViews()
	{
		return this.sheetViews.toArray(new SheetView[0]);
	}
	
	/**
	 Extension list of this element.
	*/
	public ExtensionList5 getExtensionList()
	{
		return this.extensionList;
	}	
	
	/**
	 Provides data updating for <see cref="SheetViews" /> element.
	*/
	public abstract static class Updater extends MulticastDelegate
	{
		/**
		 Performs updating of <see cref="SheetViews" /> element.
		 
		 @param target The <see cref="SheetViews" /> element to update.
		*/
		public abstract void update(SheetViews target);
		
		public final AsyncResult beginUpdate(final SheetViews target, StreamContext state, Object asyncState)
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
	 Provides data applying for <see cref="SheetViews" /> element.
	*/
	public abstract static class Applier extends MulticastDelegate
	{
		/**
		 Performs applying of <see cref="SheetViews" /> element.
		 
		 @param target The <see cref="SheetViews" /> element to apply.
		*/
		public abstract void apply(SheetViews target);
		
		public final AsyncResult beginApply(final SheetViews target, StreamContext state, Object asyncState)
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
	 Provides data creation for <see cref="SheetViews" /> element.
	*/
	public abstract static class Creator extends MulticastDelegate
	{
		/**
		 Performs creation of <see cref="SheetViews" /> element.
		 
		 @return A new <see cref="SheetViews" /> element.
		*/
		public abstract SheetViews create();
		
		public final AsyncResult beginCreate(StreamContext state, Object asyncState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, state, asyncState) {
				@Override
				public void invoke()
				{
					// The result goes back through pushResult. endCreate reads it with peekResult
					// only after AsyncInvoker.end for the same task.
					Creator.this.pushResult(Creator.this.create());
				}
			});
		}
		
		public final SheetViews endCreate(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			return (SheetViews) peekResult();
		}
	}
	
}
