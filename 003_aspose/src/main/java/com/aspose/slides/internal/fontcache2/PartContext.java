package com.aspose.slides.internal.fontcache2;

/**
 * The data of a font held by a part of a document package (an embedded font), with the name of
 * that part.
 */
public class PartContext extends FontDataSource
{
	private final String partName;

	public PartContext(String partName, byte[] data)
	{
		super(data);
		this.partName = partName;
	}

	/**
	 * The name of the part that holds the font.
	 */
	public final String getPartName()
	{
		return partName;
	}
}
