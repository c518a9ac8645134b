package com.aspose.slides;

/**
 * An outer shadow effect: a shadow cast outside the shape at a direction (degrees) and distance
 * with a blur radius (points), scaled and skewed, aligned to a corner or side of the shape.
 * Values not set are NaN, and -1 for the alignment.
 */
public class OuterShadow extends EffectComponent implements IOuterShadow, EffectResult
{
	private double blurRadius = Double.NaN;
	private float direction = Float.NaN;
	private double distance = Double.NaN;
	private double scaleHorizontal = Double.NaN;
	private double scaleVertical = Double.NaN;
	private double skewHorizontal = Double.NaN;
	private double skewVertical = Double.NaN;
	private byte rectangleAlign = -1;
	private boolean rotateShadowWithShape = true;
	private final ColorFormat shadowColor;

	OuterShadow(ParentComponent parent)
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

	public final float getScaleHorizontal()
	{
		return (float) scaleHorizontal;
	}

	public final void setScaleHorizontal(double value)
	{
		scaleHorizontal = value;
		incrementVersion();
	}

	public final float getScaleVertical()
	{
		return (float) scaleVertical;
	}

	public final void setScaleVertical(double value)
	{
		scaleVertical = value;
		incrementVersion();
	}

	public final float getSkewHorizontal()
	{
		return (float) skewHorizontal;
	}

	public final void setSkewHorizontal(double value)
	{
		skewHorizontal = value;
		incrementVersion();
	}

	public final float getSkewVertical()
	{
		return (float) skewVertical;
	}

	public final void setSkewVertical(double value)
	{
		skewVertical = value;
		incrementVersion();
	}

	public final byte getRectangleAlign()
	{
		return rectangleAlign;
	}

	public final void setRectangleAlign(byte value)
	{
		rectangleAlign = value;
		incrementVersion();
	}

	public final boolean getRotateShadowWithShape()
	{
		return rotateShadowWithShape;
	}

	public final void setRotateShadowWithShape(boolean value)
	{
		rotateShadowWithShape = value;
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
	public final IEffectEffectiveData getReadonly()
	{
		return new OuterShadowEffectData(this);
	}
}
