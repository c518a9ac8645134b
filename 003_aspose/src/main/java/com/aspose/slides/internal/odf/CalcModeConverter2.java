package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts PresentationML animation calculation modes (calcmode of p:anim,
 * ST_TLAnimateBehaviorCalcMode) to codes and back; -1 is kept for an absent attribute. Codes:
 * discrete 0, lin 1, fmla 2.
 */
public class CalcModeConverter2
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"discrete", "lin", "fmla" });

	/**
	 * Returns the code of a name; a name not in the list gives -1, as for an absent attribute.
	 */
	public static byte parse(String name)
	{
		return (byte)(NAMES.containsName(name) ? NAMES.getIndex(name) : -1);
	}

	/**
	 * Returns the name of a code.
	 */
	public static String format(byte code)
	{
		return NAMES.getName(code);
	}
}
