package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.NameLookup;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Holds one HSL color transform. Hue is kept in degrees and saturation and luminance on a percent
 * scale; they are read from and written back to the integer attributes h, s and l.
 */
public class HslColorTransform extends ElementBase2 {
	private float hue;
	private float saturation;
	private float luminance;

	@Override
	protected void readElement(XmlReader reader) {
		String startName = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		boolean skipElement = false;

		// When the previous child was not recognised, its subtree is skipped before reading on.
		// The loop ends at the end tag whose local name matches the start element, or when the
		// reader runs out.
		while ((skipElement && !reader.skip()) || reader.read()) {
			skipElement = false;

			// 15: end element
			if (reader.getNodeType() == XmlNodeType.EndElement) {
				if (StringHelper.areEqual(reader.getLocalName(), startName)) {
					break;
				}
			// 1: element
			} else if (reader.getNodeType() == XmlNodeType.Element) {
				// No child element is recognised here, so every child is skipped.
				switch (attributeNames.indexOf(reader.getLocalName())) {
					default:
						skipElement = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are passed over so they are never matched against the
			// attribute table.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			switch (attributeNames.indexOf(getAttributeName(reader))) {
				case 0:
					// The attribute is in 60000ths of a degree, so h="5400000" gives 90.0.
					hue = NumberParser.toInt(reader.getValue()) / 60000f;
					break;
				case 1:
					// Accepts either a percentage ending in '%' or an integer in thousandths of a
					// percent, and both land on the same scale: "50%" and "50000" both give 50.0.
					// The value must be non-empty, since its last character is inspected.
					saturation = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? TypeConverter.castToFloat(Double.valueOf(NumberParser.toDouble(StringHelper.
							substring(reader.getValue(), 0, reader.getValue().length() - 1))), 14) : (NumberParser.toInt(reader.getValue()) / 1000f);
					break;
				case 2:
					// Parsed the same way as saturation, so "25%" and "25000" both give 25.0.
					luminance = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? TypeConverter.castToFloat(Double.valueOf(NumberParser.toDouble(StringHelper.
							substring(reader.getValue(), 0, reader.getValue().length() - 1))), 14) : (NumberParser.toInt(reader.getValue()) / 1000f);
					break;
			}
		}

		// Returns the reader from the last attribute to the element node, so the isEmptyElement
		// check and the child loop start from the element.
		reader.moveToElement();
	}

	/**
	 * Initializes a new instance of the {@link HslColorTransform}
	 * class.
	 * 
	 * @param reader The XML reader.
	 **/
	public HslColorTransform(XmlReader reader) {
		super(reader);
	}

	/**
	 * Initializes a new instance of the {@link HslColorTransform}
	 * class.
	 **/
	public HslColorTransform() {
		super();
	}

	@Override
	protected void reset() {
		// NaN is each component's starting value until an attribute or setter supplies one.
		hue = Float.NaN;
		saturation = Float.NaN;
		luminance = Float.NaN;
	}

	@Override
	protected void initCallbacks() {

	}

	@Override
	protected void finish() {

	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		writer.writeAttributeString("h", NumberParser.formatInt(TypeConverter.castToInt(MathHelper.round((hue * 60000f)),
				14)));
		writer.writeAttributeString("s", NumberParser.formatInt(TypeConverter.castToInt(MathHelper.round((saturation
				* 1000f)), 14)));
		writer.writeAttributeString("l", NumberParser.formatInt(TypeConverter.castToInt(MathHelper.round((luminance
				* 1000f)), 14)));
		writer.writeEndElement();
	}

	public float getHue() {
		return hue;
	}

	public void setHue(float hue) {
		this.hue = hue;
	}

	public float getSaturation() {
		return saturation;
	}

	public void setSaturation(float saturation) {
		this.saturation = saturation;
	}

	public float getLuminance() {
		return luminance;
	}

	public void setLuminance(float luminance) {
		this.luminance = luminance;
	}

	/**
	 * Positions here are the switch cases in readAttributes: 0 is h, 1 is s and 2 is l. Reordering
	 * the names changes which field each attribute fills.
	 */
	private static final NameLookup attributeNames = new NameLookup("h", "s", "l");

	/**
	 * Provides an asynchronous execution scope that may handle a
	 * single {@link HslColorTransform} instance.
	 **/
	public static abstract class HslColorTransformHandler extends MulticastDelegate {
		/**
		 * Executes the asynchronous operation.
		 * 
		 * @param obj The instance to handle.
		 **/
		public abstract void handle(HslColorTransform obj);

		/**
		 * Schedules the asynchronous operation.
		 * 
		 * @param obj    The instance to handle.
		 * @param cxt    The stream context.
		 * @param userCx User-defined data to associate with the
		 *               operation.
		 * 
		 * @return An object that represents the status of the asynchronous
		 *         operation.
		 **/
		public final AsyncResult schedule(final HslColorTransform obj, StreamContext cxt, Object userCx) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, cxt, userCx) {
				@Override
				public void invoke() {
					HslColorTransformHandler.this.handle(obj);
				}
			});
		}

		/**
		 * Waits for completion of the asynchronous operation.
		 * 
		 * @param caller Result of {@link #schedule(HslColorTransform, StreamContext, Object)}
		 *               invocation.
		 **/
		public final void finish(AsyncResult caller) {
			AsyncInvoker.endInvoke(this, caller);
		}
	}

	/**
	 * Provides an asynchronous execution scope that may operate on
	 * a single {@link HslColorTransform} instance.
	 **/
	public static abstract class HslColorTransformAction extends MulticastDelegate {
		/**
		 * Executes the asynchronous operation.
		 * 
		 * @param obj The instance to operate on.
		 **/
		public abstract void run(HslColorTransform obj);

		/**
		 * Schedules the asynchronous operation.
		 * 
		 * @param obj    The instance to operate on.
		 * @param cxt    The stream context.
		 * @param userCx User-defined data to associate with the
		 *               operation.
		 * 
		 * @return An object that represents the status of the asynchronous
		 *         operation.
		 **/
		public final AsyncResult schedule(final HslColorTransform obj, StreamContext cxt, Object userCx) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, cxt, userCx) {
				@Override
				public void invoke() {
					HslColorTransformAction.this.run(obj);
				}
			});
		}

		/**
		 * Waits for completion of the asynchronous operation.
		 * 
		 * @param caller Result of {@link #schedule(HslColorTransform, StreamContext, Object)}
		 *               invocation.
		 **/
		public final void finish(AsyncResult caller) {
			AsyncInvoker.endInvoke(this, caller);
		}
	}

	/**
	 * Provides an asynchronous execution scope that may produce a
	 * single {@link HslColorTransform} instance.
	 **/
	public static abstract class HslColorTransformProducer extends MulticastDelegate {
		/**
		 * Instantiates a new instance of a {@link HslColorTransform}
		 * class.
		 * 
		 * @return A new instance of a {@link HslColorTransform} class.
		 **/
		public abstract HslColorTransform produce();

		/**
		 * Schedules the asynchronous operation.
		 * 
		 * @param cxt    The stream context.
		 * @param userCx User-defined data to associate with the
		 *               operation.
		 * 
		 * @return An object that represents the status of the asynchronous
		 *         operation.
		 **/
		public final AsyncResult schedule(StreamContext cxt, Object userCx) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, cxt, userCx) {
				@Override
				public void invoke() {
					HslColorTransformProducer.this.pushResult(HslColorTransformProducer.this.produce());
				}
			});
		}

		/**
		 * Retrieves the operation result.
		 * 
		 * @param caller Result of {@link #schedule(StreamContext, Object)}
		 *               invocation.
		 * 
		 * @return The produced instance of type {@link HslColorTransform}.
		 **/
		public final HslColorTransform awaitResult(AsyncResult caller) {
			// The wait happens first so that the value pushed by produce is in place before
			// peekResult reads it.
			AsyncInvoker.endInvoke(this, caller);
			return (HslColorTransform) peekResult();
		}
	}
}
