package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts PresentationML view types (lastView, ST_ViewType) to codes and back; 0 is kept for an
 * absent attribute. Codes: sldView 1, sldMasterView 2, notesView 3, handoutView 4,
 * notesMasterView 5, outlineView 6, sldSorterView 7, sldThumbnailView 8.
 */
public class ViewTypeConverter
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"sldView", "sldMasterView", "notesView", "handoutView", "notesMasterView", "outlineView",
		"sldSorterView", "sldThumbnailView" });

	/**
	 * Returns the code of a name; a name not in the list gives 0, as for an absent attribute.
	 */
	public static int fromName(String name)
	{
		return NAMES.containsName(name) ? NAMES.getIndex(name) : 0;
	}

	/**
	 * Returns the name of a code.
	 */
	public static String toName(int code)
	{
		return NAMES.getName(code);
	}
}
