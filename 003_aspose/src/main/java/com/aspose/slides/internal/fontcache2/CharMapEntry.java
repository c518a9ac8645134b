package com.aspose.slides.internal.fontcache2;

/**
 * One entry of a character map: a character code with its glyph index and the metrics of that
 * glyph (advance width and the flags word of its metrics record).
 */
public class CharMapEntry
{
	private final int code;
	private final int index;
	private final int advanceWidth;
	private final int flags;

	public CharMapEntry(int code, int index, int advanceWidth, int flags)
	{
		this.code = code;
		this.index = index;
		this.advanceWidth = advanceWidth;
		this.flags = flags;
	}

	/**
	 * The character code.
	 */
	public final int getCode()
	{
		return code;
	}

	/**
	 * The glyph index; 0 is the missing glyph.
	 */
	public final int getIndex()
	{
		return index;
	}

	/**
	 * The advance width of the glyph in design units.
	 */
	public final int getAdvanceWidth()
	{
		return advanceWidth;
	}

	public final int getFlags()
	{
		return flags;
	}
}
