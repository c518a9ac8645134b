package com.aspose.slides;

import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * Effective (resolved) fill of a line: no fill, solid, gradient or pattern. It is copied from the
 * inherited line fill, overridden by what the line's own fill format sets, and resolved against a
 * slide. fillType and rotateWithShape use -1 for "not resolved yet".
 */
final class FillFormatAdapter implements ILineFillFormatEffectiveData, BackgroundDataSource
{
	byte fillType;
	byte rotateWithShape;
	private final ResolvedColor solidFill = new ResolvedColor();
	private final GradientFormatData gradientFormat = new GradientFormatData();
	private final PatternFormatData patternFormat = new PatternFormatData();

	FillFormatAdapter()
	{
		fillType = -1;
		rotateWithShape = -1;
	}

	/**
	 * Back to the unresolved state; the sub-formats are reset in place, so references to them stay
	 * valid.
	 */
	final void reset()
	{
		fillType = -1;
		rotateWithShape = -1;
		solidFill.reset();
		gradientFormat.reset();
		patternFormat.reset();
	}

	@Override
	public final byte getFillType()
	{
		return fillType;
	}

	@Override
	public final boolean getRotateWithShape()
	{
		return rotateWithShape == 1;
	}

	/**
	 * The gradient of a gradient line, or null when the line fill is of another type.
	 */
	@Override
	public final IGradientFormatEffectiveData getGradientFormat()
	{
		return fillType == FillType.Gradient ? gradientFormat : null;
	}

	/**
	 * The pattern data; it is held whatever the fill type, so defaults can be written into it.
	 */
	final PatternFormatData getPatternFormat()
	{
		return patternFormat;
	}

	/**
	 * The solid color with its sources; it is held whatever the fill type.
	 */
	final ResolvedColor getSolidFill()
	{
		return solidFill;
	}

	/**
	 * The resolved solid color; throws InvalidOperationException before the fill is resolved.
	 */
	final CaseOption getSolidFillColor()
	{
		return solidFill.getResolvedOutput();
	}

	/**
	 * Takes the inherited line fill: its type, its rotation flag and the data of its type.
	 */
	final void copyFrom(FillFormatAdapter source)
	{
		fillType = source.fillType;
		rotateWithShape = source.rotateWithShape;
		switch (fillType)
		{
			case FillType.Solid:
				solidFill.inheritFrom(source.solidFill);
				break;
			case FillType.Gradient:
				gradientFormat.copyFrom(source.gradientFormat);
				break;
			case FillType.Pattern:
				patternFormat.copyFrom(source.patternFormat);
				break;
			default:
				break;
		}
	}

	/**
	 * Applies what the line's fill format sets over the inherited values: a defined fill type (with
	 * its rotation flag when set) and the data of that type.
	 */
	final void mergeFrom(LineFillFormat format)
	{
		if (format == null)
			return;
		if (format.getFillType() != FillType.NotDefined)
		{
			fillType = format.getFillType();
			if (format.getRotateWithShape() != -1)
				rotateWithShape = format.getRotateWithShape();
		}
		switch (format.getFillType())
		{
			case FillType.Solid:
				solidFill.setDirectColor((ColorFormat) format.getSolidFillColor());
				break;
			case FillType.Gradient:
				gradientFormat.applyFormat((GradientFormat) format.getGradientFormat());
				break;
			case FillType.Pattern:
				patternFormat.applyFrom((PatternFormat) format.getPatternFormat());
				break;
			default:
				break;
		}
	}

	/**
	 * Resolves the colors of the active fill type against the slide and its color context.
	 */
	final void applyTo(IBaseSlide slide, SlideContext context)
	{
		switch (fillType)
		{
			case FillType.Solid:
				solidFill.resolve(slide, context);
				break;
			case FillType.Gradient:
				gradientFormat.applyToSlide(slide, context);
				break;
			case FillType.Pattern:
				patternFormat.resolve(slide, context);
				break;
			default:
				break;
		}
	}

	/**
	 * Same fill type and the same data of that type; rotation counts for gradient and pattern
	 * fills only.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		if (!(obj instanceof FillFormatAdapter))
			return false;
		FillFormatAdapter other = (FillFormatAdapter) obj;
		if (fillType != other.fillType)
			return false;
		switch (fillType)
		{
			case FillType.Solid:
				return solidFill.equals(other.solidFill);
			case FillType.Gradient:
				return gradientFormat.isEqualTo(other.gradientFormat) && rotateWithShape == other.rotateWithShape;
			case FillType.Pattern:
				return patternFormat.isEqual(other.patternFormat) && rotateWithShape == other.rotateWithShape;
			default:
				return true;
		}
	}

	@Override
	public int hashCode()
	{
		// Constant, like the other effective data: equality reads mutable resolved values.
		return 23454;
	}
}
