package com.aspose.slides;

import com.aspose.slides.ms.convert.drawing.ColorValue;

/**
 * The fill attributes (draw:fill, draw:fill-color, draw:opacity) of the graphic or drawing-page
 * properties element a fill is written into. Fill types are the FillType render codes (0 none,
 * 1 solid, 2 bitmap, 3 gradient, 4 hatch, 5 not defined), in the order of the draw:fill values.
 */
class FillOutput
{
	static final String DRAW_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0";

	private static final String[] FILL_VALUES = { "none", "solid", "bitmap", "gradient", "hatch" };

	private final AttributeSource properties;

	FillOutput(AttributeSource properties)
	{
		this.properties = properties;
	}

	/**
	 * Writes draw:fill; "not defined" (or any code outside the list) removes it, so the fill is
	 * inherited.
	 */
	void setFillType(byte value)
	{
		if (value >= 0 && value < FILL_VALUES.length)
			properties.setAttribute("fill", DRAW_NAMESPACE, FILL_VALUES[value]);
		else
			properties.removeAttribute("fill", DRAW_NAMESPACE);
	}

	/**
	 * Writes draw:fill-color as #rrggbb and, for a partly transparent color, draw:opacity as a
	 * percentage (alpha 128 gives 50%).
	 */
	void setFillColor(ColorValue value)
	{
		properties.setAttribute("fill-color", DRAW_NAMESPACE, String.format("#%02x%02x%02x", value.getR(), value.getG(), value.getB()));
		if (value.getA() < 255)
			properties.setAttribute("opacity", DRAW_NAMESPACE, Math.round(value.getA() * 100 / 255.0f) + "%");
		else
			properties.removeAttribute("opacity", DRAW_NAMESPACE);
	}
}
