package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConvert;
import com.aspose.slides.internal.conversion.NameSwitch;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Element that holds hue, saturation and luminance attributes.
 */
public class HslModifier extends ElementBase2 {

	/**
	 * Hue value. The attribute holds it multiplied by 60000.
	 */
	private float hue;

	/**
	 * Saturation value. The attribute holds it multiplied by 1000, or as a value ending with '%'.
	 */
	private float sat;

	/**
	 * Luminance value. The attribute holds it multiplied by 1000, or as a value ending with '%'.
	 */
	private float lum;

	/**
	 * Default hue value.
	 */
	public static final float DEFAULT_HUE = 0.0F;

	/**
	 * Default saturation value.
	 */
	public static final float DEFAULT_SAT = 0.0F;

	/**
	 * Default luminance value.
	 */
	public static final float DEFAULT_LUM = 0.0F;

	/**
	 * Zero is also the value writeElement leaves out, so an element after reset writes no
	 * attributes.
	 */
	@Override
	protected void reset() {
		hue = 0.0F;
		sat = 0.0F;
		lum = 0.0F;

	}

	private static final NameSwitch ATTRIBUTE_NAMES = new NameSwitch("hue", "sat", "lum");

	@Override
	protected void initCallbacks() {

	}

	@Override
	protected void readElement(XmlReader reader) {
		// Attributes are read first, while the reader is on the start tag. An empty element has no
		// end tag, so parsing stops there.
		_Parse_Attributes:
		{
			String name = reader.getName();
			readValues(reader);
			if (reader.isEmptyElement())
				return;
			boolean skipRead = false;
			// While skipRead is set, the next pass tests the current node again instead of calling
			// read().
			while ((skipRead && !reader.isEof()) || reader.read()) {
				// node type 15 is the end of an element
				if (reader.getNodeType() == XmlNodeType.EndElement)
					if (StringHelper.areEqual(reader.getName(), name))
						break _Parse_Attributes;
				skipRead = false;
				// node type 1 is the start of an element
				if (reader.getNodeType() == XmlNodeType.Element) {
					// No child element is mapped here, so every child start tag falls to the
					// default branch.
					switch (HslModifier.ATTRIBUTE_NAMES.indexOf(reader.getName())) {
						default:
							reader.skip();
							skipRead = true;
							break;
					}
				}
			}
		}

	}

	private void readValues(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations arrive as attributes too, and skipping the xmlns prefix keeps
			// them from being matched as names.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			switch (HslModifier.ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
				case 0:
					// Example: hue="5400000" reads as 90.0 (5400000 / 60000).
					hue = XmlValueConvert.toFloat(reader.getValue()) / 60000.0F;
					break;
				case 1:
					// A trailing '%' means the number before it is kept as is; otherwise the value
					// is divided by 1000. So "50%" and "50000" both read as 50.0.
					sat = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? TypeConverter.toSingle(Double.valueOf(XmlValueConvert.toDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1))), 14) : (XmlValueConvert.toFloat(reader.getValue()) / 1000.0F);
					break;
				case 2:
					lum = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? TypeConverter.toSingle(Double.valueOf(XmlValueConvert.toDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1))), 14) : (XmlValueConvert.toFloat(reader.getValue()) / 1000.0F);
					break;
			}
		}
		// The attribute loop leaves the reader on the last attribute, so this returns it to the
		// element node.
		reader.moveToElement();
	}

	/**
	 * Initializes a new instance of the HslModifier class.
	 * 
	 * @param reader The input XML reader.
	 */
	public HslModifier(XmlReader reader) {
		super(reader);
	}

	/**
	 * Initializes a new instance of the HslModifier class.
	 */
	public HslModifier() {
	}

	@Override
	protected void finish() {

	}

	@Override
	public void writeElement(String qualifierName, XmlWriter xmlWriter, String elemName) {
		// Each attribute is written only when it is nonzero, so a zero value reads back the same
		// as a missing one. Values are always written in the scaled form and never with '%'. A sat
		// of 50.0 becomes "50000" and a hue of 90.0 becomes "5400000".
		xmlWriter.writeStartElement(qualifierName, elemName, null);
		if (hue != 0.0F)
			xmlWriter.writeAttribute("hue", XmlValueConvert.toText(TypeConverter.changeType(MathHelper.round(hue * 60000.0F), 14)));
		if (sat != 0.0F)
			xmlWriter.writeAttribute("sat", XmlValueConvert.toText(TypeConverter.changeType(MathHelper.round(sat * 1000.0F), 14)));
		if (lum != 0.0F)
			xmlWriter.writeAttribute("lum", XmlValueConvert.toText(TypeConverter.changeType(MathHelper.round(lum * 1000.0F), 14)));
		xmlWriter.writeEndElement();
	}


	/**
	 * Gets the hue value.
	 * 
	 * @return The hue value.
	 */
	public float getHue() {
		return hue;
	}

	/**
	 * Sets the hue value.
	 * 
	 * @param value The hue value.
	 */
	public void setHue(float value) {
		hue = value;
	}

	/**
	 * Gets the saturation value.
	 * 
	 * @return The saturation value.
	 */
	public float getSat() {
		return sat;
	}

	/**
	 * Sets the saturation value.
	 * 
	 * @param value The saturation value.
	 */
	public void setSat(float value) {
		sat = value;
	}

	/**
	 * Gets the luminance value.
	 * 
	 * @return The luminance value.
	 */
	public float getLum() {
		return lum;
	}

	/**
	 * Sets the luminance value.
	 * 
	 * @param value The luminance value.
	 */
	public void setLum(float value) {
		lum = value;
	}

	/**
	 * Callback taking an HslModifier that can be invoked asynchronously.
	 */
	public abstract static class HslAction extends MulticastDelegate {

		public abstract void apply(HslModifier mod);

		/**
		 * Starts an asynchronous invocation of the callback.
		 * 
		 * @param modifier The argument passed to the callback.
		 * @param sync The completion callback.
		 * @param state The user state object.
		 * 
		 * @return The status of the asynchronous operation.
		 */
		public final AsyncResult schedule(final HslModifier modifier, StreamContext sync, Object state) {
			// apply runs inside the task started here, with the modifier captured when schedule is
			// called.
			return (AsyncInvoker.beginInvoke(new AsyncCall(this, sync, state) {
				@Override
				public void invoke() {
					HslAction.this.apply(modifier);
				}
			}));
		}

		/**
		 * Waits for the asynchronous invocation to end.
		 * 
		 * @param task The status of the asynchronous operation.
		 */
		public final void execute(AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
		}
	}


	/**
	 * Callback taking an HslModifier that can be invoked asynchronously.
	 */
	public abstract static class HslHandler extends MulticastDelegate {

		public abstract void apply(HslModifier mod);

		/**
		 * Starts an asynchronous invocation of the callback.
		 * 
		 * @param modifier The argument passed to the callback.
		 * @param sync The completion callback.
		 * @param state The user state object.
		 * 
		 * @return The status of the asynchronous operation.
		 */
		public final AsyncResult schedule(final HslModifier modifier, StreamContext sync, Object state) {
			return (AsyncInvoker.beginInvoke(new AsyncCall(this, sync, state) {
				@Override
				public void invoke() {
					HslHandler.this.apply(modifier);
				}
			}));
		}

		/**
		 * Waits for the asynchronous invocation to end.
		 * 
		 * @param task The status of the asynchronous operation.
		 */
		public final void execute(AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
		}
	}


	/**
	 * Callback returning an HslModifier that can be invoked asynchronously.
	 */
	public abstract static class HslResultAction extends MulticastDelegate {

		public abstract HslModifier apply();

		/**
		 * Starts an asynchronous invocation of the callback.
		 * 
		 * @param sync The completion callback.
		 * @param state The user state object.
		 * 
		 * @return The status of the asynchronous operation.
		 */
		public final AsyncResult schedule(StreamContext sync, Object state) {
			return (AsyncInvoker.beginInvoke(new AsyncCall(this, sync, state) {
				@Override
				public void invoke() {
					// The value apply returns is stored with pushResult so that execute can hand
					// it back after the task ends.
					HslResultAction.this.pushResult(HslResultAction.this.apply());
				}
			}));
		}

		/**
		 * Waits for the asynchronous invocation to end.
		 * 
		 * @param task The status of the asynchronous operation.
		 * 
		 * @return The value returned by the callback.
		 */
		public final HslModifier execute(AsyncResult task) {
			// end must come first, since the result is pushed only when apply has run.
			AsyncInvoker.endInvoke(this, task);
			return (HslModifier) peekResult();
		}
	}
}
