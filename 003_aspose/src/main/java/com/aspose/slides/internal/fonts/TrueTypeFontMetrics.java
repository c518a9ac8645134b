/*
 * Supplies metrics for a TrueType font from its tables: advance widths from hmtx with an hhea
 * fallback, bounds from head, a 1/unitsPerEm scale matrix, and kerning from the base class's pairs
 * or the kern table. Bounds and matrix are built lazily under their own locks.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.ms.System.IntegerParser;

public class TrueTypeFontMetrics extends MetricBase {
	private FontContext3 fontData;
	private FontInfo bounds;
	private Matrix2D fontMatrix;
	private Object boundsLock = new Object();
	private Object matrixLock = new Object();

	/**
	 * First platform 3, encoding 1 cmap subtable, taken once at construction and not read by the
	 * methods below.
	 */
	@Deprecated
	private CmapSubtable unicodeCmap;

	public TrueTypeFontMetrics(FontContext3 fontData) {
		this.fontData = fontData;

		if (fontData != null && fontData.getCmapTable() != null) {

			CmapSubtable[] table = fontData.getCmapTable().getSubtables(3, 1);
			if (table != null && table.length > 0) {
				this.unicodeCmap = table[0];
			}
		}
	}

	@Override
	public double measureWidth(GlyphKey key) {
		GlyphIndex glyphIndex;
		if ((glyphIndex = com.aspose.slides.internal.conversion.ValueConverter
				.castTo(key, GlyphIndex.class)) != null) {
			double result = 0;
			// With a single hmtx entry every glyph gets that width; an index past the last entry
			// gets the hhea maximum advance instead, and the result is 0 when neither table
			// exists.
			if (fontData.getHmtxTable() != null && fontData.getHmtxTable().getPoints().size() == 1) {
				result = fontData.getHmtxTable().getPoints().get(0).getIndex() & 0xFFFF;
			} else if (fontData.getHmtxTable() != null
					&& glyphIndex.getValue() <= fontData.getHmtxTable().getPoints().size() - 1) {
				result = fontData.getHmtxTable().getPoints().get(
						glyphIndex.getValue()).getIndex() & 0xFFFF;
			} else if (fontData.getHheaTable() != null) {
				result = fontData.getHheaTable().getAdvanceWidthMax() & 0xFFFF;
			}

			return result;
		}

		return super.measureWidth(key);
	}

	@Override
	public double getBaseAdvance() {
		if (fontData.getHheaTable() != null) {
			return fontData.getHheaTable().getDescender();
		}

		return 0.0;
	}

	@Override
	public FontInfo getFaceInfo() {

		if (bounds == null) {
			synchronized (boundsLock) {
				if (bounds == null) {
					if (fontData.getHeadTable() != null) {
						bounds = new FontInfo(fontData.getHeadTable().getXMin(), fontData.getHeadTable().getYMin(),
								fontData.getHeadTable().getXMax(), fontData.getHeadTable().getYMax());
					} else {
						bounds = new FontInfo(0.0, 0.0, 0.0, 0.0);
					}
				}
			}
		}

		return bounds;
	}

	@Override
	public Matrix2D getBaseMetric() {

		if (fontMatrix == null) {
			synchronized (matrixLock) {
				if (fontMatrix == null) {
					// For unitsPerEm 2048 the diagonal is 1/2048 = 0.00048828125, and it is 1/1000
					// when there is no head table.
					fontMatrix = new Matrix2D(new double[] {
							1.0 / (getInverseScale() & 0xFFFFFFFFL),
							0,
							0,
							1.0 / (getInverseScale() & 0xFFFFFFFFL),
							0,
							0 });
				}
			}
		}

		return fontMatrix;
	}

	@Override
	public double getKerning(GlyphKey key1, GlyphKey key2) {

		// Pairs already held by this object take precedence, and the kern table is used only when
		// there are none; 0 is returned when neither has pairs.
		if (kerningPairs.size() > 0) {
			return super.getKerning(key1, key2);
		} else if (fontData.getKernTable() != null && fontData.getKernTable().getBuilder().kerningPairs.size() > 0) {
			return fontData.getKernTable().getBuilder().getKerning(key1, key2);
		}

		return 0;
	}

	@Override
	public long getInverseScale() {
		if (fontData.getHeadTable() == null) {
			return 1000;
		}

		return fontData.getHeadTable().getUnitsPerEm();
	}

	@Override
	public int getKeyHash(GlyphKey key) {
		GlyphIndex glyphIndex;
		if ((glyphIndex = com.aspose.slides.internal.conversion.ValueConverter
				.castTo(key, GlyphIndex.class)) != null) {
			return IntegerParser.getHashCode(glyphIndex.getValue());
		}

		return key.hashCode();
	}
}
