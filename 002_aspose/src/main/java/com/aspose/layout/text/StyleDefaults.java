/*
 * Holds copies of the standard fill, stroke, outline, shadow, glow and effect colours, and paints
 * a bounds rectangle filled with a given colour into a frame.
 */
package com.aspose.layout.text;

import com.aspose.slides.internal.geometry3.SolidBrush;
import com.aspose.slides.drawing.colors.ColorConverter;
import com.aspose.slides.drawing.graphics.Directive;
import com.aspose.slides.drawing.elements.Frame;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.ColorValue;

public class StyleDefaults
{
	public static final ColorValue FILL_STYLE = ColorValue.fillColor().copy();

	public static final ColorValue STROKE_STYLE = ColorValue.strokeColor().copy();

	public static final ColorValue OUTLINE_STYLE = ColorValue.outlineColor().copy();

	public static final ColorValue SHADOW_STYLE = ColorValue.shadowColor().copy();

	public static final ColorValue GLOW_STYLE = ColorValue.glowColor().copy();

	public static final ColorValue EFFECT_STYLE = ColorValue.effectColor().copy();

	public static void drawWithStyle(Frame bounds, Bounds pdfPath, ColorValue colors)
	{
		// The box becomes a Directive with a solid brush from the converted colour, and it is
		// added to the frame; both inputs are copied before use.
		Directive drawElement = Directive.fromBounds(pdfPath.copy());
		drawElement.setFill(new SolidBrush(ColorConverter.convert(colors
			.copy())));
		bounds.add(drawElement);
	}
}
