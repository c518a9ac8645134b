package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Element holding an optional count attribute and a list of SheetReference children, read from and
 * written as dataRef elements.
 */
public class DataRefs extends ElementBase2 {
	@Override
	protected void readElement(XmlReader reader) {
		// The name is captured before any child is read, because the reader's current node changes
		// as children are consumed and the closing tag is matched against this name.
		String outerNode = reader.getLocalName();
		readAttributes(reader);
		// Checked after readAttributes has moved back to the element. An empty element has no end
		// tag, so reading on would consume the parent's following content.
		if (reader.isEmptyElement()) {
			return;
		}
		// Reads child elements until the end tag of this element.
		boolean isElementEnd = false;
		while ((isElementEnd && !reader.isEof()) || reader.read()) {
			isElementEnd = false;
			switch (reader.getNodeType()) {
				case XmlNodeType.EndElement:
					// Only the end tag carrying this element's own name stops the loop; end tags
					// of nested children fall through and reading continues.
					if (StringHelper.areEqual(reader.getLocalName(), outerNode)) {
						return;
					}
					break;
				case XmlNodeType.Element:
					{
						switch (attributeNames.indexOf(reader.getLocalName())) {
							case 0:
								{
									// The child is built from the reader at its current position
									// and appended in document order.
									SheetReference item = new SheetReference(reader);
									items.addItem(item);
									break;
								}
							default:
								reader.skip();
								isElementEnd = true;
								break;
						}
					}
					break;
			}
		}
	}
	
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are not data attributes and are skipped.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			// attributeNames holds both the child element name and attribute names, so only index
			// 1, count, is taken here; other names are ignored.
			switch (attributeNames.indexOf(getAttributeName(reader))) {
				case 1:
					count = TypeConverter.convert(XmlValueConverter.parseNumber(reader.getValue()), 11);
					break;
			}
		}
		// Returns the reader from the last attribute to the element node, which the isEmptyElement
		// check and the following reads rely on.
		reader.moveToElement();
	}
	
	/** 
	 Initializes a new instance.
	 
	 @param reader Reader to read element's content and attributes from.
	*/
	public DataRefs(XmlReader reader) {
		super(reader);
	}
	
	/** 
	 Initializes a new instance.
	 
	*/
	public DataRefs() {
	}
	
	/** 
	 Default count; the attribute is written only when the value differs from it.
	 
	*/
	public static final long unsetCount = 4294967295L;
	
	@Override
	protected void reset() {
		// Reset discards all children by replacing the list, and marks count as unset so it is not
		// written.
		count = unsetCount;
		items = new List<SheetReference>();
	}
	
	@Override
	protected void initCallbacks() {
		// Both callbacks append to this instance's list; the factory hands back a new empty
		// SheetReference that is already attached.
		itemFactory = new SheetReference.ResultOperation() {
			@Override
			public SheetReference invoke() {
				return DataRefs.this.createItem();
			}
		};
		itemAdder = new SheetReference.ItemAction() {
			@Override
			public void invoke(SheetReference item) {
				DataRefs.this.addItem(item);
			}
		};
	}
	
	@Override
	protected void finish() {
	}
	
	@Override
	public void writeElement(String elementNsPrefix, XmlWriter writer, String localName) {
		writer.writeStartElement(elementNsPrefix, localName, null);
		// Both sides go through the same conversion, so only a count that differs from unsetCount
		// (4294967295, that is 2^32 - 1) is emitted. For example, count 3 writes count="3", and
		// 4294967295 writes nothing.
		if (TypeConverter.convert((Long)count, 10) != TypeConverter.convert((Long)unsetCount, 10)) {
			writer.writeAttributeString("count", XmlValueConverter.formatNumber(count));
		}
		for (SheetReference item : items) {
			// Children always use the ssml prefix and the name dataRef, whatever prefix is passed
			// for this element, and keep insertion order.
			item.writeElement("ssml", writer, "dataRef");
		}
		writer.writeEndElement();
	}
	
	private SheetReference.ResultOperation itemFactory;
	/** 
	 Gets the operation that creates a new item and adds it to this element.
	 
	 @return Item factory operation.
	*/
	public SheetReference.ResultOperation getItemFactory() {
		return itemFactory;
	}
	
	private SheetReference.ItemAction itemAdder;
	/** 
	 Gets the operation that adds an existing item to this element.
	 
	 @return Item adder operation.
	*/
	public SheetReference.ItemAction getItemAdder() {
		return itemAdder;
	}
	
	private SheetReference createItem() {
		SheetReference item = new SheetReference();
		items.addItem(item);
		return item;
	}
	
	private void addItem(SheetReference item) {
		items.addItem(item);
	}
	
	private long count;
	/** 
	 Gets or sets value of the <i>count</i> XML attribute.
	 
	 @see #unsetCount
	 @see #getCount()
	 @see #setCount(long)
	*/
	public long getCount() {
		return count;
	}
	public void setCount(long value) {
		count = value;
	}
	
	private List<SheetReference> items;
	/** 
	 Gets array of sub-elements. Elements can be added via
	 {@link #getItemFactory()} and
	 {@link #getItemAdder()}.
	 
	 @return Array of sub-elements.
	*/
	public SheetReference[] getItems() {
		return items.toArray(new SheetReference[0]);
	}
	
	/** 
	 Action performed on a {@link DataRefs} instance.
	 
	*/
	public static abstract class DataRefsAction extends MulticastDelegate {
		public abstract void execute(DataRefs obj);
		
		/** 
		 Starts the action on the given object.
		 
		 @param obj The object to perform the action on.
		 @param streamContext The context passed to the started operation.
		 @param state The state.
		 @return Handle to pass to {@link #endExecute(AsyncResult)}.
		*/
		public final AsyncResult beginExecute(final DataRefs obj, StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					DataRefsAction.this.execute(obj);
				}
			});
		}
		
		/** 
		 Completes previously started action.
		 
		 @param context Handle returned by {@link #beginExecute(DataRefs, StreamContext, Object)}.
		*/
		public final void endExecute(AsyncResult context) {
			AsyncInvoker.endInvoke(this, context);
		}
	}
	
	/** 
	 Action performed on a {@link DataRefs} instance.
	 
	*/
	public static abstract class DataRefsConsumer extends MulticastDelegate {
		public abstract void execute(DataRefs obj);
		
		/** 
		 Starts the action on the given object.
		 
		 @param obj The object to perform the action on.
		 @param streamContext The context passed to the started operation.
		 @param state The state.
		 @return Handle to pass to {@link #endExecute(AsyncResult)}.
		*/
		public final AsyncResult beginExecute(final DataRefs obj, StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					DataRefsConsumer.this.execute(obj);
				}
			});
		}
		
		/** 
		 Completes previously started action.
		 
		 @param context Handle returned by {@link #beginExecute(DataRefs, StreamContext, Object)}.
		*/
		public final void endExecute(AsyncResult context) {
			AsyncInvoker.endInvoke(this, context);
		}
	}
	
	/** 
	 Operation producing a {@link DataRefs} instance.
	 
	*/
	public static abstract class DataRefsFunction extends MulticastDelegate {
		public abstract DataRefs compute();
		
		/** 
		 Starts the operation.
		 
		 @param streamContext The context passed to the started operation.
		 @param state The state.
		 @return Handle to pass to {@link #endCompute(AsyncResult)}.
		*/
		public final AsyncResult beginCompute(StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					// The computed value is stored on the delegate so endCompute can hand it back.
					DataRefsFunction.this.pushResult(DataRefsFunction.this.compute());
				}
			});
		}
		
		/** 
		 Completes previously started operation.
		 
		 @param context Handle returned by {@link #beginCompute(StreamContext, Object)}.
		 @return The object produced by the operation.
		*/
		public final DataRefs endCompute(AsyncResult context) {
			// end runs before the result is read; the value returned is the one compute pushed.
			AsyncInvoker.endInvoke(this, context);
			return (DataRefs)peekResult();
		}
	}
	
	/**
	 * Order fixes the case labels: index 0 is the child element name and index 1 is the count
	 * attribute.
	 */
	private static final NameIndex attributeNames = new NameIndex("dataRef","count");
}
