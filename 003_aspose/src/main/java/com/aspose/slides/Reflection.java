package com.aspose.slides;

/**
 * A reflection effect: a mirrored copy of the shape cast at a direction (degrees) and distance
 * (points), blurred, scaled and skewed, whose opacity fades from a start to an end position
 * (percent) along the fade direction. A new reflection holds the values of an element without
 * attributes: no blur, distance or direction, opacity 100 to 0 from position 0 to 100, fade
 * direction 90, 100% scale, no skew, bottom alignment, rotating with the shape.
 */
public class Reflection extends EffectComponent implements IReflection, EffectResult
{
	private double blurRadius = 0;
	private float direction = 0;
	private double distance = 0;
	private float startPosAlpha = 0;
	private float endPosAlpha = 100;
	private float startReflectionOpacity = 100;
	private float endReflectionOpacity = 0;
	private float fadeDirection = 90;
	private double scaleHorizontal = 100;
	private double scaleVertical = 100;
	private double skewHorizontal = 0;
	private double skewVertical = 0;
	private byte rectangleAlign = 7;
	private boolean rotateShadowWithShape = true;

	Reflection(ParentComponent parent)
	{
		super(parent);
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

	public final float getStartPosAlpha()
	{
		return startPosAlpha;
	}

	public final void setStartPosAlpha(float value)
	{
		startPosAlpha = value;
		incrementVersion();
	}

	public final float getEndPosAlpha()
	{
		return endPosAlpha;
	}

	public final void setEndPosAlpha(float value)
	{
		endPosAlpha = value;
		incrementVersion();
	}

	public final float getStartReflectionOpacity()
	{
		return startReflectionOpacity;
	}

	public final void setStartReflectionOpacity(float value)
	{
		startReflectionOpacity = value;
		incrementVersion();
	}

	public final float getEndReflectionOpacity()
	{
		return endReflectionOpacity;
	}

	public final void setEndReflectionOpacity(float value)
	{
		endReflectionOpacity = value;
		incrementVersion();
	}

	public final float getFadeDirection()
	{
		return fadeDirection;
	}

	public final void setFadeDirection(float value)
	{
		fadeDirection = value;
		incrementVersion();
	}

	public final double getScaleHorizontal()
	{
		return scaleHorizontal;
	}

	public final void setScaleHorizontal(double value)
	{
		scaleHorizontal = value;
		incrementVersion();
	}

	public final double getScaleVertical()
	{
		return scaleVertical;
	}

	public final void setScaleVertical(double value)
	{
		scaleVertical = value;
		incrementVersion();
	}

	public final double getSkewHorizontal()
	{
		return skewHorizontal;
	}

	public final void setSkewHorizontal(double value)
	{
		skewHorizontal = value;
		incrementVersion();
	}

	public final double getSkewVertical()
	{
		return skewVertical;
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

	/**
	 * The effective data of this effect, to be resolved against the inherited effect.
	 */
	public final IEffectEffectiveData getReadonly()
	{
		return new ReflectionEffectiveData(this);
	}
}
