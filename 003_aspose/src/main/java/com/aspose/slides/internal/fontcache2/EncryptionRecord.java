package com.aspose.slides.internal.fontcache2;

import java.util.HashMap;
import java.util.Map;

/**
 * The mark-to-base attachments of a font, gathered from its GPOS mark-to-base subtables: by base
 * glyph, then by mark glyph, the offset of the mark. The first subtable that places a pair wins.
 */
public class EncryptionRecord
{
	private final Map<Integer, Map<Integer, int[]>> attachments = new HashMap<Integer, Map<Integer, int[]>>();

	/**
	 * Adds the attachments read from one subtable.
	 */
	public final void addArgumentInfo(Map<Integer, Map<Integer, int[]>> subtable)
	{
		for (Map.Entry<Integer, Map<Integer, int[]>> base : subtable.entrySet())
		{
			Map<Integer, int[]> byMark = attachments.get(base.getKey());
			if (byMark == null)
			{
				byMark = new HashMap<Integer, int[]>();
				attachments.put(base.getKey(), byMark);
			}
			for (Map.Entry<Integer, int[]> mark : base.getValue().entrySet())
			{
				if (!byMark.containsKey(mark.getKey()))
				{
					byMark.put(mark.getKey(), mark.getValue());
				}
			}
		}
	}
}
