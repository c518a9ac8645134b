package com.aspose.slides.internal.swf;

import com.aspose.slides.internal.geometry3.ShapeSource;

/**
 * One placement of a defined character in a frame's display list (a PlaceObject2 record): the
 * character id, the depth it sits at, an optional transform and instance name, and whether it
 * clips the depth just above it instead of being drawn.
 */
public class Contour
{
	private final short characterId;
	private final short depth;
	private final ShapeSource transform;
	private final String name;
	private final boolean clipping;

	public Contour(short characterId, short depth, ShapeSource transform, String name, boolean clipping)
	{
		this.characterId = characterId;
		this.depth = depth;
		this.transform = transform;
		this.name = name;
		this.clipping = clipping;
	}

	public final short getCharacterId()
	{
		return characterId;
	}

	public final short getDepth()
	{
		return depth;
	}

	/**
	 * The placement transform, or null for the identity.
	 */
	public final ShapeSource getTransform()
	{
		return transform;
	}

	/**
	 * The instance name; null or empty leaves the instance unnamed.
	 */
	public final String getName()
	{
		return name;
	}

	public final boolean isClipping()
	{
		return clipping;
	}
}
