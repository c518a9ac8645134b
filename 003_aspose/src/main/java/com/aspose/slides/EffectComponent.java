package com.aspose.slides;

/**
 * Common part of the effects an effect format holds (blur, glow, shadows, reflection, soft edge,
 * fill overlay): the holding component, the version that each change bumps, and the cached
 * lookup of the presentation component above it. Values that are not set are NaN (or -1).
 */
abstract class EffectComponent implements IVersionedComponent, ParentComponent
{
	private final ParentComponent parent;
	private IPresentationComponent presentationComponent;
	// Starts at 1: an effect counts as changed once when made, so that a new effect without a
	// color (blur, reflection, soft edge) is not taken for unchanged against the defaults it
	// inherits from, whose version is all ones, and is loaded on its first refresh.
	private long version = 1;

	EffectComponent(ParentComponent parent)
	{
		this.parent = parent;
	}

	/**
	 * The own change counter; effects holding a color add the color's version to it.
	 */
	public long getVersion()
	{
		return version;
	}

	final void incrementVersion()
	{
		version++;
	}

	public final ParentComponent getParent_Immediate()
	{
		return parent;
	}

	public final IPresentationComponent getParent_IPresentationComponent()
	{
		// Only a found component is cached; a null result is looked up again next time.
		if (presentationComponent == null)
		{
			IPresentationComponent[] found = new IPresentationComponent[1];
			ComponentLookup.findAncestor(IPresentationComponent.class, parent, found);
			presentationComponent = found[0];
		}
		return presentationComponent;
	}

	/**
	 * The version of an effect holding a color: its own counter plus the color's, both masked to
	 * 32 bits as the effect format sums them.
	 */
	final long versionWith(ColorFormat color)
	{
		return ((version & 0xffffffffL) + (color.getVersion() & 0xffffffffL)) & 0xffffffffL;
	}
}
