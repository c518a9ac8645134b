package com.aspose.slides;

import com.aspose.slides.gradientfill.RenderState;

import java.awt.Color;

/**
 * What a fill or line drawn for a shape is resolved against: the shape's frame, its style (whose
 * font color placeholder colors stand for), the slide and the rendering pass.
 */
final class ShapeFillSource implements RenderState.FillSource
{
	private final ShapeFrame frame;
	private final IShapeStyle style;
	private final FloatColor placeholderColor;
	private final IBaseSlide slide;
	private final ShapeRenderContext context;

	/**
	 * The source for a shape with the given frame and style on the slide; a given placeholder
	 * color wins over the style's.
	 */
	ShapeFillSource(ShapeFrame frame, IShapeStyle style, FloatColor placeholderColor, IBaseSlide slide,
			ShapeRenderContext context)
	{
		this.frame = frame;
		this.style = style;
		this.placeholderColor = placeholderColor;
		this.slide = slide;
		this.context = context;
	}

	IBaseSlide getSlide()
	{
		return slide;
	}

	/**
	 * The given placeholder color, else the font color of the style resolved for the slide, else
	 * null.
	 */
	public Color getPlaceholderColor()
	{
		FloatColor color = placeholderColor;
		if (color == null && style != null)
		{
			ColorFormat fontColor = (ColorFormat) style.getFontColor();
			if (fontColor != null && fontColor.getColorType() != -1)
				color = fontColor.resolveRgbForSlide(getSlide());
		}
		return color == null ? null : color.toColor().toJavaColor();
	}
}
