package com.aspose.slides;

/**
 * A glow effect: a colored, blurred halo of the given radius in points (NaN when not set) around
 * the shape or text.
 */
public class Glow extends EffectComponent implements IGlow, EffectResult
{
	private double radius = Double.NaN;
	private final ColorFormat color;

	Glow(ParentComponent parent)
	{
		super(parent);
		color = new ColorFormat(this);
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

	public final IColorFormat getColor()
	{
		return color;
	}

	@Override
	public final long getVersion()
	{
		return versionWith(color);
	}

	/**
	 * The effective data of this effect, to be resolved against the inherited effect.
	 */
	public final IEffectEffectiveData getReadonly()
	{
		return new GlowEffectImpl(this);
	}
}
