package com.aspose.slides.internal.fontcache2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.imaging3.PointF;

import java.util.HashMap;
import java.util.Map;

/**
 * The mark-to-base attachments of a font, gathered from its GPOS mark-to-base subtables: by base
 * glyph, then by mark glyph, the offset of the mark. The first subtable that places a pair wins.
 * The anchors themselves are kept too, those of the base glyphs (the left map) and those of the
 * mark glyphs (the right map), each by mark class.
 */
public class EncryptionRecord
{
	private final Map<Integer, Map<Integer, int[]>> attachments = new HashMap<Integer, Map<Integer, int[]>>();

	private final Dictionary<Long, Dictionary<Integer, PointF>> bases = new Dictionary<Long, Dictionary<Integer, PointF>>();
	private final Dictionary<Long, Dictionary<Integer, PointF>> marks = new Dictionary<Long, Dictionary<Integer, PointF>>();
	// Classes of later subtables are numbered after those of earlier ones, so that the classes of
	// two subtables stay apart.
	private int classCount;

	/**
	 * Adds the attachments and anchors read from one subtable.
	 */
	public final void addArgumentInfo(ArgumentInfo info)
	{
		addAnchors(info.getBaseAnchors(), bases);
		addAnchors(info.getMarkAnchors(), marks);
		classCount += info.getMarkClassCount();
		Map<Integer, Map<Integer, int[]>> subtable = info.getValue();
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

	private void addAnchors(Map<Integer, Map<Integer, int[]>> anchors, Dictionary<Long, Dictionary<Integer, PointF>> target)
	{
		for (Map.Entry<Integer, Map<Integer, int[]>> glyph : anchors.entrySet())
		{
			long key = glyph.getKey() & 0xffffffffL;
			Dictionary<Integer, PointF> byClass;
			if (target.containsKey(key))
			{
				byClass = target.get_Item(key);
			}
			else
			{
				byClass = new Dictionary<Integer, PointF>();
				target.set_Item(key, byClass);
			}
			for (Map.Entry<Integer, int[]> anchor : glyph.getValue().entrySet())
			{
				byClass.set_Item(classCount + anchor.getKey(), new PointF(anchor.getValue()[0], anchor.getValue()[1]));
			}
		}
	}

	/**
	 * The anchors of the base glyphs, in design units: by base glyph id, then by mark class.
	 */
	public final Dictionary<Long, Dictionary<Integer, PointF>> getLeftMap()
	{
		return bases;
	}

	/**
	 * The anchors of the mark glyphs, in design units: by mark glyph id, then by the mark's class.
	 */
	public final Dictionary<Long, Dictionary<Integer, PointF>> getRightMap()
	{
		return marks;
	}
}
