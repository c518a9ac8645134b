package com.aspose.slides.internal.fonts;

import java.util.HashMap;

/**
 * The metrics of a font program in font units: advance widths, kerning pairs, the font bounding
 * box and the font matrix. Widths and kerning pairs recorded here (for example from a metrics
 * file) are used when a subclass has no better source.
 */
public abstract class TableReader
{
	/**
	 * Kerning values by ordered glyph pair.
	 */
	public final HashMap<KerningPair, Double> kerningPairs = new HashMap<KerningPair, Double>();

	/**
	 * Advance widths by glyph key.
	 */
	protected final HashMap<GlyphKey, Double> widths = new HashMap<GlyphKey, Double>();

	/**
	 * Gets the advance of the font used as its base line advance.
	 */
	public abstract double getBaseAdvance();

	/**
	 * Gets the font bounding box.
	 */
	public abstract FontInfo getFaceInfo();

	/**
	 * Gets the matrix that maps font units to text space.
	 */
	public abstract Matrix2D getBaseMetric();

	/**
	 * Gets the number of font units per em.
	 */
	public abstract long getInverseScale();

	/**
	 * Gets the hash code a glyph key is looked up by.
	 */
	public abstract int getKeyHash(GlyphKey key);

	/**
	 * Gets the advance width of a glyph recorded with {@link #setWidth}, or 0 when none is.
	 */
	public double measureWidth(GlyphKey key)
	{
		synchronized (widths)
		{
			Double width = widths.get(key);
			return width != null ? width.doubleValue() : 0.0;
		}
	}

	/**
	 * Records the advance width of a glyph.
	 */
	public void setWidth(GlyphKey key, double width)
	{
		synchronized (widths)
		{
			widths.put(key, Double.valueOf(width));
		}
	}

	/**
	 * Gets the kerning value of an ordered glyph pair, or 0 when the pair has none.
	 */
	public double getKerning(GlyphKey first, GlyphKey second)
	{
		synchronized (kerningPairs)
		{
			Double value = kerningPairs.get(new KerningPair(first, second));
			return value != null ? value.doubleValue() : 0.0;
		}
	}

	/**
	 * Records the kerning value of an ordered glyph pair; a later value for the same pair wins.
	 */
	public void addMapping(GlyphKey first, GlyphKey second, double value)
	{
		synchronized (kerningPairs)
		{
			kerningPairs.put(new KerningPair(first, second), Double.valueOf(value));
		}
	}

	/**
	 * An ordered pair of glyph keys.
	 */
	public static final class KerningPair
	{
		private final GlyphKey first;
		private final GlyphKey second;

		public KerningPair(GlyphKey first, GlyphKey second)
		{
			this.first = first;
			this.second = second;
		}

		public GlyphKey getFirst()
		{
			return first;
		}

		public GlyphKey getSecond()
		{
			return second;
		}

		@Override
		public boolean equals(Object obj)
		{
			if (!(obj instanceof KerningPair))
			{
				return false;
			}
			KerningPair other = (KerningPair) obj;
			return java.util.Objects.equals(first, other.first) && java.util.Objects.equals(second, other.second);
		}

		@Override
		public int hashCode()
		{
			return java.util.Objects.hashCode(first) * 31 + java.util.Objects.hashCode(second);
		}
	}
}
