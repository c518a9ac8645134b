package com.aspose.slides;

/**
 * Plain holder for a slice of raw data and its names. Setters store what they are given: the array
 * is kept by reference, and offset and length are not checked against it.
 */
class EncryptionKeyData
{
	/**
	 
	 Gets or sets the raw data.*/
	private byte[] bytes;
	public final byte[] getBytes()
	{
		return bytes;
	}
	public final void setBytes(byte[] value)
	{
		bytes = value;
	}

	/**
	 
	 Gets or sets the starting position.*/
	private int offset;
	public final int getOffset()
	{
		return offset;
	}
	public final void setOffset(int value)
	{
		offset = value;
	}

	/**
	 
	 Gets or sets the length.*/
	private int length;
	public final int getLength()
	{
		return length;
	}
	public final void setLength(int value)
	{
		length = value;
	}

	/**
	 
	 Gets or sets the name.*/
	private String name;
	public final String getName()
	{
		return name;
	}
	public final void setName(String value)
	{
		name = value;
	}

	/**
	 
	 Gets or sets the title.*/
	private String title;
	public final String getTitle()
	{
		return title;
	}
	public final void setTitle(String value)
	{
		title = value;
	}

	/**
	 
	 Gets or sets the label.*/
	private String label;
	public final String getLabel()
	{
		return label;
	}
	public final void setLabel(String value)
	{
		label = value;
	}
}
