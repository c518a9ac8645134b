package com.aspose.slides;

/**
 * An outer shadow effect: a shadow cast outside the shape at a direction (degrees) and distance
 * with a blur radius (points), scaled and skewed, aligned to a corner or side of the shape.
 * A new shadow holds the values of an element without attributes: no blur, distance or
 * direction, 100% scale, no skew, bottom alignment, rotating with the shape.
 */
public class OuterShadow extends EffectComponent implements IOuterShadow, EffectResult
{
	private double blurRadius = 0;
	private float direction = 0;
	private double distance = 0;
	private double scaleHorizontal = 100;
	private double scaleVertical = 100;
	private double skewHorizontal = 0;
	private double skewVertical = 0;
	private byte rectangleAlign = 7;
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
