package com.aspose.slides;

/**
 * An inner shadow effect: a shadow inside the shape's edges, cast at a direction (degrees) and
 * distance with a blur radius (points). Values not set are NaN.
 */
public class InnerShadow extends EffectComponent implements IInnerShadow, EffectResult
{
	private double blurRadius = Double.NaN;
	private float direction = Float.NaN;
	private double distance = Double.NaN;
	private final ColorFormat shadowColor;

	InnerShadow(ParentComponent parent)
	{
		super(parent);
		shadowColor = new ColorFormat(this);
	}

	public final double getBlurRadius()
	{
		return blurRadius;
	}

	public final void setBlurRadius(double value)
	{
		blurRadius = value;
		incrementVersion();
	}

	public final float getDirection()
	{
		return direction;
	}

	public final void setDirection(float value)
	{
		direction = value;
		incrementVersion();
	}

	public final double getDistance()
	{
		return distance;
	}

	public final void setDistance(double value)
	{
		distance = value;
		incrementVersion();
	}

	public final IColorFormat getShadowColor()
	{
		return shadowColor;
	}

	@Override
	public final long getVersion()
	{
		return versionWith(shadowColor);
	}

	/**
	 * The effective data of this effect, to be resolved against the inherited effect.
	 */
	@Override
	public final IEffectEffectiveData getReadonly()
	{
		return new InnerShadowData(this);
	}
}
