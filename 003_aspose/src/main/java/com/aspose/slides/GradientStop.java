package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;

/**
 * One stop of a gradient fill: a position along the gradient (0..1) and the color there. The
 * color is held by this stop; a change to either bumps the stop's version.
 */
public class GradientStop implements IGradientStop, IVersionedComponent, ParentComponent
{
	private float position;
	private final ColorFormat color;
	private final ParentComponent parent;
	private IPresentationComponent presentationComponent;
	private long version;

	GradientStop(ParentComponent parent, float position)
	{
		this.parent = parent;
		this.position = position;
		this.color = new ColorFormat(this);
	}

	public final float getPosition()
	{
		return position;
	}

	public final void setPosition(float value)
	{
		position = value;
		version++;
	}

	public final IColorFormat getColor()
	{
		return color;
	}

	/**
	 * Takes the position and a copy of the color of another stop.
	 */
	final void copyFrom(GradientStop stop)
	{
		position = stop.position;
		color.copyFrom(stop.color);
		version++;
	}

	/**
	 * Takes the position and the resolved color of an effective stop.
	 */
	final void copyFrom(IGradientStopEffectiveData stop)
	{
		position = stop.getPosition();
		if (ValueConverter.isInstanceOf(stop, GradientStopEffectiveData.class))
			color.setColor(((GradientStopEffectiveData) stop).getColor());
		version++;
	}

	public final long getVersion()
	{
		return ((version & 0xffffffffL) + (color.getVersion() & 0xffffffffL)) & 0xffffffffL;
	}

	public final ParentComponent getParent_Immediate()
	{
		return parent;
	}

	public final IPresentationComponent getParent_IPresentationComponent()
	{
		if (presentationComponent == null)
		{
			IPresentationComponent[] found = new IPresentationComponent[1];
			ComponentLookup.findAncestor(IPresentationComponent.class, parent, found);
			presentationComponent = found[0];
		}
		return presentationComponent;
	}

	/**
	 * Two stops are equal when they sit at the same position with equal colors.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (!(obj instanceof GradientStop))
			return false;
		GradientStop other = (GradientStop) obj;
		return position == other.position && color.equals(other.color);
	}

	@Override
	public int hashCode()
	{
		return Float.floatToIntBits(position);
	}
}
