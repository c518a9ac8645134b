package com.aspose.slides.internal.fontcache2;

import com.aspose.slides.internal.cmap.CmapSubtable;
import com.aspose.slides.internal.util.BigEndianWriter;

/**
 * Base of a font's character map (cmap) table: the table that owns the cmap subtables, finds them
 * by platform and encoding, and writes them back out.
 */
public abstract class CmapBase
{
	/**
	 * Returns the subtables of one platform and encoding pair; an empty array when there is none.
	 */
	public abstract CmapSubtable[] getSubtables(int platformId, int encodingId);

	/**
	 * Writes the table (header, encoding records and subtables).
	 */
	public abstract void writeSubtables(BigEndianWriter writer);

	/**
	 * Whether the symbol flag of the font is set, that is whether the table maps the Windows
	 * symbol encoding (platform 3, encoding 0).
	 */
	public boolean isFlagSet()
	{
		return getSubtables(3, 0).length > 0;
	}
}
