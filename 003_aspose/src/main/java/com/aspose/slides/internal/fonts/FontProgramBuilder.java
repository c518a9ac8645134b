package com.aspose.slides.internal.fonts;

/**
 * The metrics of a Type 1 font as its metrics file (AFM) gives them: font-wide values, the
 * advance width and bounding box of each glyph and the kerning pairs. Values are in the units of
 * the file, 1000 per em.
 */
public class FontProgramBuilder extends MetricBase
{
	/**
	 * The ascender (height of the tallest letters above the baseline).
	 */
	public double ascender;

	/**
	 * The descender (depth below the baseline, usually negative).
	 */
	public double descender;

	private String fontName;
	private String familyName;
	private String weight;
	private double italicAngle;
	private double underlinePosition;
	private double underlineThickness;
	private double capHeight;
	private double xHeight;
	private double stdHW;
	private double stdVW;
	private boolean fixedPitch;
	private FontInfo fontBBox;
	private final java.util.HashMap<GlyphKey, FontInfo> glyphBounds = new java.util.HashMap<GlyphKey, FontInfo>();
	private final Matrix2D fontMatrix = new Matrix2D(new double[] { 0.001, 0, 0, 0.001, 0, 0 });

	public String getFontName()
	{
		return fontName;
	}

	public void setFontName(String value)
	{
		fontName = value;
	}

	public String getFamilyName()
	{
		return familyName;
	}

	public void setFamilyName(String value)
	{
		familyName = value;
	}

	public String getWeight()
	{
		return weight;
	}

	public void setWeight(String value)
	{
		weight = value;
	}

	public double getItalicAngle()
	{
		return italicAngle;
	}

	public void setItalicAngle(double value)
	{
		italicAngle = value;
	}

	public void setUnderlinePosition(double value)
	{
		underlinePosition = value;
	}

	public double getUnderlineThickness()
	{
		return underlineThickness;
	}

	public void setUnderlineThickness(double value)
	{
		underlineThickness = value;
	}

	public double getCapHeight()
	{
		return capHeight;
	}

	public void setCapHeight(double value)
	{
		capHeight = value;
	}

	public double getXHeight()
	{
		return xHeight;
	}

	public void setXHeight(double value)
	{
		xHeight = value;
	}

	public void setStdHW(double value)
	{
		stdHW = value;
	}

	public void setStdVW(double value)
	{
		stdVW = value;
	}

	public void setFixedPitch(boolean value)
	{
		fixedPitch = value;
	}

	/**
	 * Gets the bounding box of all glyphs, or null when the file gave none.
	 */
	public FontInfo getFontBBox()
	{
		return fontBBox;
	}

	public void setFontBBox(FontInfo value)
	{
		fontBBox = value;
	}

	/**
	 * Records the metrics of one glyph.
	 *
	 * @param key The glyph.
	 * @param width The advance width.
	 * @param bounds The bounding box, or null.
	 */
	public void addGlyphMetrics(GlyphKey key, int width, FontInfo bounds)
	{
		setWidth(key, width);
		if (bounds != null)
		{
			synchronized (glyphBounds)
			{
				glyphBounds.put(key, bounds);
			}
		}
	}

	/**
	 * Gets the bounding box of a glyph recorded with {@link #addGlyphMetrics}, or null.
	 */
	public FontInfo getGlyphBounds(GlyphKey key)
	{
		synchronized (glyphBounds)
		{
			return glyphBounds.get(key);
		}
	}

	/**
	 * Records the kerning value of an ordered glyph pair.
	 */
	public void addKerningPair(GlyphKey first, GlyphKey second, double value)
	{
		addMapping(first, second, value);
	}

	/**
	 * Gets the descender, as the base advance of the metrics.
	 */
	@Override
	public double getBaseAdvance()
	{
		return descender;
	}

	/**
	 * Gets the font bounding box; an empty box when the file gave none.
	 */
	@Override
	public FontInfo getFaceInfo()
	{
		return fontBBox != null ? fontBBox : new FontInfo(0.0, 0.0, 0.0, 0.0);
	}

	/**
	 * Gets the matrix from metrics units (1000 per em) to text space.
	 */
	@Override
	public Matrix2D getBaseMetric()
	{
		return fontMatrix;
	}

	@Override
	public long getInverseScale()
	{
		return Math.round(1.0 / fontMatrix.getA());
	}

	@Override
	public int getKeyHash(GlyphKey key)
	{
		return key.hashCode();
	}
}
