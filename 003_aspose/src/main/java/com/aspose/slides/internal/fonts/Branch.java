package com.aspose.slides.internal.fonts;

/**
 * One file of a font: its data and the format it is in (a file extension such as "ttf", or null
 * when not known).
 */
public class Branch
{
	private final String format;
	private final FontFile data;

	public Branch(FontFile data)
	{
		this(null, data);
	}

	public Branch(String format, FontFile data)
	{
		this.format = format;
		this.data = data;
	}

	/**
	 * Gets the format of the file, or null when not known.
	 */
	public String getFormat()
	{
		return format;
	}

	/**
	 * Gets the data of the file.
	 */
	public FontFile getData()
	{
		return data;
	}
}
