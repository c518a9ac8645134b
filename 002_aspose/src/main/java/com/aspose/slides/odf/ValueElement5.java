package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.NameLookup;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * A point of a motion or scale animation (by, from, to, rCtr): the x and y attributes on a percent
 * scale. They are read from a percentage ending in '%' or an integer in thousandths of a percent,
 * and written back as the integer form.
 */
public class ValueElement5 extends ElementBase2 {
	private float x;
	private float y;

	/**
	 * 0 is x and 1 is y in readElement.
	 */
	private static final NameLookup attributeNames = new NameLookup("x", "y");

	@Override
	protected void readElement(XmlReader reader) {
		String startName = reader.getLocalName();
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			switch (attributeNames.indexOf(getAttributeName(reader))) {
				case 0:
					x = parsePercent(reader.getValue());
					break;
				case 1:
					y = parsePercent(reader.getValue());
					break;
			}
		}
		reader.moveToElement();

		if (reader.isEmptyElement()) {
			return;
		}
		// No child element is recognised here, so every child is skipped.
		boolean skipElement = false;
		while ((skipElement && !reader.skip()) || reader.read()) {
			skipElement = false;
			if (reader.getNodeType() == XmlNodeType.EndElement) {
				if (StringHelper.areEqual(reader.getLocalName(), startName)) {
					break;
				}
			} else if (reader.getNodeType() == XmlNodeType.Element) {
				skipElement = true;
			}
		}
	}

	/**
	 * "50%" and "50000" both give 50.0.
	 */
	private static float parsePercent(String value) {
		if (value.charAt(value.length() - 1) == '%') {
			return (float) NumberParser.toDouble(StringHelper.substring(value, 0, value.length() - 1));
		}
		return NumberParser.toInt(value) / 1000f;
	}

	public ValueElement5(XmlReader reader) {
		super(reader);
	}

	public ValueElement5() {
		super();
	}

	@Override
	protected void reset() {
		x = 0;
		y = 0;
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
		writer.writeAttributeString("x", NumberParser.formatInt(TypeConverter.castToInt(MathHelper.round(x * 1000f), 14)));
		writer.writeAttributeString("y", NumberParser.formatInt(TypeConverter.castToInt(MathHelper.round(y * 1000f), 14)));
		writer.writeEndElement();
	}

	public float getX() {
		return x;
	}

	public void setX(float value) {
		x = value;
	}

	public float getY() {
		return y;
	}

	public void setY(float value) {
		y = value;
	}

	/**
	 * Makes a new point for its owner, which allows one.
	 */
	public static abstract class ChoiceProducer extends MulticastDelegate {
		public abstract ValueElement5 supply();
	}

	/**
	 * Sets a point on its owner, replacing the one there.
	 */
	public static abstract class ChoiceAction extends MulticastDelegate {
		public abstract void apply(ValueElement5 value);
	}
}
