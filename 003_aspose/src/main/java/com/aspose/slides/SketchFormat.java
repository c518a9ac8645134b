package com.aspose.slides;

/**
 * The hand-drawn ("sketched") look of a line: the sketch type (-1 none set, 0 none, 1 curved,
 * 2 freehand, 3 scribble as the writer names them), the custom geometry the sketch follows, and
 * the seed id written with it. Every change bumps the version.
 */
public class SketchFormat implements ISketchFormat, IVersionedComponent, ParentComponent
{
	private int sketchType = -1;
	private GeometryDefinition geometry;
	private long sketchId;
	private final ParentComponent parent;
	private IPresentationComponent presentationComponent;
	private long version;

	/**
	 * Creates an unset sketch held by the given line format.
	 */
	SketchFormat(ParentComponent parent)
	{
		this.parent = parent;
	}

	public final int getSketchType()
	{
		return sketchType;
	}

	public final void setSketchType(int value)
	{
		sketchType = value;
		version++;
	}

	/**
	 * The geometry the sketched line follows, or null when none was read.
	 */
	final GeometryDefinition getGeometry()
	{
		return geometry;
	}

	final void setGeometry(GeometryDefinition value)
	{
		geometry = value;
		version++;
	}

	final long getSketchId()
	{
		return sketchId;
	}

	final void setSketchId(long value)
	{
		sketchId = value;
		version++;
	}

	/**
	 * True while no sketch type and no geometry are set.
	 */
	final boolean isDefault()
	{
		return sketchType == -1 && geometry == null;
	}

	/**
	 * Back to no sketch.
	 */
	final void reset()
	{
		if (isDefault())
			return;
		sketchType = -1;
		geometry = null;
		sketchId = 0;
		version++;
	}

	/**
	 * Takes the type, geometry and id of another sketch format.
	 */
	final void copyFrom(ISketchFormat source)
	{
		SketchFormat other = (SketchFormat) source;
		sketchType = other.sketchType;
		geometry = other.geometry;
		sketchId = other.sketchId;
		version++;
	}

	/**
	 * Takes the sketch type of resolved sketch data.
	 */
	final void updateFrom(ISketchFormatEffectiveData data)
	{
		sketchType = data.getSketchType();
		version++;
	}

	public final long getVersion()
	{
		return version;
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
