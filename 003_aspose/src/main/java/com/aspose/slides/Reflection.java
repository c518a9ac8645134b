package com.aspose.slides;

/**
 * A reflection effect: a mirrored copy of the shape cast at a direction (degrees) and distance
 * (points), blurred, scaled and skewed, whose opacity fades from a start to an end position
 * (percent) along the fade direction. Values not set are NaN, and -1 for the alignment.
 */
public class Reflection extends EffectComponent implements IReflection, EffectResult
{
	private double blurRadius = Double.NaN;
	private float direction = Float.NaN;
	private double distance = Double.NaN;
	private float startPosAlpha = Float.NaN;
	private float endPosAlpha = Float.NaN;
	private float startReflectionOpacity = Float.NaN;
	private float endReflectionOpacity = Float.NaN;
	private float fadeDirection = Float.NaN;
	private double scaleHorizontal = Double.NaN;
	private double scaleVertical = Double.NaN;
	private double skewHorizontal = Double.NaN;
	private double skewVertical = Double.NaN;
	private byte rectangleAlign = -1;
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
