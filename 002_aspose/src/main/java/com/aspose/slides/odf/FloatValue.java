/*
 * Stores one float, read from and written to a val attribute; the element takes no known children,
 * and readElement skips any it finds. readAttributes accepts two text forms, a number with a
 * trailing percent sign or an integer in thousandths, while writeElement always writes the
 * thousandths form. The nested delegates give create and call a begin/end form through
 * AsyncInvoker. reset sets the value to NaN until an attribute or setValue supplies one.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.helpers.Converter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class FloatValue extends ElementBase2 {
	/**
	 * create runs inside the AsyncCall and its result is kept with pushResult. run reads that
	 * result back with peekResult after endInvoke, so it needs the AsyncResult that into returned
	 * on this delegate.
	 */
	public abstract static class FloatValueFactory extends MulticastDelegate {
		public abstract FloatValue create();

		/**
		 * Asynchronous operation starts. 
		 */
		public final AsyncResult into(StreamContext streamContext, Object source) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, source) {
				@Override
				public void invoke() {
					FloatValueFactory.this.pushResult(FloatValueFactory.this.create());
				}
			});
		}

		/**
		 * Completes the asynchronous operation and returns its result.
		 */
		public final FloatValue run(AsyncResult pendingOperation) {
			AsyncInvoker.endInvoke(this, pendingOperation);
			return (FloatValue) peekResult();
		}
	}

	/**
	 * over keeps the target in the AsyncCall; run only ends the call and returns nothing.
	 */
	public abstract static class FloatValueAction extends MulticastDelegate {
		public abstract void call(FloatValue target);

		/**
		 * Asynchronous operation starts. 
		 */
		public final AsyncResult over(FloatValue target, StreamContext streamContext, Object source) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, source) {
				@Override
				public void invoke() {
					FloatValueAction.this.call(target);
				}
			});
		}

		/**
		 * Completes the asynchronous operation.
		 */
		public final void run(AsyncResult pendingOperation) {
			AsyncInvoker.endInvoke(this, pendingOperation);
		}
	}

	public abstract static class FloatValueSetter extends MulticastDelegate {
		public abstract void call(FloatValue target);

		/**
		 * Asynchronous operation starts. 
		 */
		public final AsyncResult over(FloatValue target, StreamContext streamContext, Object source) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, source) {
				@Override
				public void invoke() {
					FloatValueSetter.this.call(target);
				}
			});
		}

		/**
		 * Completes the asynchronous operation.
		 */
		public final void run(AsyncResult pendingOperation) {
			AsyncInvoker.endInvoke(this, pendingOperation);
		}
	}

	private float value;
	/**
	 * Only the val attribute is known. readElement's switch has no case for it, so a child element
	 * with that name is skipped like any other.
	 */
	private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("val");

	@Override
	protected void readElement(XmlReader reader) {

		String closingName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// Reads child elements until the closing tag of this element.
		boolean skipNext = false;
		// The condition avoids calling read() right after reader.skip(), which has already moved
		// the reader to the following node; a read() there would pass over a sibling.
		while (skipNext && !reader.isEof() || reader.read()) {
			skipNext = false;
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), closingName))
				break;
			if (reader.getNodeType() != XmlNodeType.Element)
				continue;

			switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
			default:
				reader.skip();
				skipNext = true;
				continue;
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
			case 0:
				// Examples: "50000" has no percent sign, so it parses as an integer and gives
				// 50000 / 1000 = 50.0. "50%" drops its last character and parses "50" as a double,
				// which also gives 50.0.
				final String tstr = reader.getValue();
				// A trailing '%' gives the value directly, otherwise it is stored in thousandths.
				value = (tstr.charAt(tstr.length() - 1) == '%')
						? Converter.toFloat(
								Double.valueOf(NumberParser.toDouble(StringHelper.substring(tstr, 0, tstr.length() - 1))),
								14)
						: NumberParser.toInt32(tstr) / 1000.0F;
				break;
			}
		}
		// Returns to the element node after the attribute scan, so that isEmptyElement in
		// readElement applies to the element itself.
		reader.moveToElement();
	}

	public FloatValue(XmlReader openXmlReader) {
		super(openXmlReader);
	}

	public FloatValue() {
	}

	@Override
	protected void reset() {

		// NaN marks that no value has been read or set yet.
		value = Float.NaN;
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String namespacePrefix, XmlWriter writer, String elementName) {

		writer.writeStartElement(namespacePrefix, elementName, null);
		// The value is scaled by 1000 and rounded before writing, so 0.5 becomes "500" and 50.0
		// becomes "50000". A value read in percent form is therefore written back in thousandths,
		// and any fraction below one thousandth is lost to the rounding.
		writer.writeAttributeString("val",
				NumberParser.toString(Converter.changeType(MathHelper.round(value * 1000.0F), 14)));
		writer.writeEndElement();
	}

	public float getValue() {
		return value;
	}

	public void setValue(float value) {
		this.value = value;
	}
}
