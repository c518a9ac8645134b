/*
 * Supplies glyph metrics for a GlyphResolver, drawing font info and the base matrix from its
 * default glyph set. resolveMetric picks a glyph set per glyph and combines its matrix with the
 * default one. The inverse scale is computed once and cached.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IntegerParser;

public class TextMeasure extends MetricBase
{
	private GlyphResolver host;
	private long cachedScale;
	private Object lock = new Object();

	public TextMeasure(GlyphResolver host)
	{
		this.host = host;
	}

	@Override
	public double getBaseAdvance()
	{
		return getFaceInfo().getHeight();
	}

	@Override
	public FontInfo getFaceInfo()
	{
		return host.getDefaultGlyphSet().getMetrics().fontInfo;
	}

	@Override
	public Matrix2D getBaseMetric()
	{
		if (host.getDefaultGlyphSet().getMetrics().matrix != null)
			return host.getDefaultGlyphSet().getMetrics().matrix;
		return GlyphSet.DEFAULT_MATRIX;
	}

	public final Matrix2D resolveMetric(GlyphKey key)
	{
		int glyphIndex;
		// Any key that is not a GlyphIndex is cast to GlyphName, so other key types throw
		// ClassCastException.
		if (ValueConverter.isInstanceOf(key, GlyphIndex.class))
			glyphIndex = ((GlyphIndex)key).getValue();
		else
			glyphIndex = host.getGlyphIdByName(((GlyphName)key).getName());

		GlyphSet gs = host.getDefaultGlyphSet();
		if (host.getGlyphSets() != null && host.getGlyphSets().length != 0)
		{
			byte index = host.getGlyphDataTable().getSetIndexTable().getSetIndex(glyphIndex);
			// Masking reads the byte as 0 to 255, so a stored 200 is not read as -56. Indexes past
			// the array keep the default set.
			if ((index & 0xFF) < host.getGlyphSets().length)
				gs = host.getGlyphSets()[index & 0xFF];
		}

		if (gs != host.getDefaultGlyphSet() && gs.getMetrics().matrix != null)
		{
			if (host.getDefaultGlyphSet().getMetrics().matrix != null)
				return gs.getMetrics().matrix.multiply(host.getDefaultGlyphSet().getMetrics().matrix);
			else
				return gs.getMetrics().matrix;
		}

		if (host.getDefaultGlyphSet().getMetrics().matrix != null)
			return host.getDefaultGlyphSet().getMetrics().matrix;
		return GlyphSet.DEFAULT_MATRIX;
	}

	@Override
	public long getInverseScale()
	{
		// Zero means not yet computed, and the check is repeated under the lock. If the computed
		// value is itself 0, later calls compute it again.
		if (cachedScale == 0)
		{
			synchronized (lock)
			{
				if (cachedScale == 0)
					this.cachedScale = ValueConverter.toUInt32(1.0 / getBaseMetric().getScale(), 14);
			}
		}

		return cachedScale;
	}

	@Override
	public double measureWidth(GlyphKey key)
	{
		double width = super.measureWidth(key);
		// A zero width counts as missing: the glyph path's x offset is used, or 0 when there is no
		// path.
		if (width == 0)
		{
			PathGeometry glyphPath = host.getGlyphByCode(key);
			return (glyphPath != null) ? glyphPath.getOffsetX() : width;
		}
		return width;
	}

	@Override
	public int getKeyHash(GlyphKey key)
	{
		GlyphIndex index = ValueConverter.castTo(key, GlyphIndex.class);
		// GlyphIndex keys hash by their numeric value; other keys use their own hashCode.
		return (index != null) ? IntegerParser.getHashCode(index.getValue()) : key.hashCode();
	}
}
