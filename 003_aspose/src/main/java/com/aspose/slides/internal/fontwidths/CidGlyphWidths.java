/*
 * Computes glyph advance widths for a CID-keyed font from the font dictionary's W array and DW
 * default. The dictionary constructor parses W once into a per-CID table and a list of inclusive
 * ranges. measureGlyphWidth and getGlyphWidth then check the table first, then the ranges, then
 * the default, which is 1000 when DW is absent. getAverageWidth averages the widths in W.
 * measureWidth estimates a width from the font descriptor alone.
 */
package com.aspose.slides.internal.fontwidths;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.ArrayList;
import java.util.List;

public abstract class CidGlyphWidths extends GlyphWidths {
	/**
	 * Caches DW. Zero means "not read yet", so a DW of 0 is read from the dictionary again on
	 * every call.
	 */
	private long defaultAdvance = 0;

	/**
	 * Per-CID widths from "first [w1 w2 ...]" entries of W. It is filled only by buildWidthTable,
	 * which the dictionary constructor calls.
	 */
	private Dictionary<Integer, Float> widths;

	/**
	 * Inclusive [first, last] pairs from "first last w" entries, kept in W order. The element at
	 * the same index of rangeAdvances holds each range's width.
	 */
	private final List<int[]> rangeBounds = new ArrayList<int[]>();

	private final List<Float> rangeAdvances = new ArrayList<Float>();

	/**
	 * Linear scan in insertion order, so where ranges overlap, the one listed first in W wins.
	 * Null means no range covers the CID.
	 */
	private Float findRangeAdvance(int cid) {
		for (int i = 0; i < rangeBounds.size(); i++) {
			int[] bounds = rangeBounds.get(i);
			if (cid >= bounds[0] && cid <= bounds[1])
				return rangeAdvances.get(i);
		}
		return null;
	}

	public final long getDefaultAdvance() {
		if (defaultAdvance == 0) {
			CosNumber n = (CosNumber) dictionary.getObject(PdfName.DefaultWidth);
			if (n != null) {
				defaultAdvance = n.intValue();
			} else {
				defaultAdvance = 1000;
			}
		}
		return defaultAdvance;
	}

	public CidGlyphWidths() {
	}

	public CidGlyphWidths(CosDictionary fontDict) {
		super(fontDict);
		resolveIdentity();
		buildWidthTable();
	}

	@Override
	public float measureGlyphWidth(byte[] data, int offset, int length) {
		float advance = getDefaultAdvance();
		// Lookup order is explicit table, then ranges, then default. For example, W = [10 [500
		// 600] 20 25 300] with no DW gives CID 11 → 600, CID 22 → 300 and CID 30 → 1000.
		int glyphIndex = readCode(data, offset, length);
		if (widths.containsKey(glyphIndex)) {
			advance = widths.get_Item(glyphIndex);
		} else {
			Float rangeAdvance = findRangeAdvance(glyphIndex);
			if (rangeAdvance != null) {
				advance = rangeAdvance;
			}
		}
		return advance;
	}

	private void buildWidthTable() {
		if (widths == null) {
			Dictionary<Integer, Float> advanceTable = new Dictionary<Integer, Float>();
			widths = advanceTable;
			CosArray wa = (CosArray) dictionary.getObject(PdfName.W);
			if (wa != null) {
				int offset = 0;
				int len = wa.size();
				// Entries are either "first [w1 w2 ...]" or "first last w"
				while (offset < len) {
					CosNumber num = (CosNumber) wa.getObject(offset++);
					CosObject obj = wa.getObject(offset++);
					if (ValueConverter.isInstanceOf(obj, CosArray.class)) {
						CosArray subArray = (CosArray) obj;
						int start = num.intValue();
						int sz = subArray.size();
						for (int p = 0; p < sz; p++) {
							CosNumber width = (CosNumber) subArray.getItem(p);
							// Skipping CIDs that are already set, or covered by an earlier range,
							// makes the earliest definition in W win. An explicit entry listed
							// before a covering range is kept, and because the table is checked
							// first it beats the range.
							if (!advanceTable.containsKey(start + p) && findRangeAdvance(start + p) == null) {
								advanceTable.addItem(start + p, width.floatValue());
							}
						}
					} else {
						CosNumber last = (CosNumber) obj;
						// The range form consumes three elements of W, the array form two.
						CosNumber rangeAdvance = (CosNumber) wa.getObject(offset++);
						int start = num.intValue();
						int end = last.intValue();
						float advance = rangeAdvance.floatValue();
						rangeBounds.add(new int[]{start, end});
						rangeAdvances.add(advance);
					}
				}
			}
		}
	}

	@Override
	public float measureWidth(byte[] data, int offset, int length) {
		// The bytes are not read. With MaxWidth 1000 and AvgWidth 500 the result is 750; with one
		// of them zero it is the other; with both zero it is MissingWidth.
		float charWidthX = 0;
		FontDescriptor fontDescriptor = getDescriptor();
		float maxWidth = fontDescriptor.getMaxWidth();
		float avgWidth = fontDescriptor.getAvgWidth();
		if (maxWidth != 0 && avgWidth != 0) {
			charWidthX = (maxWidth + avgWidth) / 2;
		} else if (maxWidth != 0) {
			charWidthX = maxWidth;
		} else if (avgWidth != 0) {
			charWidthX = avgWidth;
		}
		if (charWidthX == 0) {
			charWidthX = fontDescriptor.getMissingWidth();
		}
		return charWidthX;
	}

	@Override
	public float getAverageWidth() {
		float num = 0;
		float denom = 0;
		float defaultWidth = getDefaultAdvance();
		CosArray w = (CosArray) dictionary.getObject(PdfName.W);
		if (w != null) {
			int size = w.size();
			// i visits the second element of each entry; for a range it steps once more, to the
			// width. In [10 [500 600] 20 25 300], i is 1, then 3, then 4, then leaves the loop at
			// 6.
			for (int i = 1; i < size; i += 2) {
				CosObject item = w.getObject(i);
				if (ValueConverter.isInstanceOf(item, CosArray.class)) {
					CosArray wx = (CosArray) item;
					for (int j = 0; j < wx.size(); j++) {
						CosNumber cosNumber = (CosNumber) wx.getItem(j);
						num += cosNumber.floatValue();
						denom++;
					}
				} else {
					item = w.getObject(++i);
					CosNumber wx = (CosNumber) item;
					// Each range counts once and only when its width is positive, while every
					// element of an explicit array counts, zeros included.
					if (wx.floatValue() > 0) {
						num += wx.floatValue();
						denom++;
					}
				}
			}
		}
		// With no entries, denom is 0, 0/0 gives NaN, and the default advance is returned.
		float avg = num / denom;
		if (Float.isNaN(avg) || avg <= 0) {
			avg = defaultWidth;
		}
		return avg;
	}

	@Override
	public float getGlyphWidth(int glyphIndex) {
		float width = getDefaultAdvance();
		if (widths.containsKey(glyphIndex)) {
			width = widths.get_Item(glyphIndex);
		} else {
			Float rangeAdvance = findRangeAdvance(glyphIndex);
			if (rangeAdvance != null) {
				width = rangeAdvance;
			}
		}
		return width;
	}

	private String getCollectionName() {
		String collectionName = null;
		CosDictionary info = (CosDictionary) dictionary.getObject(PdfName.CidSystemInfo);
		if (info != null) {
			String ordering = info.getString(PdfName.Ordering);
			String registry = info.getString(PdfName.Registry);
			int number = info.getIntValue(PdfName.Supplement);
			// Builds Registry-Ordering-Supplement; for example "Adobe", "Japan1" and 2 give
			// "Adobe-Japan1-2". The result is null when there is no CIDSystemInfo dictionary.
			collectionName = StringExtensions.concat(registry, "-", ordering, "-", IntegerParser.toText(number));
		}
		return collectionName;
	}

	private void resolveIdentity() {
		String collectionName = getCollectionName();
		if (collectionName != null) {
			String encodingName;
			if (StringExtensions.equals(collectionName, "Identity")) {
				encodingName = "Identity-H";
			} else if (StringExtensions.startsWith(collectionName, "Adobe-UCS-")) {
				encodingName = "Adobe-Identity-UCS";
			} else {
				encodingName = StringExtensions.concat(StringExtensions.substring(collectionName, 0, StringExtensions.indexOf(collectionName, "-")), "-UCS2");
			}
		}
	}
}
