package com.aspose.slides;

/**
 * The custom data of a presentation, slide or shape: its user tags.
 */
public class CustomData implements ICustomData, ParentComponent
{
	private final ParentComponent parent;
	private final TagCollection tags = new TagCollection();

	CustomData()
	{
		this(null);
	}

	CustomData(ParentComponent parent)
	{
		this.parent = parent;
	}

	public TagCollection getTags()
	{
		return tags;
	}

	public ParentComponent getParent_Immediate()
	{
		return parent;
	}
}
