package com.aspose.slides.internal.fonts;

/**
 * A layout subtable that is listed under a tag (a script or language system table).
 */
public abstract class TableEntry extends Table
{
	private final String tag;

	/**
	 * @param baseOffset The position of the subtable in the font file.
	 * @param tag The tag it is listed under.
	 */
	protected TableEntry(long baseOffset, String tag)
	{
		super(baseOffset);
		this.tag = tag;
	}

	/**
	 * Gets the tag the subtable is listed under.
	 */
	public String getTag()
	{
		return tag;
	}
}
