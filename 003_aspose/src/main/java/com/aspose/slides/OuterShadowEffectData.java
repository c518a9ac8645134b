package com.aspose.slides;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;

import java.awt.Color;

/**
 * Describes an Outer Shadow Effect.
 */
final class OuterShadowEffectData extends EffectDataBase implements IOuterShadowEffectiveData
{
	/**
	 * NaN and -1 mark values not set. copyFrom keeps the parent's value wherever the source is
	 * unset.
	 */
	private double blurRadius = Double.NaN;

	private double distance = Double.NaN;

	private float direction = Float.NaN;

	private double skewHorizontal = Double.NaN;

	private double skewVertical = Double.NaN;

	private double scaleHorizontal = Double.NaN;

	private double scaleVertical = Double.NaN;

	private byte rotateWithShape = -1;

	private byte rectangleAlign = -1;

	ResolvedColor extensions;

	/**
	 * Defaults: no blur and no offset, 100% scale, rotate with shape, align 0, default color.
	 */
	static final OuterShadowEffectData defaultShadow = createDefault();

	OuterShadowEffectData(OuterShadow effect)
	{
		super(effect, OuterShadow.class, OuterShadowEffectData.class);
	}

	/**
	 * Gets a blur radius.
	 *
	 * @return A blur radius.
	 */
	@Override
	public final double getBlurRadius()
	{
		return blurRadius;
	}

	/**
	 * Gets a shadow direction.
	 *
	 * @return A shadow direction.
	 */
	@Override
	public final float getDirection()
	{
		return direction;
	}

	/**
	 * Gets a distance the shadow is offset.
	 *
	 * @return A distance the shadow is offset.
	 */
	@Override
	public final double getDistance()
	{
		return distance;
	}

	/**
	 * Gets a shadow color.
	 *
	 * @return A shadow color.
	 */
	@Override
	public final Color getShadowColor()
	{
		return CaseOption.toColor(buildShadowColor());
	}

	CaseOption buildShadowColor()
	{
		// The resolved color holder is created on first use.
		return getExtensions().getResolvedOutput();
	}

	/**
	 * Gets a rectangle align.
	 * One of the <see cref="RectangleAlignment"/> values.
	 *
	 * @return A rectangle align.
	 */
	@Override
	public final byte getRectangleAlign()
	{
		return rectangleAlign;
	}

	/**
	 * Gets the horizontal skew angle.
	 *
	 * @return The horizontal skew angle.
	 */
	@Override
	public final double getSkewHorizontal()
	{
		return skewHorizontal;
	}

	/**
	 * Gets the vertical skew angle.
	 *
	 * @return The vertical skew angle.
	 */
	@Override
	public final double getSkewVertical()
	{
		return skewVertical;
	}

	/**
	 * Gets a value indicating whether to rotate the shadow with shape.
	 *
	 * {@code true} if to rotate the shadow with shape; otherwise, {@code false}.
	 */
	@Override
	public final boolean getRotateShadowWithShape()
	{
		return rotateWithShape == 1;
	}

	/**
	 * Gets the horizontal scaling factor.
	 * This controls the proportional distortion of the shadow as a percentage
	 *
	 * @return The horizontal scaling factor.
	 */
	@Override
	public final double getScaleHorizontal()
	{
		return scaleHorizontal;
	}

	/**
	 * Gets the vertical scaling factor.
	 * This controls the proportional distortion of the shadow as a percentage.
	 *
	 * @return The vertical scaling factor.
	 */
	@Override
	public final double getScaleVertical()
	{
		return scaleVertical;
	}

	static OuterShadowEffectData createDefault()
	{
		OuterShadowEffectData shadow = new OuterShadowEffectData(null);
		shadow.getExtensions().attachListeners(CaseOption.getDefault());
		shadow.blurRadius = 0.0;
		shadow.distance = 0.0;
		shadow.direction = 0;
		shadow.skewHorizontal = 0.0;
		shadow.skewVertical = 0.0;
		shadow.scaleHorizontal = 100.0;
		shadow.scaleVertical = 100.0;
		shadow.rotateWithShape = 1;
		shadow.rectangleAlign = 0;
		return shadow;
	}

	/**
	 * Takes all of the parent's values first, then overrides them with the source values that are
	 * set.
	 */
	void copyFrom(BackgroundDataSource parent, OuterShadow source)
	{
		OuterShadowEffectData parentData = (OuterShadowEffectData)parent;
		this.blurRadius = parentData.blurRadius;
		this.distance = parentData.distance;
		this.direction = parentData.direction;
		this.skewHorizontal = parentData.skewHorizontal;
		this.skewVertical = parentData.skewVertical;
		this.scaleHorizontal = parentData.scaleHorizontal;
		this.scaleVertical = parentData.scaleVertical;
		this.rotateWithShape = parentData.rotateWithShape;
		this.rectangleAlign = parentData.rectangleAlign;

		if (!ObjectEquality.areEqual(source.getBlurRadius(), Double.NaN))
			this.blurRadius = source.getBlurRadius();
		if (!ObjectEquality.areEqual(source.getDistance(), Double.NaN))
			this.distance = source.getDistance();
		if (!ObjectEquality.areEqual(source.getDirection(), Float.NaN))
			this.direction = source.getDirection();
		if (!ObjectEquality.areEqual(source.getSkewHorizontal(), Double.NaN))
			this.skewHorizontal = source.getSkewHorizontal();
		if (!ObjectEquality.areEqual(source.getSkewVertical(), Double.NaN))
			this.skewVertical = source.getSkewVertical();
		if (!ObjectEquality.areEqual(source.getScaleHorizontal(), Double.NaN))
			this.scaleHorizontal = source.getScaleHorizontal();
		if (!ObjectEquality.areEqual(source.getScaleVertical(), Double.NaN))
			this.scaleVertical = source.getScaleVertical();

		// rotateVal is only ever 0 or 1, so the source's flag always replaces the parent's.
		int rotateVal = source.getRotateShadowWithShape() ? 1 : 0;
		if (rotateVal != -1)
			this.rotateWithShape = (byte)rotateVal;

		if (source.getRectangleAlign() != -1)
			this.rectangleAlign = source.getRectangleAlign();

		this.getExtensions().inheritFromWithColor(parentData.getExtensions(), (ColorFormat)source.getShadowColor());
	}

	@Override
	public void onSlideChanged(IBaseSlide newSlide, SlideContext slideContext)
	{
		extensions.resolve(newSlide, slideContext);
	}

	/**
	 * Fields are compared with ==. A NaN field therefore never equals another, so unset data match
	 * only the same object.
	 */
	boolean isEqualTo(OuterShadowEffectData other)
	{
		if (other == null) return false;
		if (ObjectEquality.referenceEquals(this, other))
			return true;

		return this.getBlurRadius() == other.getBlurRadius() && this.getDistance() == other.getDistance() &&
			this.getDirection() == other.getDirection() && this.getSkewHorizontal() == other.getSkewHorizontal() &&
			this.getSkewVertical() == other.getSkewVertical() && this.getScaleHorizontal() == other.getScaleHorizontal() &&
			this.getScaleVertical() == other.getScaleVertical() && this.getRotateShadowWithShape() == other.getRotateShadowWithShape() &&
			this.getRectangleAlign() == other.getRectangleAlign() && this.getExtensions().isResolvedEqual(other.getExtensions());
	}

	final ResolvedColor getExtensions()
	{
		if (this.extensions == null)
		{
			this.extensions = new ResolvedColor();
		}
		return this.extensions;
	}

	@Override
	public ColorValue applyTo(ColorValue sourceColorValue)
	{
		// The outer shadow leaves the source color unchanged.
		return sourceColorValue;
	}

	@Override
	boolean isEqualTo(EffectDataBase other)
	{
		return this.isEqualTo((OuterShadowEffectData)other);
	}

	@Override
	void applyLocalData(BackgroundDataSource inheritFrom, Object source)
	{
		this.copyFrom(inheritFrom, (OuterShadow)source);
	}

	@Override
	public String describe()
	{
		// Only blur, distance, direction and color appear in the description.
		return StringExtensions.concat(super.describe(), ' ', FloatUtil.formatDouble(this.blurRadius), ' ', FloatUtil.formatDouble(this.distance), ' ', FloatChecker.format(this.direction), ' ', (this.extensions != null) ? this.extensions.toString() : "");
	}

	final boolean hasSkew()
	{
		// NaN != 0.0 is true, so an unset skew counts as skew.
		return this.getSkewHorizontal() != 0.0 || this.getSkewVertical() != 0.0;
	}

	final boolean hasScaling()
	{
		// True only when a scale differs from 100 and both scales are finite.
		return (this.scaleHorizontal != 100.0 || this.scaleVertical != 100.0)
			&& (FloatUtil.isFinite(this.scaleHorizontal) && FloatUtil.isFinite(this.scaleVertical));
	}
}
