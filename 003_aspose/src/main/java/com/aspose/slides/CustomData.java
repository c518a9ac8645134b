package com.aspose.slides;

/**
 * The custom data of a presentation, slide or shape: its user tags and custom XML parts.
 */
public class CustomData implements ICustomData, ParentComponent
{
	private final ParentComponent parent;
	private final TagCollection tags = new TagCollection();
	private final CustomXmlPartCollection customXmlParts = new CustomXmlPartCollection();
	private final CustomDataProperties properties = new CustomDataProperties();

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

	/**
	 * Where the tags were read from in a binary presentation.
	 */
	final CustomDataProperties getProperties()
	{
		return properties;
	}

	public ParentComponent getParent_Immediate()
	{
		return parent;
	}
}
