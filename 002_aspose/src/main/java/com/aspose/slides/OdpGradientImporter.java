/*
 * Copies a named ODP gradient onto a GradientFormat. applyGradient looks up the fill gradient name
 * in the slide context's gradient styles. When it finds it, it sets, in this order, the gradient
 * shape from the style code, the color stops, the linear angle and scaling, and the direction from
 * the element's offsets. A missing name leaves the format untouched, and an unmapped style code
 * throws before anything is set.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.System.Drawing.Color;
import com.aspose.slides.odf.GradientElement;
import com.aspose.slides.odf.GraphicStyle;

class OdpGradientImporter
{
	public static void applyGradient(GradientFormat gradientFormat, GraphicStyle graphicProperties, OdpSlideContext context)
	{
		if (gradientFormat == null)
			throw new ArgumentNullException("gradientFormat");
		if (graphicProperties == null)
			throw new ArgumentNullException("graphicProperties");
		// An absent or empty fill gradient name, or one not defined in the slide's styles, is not
		// an error: the method returns without changing the format.
		if (!OdpHelpers.isNotEmpty(graphicProperties.getFillGradientName()))
		{
			return;
		}
		if (!context.getStyles().getGradients().containsKey(graphicProperties.getFillGradientName()))
			return;

		GradientElement gradientElement = (GradientElement)context.getStyles().getGradients().get_Item(graphicProperties.getFillGradientName());

		applyGradientShape(gradientElement.getStyle(), gradientFormat);
		addGradientStops(gradientElement, gradientFormat);
		// The stored angle is divided by 10 and then shifted by 270; for example, 900 becomes 90 -
		// 270 = -180.
		gradientFormat.setLinearGradientAngle(MathHelper.toFloat((gradientElement.getAngle() / 10) - 270));
		gradientFormat.setLinearGradientScaled((byte)1);
		applyGradientDirection(gradientElement, gradientFormat);
	}

	private static void applyGradientShape(int graphicPropertiesStyle, GradientFormat gradientFormat)
	{
		// A style code missing from CodeTables.shortCodes throws ArgumentOutOfRangeException, so
		// applyGradient ends with no stops, angle or direction applied.
		if (!CodeTables.shortCodes.containsKey(graphicPropertiesStyle))
			throw new ArgumentOutOfRangeException();
		gradientFormat.setGradientShape(CodeTables.shortCodes.get_Item(graphicPropertiesStyle).byteValue());
	}

	private static void addGradientStops(GradientElement gradientElement, GradientFormat gradientFormat)
	{
		int position = OdpHelpers.toInt(gradientElement.getPosition());
		Color color = OdpHelpers.toColor(gradientElement.getStartColor()).getArgb();
		Color color2 = OdpHelpers.toColor(gradientElement.getEndColor()).getArgb();
		// style 2: the start color sits in the middle, the end color on both sides
		if (gradientElement.getStyle() == 2)
		{
			// Position is a percentage: with 20, pos is 0.2 and the stops are the end color at
			// 0.1, the start color at 0.5 and the end color at 0.9.
			float pos = position / 100.0f;
			((GradientStopCollection)gradientFormat.getGradientStops()).addGradientStop(pos / 2, color2.getArgb());
			((GradientStopCollection)gradientFormat.getGradientStops()).addGradientStop(0.5f, color.getArgb());
			((GradientStopCollection)gradientFormat.getGradientStops()).addGradientStop(1.0f - (pos / 2), color2.getArgb());
			return;
		}
		((GradientStopCollection)gradientFormat.getGradientStops()).addGradientStop(1.0f - (position / 100.0f), color.getArgb());
		((GradientStopCollection)gradientFormat.getGradientStops()).addGradientStop(0f, color2.getArgb());
	}

	private static void applyGradientDirection(GradientElement gradientElement, GradientFormat gradientFormat)
	{
		int offsetX = OdpHelpers.toInt(gradientElement.getOffsetX());
		int offsetY = OdpHelpers.toInt(gradientElement.getOffsetY());
		// Offsets of 100 and 100 leave the direction as it was. The later tests are not exclusive,
		// and the last match wins: offsetX 70 with offsetY 50 sets 4, then 1, then 3, ending at 3,
		// while offsetX 30 with offsetY 50 matches none and changes nothing.
		if (offsetX == 100 && offsetY == 100)
			return;
		if (offsetX >= 40 && offsetY <= 60)
			gradientFormat.setGradientDirection(4);
		if (offsetX < 40 && offsetY < 50)
			gradientFormat.setGradientDirection(0);
		if (offsetX < 40 && offsetY > 50)
			gradientFormat.setGradientDirection(2);
		if (offsetX > 60 && offsetY <= 50)
			gradientFormat.setGradientDirection(1);
		if (offsetX > 60 && offsetY >= 50)
			gradientFormat.setGradientDirection(3);
	}
}
