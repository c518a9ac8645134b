package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts PresentationML synchronisation behaviours (syncBehavior, ST_TLTimeNodeSyncType) to
 * codes and back; -1 is kept for an absent attribute. Codes: canSlip 0, locked 1.
 */
public class SyncBehavior
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"canSlip", "locked" });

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
