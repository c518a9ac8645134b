/*
 * Holds the blur radius, direction, distance and color of an inner shadow and answers
 * effective-data reads from them. createEffect builds a renderer-side InnerShadow that carries the
 * same values.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.drawing.ColorValue;

import java.awt.Color;

class InnerShadowEffect extends AlphaEffectBase implements IInnerShadowEffectiveData
{
	double blurRadius;
	float direction;
	double distance;
	com.aspose.slides.ColorData shadowColorFormat;

	InnerShadowEffect(double blurRadius, float direction, double distance, ColorFormat shadowColor)
	{
		this.blurRadius = blurRadius;
		this.direction = direction;
		this.distance = distance;
		this.shadowColorFormat = new com.aspose.slides.ColorData(shadowColor);
	}

	@Override
	public double getBlurRadius()
	{
		return blurRadius;
	}
	
	@Override
	public float getDirection()
	{
		return direction;
	}
	
	@Override
	public double getDistance()
	{
		return distance;
	}
	
	@Override
	public Color getShadowColor()
	{
		return ColorValue.toColor(getColorValue());
	}

	ColorValue getColorValue()
	{
		return shadowColorFormat.getColor();
	}

	@Override
	ColorTransformContext applyTo(ColorTransformContext source)
	{
		// This effect has no pixel transform, so it always throws; it has to be rendered through
		// createEffect.
		throw new com.aspose.slides.ms.convert.ImageOutputException();
	}

	/// Creates effect for rendering
	/// <param name="renderer">Renderer</param>
    /// <returns>Created effect</returns>
	@Override
	EffectResult createEffect(ParentComponent renderer)
	{
		InnerShadow shadow = new InnerShadow(renderer);
		shadow.setBlurRadius(this.getBlurRadius());
		shadow.setDirection(this.getDirection());
		shadow.setDistance(this.getDistance());

		((ColorFormat) shadow.getShadowColor()).setColorValue(this.getColorValue().copy());

		return shadow;
	}

	@Override
	void bindTo(IBaseSlide slide, SlideContext2 colorsContext)
	{
		// Only the color depends on the slide and its color context; the numeric fields need no
		// binding.
		this.shadowColorFormat.bindTo(slide, colorsContext);
	}
}
