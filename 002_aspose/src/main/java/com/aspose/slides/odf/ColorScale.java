package com.aspose.slides.odf;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;

/**
 * Keeps the cfvo and color children of a color scale in two separate lists. It has no attributes.
 */
public class ColorScale extends ElementBase2
{
	/**
	 Collection of <see cref="ConditionalFormatValueObject" /> elements.
	*/
	private List<ConditionalFormatValueObject> cfvos;
	/**
	 Collection of <see cref="ColorElement" /> elements.
	*/
	private List<ColorElement> colors;
	/**
	 Creator for <see cref="ConditionalFormatValueObject" /> element.
	*/
	private ConditionalFormatValueObject.Creator cfvoCreator;
	/**
	 Applier for <see cref="ConditionalFormatValueObject" /> element.
	*/
	private ConditionalFormatValueObject.Applier cfvoApplier;
	/**
	 Creator for <see cref="ColorElement" /> element.
	*/
	private ColorElement.ColorItemFactory colorCreator;
	/**
	 Applier for <see cref="ColorElement" /> element.
	*/
	private ColorElement.Applier colorApplier;
	
	/**
	 * The switch cases depend on these positions: 0 is cfvo and 1 is color.
	 */
	private static final NameIndex attributeNames = new NameIndex("cfvo", "color");
	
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
									ConditionalFormatValueObject item = new ConditionalFormatValueObject(xmlDoc);
									// Relies on setDefaults having created both lists. Each cfvo
									// is appended in document order.
									cfvos.addItem(item);
								}
								continue;
							case 1:
								{
									ColorElement item = new ColorElement(xmlDoc);
									// Colors go to their own list, so their position relative to
									// cfvo children in the input is not recorded.
									colors.addItem(item);
								}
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
	 Initializes a new instance of the <see cref="ColorScale"/> class.
	 @param xmlDoc - The XML document. 
	*/
	public ColorScale(XmlReader xmlDoc)
	{
		super(xmlDoc);
	}
	
	/**
	 Initializes a new instance of the <see cref="ColorScale"/> class.
	*/
	public ColorScale()
	{
	}
	
	/**
	 Sets the default values of this element's properties.
	*/
	@Override
	protected void reset()
	{
		cfvos = new List<ConditionalFormatValueObject>();
		colors = new List<ColorElement>();
	}
	
	/**
	 Initialize creators and updaters for this element.
	*/
	@Override
	protected void initCallbacks()
	{
		cfvoCreator = 
				new ConditionalFormatValueObject.Creator() {
					@Override
			        public ConditionalFormatValueObject create() {
			        	return createCfvo();
			        }
		        };
		cfvoApplier = 
				new ConditionalFormatValueObject.Applier() {
					@Override
			        public void apply(ConditionalFormatValueObject target) {
			        	addCfvo(target);
			        }
		        };
		colorCreator = 
				new ColorElement.ColorItemFactory() {
					@Override
			        public ColorElement create() {
			        	return createColor();
			        }
		        };
		colorApplier = 
				new ColorElement.Applier() {
					@Override
			        public void apply(ColorElement target) {
			        	addColor(target);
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
		
		// All cfvo children are written before all color children. Input that interleaved them
		// comes back regrouped, though order within each kind is kept.
		for(ConditionalFormatValueObject item : cfvos)
			item.writeElement("ssml", xmlDoc, "cfvo");
		
		for(ColorElement item : colors)
			item.writeElement("ssml", xmlDoc, "color");
		
		xmlDoc.writeEndElement();
	}
	
	/**
	 Creator for <see cref="ConditionalFormatValueObject" /> element.
	*/
	public ConditionalFormatValueObject.Creator getCfvoCreator()
	{
		return cfvoCreator;
	}
	/**
	 Applier for <see cref="ConditionalFormatValueObject" /> element.
	*/
	public ConditionalFormatValueObject.Applier getCfvoApplier()
	{
		return cfvoApplier;
	}
	/**
	 Creates a new <see cref="ConditionalFormatValueObject" /> element.
	 
	 @return A new instance of <see cref="ConditionalFormatValueObject" /> element.
	*/
	private ConditionalFormatValueObject createCfvo()
	{
		// The new item is already in the list when it is returned. Passing it to the applier as
		// well would append it a second time.
		ConditionalFormatValueObject item = new ConditionalFormatValueObject();
		cfvos.addItem(item);
		return item;
	}
	
	/**
	 Appends a new <see cref="ConditionalFormatValueObject" /> element at the end of <see cref="cfvos" />.
	 
	 @param value New value to add at the end of the <see cref="cfvos" /> field.
	*/
	private void addCfvo(ConditionalFormatValueObject value)
	{
		// Nothing limits the count or rejects an instance that is already in the list.
		cfvos.addItem(value);
	}
	
	/**
	 Creator for <see cref="ColorElement" /> element.
	*/
	public ColorElement.ColorItemFactory getColorCreator()
	{
		return colorCreator;
	}
	/**
	 Applier for <see cref="ColorElement" /> element.
	*/
	public ColorElement.Applier getColorApplier()
	{
		return colorApplier;
	}
	/**
	 Creates a new <see cref="ColorElement" /> element.
	 
	 @return A new instance of <see cref="ColorElement" /> element.
	*/
	private ColorElement createColor()
	{
		// The new color is already in the list when it is returned, so callers fill it in place
		// rather than apply it again.
		ColorElement item = new ColorElement();
		colors.addItem(item);
		return item;
	}
	
	/**
	 Appends a new <see cref="ColorElement" /> element at the end of <see cref="colors" />.
	 
	 @param value New value to add at the end of the <see cref="colors" /> field.
	*/
	private void addColor(ColorElement value)
	{
		colors.addItem(value);
	}
	
	/**
	 Collection of <see cref="ConditionalFormatValueObject" /> elements.
	*/
	public ConditionalFormatValueObject[] getCfvos()
	{
		return this.cfvos.toArray(new ConditionalFormatValueObject[0]);
	}
	
	/**
	 Collection of <see cref="ColorElement" /> elements.
	*/
	public ColorElement[] getColors()
	{
		return this.colors.toArray(new ColorElement[0]);
	}	
	
	/**
	 Provides data updating for <see cref="ColorScale" /> element.
	*/
	public abstract static class Updater extends MulticastDelegate
	{
		/**
		 Performs updating of <see cref="ColorScale" /> element.
		 
		 @param target The <see cref="ColorScale" /> element to update.
		*/
		public abstract void update(ColorScale target);
		
		public final AsyncResult beginUpdate(final ColorScale target, StreamContext state, Object asyncState)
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
	 Provides data applying for <see cref="ColorScale" /> element.
	*/
	public abstract static class Applier extends MulticastDelegate
	{
		/**
		 Performs applying of <see cref="ColorScale" /> element.
		 
		 @param target The <see cref="ColorScale" /> element to apply.
		*/
		public abstract void apply(ColorScale target);
		
		public final AsyncResult beginApply(final ColorScale target, StreamContext state, Object asyncState)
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
	 Provides data creation for <see cref="ColorScale" /> element.
	*/
	public abstract static class Creator extends MulticastDelegate
	{
		/**
		 Performs creation of <see cref="ColorScale" /> element.
		 
		 @return A new <see cref="ColorScale" /> element.
		*/
		public abstract ColorScale create();
		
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
		
		public final ColorScale endCreate(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			return (ColorScale) peekResult();
		}
	}
	
}
