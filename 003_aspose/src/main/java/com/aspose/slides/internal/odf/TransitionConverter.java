package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts PresentationML effect transitions (transition of p:animEffect,
 * ST_TLAnimateEffectTransition) to codes and back; -1 is kept for an absent attribute. Codes: none
 * 0, in 1, out 2 (the reveal codes of a filter effect, and those the binary converter gives).
 */
public class TransitionConverter
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"none", "in", "out" });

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
