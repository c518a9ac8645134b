package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts PresentationML preset classes (presetClass, ST_TLTimeNodePresetClassType) to codes and
 * back; -1 is kept for an absent attribute. Codes: entr 0, exit 1, emph 2, path 3, verb 4,
 * mediacall 5.
 */
public class PresetClass
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"entr", "exit", "emph", "path", "verb", "mediacall" });

	/**
	 * Returns the code of a name; a name not in the list gives -1, as for an absent attribute.
	 */
	public static byte fromName(String name)
	{
		return (byte)(NAMES.containsName(name) ? NAMES.getIndex(name) : -1);
	}

	/**
	 * Returns the name of a code.
	 */
	public static String toName(byte code)
	{
		return NAMES.getName(code);
	}
}
