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
 * Container for DataValidation children, with optional disablePrompts, xWindow, yWindow and count
 * attributes.
 */
public class DataValidations extends ElementBase2 {
	@Override
	protected void readElement(XmlReader reader) {
		// Captured before children are read, because the reader moves on and the closing tag is
		// matched against this name.
		String outerNode = reader.getLocalName();
		readAttributes(reader);
		// An empty element has no end tag, so reading on would consume the parent's following
		// content.
		if (reader.isEmptyElement()) {
			return;
		}
		// Reads child elements until the end tag of this element.
		boolean isElementEnd = false;
		while ((isElementEnd && !reader.isEof()) || reader.read()) {
			isElementEnd = false;
			switch (reader.getNodeType()) {
				case XmlNodeType.EndElement:
					// Only this element's own end tag stops the loop; end tags of nested children
					// fall through.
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
									DataValidation item = new DataValidation(reader);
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
			// Index 0 is the dataValidation child name, so attributes start at case 1.
			switch (attributeNames.indexOf(getAttributeName(reader))) {
				case 1:
					disablePrompts = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 2:
					xWindow = TypeConverter.convert(XmlValueConverter.parseNumber(reader.getValue()), 11);
					break;
				case 3:
					yWindow = TypeConverter.convert(XmlValueConverter.parseNumber(reader.getValue()), 11);
					break;
				case 4:
					count = TypeConverter.convert(XmlValueConverter.parseNumber(reader.getValue()), 11);
					break;
			}
		}
		// Returns the reader from the last attribute to the element node for the isEmptyElement
		// check and the child loop.
		reader.moveToElement();
	}
	
	/** 
	 Initializes a new instance.
	 
	 @param reader Reader to read element's content and attributes from.
	*/
	public DataValidations(XmlReader reader) {
		super(reader);
	}
	
	/** 
	 Initializes a new instance.
	 
	*/
	public DataValidations() {
	}
	
	/** 
	 Default value; the attribute is written only when the value differs from it.
	 
	*/
	public static final boolean defaultDisablePrompts = false;
	
	/** 
	 Default value; the attribute is written only when the value differs from it.
	 
	*/
	public static final long unsetXWindow = 4294967295L;
	
	/** 
	 Default value; the attribute is written only when the value differs from it.
	 
	*/
	public static final long unsetYWindow = 4294967295L;
	
	/** 
	 Default value; the attribute is written only when the value differs from it.
	 
	*/
	public static final long unsetCount = 4294967295L;
	
	@Override
	protected void reset() {
		// Each numeric attribute starts at the 4294967295 (2^32 - 1) sentinel, so none is written
		// until a value is set. Reset also discards existing children.
		disablePrompts = defaultDisablePrompts;
		xWindow = unsetXWindow;
		yWindow = unsetYWindow;
		count = unsetCount;
		items = new List<DataValidation>();
	}
	
	@Override
	protected void initCallbacks() {
		// The asynchronous delegate types serve here as plain callbacks. Both append to this
		// instance's list, and the factory returns a new empty DataValidation.
		itemFactory = new DataValidation.ValidationFunction() {
			@Override
			public DataValidation compute() {
				return DataValidations.this.createItem();
			}
		};
		itemAdder = new DataValidation.ValidationConsumer() {
			@Override
			public void execute(DataValidation item) {
				DataValidations.this.addItem(item);
			}
		};
	}
	
	@Override
	protected void finish() {
	}
	
	@Override
	public void writeElement(String elementNsPrefix, XmlWriter writer, String localName) {
		writer.writeStartElement(elementNsPrefix, localName, null);
		// The flag is written as "1" only when true, since false is the default.
		if (disablePrompts != defaultDisablePrompts) {
			writer.writeAttributeString("disablePrompts", disablePrompts ? "1" : "0");
		}
		// Each numeric attribute is compared with its sentinel using the same conversion on both
		// sides. For example, xWindow 120 writes xWindow="120", while 4294967295 writes nothing,
		// so that value cannot be stored.
		if (TypeConverter.convert((Long)xWindow, 10) != TypeConverter.convert((Long)unsetXWindow, 10)) {
			writer.writeAttributeString("xWindow", XmlValueConverter.formatNumber(xWindow));
		}
		if (TypeConverter.convert((Long)yWindow, 10) != TypeConverter.convert((Long)unsetYWindow, 10)) {
			writer.writeAttributeString("yWindow", XmlValueConverter.formatNumber(yWindow));
		}
		if (TypeConverter.convert((Long)count, 10) != TypeConverter.convert((Long)unsetCount, 10)) {
			writer.writeAttributeString("count", XmlValueConverter.formatNumber(count));
		}
		// Children always use the ssml prefix and the name dataValidation, whatever prefix this
		// element gets, and keep insertion order.
		for (DataValidation item : items) {
			item.writeElement("ssml", writer, "dataValidation");
		}
		writer.writeEndElement();
	}
	
	private DataValidation.ValidationFunction itemFactory;
	/** 
	 Gets the operation that creates a new item and adds it to this element.
	 
	 @return Item factory operation.
	*/
	public DataValidation.ValidationFunction getItemFactory() {
		return itemFactory;
	}
	
	private DataValidation.ValidationConsumer itemAdder;
	/** 
	 Gets the operation that adds an existing item to this element.
	 
	 @return Item adder operation.
	*/
	public DataValidation.ValidationConsumer getItemAdder() {
		return itemAdder;
	}
	
	private DataValidation createItem() {
		DataValidation item = new DataValidation();
		items.addItem(item);
		return item;
	}
	
	private void addItem(DataValidation item) {
		items.addItem(item);
	}
	
	private boolean disablePrompts;
	/** 
	 Gets or sets value of the <i>disablePrompts</i> XML attribute.
	 
	 @see #defaultDisablePrompts
	 @see #isDisablePrompts()
	 @see #setDisablePrompts(boolean)
	*/
	public boolean isDisablePrompts() {
		return disablePrompts;
	}
	public void setDisablePrompts(boolean value) {
		disablePrompts = value;
	}
	
	private long xWindow;
	/** 
	 Gets or sets value of the <i>xWindow</i> XML attribute.
	 
	 @see #unsetXWindow
	 @see #getXWindow()
	 @see #setXWindow(long)
	*/
	public long getXWindow() {
		return xWindow;
	}
	public void setXWindow(long value) {
		xWindow = value;
	}
	
	private long yWindow;
	/** 
	 Gets or sets value of the <i>yWindow</i> XML attribute.
	 
	 @see #unsetYWindow
	 @see #getYWindow()
	 @see #setYWindow(long)
	*/
	public long getYWindow() {
		return yWindow;
	}
	public void setYWindow(long value) {
		yWindow = value;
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
	
	private List<DataValidation> items;
	/** 
	 Gets array of sub-elements. Elements can be added via
	 {@link #getItemFactory()} and
	 {@link #getItemAdder()}.
	 
	 @return Array of sub-elements.
	*/
	public DataValidation[] getItems() {
		return items.toArray(new DataValidation[0]);
	}
	
	/** 
	 Action performed on a {@link DataValidations} instance.
	 
	*/
	public static abstract class ValidationsAction extends MulticastDelegate {
		public abstract void execute(DataValidations obj);
		
		/** 
		 Starts the action on the given object.
		 
		 @param obj The object to perform the action on.
		 @param streamContext The context passed to the started operation.
		 @param state The state.
		 @return Handle to pass to {@link #endExecute(AsyncResult)}.
		*/
		public final AsyncResult beginExecute(final DataValidations obj, StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					ValidationsAction.this.execute(obj);
				}
			});
		}
		
		/** 
		 Completes previously started action.
		 
		 @param context Handle returned by {@link #beginExecute(DataValidations, StreamContext, Object)}.
		*/
		public final void endExecute(AsyncResult context) {
			AsyncInvoker.endInvoke(this, context);
		}
	}
	
	/** 
	 Action performed on a {@link DataValidations} instance.
	 
	*/
	public static abstract class ValidationsConsumer extends MulticastDelegate {
		public abstract void execute(DataValidations obj);
		
		/** 
		 Starts the action on the given object.
		 
		 @param obj The object to perform the action on.
		 @param streamContext The context passed to the started operation.
		 @param state The state.
		 @return Handle to pass to {@link #endExecute(AsyncResult)}.
		*/
		public final AsyncResult beginExecute(final DataValidations obj, StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					ValidationsConsumer.this.execute(obj);
				}
			});
		}
		
		/** 
		 Completes previously started action.
		 
		 @param context Handle returned by {@link #beginExecute(DataValidations, StreamContext, Object)}.
		*/
		public final void endExecute(AsyncResult context) {
			AsyncInvoker.endInvoke(this, context);
		}
	}
	
	/** 
	 Operation producing a {@link DataValidations} instance.
	 
	*/
	public static abstract class ValidationsFunction extends MulticastDelegate {
		public abstract DataValidations compute();
		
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
					ValidationsFunction.this.pushResult(ValidationsFunction.this.compute());
				}
			});
		}
		
		/** 
		 Completes previously started operation.
		 
		 @param context Handle returned by {@link #beginCompute(StreamContext, Object)}.
		 @return The object produced by the operation.
		*/
		public final DataValidations endCompute(AsyncResult context) {
			// end runs before the result is read; the value returned is the one compute pushed.
			AsyncInvoker.endInvoke(this, context);
			return (DataValidations)peekResult();
		}
	}
	
	/**
	 * Order fixes the case labels: index 0 is the child element name, and 1 to 4 are the
	 * attributes handled in readAttributes.
	 */
	private static final NameIndex attributeNames = new NameIndex("dataValidation","disablePrompts","xWindow","yWindow","count");
}
