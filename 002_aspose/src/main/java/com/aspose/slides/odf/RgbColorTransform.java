package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.NameLookup;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Holds one RGB color transform: the red, green and blue changes on a percent scale, read from and
 * written back to the integer attributes r, g and b (thousandths of a percent) as
 * HslColorTransform does for s and l.
 */
public class RgbColorTransform extends ElementBase2 {
	private float red;
	private float green;
	private float blue;

	/**
	 * 0 is r, 1 is g and 2 is b in readAttributes.
	 */
	private static final NameLookup attributeNames = new NameLookup("r", "g", "b");

	@Override
	protected void readElement(XmlReader reader) {
		String startName = reader.getLocalName();
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			switch (attributeNames.indexOf(getAttributeName(reader))) {
				case 0:
					red = parsePercent(reader.getValue());
					break;
				case 1:
					green = parsePercent(reader.getValue());
					break;
				case 2:
					blue = parsePercent(reader.getValue());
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
	 * Accepts a percentage ending in '%' or an integer in thousandths of a percent: "50%" and
	 * "50000" both give 50.0.
	 */
	private static float parsePercent(String value) {
		if (value.charAt(value.length() - 1) == '%') {
			return (float) NumberParser.toDouble(StringHelper.substring(value, 0, value.length() - 1));
		}
		return NumberParser.toInt(value) / 1000f;
	}

	public RgbColorTransform(XmlReader reader) {
		super(reader);
	}

	public RgbColorTransform() {
		super();
	}

	@Override
	protected void reset() {
		// Each component is 0 (no change) until an attribute or setter supplies one.
		red = 0;
		green = 0;
		blue = 0;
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
		writer.writeAttributeString("r", NumberParser.formatInt(TypeConverter.castToInt(MathHelper.round(red * 1000f), 14)));
		writer.writeAttributeString("g", NumberParser.formatInt(TypeConverter.castToInt(MathHelper.round(green * 1000f), 14)));
		writer.writeAttributeString("b", NumberParser.formatInt(TypeConverter.castToInt(MathHelper.round(blue * 1000f), 14)));
		writer.writeEndElement();
	}

	public float getRed() {
		return red;
	}

	public void setRed(float red) {
		this.red = red;
	}

	public float getGreen() {
		return green;
	}

	public void setGreen(float green) {
		this.green = green;
	}

	public float getBlue() {
		return blue;
	}

	public void setBlue(float blue) {
		this.blue = blue;
	}
}
