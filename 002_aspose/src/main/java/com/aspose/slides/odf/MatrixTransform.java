/*
 * Maps a 2-D transform element's sx, sy, kx, ky, tx and ty attributes to scale percentages, skew
 * angles in degrees and translations in points, and writes them back in the raw units. readElement
 * calls readAttributes to do these conversions, then skips all child elements up to its own end
 * tag. reset sets both scales to 100 and everything else to 0, the same values as the DEFAULT
 * constants. writeElement leaves out any value that still equals those defaults. The nested
 * delegate classes wrap compute or apply in AsyncInvoker begin/end pairs.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.AttributeIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class MatrixTransform extends ElementBase2 {
	/**
	 * Horizontal scale in percent, where 100 means unscaled.
	 */
	private float scaleX;

	private float scaleY;

	/**
	 * Skew in degrees, e.g. a "kx" of -2700000 gives -45.0.
	 */
	private float skewX;

	private float skewY;

	/**
	 * Translation in points, held as a double because it is the quotient of a long EMU count.
	 */
	private double translateX;

	private double translateY;

	@Override
	protected void readElement(XmlReader reader) {
		String localName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// Set right after reader.skip(). While it is true and the reader is not at EOF, hasNext()
		// is not called, so the node that skip() stopped on is examined next.
		boolean isInvalidNodeType = false;
		// unknown child elements are skipped until the matching end tag
		while (
			(isInvalidNodeType && !reader.isEof()) || reader.hasNext()) {
			if (reader.getNodeType() == XmlNodeType.EndElement) {
				if (StringHelper.equals(reader.getLocalName(), localName)) {
					break;
				}
			}

			isInvalidNodeType = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				// Only the default branch exists, so every child element is skipped.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
				default: {
					reader.skip();
					isInvalidNodeType = true;
					break;
				}
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
			// "150%" and "150000" both give 150.0: the percent form is parsed after its % is
			// stripped, the other form is divided by 1000.
			case 0: {
				// either a percentage or thousandths of a percent
				scaleX = reader.getAttributeValue()
						.charAt(reader.getAttributeValue().length() - 1) == '%'
								? TypeConverter
										.toFloat(Double.valueOf(NumberParser.parseDouble(StringHelper.substring(reader
												.getAttributeValue(),
														0, reader
																.getAttributeValue()
																.length() - 1))), 14)
								: (NumberParser.parseFloat(
										reader.getAttributeValue()) / 1000.0F);
				break;
			}
			case 1: {
				// either a percentage or thousandths of a percent
				scaleY = reader.getAttributeValue()
						.charAt(reader.getAttributeValue().length() - 1) == '%'
								? TypeConverter
										.toFloat(Double.valueOf(NumberParser.parseDouble(StringHelper.substring(reader
												.getAttributeValue(),
														0, reader
																.getAttributeValue()
																.length() - 1))), 14)
								: (NumberParser.parseFloat(
										reader.getAttributeValue()) / 1000.0F);
				break;
			}
			case 2: {
				// stored in 60000ths of a degree
				skewX = (NumberParser.parseFloat(reader.getAttributeValue())
						/ 60000.0F);
				break;
			}
			// Same 60000ths-of-a-degree conversion as kx, applied to the vertical skew.
			case 3: {
				skewY = (NumberParser.parseFloat(reader.getAttributeValue())
						/ 60000.0F);
				break;
			}
			// The text is parsed with parseLong and then divided in double, so tx="254000" gives
			// 254000 / 12700 = 20.0 points.
			case 4: {
				// EMU to points
				translateX = (NumberParser.parseLong(reader.getAttributeValue())
						/ 12700.0);
				break;
			}
			// Same EMU-to-point conversion as tx.
			case 5: {
				translateY = (NumberParser.parseLong(reader.getAttributeValue())
						/ 12700.0);
				break;
			}
			}
		}

		// Returns the reader from the last attribute to the element, so that the isEmptyElement
		// check in readElement applies to the element itself.
		reader.moveToElement();
	}

	public MatrixTransform(XmlReader reader) {
		super(reader);
	}

	public MatrixTransform() {
		super();
	}

	@Override
	protected void reset() {
		// Scales start at 100 percent rather than 0, so an element without sx or sy reads as
		// unscaled.
		scaleX = 100.0F;
		scaleY = 100.0F;
		skewX = 0.0F;
		skewY = 0.0F;
		translateX = 0.0;
		translateY = 0.0;
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer,
			String localName) {
		writer.writeStartElement(prefix, localName, null);
		// Comparing against 100 suppresses the default. A scale of 150.0 is written as round(150 *
		// 1000) = "150000".
		if (scaleX != 100.0F) {
			writer.writeAttributeString("sx", NumberParser
					.formatInt(TypeConverter.toInt(
							MathHelper.round(scaleX * 1000.0F),
							14)));
		}

		if (scaleY != 100.0F) {
			writer.writeAttributeString("sy", NumberParser
					.formatInt(TypeConverter.toInt(
							MathHelper.round(scaleY * 1000.0F),
							14)));
		}

		// A skew of -45 degrees is written as round(-45 * 60000) = "-2700000".
		if (skewX != 0.0F) {
			writer.writeAttributeString("kx", NumberParser
					.formatInt(TypeConverter.toInt(
							MathHelper.round(skewX * 60000.0F),
							14)));
		}

		if (skewY != 0.0F) {
			writer.writeAttributeString("ky", NumberParser
					.formatInt(TypeConverter.toInt(
							MathHelper.round(skewY * 60000.0F),
							14)));
		}

		// Translations go through toLong and formatLong, so 20.0 points is written as round(20 *
		// 12700) = "254000".
		if (translateX != 0.0) {
			writer.writeAttributeString("tx", NumberParser
					.formatLong(TypeConverter.toLong(MathHelper.round(
							translateX * 12700.0), 14)));
		}

		if (translateY != 0.0) {
			writer.writeAttributeString("ty", NumberParser
					.formatLong(TypeConverter.toLong(MathHelper.round(
							translateY * 12700.0), 14)));
		}

		writer.writeEndElement();
	}

	public float getScaleX() {
		return scaleX;
	}

	public void setScaleX(float value) {
		scaleX = value;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setScaleY(float value) {
		scaleY = value;
	}

	public float getSkewX() {
		return skewX;
	}

	public void setSkewX(float value) {
		skewX = value;
	}

	public float getSkewY() {
		return skewY;
	}

	public void setSkewY(float value) {
		skewY = value;
	}

	public double getTranslateX() {
		return translateX;
	}

	public void setTranslateX(double value) {
		translateX = value;
	}

	public double getTranslateY() {
		return translateY;
	}

	public void setTranslateY(double value) {
		translateY = value;
	}

	/**
	 * These constants equal the values that reset assigns and that writeElement omits.
	 */
	public static final float DEFAULT_SCALE = 100.0F;

	public static final float DEFAULT_SCALE_Y = 100.0F;

	public static final float DEFAULT_SKEW = 0.0F;

	public static final float DEFAULT_SKEW_Y = 0.0F;

	public static final double DEFAULT_TRANSLATE = 0.0;

	public static final double DEFAULT_TRANSLATE_Y = 0.0;

	public static abstract class MatrixFactoryAction extends MulticastDelegate {
		public abstract MatrixTransform compute();

		/**
		 * Runs compute() through AsyncInvoker and keeps its result with pushResult until
		 * endCompute is called.
		 */
		public final AsyncResult beginCompute(StreamContext callback,
				Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					MatrixFactoryAction.this.pushResult(MatrixFactoryAction.this.compute());
				}
			});
		}

		/**
		 * Needs the AsyncResult from beginCompute. After endInvoke it returns the pushed value,
		 * cast to MatrixTransform.
		 */
		public final MatrixTransform endCompute(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (MatrixTransform) peekResult();
		}
	}

	public static abstract class MatrixApplyAction extends MulticastDelegate {
		public abstract void apply(MatrixTransform element);

		/**
		 * Queues apply(element) through AsyncInvoker. Pass the returned AsyncResult to endApply to
		 * complete it.
		 */
		public final AsyncResult beginApply(MatrixTransform element,
				StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					MatrixApplyAction.this.apply(element);
				}
			});
		}

		public final void endApply(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class MatrixWriteAction extends MulticastDelegate {
		public abstract void apply(MatrixTransform element);

		/**
		 * Same shape as MatrixApplyAction, invoking this class's own abstract apply.
		 */
		public final AsyncResult beginApply(MatrixTransform element,
				StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					MatrixWriteAction.this.apply(element);
				}
			});
		}

		public final void endApply(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/**
	 * Positions 0 to 5 are the case labels used in readAttributes.
	 */
	private static final AttributeIndex ATTRIBUTE_NAMES = new AttributeIndex(
			"sx", "sy", "kx", "ky", "tx", "ty");
}
