package com.aspose.slides;

/**
 * A soft edge effect: the edges fade out over the given radius in points (NaN when not set).
 */
public class SoftEdge extends EffectComponent implements ISoftEdge, EffectResult
{
	private double radius = Double.NaN;

	SoftEdge(ParentComponent parent)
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

	/**
	 * The effective data of this effect, to be resolved against the inherited effect.
	 */
	public final IEffectEffectiveData getReadonly()
	{
		return new SoftEdgeEffectiveData(this);
	}
}
