package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts PresentationML time node types (nodeType, ST_TLTimeNodeType) to codes and back; -1 is
 * kept for an absent attribute. Codes: clickEffect 0, withEffect 1, afterEffect 2, mainSeq 3,
 * interactiveSeq 4, clickPar 5, withGroup 6, afterGroup 7, tmRoot 8.
 */
public class NodeType
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"clickEffect", "withEffect", "afterEffect", "mainSeq", "interactiveSeq", "clickPar", "withGroup",
		"afterGroup", "tmRoot" });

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
