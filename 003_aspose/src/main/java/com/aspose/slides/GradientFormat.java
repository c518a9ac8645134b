package com.aspose.slides;

import com.aspose.slides.internal.odf.RenderContext;

/**
 * A gradient fill: its stops, shape (linear, path...), direction, angle and tile settings. The
 * state lives in GradientFormatImpl; this class is the name the document model uses.
 */
public class GradientFormat extends GradientFormatImpl
{
	/**
	 * Creates an undefined gradient held by the given parent (may be null).
	 */
	public GradientFormat(ParentComponent parent)
	{
		super(parent);
	}

	/**
	 * Writes this gradient as an ODF gradient fill: the colors of its first and last stops (by
	 * position), resolved against the slide. A gradient without stops is written as no fill.
	 */
	void writeGradient(FillOutput output, BaseSlide slide, RenderContext context)
	{
		IGradientStopCollection stops = getGradientStops();
		if (stops == null || stops.size() == 0)
		{
			output.setFillType(FillType.NONE);
			return;
		}
		IGradientStop first = stops.get_Item(0);
		IGradientStop last = first;
		for (int i = 1; i < stops.size(); i++)
		{
			IGradientStop stop = stops.get_Item(i);
			if (stop.getPosition() < first.getPosition())
				first = stop;
			if (stop.getPosition() >= last.getPosition())
				last = stop;
		}
		output.setGradient(context, getGradientShape(), getGradientDirection(), getLinearGradientAngle(),
				((ColorFormat) first.getColor()).resolveColorDataInSlide(slide, null),
				((ColorFormat) last.getColor()).resolveColorDataInSlide(slide, null));
	}

	/**
	 * True when the gradient sets anything itself: stops, shape, direction, angle, scaling or tile
	 * flip.
	 */
	final boolean isDefined()
	{
		return getGradientStops().size() > 0
				|| getGradientShape() != -1
				|| getGradientDirection() != -1
				|| !Float.isNaN(getLinearGradientAngle())
				|| getLinearGradientScaled() != -1
				|| getTileFlip() != -1;
	}
}
