package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringLookup;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Model of a <cacheFields> element: a count attribute and any number of <cacheField> children,
 * kept in order.
 */
public class CacheFields extends ElementBase2 {
	/**
	 * count is stored, never derived. Adding fields does not change it, and writeTo emits the
	 * stored value, so it can differ from getCacheFields().length.
	 */
	private long count;
	private List<CacheField> cacheFields;
	private CacheField.CacheFieldGetter cacheFieldGetter;
	private CacheField.CacheFieldSetter cacheFieldSetter;

	/** 
	 Constant that represents default value of the {@linkplain #setCount(long)} property.
	*/
	public static final long DEFAULT_COUNT = 4294967295L;
	/**
	 * Index 0 is the child element name and index 1 is the attribute. Both switches depend on
	 * these positions.
	 */
	private static final StringLookup FIELD_NAMES = new StringLookup(
			"cacheField",
			"count");

	@Override
	protected void readElement(XmlReader reader) {
		String elementName;
		elementName = reader.getLocalName();
		readAttributes(reader);
		// For a self-closing element, cacheFields stays empty and count keeps its default unless
		// the attribute was given.
		if (reader.isEmptyElement()) {
			return;
		}
		{
			boolean manualSkipAdvance;
			manualSkipAdvance = false;
			// Node type 15 is an end element, node type 1 is an element.
			while ((manualSkipAdvance && !reader.isSkipped() || reader.hasMoreContent())
					&& (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.isSameName(reader.getLocalName(), elementName))) {
				manualSkipAdvance = false;
				if (reader.getNodeType() == XmlNodeType.Element) {
					switch (FIELD_NAMES.indexOf(reader.getLocalName())) {
						case 0: 
						{
							// Each CacheField reads its own subtree and is appended in document
							// order.
							CacheField cacheField = new CacheField(reader);
							cacheFields.addItem(cacheField);
						}
						break;
						default:
							reader.skip();
							manualSkipAdvance = true;
							break;
					}
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are skipped. Any attribute other than count, including a
			// "cacheField" attribute, is ignored.
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}
			switch (FIELD_NAMES.indexOf(getAttributeName(reader))) {
				case 1:
					count = TypeConverter.changeType(ValueConverter.parseNumber(reader.getAttributeValue()), 11);
					break;
				default:
					break;
			}
		}
		reader.endAttributes();
	}

	/** 
	 Initializes a new instance of the {@link CacheFields} class by reading its definition from an XML source.
	 
	 @param reader The reader from which to read the XML definition from.
	*/
	public CacheFields(XmlReader reader) {
		super(reader);
	}

	/** 
	 Initializes a new instance of the {@link CacheFields} class with default attribute values.
	*/
	public CacheFields()
	{
	}

	/** 
	 Sets property that are not set in property definitions but have non-default values.
	*/
	@Override
	protected void reset() {
		{
			count = DEFAULT_COUNT;
			cacheFields = new List<CacheField>();
		}
	}
	/** 
	 Initializes property and collection factories.
	*/
	@Override
	protected void initCallbacks() {
		{
			cacheFieldGetter = new CacheField.CacheFieldGetter() {
				@Override
				public CacheField produce() {
					return createCacheField();
				}
			};
			cacheFieldSetter = new CacheField.CacheFieldSetter() {
				@Override
				public void applyTo(CacheField value) {
					addCacheField(value);
				}
			};
		}
	}

	@Override
	protected void finish() {
		{
		}
	}

	@Override
	public void writeElement(String schemaNamespace, XmlWriter writer, String elementName) {
		 writer.writeStartElement(schemaNamespace, elementName, null);
		{
			// Omitted when equal to the default after the same conversion on both sides. With
			// 4294967295 left in place, no count is written.
			if (TypeConverter.changeType(Long.valueOf(count), 10)
					!= TypeConverter.changeType(Long.valueOf(DEFAULT_COUNT), 10)) {
				 writer.writeAttribute("count", ValueConverter.formatLong(count));
			}
		}
		// The body runs exactly once. Fields are written in list order under the "ssml" prefix.
		for (;;) {
			for (CacheField item : cacheFields) {
				item.writeElement("ssml", writer, "cacheField");
			}

			break;
		}

		 writer.writeEndElement();
	}

	/** 
	 Gets a factory method for the {@linkplain #getCacheFields()} collection.
	*/
	public CacheField.CacheFieldGetter getCacheFieldGetter() {
		return cacheFieldGetter;
	}

	/** 
	 Gets a processor method for the {@linkplain #getCacheFields()} collection.
	*/
	public CacheField.CacheFieldSetter getCacheFieldSetter() {
		return cacheFieldSetter;
	}

	/**
	 * The new field joins the list before it is returned. There is no uniqueness check and no
	 * limit.
	 */
	private CacheField createCacheField() {
		CacheField result = new CacheField();
		cacheFields.addItem(result);
		return result;
	}

	private void addCacheField(CacheField value) {
		cacheFields.addItem(value);
	}

	/** 
	 Gets a value of the {@code count} attribute of this element.
	 This attribute value has default value of {@code 4294967295}.<br /><list type="bullet"><item>Also, see {@linkplain #setCount(long)}</item></list>
	 @return An attribute value as a long.
	*/
	public long getCount() {
		return count;
	}

	/** 
	 Sets the value of the {@code count} attribute of this element.
	 This attribute value has default value of {@code 4294967295}.<br /><list type="bullet"><item>Also, see {@linkplain #getCount()}</item></list>
	 @param value An attribute value as a long.
	*/
	public void setCount(long value) {
		count = value;
	}

	/** 
	 Gets an array of {@link CacheField} objects stored as &lt;cacheField&gt; elements.
	 This element can be repeated several times.
	 @return An array of objects of element type.
	*/
	public CacheField[] getCacheFields() {
		return cacheFields.toArray(new CacheField[0]);
	}

	public static abstract class CacheFieldsWriter extends MulticastDelegate {
		public abstract void applyTo(CacheFields value);

		public final AsyncResult beginApply(CacheFields value, StreamContext context, Object userState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, userState) {
				@Override
				public void invoke() {
					CacheFieldsWriter.this.applyTo(value);
				}
			});
		}

		public final void endApply(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
	public static abstract class CacheFieldsSetter extends MulticastDelegate {
		public abstract void applyTo(CacheFields value);

		public final AsyncResult beginApply(CacheFields value, StreamContext context, Object userState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, userState) {
				@Override
				public void invoke() {
					CacheFieldsSetter.this.applyTo(value);
				}
			});
		}

		public final void endApply(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
	public static abstract class CacheFieldsGetter extends MulticastDelegate {
		public abstract CacheFields produce();

		public final AsyncResult beginProduce(StreamContext context, Object userState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, userState) {
				@Override
				public void invoke() {
					// The produced value is stored with pushResult so that endProduce can read it
					// back after BitState.end.
					CacheFieldsGetter.this.pushResult(CacheFieldsGetter.this.produce());
				}
			});
		}

		public final CacheFields endProduce(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (CacheFields)peekResult();
		}
	}
}
