/*
 * Models one XML element that holds a `type` attribute, an optional `connectionId` attribute and
 * at most one child, which is a worksheetSource, consolidation or extLst element. The child is
 * kept with its element name in the single `source` slot. readElement fills the fields from an
 * XmlReader, and writeElement emits them again. The factory from getSourceFactory lets a caller
 * create the child in place instead of parsing it. One NameIndex serves both attribute and child
 * lookups, so its positions tie readAttributes, readElement, writeElement and createSource
 * together.
 */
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
import com.aspose.slides.ms.convert.formula.XmlValues;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class CacheSource extends ElementBase2 {

	public CacheSource(XmlReader reader) {
		super(reader);
	}

	public CacheSource() {
	}


	/**
	 * Integer code produced by CacheSourceTypeConverter.parse and turned back into text by its
	 * format method.
	 */
	private int type;
	/**
	 * Stays 0 unless a connectionId attribute is read or a value is set; 0 is also the value for
	 * which writeElement leaves the attribute out.
	 */
	private long connectionId;
	/**
	 * The one child element, paired with its name; the name picks the cast and the writer in
	 * writeElement, so the paired object must be of the type that name stands for.
	 */
	private StyleAttribute source;
	public static final long DEFAULT_CONNECTION_ID = 0L;

	@Override
	protected void reset() {
		// Both attributes fall back to 0; with connectionId at 0, writeElement omits it.
		type = 0;
		connectionId = 0L;
	}

	private void readAttributes(XmlReader reader) {
		// Namespace declarations are skipped before lookup, and attributes other than type and
		// connectionId fall through the switch and are ignored.
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}
			// The shared name table is used here, so only positions 3 and 4 count as attributes; a
			// child name used as an attribute name matches no case.
			switch (SOURCE_CHILD_NAMES.indexOf(getAttributeName(reader))) {
				case 3: {
					type = CacheSourceTypeConverter.parse(reader.getAttributeValue());
					break;
				}
				case 4: {
					connectionId = TypeConverter.convert(XmlValues.parseNumber(reader.getAttributeValue()), 11);
					break;
				}
			}
		}
		reader.finishAttributes();
	}

	@Override
	protected void finish() {
	}

	@Override
	protected void readElement(XmlReader reader) {
		String elementName = reader.getLocalName();

		readAttributes(reader);
		// A self-closing element has no children, so returning here leaves source as it was.
		if (reader.isEmptyElement()) {
			return;
		}

		boolean unknownElement = false;
		// Once an unknown child has been skipped, !isAtEnd() alone keeps the loop going and
		// hasMore() is not called on that pass; otherwise hasMore() decides whether the loop
		// continues.
		while ((unknownElement && !reader.isAtEnd()) || reader.hasMore()) {
			unknownElement = false;
			// node type 15: end element
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isEqual(reader.getLocalName(), elementName)) {
				break;
			}
			// node type 1: start element
			if (reader.getNodeType() != XmlNodeType.Element) {
				continue;
			}
			// Each recognised child replaces source, so if several appear the last one read is
			// kept; each child type is parsed by its own reader constructor.
			switch (SOURCE_CHILD_NAMES.indexOf(reader.getLocalName())) {
				case 0: {
					source = StyleAttribute.ofElement("worksheetSource",new Sheet2(reader));
					break;
				}
				case 1: {
					source = StyleAttribute.ofElement("consolidation",new PrintOptions(reader));
					break;
				}
				case 2: {
					source = StyleAttribute.ofElement("extLst",new ExtensionList5(reader));
					break;
				}
				default: {
					// Unknown children are dropped and will not appear when the element is written
					// back.
					reader.skip();
					unknownElement = true;
				}
			}
		}
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String elementName) {
		writer.writeStartElement(prefix, elementName, null);

		// type is written every time, even at its reset value of 0.
		writer.writeAttributeString("type", CacheSourceTypeConverter.format(type));

		// Both sides go through the same conversion, so the attribute is omitted exactly when
		// connectionId equals 0; for example, 7 writes connectionId="7".
		if ((TypeConverter.convert(Long.valueOf(connectionId), 10)) != ((TypeConverter.convert(Long.valueOf(0L), 10)))) {
			writer.writeAttributeString("connectionId", XmlValues.formatLong(connectionId));
		}

		if (source != null) {
			// Children are written with the "ssml" prefix whatever prefix this element was given;
			// a source whose name is not one of the three child names matches no case and writes
			// nothing.
			switch (SOURCE_CHILD_NAMES.indexOf(source.getName())) {
				case 0: {
					((Sheet2)source.readValue()).writeElement("ssml", writer, source.getName());
					break;
				}
				case 1: {
					((PrintOptions)source.readValue()).writeElement("ssml", writer, source.getName());
					break;
				}
				case 2: {
					((ExtensionList5)source.readValue()).writeElement("ssml", writer, source.getName());
					break;
				}
			}
		}

		writer.writeEndElement();
	}

	// Indices 0-2 are child elements, 3-4 are attributes.
	private static final NameIndex SOURCE_CHILD_NAMES = new NameIndex("worksheetSource","consolidation","extLst","type","connectionId");

	@Override
	protected void initCallbacks() {
		// getSourceFactory returns null until this has run; each child the factory creates becomes
		// this element's source.
		sourceFactory = new StyleAttribute.StyleAttributeSource() {
			@Override
			public StyleAttribute createStyle(String elementName) {
				return CacheSource.this.createSource(elementName);
			}

		};
	}

	private StyleAttribute.StyleAttributeSource sourceFactory;

	public StyleAttribute.StyleAttributeSource getSourceFactory() {
		return sourceFactory;
	}


	/**
	 * Allows only one child: once source is set, whether by parsing, setSource or an earlier call,
	 * this throws. A name other than the three child names also throws and leaves source null. The
	 * new child is stored and then returned so the caller can fill it in place.
	 */
	private StyleAttribute createSource(String elementName) {
		if (source != null) {
			throw new SystemException("Source already is initialized.");
		}
		switch (SOURCE_CHILD_NAMES.indexOf(elementName)) {
			case 0: {
				source = StyleAttribute.ofElement("worksheetSource", new Sheet2());
				break;
			}
			case 1: {
				source = StyleAttribute.ofElement("consolidation", new PrintOptions());
				break;
			}
			case 2: {
				source = StyleAttribute.ofElement("extLst", new ExtensionList5());
				break;
			}
			default: {
				throw new SystemException(StringHelper.concat("Wrong element: ", elementName));
			}
		}
		return source;
	}

	public int getType() {
		return type;
	}
	public void setType(int value) {
		type = value;
	}

	public long getConnectionId() {
		return connectionId;
	}
	public void setConnectionId(long value) {
		connectionId = value;
	}

	public StyleAttribute getSource() {
		return source;
	}
	/**
	 * Bypasses the one-child check in createSource and can replace or clear the current child.
	 */
	public void setSource(StyleAttribute value) {
		source = value;
	}


	// <summary>
	// Represents method which accepts /CacheSource/ object as only parameter.
	// </summary>
	// <param name="obj">
	// XML element.
	// </param>
	public static abstract class CacheSourceConsumer extends MulticastDelegate {
		public abstract void accept(CacheSource obj);

		/**
		 * Wraps accept(obj) in an AsyncCall for AsyncInvoker; endAccept hands the returned
		 * AsyncResult back to AsyncInvoker.endInvoke.
		 */
		public final AsyncResult beginAccept(CacheSource obj, StreamContext stream, Object userState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, stream, userState) {
				@Override
				public void invoke() {
					CacheSourceConsumer.this.accept(obj);
				}
			});
		}

		public final void endAccept(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	// <summary>
	// Represents method which accepts /CacheSource/ object as only parameter.
	// </summary>
	// <param name="obj">
	// XML element.
	// </param>
	public static abstract class CacheSourceCallback extends MulticastDelegate {
		public abstract void invoke(CacheSource obj);

		public final AsyncResult beginInvoke(CacheSource obj, StreamContext stream, Object userState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, stream, userState) {
				@Override
				public void invoke() {
					CacheSourceCallback.this.invoke(obj);
				}
			});
		}

		public final void endInvoke(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	// <summary>
	// Represents method which returns new /CacheSource/ object.
	// </summary>
	// <returns>
	// New object.
	// </returns>
	public static abstract class CacheSourceSupplier extends MulticastDelegate {
		public abstract CacheSource get();

		public final AsyncResult beginGet(StreamContext stream, Object userState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, stream, userState) {
				@Override
				public void invoke() {
					// The value from get() is kept with pushResult so that endGet can read it with
					// peekResult after endInvoke returns.
					CacheSourceSupplier.this.pushResult(CacheSourceSupplier.this.get());
				}
			});
		}

		public final CacheSource endGet(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (CacheSource)peekResult();
		}
	}
}
