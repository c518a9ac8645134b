package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts PresentationML placeholder types (type of p:ph, ST_PlaceholderType) to codes and back.
 * Codes: title 0, body 1, ctrTitle 2, subTitle 3, dt 4, sldNum 5, ftr 6, hdr 7, obj 8, chart 9,
 * tbl 10, clipArt 11, dgm 12, media 13, sldImg 14, pic 15.
 */
public class PlaceholderTypeEnum
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"title", "body", "ctrTitle", "subTitle", "dt", "sldNum", "ftr", "hdr", "obj", "chart", "tbl",
		"clipArt", "dgm", "media", "sldImg", "pic" });

	/**
	 * Returns the code of a name; a name not in the list throws.
	 */
	public static byte fromXml(String name)
	{
		return (byte)NAMES.getIndex(name);
	}

	/**
	 * Returns the name of a code.
	 */
	public static String toXml(byte code)
	{
		return NAMES.getName(code);
	}
}
