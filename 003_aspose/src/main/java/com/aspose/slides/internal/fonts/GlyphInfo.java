package com.aspose.slides.internal.fonts;

/**
 * One glyph of a text being shaped: its glyph key, its cluster (the index in the text of the
 * first character it stands for) and the mask of the features that apply to it.
 */
public class GlyphInfo
{
	private GlyphKey key;
	private final int cluster;
	private long mask;

	public GlyphInfo(GlyphKey key, int cluster, long mask)
	{
		this.key = key;
		this.cluster = cluster;
		this.mask = mask;
	}

	/**
	 * Gets the glyph.
	 */
	public GlyphKey getKey()
	{
		return key;
	}

	void setKey(GlyphKey value)
	{
		key = value;
	}

	/**
	 * Gets the glyph index, or 0 for a glyph known by name only.
	 */
	int getGlyphId()
	{
		return key instanceof GlyphIndex ? ((GlyphIndex) key).getValue() : 0;
	}

	/**
	 * Gets the index in the text of the first character of the glyph's cluster.
	 */
	public int getCluster()
	{
		return cluster;
	}

	/**
	 * Gets the bits of the features that apply to this glyph.
	 */
	public long getMask()
	{
		return mask;
	}
}
