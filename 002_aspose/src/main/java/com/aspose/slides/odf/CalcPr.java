/*
 * Holds thirteen calculation settings of one XML element as plain fields, each paired with a
 * public default constant. reset loads every default, and readAttributes overwrites those whose
 * attribute appears. writeElement writes back only the values that differ from their default, so a
 * read-write round trip drops any attribute whose value equals the default. The element has no
 * recognised children: readElement applies the attributes and then skips whatever nested elements
 * it meets. Three nested delegate types wrap callbacks on a CalcPr for AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValues;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.RefMode;
import com.aspose.slides.internal.odf.CalcMode;

public class CalcPr extends ElementBase2 {

	public CalcPr(XmlReader reader) {
		super(reader);
	}

	public CalcPr() {
	}


	private long calcId;
	/**
	 * Integer code from CalcMode.parse; it is compared with DEFAULT_CALC_MODE, which is computed
	 * by parsing "auto" when the class loads.
	 */
	private int calcMode;
	private boolean fullCalcOnLoad;
	/**
	 * Integer code from RefMode.parse; DEFAULT_REF_MODE is parsed from "A1" in the same way.
	 */
	private int refMode;
	private boolean iterate;
	private long iterateCount;
	/**
	 * When writing, this is compared to its default with exact double equality, so only a value
	 * exactly equal to 0.001 counts as the default.
	 */
	private double iterateDelta;
	private boolean fullPrecision;
	private boolean calcCompleted;
	private boolean calcOnSave;
	private boolean concurrentCalc;
	private long concurrentManualCount;
	/**
	 * Three-state value: 255 is the default and remains when the attribute is absent, while a
	 * parsed attribute stores 1 for true and 0 for false.
	 */
	private byte forceFullCalc;
	/**
	 * Each default constant is both the reset value and the reference that writeElement compares
	 * against, so changing one changes what an absent attribute means and also what gets omitted
	 * on output.
	 */
	public static final long DEFAULT_CALC_ID = 4294967295L;
	public static final int DEFAULT_CALC_MODE = CalcMode.parse("auto");
	public static final boolean DEFAULT_FULL_CALC_ON_LOAD = false;
	public static final int DEFAULT_REF_MODE = RefMode.parse("A1");
	public static final boolean DEFAULT_ITERATE = false;
	public static final long DEFAULT_ITERATE_COUNT = 100L;
	public static final double DEFAULT_ITERATE_DELTA = 0.001;
	public static final boolean DEFAULT_FULL_PRECISION = true;
	public static final boolean DEFAULT_CALC_COMPLETED = true;
	public static final boolean DEFAULT_CALC_ON_SAVE = true;
	public static final boolean DEFAULT_CONCURRENT_CALC = true;
	public static final long DEFAULT_CONCURRENT_MANUAL_COUNT = 4294967295L;
	public static final byte DEFAULT_FORCE_FULL_CALC = (byte)255;

	@Override
	protected void reset() {
		// Every field is restored here; a field left out would keep its value from an earlier
		// read.
		calcId = DEFAULT_CALC_ID;
		calcMode = DEFAULT_CALC_MODE;
		fullCalcOnLoad = DEFAULT_FULL_CALC_ON_LOAD;
		refMode = DEFAULT_REF_MODE;
		iterate = DEFAULT_ITERATE;
		iterateCount = DEFAULT_ITERATE_COUNT;
		iterateDelta = DEFAULT_ITERATE_DELTA;
		fullPrecision = DEFAULT_FULL_PRECISION;
		calcCompleted = DEFAULT_CALC_COMPLETED;
		calcOnSave = DEFAULT_CALC_ON_SAVE;
		concurrentCalc = DEFAULT_CONCURRENT_CALC;
		concurrentManualCount = DEFAULT_CONCURRENT_MANUAL_COUNT;
		forceFullCalc = DEFAULT_FORCE_FULL_CALC;
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are skipped, and attribute names not in ATTRIBUTE_NAMES match
			// no case, which leaves their field at its default.
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
				case 0: {
					// The parsed number passes through TypeConverter.convert before it is stored
					// as a long; iterateCount and concurrentManualCount use the same step.
					calcId = TypeConverter.convert(XmlValues.parseNumber(reader.getAttributeValue()), 11);
					break;
				}
				case 1: {
					calcMode = CalcMode.parse(reader.getAttributeValue());
					break;
				}
				case 2: {
					fullCalcOnLoad = XmlValues.parseBoolean(reader.getAttributeValue());
					break;
				}
				case 3: {
					refMode = RefMode.parse(reader.getAttributeValue());
					break;
				}
				case 4: {
					iterate = XmlValues.parseBoolean(reader.getAttributeValue());
					break;
				}
				case 5: {
					iterateCount = TypeConverter.convert(XmlValues.parseNumber(reader.getAttributeValue()), 11);
					break;
				}
				case 6: {
					// Parsed with the inherited parseDouble instead of an XmlValues method.
					iterateDelta = parseDouble(reader.getAttributeValue());
					break;
				}
				case 7: {
					fullPrecision = XmlValues.parseBoolean(reader.getAttributeValue());
					break;
				}
				case 8: {
					calcCompleted = XmlValues.parseBoolean(reader.getAttributeValue());
					break;
				}
				case 9: {
					calcOnSave = XmlValues.parseBoolean(reader.getAttributeValue());
					break;
				}
				case 10: {
					concurrentCalc = XmlValues.parseBoolean(reader.getAttributeValue());
					break;
				}
				case 11: {
					concurrentManualCount = TypeConverter.convert(XmlValues.parseNumber(reader.getAttributeValue()), 11);
					break;
				}
				case 12: {
					// Stores 1 or 0, never 255, so once this attribute has been read writeElement
					// always emits it, even as "0".
					forceFullCalc = (XmlValues.parseBoolean(reader.getAttributeValue()) ? (byte)1 : (byte)0);
					break;
				}
			}
		}
		reader.finishAttributes();
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void readElement(XmlReader reader) {
		String elementName = reader.getLocalName();

		readAttributes(reader);
		// A self-closing element ends here with only its attributes applied.
		if (reader.isEmptyElement()) {
			return;
		}

		boolean unknownElement = false;
		// After an unknown child is skipped, !isAtEnd() alone keeps the loop going and hasMore()
		// is not called on that pass.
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
			// The switch has only a default branch, so every child element is skipped and not
			// kept, whatever its name.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
				default: {
					reader.skip();
					unknownElement = true;
				}
			}
		}
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String elementName) {
		writer.writeStartElement(prefix, elementName, null);

		// Both sides are converted the same way, so calcId is written only when it differs from
		// DEFAULT_CALC_ID.
		if ((TypeConverter.convert(Long.valueOf(calcId), 10)) != ((TypeConverter.convert(Long.valueOf(DEFAULT_CALC_ID), 10)))) {
			writer.writeAttributeString("calcId", XmlValues.formatLong(calcId));
		}

		if (calcMode != DEFAULT_CALC_MODE) {
			writer.writeAttributeString("calcMode", CalcMode.format(calcMode));
		}

		if (fullCalcOnLoad != DEFAULT_FULL_CALC_ON_LOAD) {
			// Booleans are written as "1" or "0", and only when they differ from their default;
			// for example, fullPrecision false writes fullPrecision="0", while true writes
			// nothing.
			writer.writeAttributeString("fullCalcOnLoad", fullCalcOnLoad ? "1" : "0");
		}

		if (refMode != DEFAULT_REF_MODE) {
			writer.writeAttributeString("refMode", RefMode.format(refMode));
		}

		if (iterate != DEFAULT_ITERATE) {
			writer.writeAttributeString("iterate", iterate ? "1" : "0");
		}

		// Same rule as calcId: an iterateCount of 100 is omitted, and 50 is written as
		// iterateCount="50".
		if ((TypeConverter.convert(Long.valueOf(iterateCount), 10)) != ((TypeConverter.convert(Long.valueOf(DEFAULT_ITERATE_COUNT), 10)))) {
			writer.writeAttributeString("iterateCount", XmlValues.formatLong(iterateCount));
		}

		// Formatted with XmlValues.formatDouble, and written only when not exactly equal to the
		// default.
		if (iterateDelta != DEFAULT_ITERATE_DELTA) {
			writer.writeAttributeString("iterateDelta", XmlValues.formatDouble(iterateDelta));
		}

		if (fullPrecision != DEFAULT_FULL_PRECISION) {
			writer.writeAttributeString("fullPrecision", fullPrecision ? "1" : "0");
		}

		if (calcCompleted != DEFAULT_CALC_COMPLETED) {
			writer.writeAttributeString("calcCompleted", calcCompleted ? "1" : "0");
		}

		if (calcOnSave != DEFAULT_CALC_ON_SAVE) {
			writer.writeAttributeString("calcOnSave", calcOnSave ? "1" : "0");
		}

		if (concurrentCalc != DEFAULT_CONCURRENT_CALC) {
			writer.writeAttributeString("concurrentCalc", concurrentCalc ? "1" : "0");
		}

		if ((TypeConverter.convert(Long.valueOf(concurrentManualCount), 10)) != ((TypeConverter.convert(Long.valueOf(DEFAULT_CONCURRENT_MANUAL_COUNT), 10)))) {
			writer.writeAttributeString("concurrentManualCount", XmlValues.formatLong(concurrentManualCount));
		}

		// 255 writes nothing, 1 writes "1", and any other value, including 0, writes "0".
		if (forceFullCalc != DEFAULT_FORCE_FULL_CALC) {
			writer.writeAttributeString("forceFullCalc", (forceFullCalc == 1) ? "1" : "0");
		}

		writer.writeEndElement();
	}

	/**
	 * A name's position in this list is its case number in readAttributes, so the order must match
	 * those cases.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("calcId","calcMode","fullCalcOnLoad","refMode","iterate","iterateCount","iterateDelta","fullPrecision","calcCompleted","calcOnSave","concurrentCalc","concurrentManualCount","forceFullCalc");

	@Override
	protected void finish() {
	}

	public long getCalcId() {
		return calcId;
	}
	public void setCalcId(long value) {
		calcId = value;
	}

	public int getCalcMode() {
		return calcMode;
	}
	public void setCalcMode(int value) {
		calcMode = value;
	}

	public boolean getFullCalcOnLoad() {
		return fullCalcOnLoad;
	}
	public void setFullCalcOnLoad(boolean value) {
		fullCalcOnLoad = value;
	}

	public int getRefMode() {
		return refMode;
	}
	public void setRefMode(int value) {
		refMode = value;
	}

	public boolean getIterate() {
		return iterate;
	}
	public void setIterate(boolean value) {
		iterate = value;
	}

	public long getIterateCount() {
		return iterateCount;
	}
	public void setIterateCount(long value) {
		iterateCount = value;
	}

	public double getIterateDelta() {
		return iterateDelta;
	}
	public void setIterateDelta(double value) {
		iterateDelta = value;
	}

	public boolean getFullPrecision() {
		return fullPrecision;
	}
	public void setFullPrecision(boolean value) {
		fullPrecision = value;
	}

	public boolean getCalcCompleted() {
		return calcCompleted;
	}
	public void setCalcCompleted(boolean value) {
		calcCompleted = value;
	}

	public boolean getCalcOnSave() {
		return calcOnSave;
	}
	public void setCalcOnSave(boolean value) {
		calcOnSave = value;
	}

	public boolean getConcurrentCalc() {
		return concurrentCalc;
	}
	public void setConcurrentCalc(boolean value) {
		concurrentCalc = value;
	}

	public long getConcurrentManualCount() {
		return concurrentManualCount;
	}
	public void setConcurrentManualCount(long value) {
		concurrentManualCount = value;
	}

	public byte getForceFullCalc() {
		return forceFullCalc;
	}
	/**
	 * Accepts any byte; writeElement writes any value other than 1 and 255 as "0".
	 */
	public void setForceFullCalc(byte value) {
		forceFullCalc = value;
	}


	// <summary>
	// Represents method which accepts /CalcPr/ object as only parameter.
	// </summary>
	// <param name="obj">
	// XML element.
	// </param>
	public static abstract class CalcPrConsumer extends MulticastDelegate {
		public abstract void accept(CalcPr obj);

		/**
		 * Wraps accept(obj) in an AsyncCall for AsyncInvoker; endAccept passes the AsyncResult
		 * back to AsyncInvoker.endInvoke.
		 */
		public final AsyncResult beginAccept(CalcPr obj, StreamContext stream, Object userState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, stream, userState) {
				@Override
				public void invoke() {
					CalcPrConsumer.this.accept(obj);
				}
			});
		}

		public final void endAccept(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	// <summary>
	// Represents method which accepts /CalcPr/ object as only parameter.
	// </summary>
	// <param name="obj">
	// XML element.
	// </param>
	public static abstract class CalcPrCallback extends MulticastDelegate {
		public abstract void invoke(CalcPr obj);

		/**
		 * Wraps invoke(obj) in an AsyncCall in the same way; endInvoke hands the AsyncResult back
		 * to AsyncInvoker.
		 */
		public final AsyncResult beginInvoke(CalcPr obj, StreamContext stream, Object userState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, stream, userState) {
				@Override
				public void invoke() {
					CalcPrCallback.this.invoke(obj);
				}
			});
		}

		public final void endInvoke(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	// <summary>
	// Represents method which returns new /CalcPr/ object.
	// </summary>
	// <returns>
	// New object.
	// </returns>
	public static abstract class CalcPrSupplier extends MulticastDelegate {
		public abstract CalcPr get();

		public final AsyncResult beginGet(StreamContext stream, Object userState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, stream, userState) {
				@Override
				public void invoke() {
					// The result of get() is stored with pushResult, and endGet reads it back with
					// peekResult once endInvoke returns.
					CalcPrSupplier.this.pushResult(CalcPrSupplier.this.get());
				}
			});
		}

		public final CalcPr endGet(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (CalcPr)peekResult();
		}
	}
}
