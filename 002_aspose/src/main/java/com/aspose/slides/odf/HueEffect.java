/*
 * Maps a hue effect element with "hue" and "amt" attributes to two floats and back again.
 * readElement calls readAttributes to turn the raw XML units into degrees and percent, then skips
 * every child element until its own end tag. writeElement converts the values back and writes only
 * those that differ from zero. reset restores the zero values that DEFAULT_HUE and DEFAULT_AMOUNT
 * also hold. The nested abstract delegate classes wrap compute or apply in AsyncInvoker begin/end
 * pairs.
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

public class HueEffect extends ElementBase2 {
	/**
	 * Hue in degrees, e.g. a "hue" attribute of 5400000 gives 90.0.
	 */
	private float hueAngle;

	/**
	 * Amount in percent: both "50%" and "50000" are read as 50.0.
	 */
	private float amount;

	@Override
	protected void readElement(XmlReader reader) {
		String localName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// Set right after reader.skip(). While it is true and the reader is not at EOF, the loop
		// condition holds without calling hasNext(), so the node that skip() stopped on is
		// examined next.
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
				// The lookup uses the attribute-name index, but this switch has only a default
				// branch, so every child element is skipped whatever its name.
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
			// Namespace declarations are passed over before the name lookup.
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			// A name outside the index matches no case and leaves both fields unchanged.
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
			case 0: {
				// stored in 60000ths of a degree
				hueAngle = (NumberParser.parseFloat(reader.getAttributeValue())
						/ 60000.0F);
				break;
			}
			// A trailing % is stripped and the rest parsed as a percent, so "50%" gives 50.0.
			// Otherwise the number is divided by 1000, so "50000" also gives 50.0.
			case 1: {
				// either a percentage or thousandths of a percent
				amount = reader.getAttributeValue()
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
			}
		}

		// Moves back from the last attribute to the element node, so that readElement's
		// isEmptyElement check and child loop start from the element itself.
		reader.moveToElement();
	}

	public HueEffect(XmlReader reader) {
		super(reader);
	}

	public HueEffect() {
		super();
	}

	@Override
	protected void reset() {
		hueAngle = 0.0F;
		amount = 0.0F;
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
		// Zero is the default and is left out. A hue of 90 degrees is written as round(90 * 60000)
		// = "5400000".
		if (hueAngle != 0.0F) {
			writer.writeAttributeString("hue", NumberParser
					.formatInt(TypeConverter.toInt(MathHelper.round(
							hueAngle * 60000.0F), 14)));
		}

		// Amount is always written in thousandths, so a value read as "50%" is written back as
		// "50000".
		if (amount != 0.0F) {
			writer.writeAttributeString("amt", NumberParser
					.formatInt(TypeConverter.toInt(MathHelper.round(
							amount * 1000.0F), 14)));
		}

		writer.writeEndElement();
	}

	public float getHueAngle() {
		return hueAngle;
	}

	public void setHueAngle(float value) {
		hueAngle = value;
	}

	public float getAmount() {
		return amount;
	}

	public void setAmount(float value) {
		amount = value;
	}

	public static final float DEFAULT_HUE = 0.0F;

	public static final float DEFAULT_AMOUNT = 0.0F;

	public static abstract class HueFactoryAction extends MulticastDelegate {
		public abstract HueEffect compute();

		/**
		 * Runs compute() through AsyncInvoker and stores its result with pushResult, where
		 * endCompute reads it.
		 */
		public final AsyncResult beginCompute(StreamContext callback,
				Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					HueFactoryAction.this.pushResult(HueFactoryAction.this.compute());
				}
			});
		}

		/**
		 * Takes the AsyncResult returned by beginCompute. After endInvoke it returns the value
		 * that pushResult stored, cast to HueEffect.
		 */
		public final HueEffect endCompute(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (HueEffect) peekResult();
		}
	}

	public static abstract class HueApplyAction extends MulticastDelegate {
		public abstract void apply(HueEffect element);

		/**
		 * Queues apply(element) through AsyncInvoker. endApply takes the returned AsyncResult to
		 * finish the call and yields no value.
		 */
		public final AsyncResult beginApply(HueEffect element,
				StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					HueApplyAction.this.apply(element);
				}
			});
		}

		public final void endApply(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class HueWriteAction extends MulticastDelegate {
		public abstract void apply(HueEffect element);

		/**
		 * Same begin/end pattern as HueApplyAction, calling this class's own abstract apply.
		 */
		public final AsyncResult beginApply(HueEffect element,
				StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					HueWriteAction.this.apply(element);
				}
			});
		}

		public final void endApply(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/**
	 * Index 0 is "hue" and 1 is "amt", matching the case labels in readAttributes. readElement
	 * looks up child element names in the same index.
	 */
	private static final AttributeIndex ATTRIBUTE_NAMES = new AttributeIndex(
			"hue", "amt");
}
