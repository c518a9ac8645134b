package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.odf.RenderContext;
import com.aspose.slides.internal.odf.StyleConverter;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.convert.drawing.ColorValue;

/**
 * The fill attributes (draw:fill, draw:fill-color, draw:opacity) of the graphic or drawing-page
 * properties element a fill is written into. Fill types are the FillType render codes (0 none,
 * 1 solid, 2 bitmap, 3 gradient, 4 hatch, 5 not defined), in the order of the draw:fill values.
 */
class FillOutput
{
	static final String DRAW_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0";
	static final String STYLE_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:style:1.0";
	static final String OFFICE_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:office:1.0";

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

	/**
	 * Declares a draw:gradient in the context's styles and points draw:fill-gradient-name at it.
	 * The gradient shape (0 linear, 1 rectangle, 2 radial, 3 path) picks the ODF style (linear,
	 * square, radial, rectangular). A linear gradient runs from the first stop color to the last,
	 * at the angle turned from clockwise-from-the-x-axis into ODF's counterclockwise tenths of a
	 * degree from the vertical (0 degrees gives 900). The other styles start at the outer edge with
	 * the last stop color and end at the centre with the first; the direction (0 to 3 a corner, 4
	 * the centre) places the centre as the existing ODF writers do (20% or 80%, or 50%).
	 */
	void setGradient(RenderContext context, byte gradientShape, int gradientDirection, float linearAngle,
			CaseOption firstColor, CaseOption lastColor)
	{
		XmlElement gradient = context.addFillDefinition("gradient", "Gradient");
		int style;
		switch (gradientShape)
		{
			case 1:
				style = 5;
				break;
			case 2:
				style = 3;
				break;
			case 3:
				style = 6;
				break;
			default:
				style = 1;
				break;
		}
		gradient.setAttribute("style", DRAW_NAMESPACE, StyleConverter.format(style));
		if (style == 1)
		{
			gradient.setAttribute("start-color", DRAW_NAMESPACE, formatColor(firstColor));
			gradient.setAttribute("end-color", DRAW_NAMESPACE, formatColor(lastColor));
			float angle = Float.isNaN(linearAngle) ? 0 : linearAngle;
			int odfAngle = Math.floorMod(Math.round((90 - angle) * 10), 3600);
			gradient.setAttribute("angle", DRAW_NAMESPACE, Integer.toString(odfAngle));
		}
		else
		{
			gradient.setAttribute("start-color", DRAW_NAMESPACE, formatColor(lastColor));
			gradient.setAttribute("end-color", DRAW_NAMESPACE, formatColor(firstColor));
			int cx = 50;
			int cy = 50;
			if (gradientDirection >= 0 && gradientDirection <= 3)
			{
				cx = (gradientDirection & 1) == 0 ? 20 : 80;
				cy = (gradientDirection & 2) == 0 ? 20 : 80;
			}
			gradient.setAttribute("cx", DRAW_NAMESPACE, cx + "%");
			gradient.setAttribute("cy", DRAW_NAMESPACE, cy + "%");
		}
		gradient.setAttribute("start-intensity", DRAW_NAMESPACE, "100%");
		gradient.setAttribute("end-intensity", DRAW_NAMESPACE, "100%");
		gradient.setAttribute("border", DRAW_NAMESPACE, "0%");
		properties.setAttribute("fill-gradient-name", DRAW_NAMESPACE, gradient.getAttribute("name", DRAW_NAMESPACE));
	}

	/**
	 * Declares a draw:fill-image holding the image bytes (office:binary-data, base64) in the
	 * context's styles, points draw:fill-image-name at it and writes style:repeat: "repeat" for a
	 * tiled image, "stretch" for one stretched over the shape.
	 */
	void setFillImage(RenderContext context, byte[] imageData, boolean tiled)
	{
		XmlElement image = context.addFillDefinition("fill-image", "Image");
		XmlElement binaryData = context.getDocument().createElement("office", "binary-data", OFFICE_NAMESPACE);
		binaryData.setInnerText(java.util.Base64.getEncoder().encodeToString(imageData));
		image.appendChild(binaryData);
		properties.setAttribute("fill-image-name", DRAW_NAMESPACE, image.getAttribute("name", DRAW_NAMESPACE));
		properties.setAttribute("repeat", STYLE_NAMESPACE, tiled ? "repeat" : "stretch");
	}

	/**
	 * Writes a pattern fill as a tiled image: the 8 by 8 pattern tile in the fore color over the
	 * back color, as PNG.
	 */
	void setPatternImage(RenderContext context, byte patternStyle, CaseOption foreColor, CaseOption backColor)
	{
		java.awt.image.BufferedImage tile = PatternFormat.createPatternBitmap(false, patternStyle, backColor.toArgb(), foreColor.toArgb()).getBufferedImage();
		java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
		try
		{
			javax.imageio.ImageIO.write(tile, "png", png);
		}
		catch (java.io.IOException e)
		{
			throw new InvalidOperationException("The pattern tile could not be encoded.", e);
		}
		setFillImage(context, png.toByteArray(), true);
	}

	// #rrggbb, as draw:fill-color is written.
	private static String formatColor(CaseOption color)
	{
		return String.format("#%02x%02x%02x", color.getRed() & 0xFF, color.getGreen() & 0xFF, color.getBlue() & 0xFF);
	}
}
