package com.aspose.slides;

/**
 * A soft edge effect: the edges fade out over the given radius in points (NaN when not set).
 */
public class SoftEdge extends EffectComponent implements ISoftEdge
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
}
