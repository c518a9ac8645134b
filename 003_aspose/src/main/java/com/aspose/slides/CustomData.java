package com.aspose.slides;

/**
 * The custom data of a presentation, slide or shape: its user tags and custom XML parts.
 */
public class CustomData implements ICustomData, ParentComponent
{
	private final ParentComponent parent;
	private final TagCollection tags = new TagCollection();
	private final CustomXmlPartCollection customXmlParts = new CustomXmlPartCollection();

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

	/**
	 * The custom XML parts stored with the owner; empty until parts are read or added.
	 */
	public CustomXmlPartCollection getCustomXmlParts()
	{
		return customXmlParts;
	}

	public ParentComponent getParent_Immediate()
	{
		return parent;
	}
}
