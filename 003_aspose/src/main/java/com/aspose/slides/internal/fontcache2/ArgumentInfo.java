package com.aspose.slides.internal.fontcache2;

import com.aspose.slides.internal.util.TableReader;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads one GPOS mark-to-base attachment subtable (lookup type 4, format 1): for each pair of a
 * base glyph and a mark glyph, the offset that puts the mark's anchor on the base's anchor. The
 * subtable lies at the given offset from the given start.
 */
public class ArgumentInfo
{
	private final TableReader reader;
	private final long subtableStart;
	private final long offset;
	private final Map<Integer, Map<Integer, int[]>> attachments = new HashMap<Integer, Map<Integer, int[]>>();
	private final Map<Integer, Map<Integer, int[]>> markAnchors = new HashMap<Integer, Map<Integer, int[]>>();
	private final Map<Integer, Map<Integer, int[]>> baseAnchors = new HashMap<Integer, Map<Integer, int[]>>();
	private int markClassCount;

	public ArgumentInfo(TableReader reader, long subtableStart, long offset)
	{
		this.reader = reader;
		this.subtableStart = subtableStart;
		this.offset = offset;
	}

	/**
	 * Reads the subtable; a format other than 1 gives no attachments.
	 */
	public final void parse()
	{
		long start = subtableStart + offset;
		reader.getStream().setPosition(start);
		int format = reader.readUInt16();
		if (format != 1)
		{
			return;
		}
		int markCoverageOffset = reader.readUInt16();
		int baseCoverageOffset = reader.readUInt16();
		markClassCount = reader.readUInt16();
		int markArrayOffset = reader.readUInt16();
		int baseArrayOffset = reader.readUInt16();

		int[] marks = OffsetInfo.readCoverage(reader, start + markCoverageOffset);
		int[] bases = OffsetInfo.readCoverage(reader, start + baseCoverageOffset);

		// Mark array: the class and the anchor of each covered mark.
		long markArray = start + markArrayOffset;
		reader.getStream().setPosition(markArray);
		int markCount = Math.min(reader.readUInt16(), marks.length);
		int[] markClasses = new int[markCount];
		int[] markAnchorOffsets = new int[markCount];
		for (int i = 0; i < markCount; i++)
		{
			markClasses[i] = reader.readUInt16();
			markAnchorOffsets[i] = reader.readUInt16();
		}
		int[][] markAnchors = new int[markCount][];
		for (int i = 0; i < markCount; i++)
		{
			markAnchors[i] = readAnchor(markArray + markAnchorOffsets[i]);
		}

		// Base array: one anchor per mark class for each covered base.
		long baseArray = start + baseArrayOffset;
		reader.getStream().setPosition(baseArray);
		int baseCount = Math.min(reader.readUInt16(), bases.length);
		int[][] baseAnchorOffsets = new int[baseCount][markClassCount];
		for (int i = 0; i < baseCount; i++)
		{
			for (int c = 0; c < markClassCount; c++)
			{
				baseAnchorOffsets[i][c] = reader.readUInt16();
			}
		}

		for (int m = 0; m < markCount; m++)
		{
			if (markClasses[m] < markClassCount && markAnchors[m] != null && !this.markAnchors.containsKey(marks[m]))
			{
				Map<Integer, int[]> byClass = new HashMap<Integer, int[]>();
				byClass.put(markClasses[m], markAnchors[m]);
				this.markAnchors.put(marks[m], byClass);
			}
		}
		for (int b = 0; b < baseCount; b++)
		{
			Map<Integer, int[]> byClass = new HashMap<Integer, int[]>();
			for (int c = 0; c < markClassCount; c++)
			{
				if (baseAnchorOffsets[b][c] != 0)
				{
					byClass.put(c, readAnchor(baseArray + baseAnchorOffsets[b][c]));
				}
			}
			if (!byClass.isEmpty())
			{
				baseAnchors.put(bases[b], byClass);
			}
		}

		for (int b = 0; b < baseCount; b++)
		{
			Map<Integer, int[]> byMark = new HashMap<Integer, int[]>();
			for (int m = 0; m < markCount; m++)
			{
				int markClass = markClasses[m];
				// An offset of 0 means the base has no anchor for this class.
				if (markClass >= markClassCount || baseAnchorOffsets[b][markClass] == 0 || markAnchors[m] == null)
				{
					continue;
				}
				int[] baseAnchor = readAnchor(baseArray + baseAnchorOffsets[b][markClass]);
				byMark.put(marks[m], new int[] { baseAnchor[0] - markAnchors[m][0], baseAnchor[1] - markAnchors[m][1] });
			}
			if (!byMark.isEmpty())
			{
				attachments.put(bases[b], byMark);
			}
		}
	}

	/**
	 * The attachments read by parse: by base glyph, then by mark glyph, the offset (x, y) of the
	 * mark in design units.
	 */
	public final Map<Integer, Map<Integer, int[]>> getValue()
	{
		return attachments;
	}

	/**
	 * The anchor (x, y) of each mark glyph read by parse, keyed by the mark's class.
	 */
	public final Map<Integer, Map<Integer, int[]>> getMarkAnchors()
	{
		return markAnchors;
	}

	/**
	 * The anchors (x, y) of each base glyph read by parse, one per mark class it has an anchor
	 * for, keyed by that class.
	 */
	public final Map<Integer, Map<Integer, int[]>> getBaseAnchors()
	{
		return baseAnchors;
	}

	/**
	 * The number of mark classes of the subtable read by parse.
	 */
	public final int getMarkClassCount()
	{
		return markClassCount;
	}

	/**
	 * Reads the coordinates of an anchor table (all anchor formats start with them).
	 */
	private int[] readAnchor(long position)
	{
		reader.getStream().setPosition(position);
		reader.readUInt16(); // anchor format
		int x = reader.readInt16();
		int y = reader.readInt16();
		return new int[] { x, y };
	}
}
