package com.aspose.slides;

/**
 * One effect style of a theme's format scheme (an effectStyle element): the effects (shadows,
 * glow, reflection and the like) and the 3-D settings (scene and shape) that shapes referring to
 * the style take.
 */
public class EffectStyle implements IEffectStyle, IVersionedComponent, ParentComponent
{
	private final ParentComponent parent;
	private final EffectFormat effectFormat;
	private final ThreeDFormat threeDFormat;
	private IPresentationComponent presentationComponent;

	EffectStyle(ParentComponent parent)
	{
		this.parent = parent;
		this.effectFormat = new EffectFormat(this);
		this.threeDFormat = new ThreeDFormat(this);
	}

	public final IEffectFormat getEffectFormat()
	{
		return effectFormat;
	}

	public final IThreeDFormat getThreeDFormat()
	{
		return threeDFormat;
	}

	/**
	 * Takes the effects and the 3-D settings of the other style.
	 */
	final void copyFrom(EffectStyle source)
	{
		effectFormat.copyFrom(source.effectFormat);
		threeDFormat.copyFrom(source.threeDFormat);
	}

	/**
	 * The versions of the effects and of the 3-D settings, summed in 32 bits.
	 */
	public final long getVersion()
	{
		return ((effectFormat.getVersion() & 0xffffffffL) + (threeDFormat.getVersion() & 0xffffffffL)) & 0xffffffffL;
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
}
