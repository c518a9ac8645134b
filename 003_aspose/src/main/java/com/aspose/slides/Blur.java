package com.aspose.slides;

/**
 * A blur effect of a shape or text: the blur radius in points (NaN when not set) and whether the
 * bounds grow to take in the blurred edge.
 */
public class Blur extends EffectComponent implements IBlur, EffectResult
{
	private double radius = Double.NaN;
	private boolean grow = true;

	Blur(ParentComponent parent)
	{
		super(parent);
	}

	public final double getRadius()
	{
		return radius;
	}

	public final void setRadius(double value)
	{
		radius = value;
		incrementVersion();
	}

	public final boolean getGrow()
	{
		return grow;
	}

	public final void setGrow(boolean value)
	{
		grow = value;
		incrementVersion();
	}

	/**
	 * The effective data of this effect, to be resolved against the inherited effect.
	 */
	public final IEffectEffectiveData getReadonly()
	{
		return new BlurEffectiveData(this);
	}
}
