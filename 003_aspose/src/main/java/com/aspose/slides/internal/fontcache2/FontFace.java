package com.aspose.slides.internal.fontcache2;

/**
 * One face of a font as the font cache loads it (a FontFile), grouped into families by its name
 * and its style: bold (1) and italic (2), as in the runtime's font style flags.
 */
public class FontFace extends FontFile
{
	/**
	 * The style of the face: 1 when bold, plus 2 when italic.
	 */
	public final int getStyle()
	{
		return (isBold() ? 1 : 0) | (isItalic() ? 2 : 0);
	}

	/**
	 * The family name of the face, for example "Arial" for "Arial Bold".
	 */
	public final String getName()
	{
		return getFamilyName();
	}
}
