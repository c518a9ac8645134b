package com.aspose.slides.internal.fontcache2;

/**
 * One face of a font as the font cache loads it (a FontFile), grouped into families by its name
 * and its style: bold (1) and italic (2), as in the runtime's font style flags.
 */
public class FontFace extends FontFile
{
	private int capHeight;
	private int xHeight;

	/**
	 * The height of capital letters as the OS/2 table gives it, in design units; 0 when the
	 * table does not give it.
	 */
	public final int getCapHeight()
	{
		return capHeight;
	}

	public final void setCapHeight(int value)
	{
		capHeight = value;
	}

	/**
	 * The height of lowercase letters (the x-height) as the OS/2 table gives it, in design
	 * units; 0 when the table does not give it.
	 */
	public final int getXHeight()
	{
		return xHeight;
	}

	public final void setXHeight(int value)
	{
		xHeight = value;
	}

	/**
	 * The style of the face: 1 when bold, plus 2 when italic.
	 */
	public final int getStyle()
	{
		return (isBold() ? 1 : 0) | (isItalic() ? 2 : 0);
	}

	/**
	 * The path of the font file the face was read from; null for a face read from data in
	 * memory.
	 */
	public final String getFilePath()
	{
		return getInfo() instanceof FontPathSource ? ((FontPathSource) getInfo()).getFilePath() : null;
	}

	/**
	 * The family name of the face, for example "Arial" for "Arial Bold".
	 */
	public final String getName()
	{
		return getFamilyName();
	}
}
