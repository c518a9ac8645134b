package com.aspose.slides.internal.fonts;

/**
 * The settings a group of glyphs of a PostScript font is drawn with: the font matrix and bounding
 * box ({@link Metrics}), the advance widths ({@link WidthInfo}) and the Private DICT with its
 * local subroutines ({@link PrivateData}). A CFF font has one for its top DICT and, when
 * CID-keyed, one for each font DICT.
 */
public class GlyphSet
{
	/**
	 * The font matrix of a font that gives none: 1000 units per em.
	 */
	public static final Matrix2D DEFAULT_MATRIX = new Matrix2D(new double[] { 0.001, 0, 0, 0.001, 0, 0 });

	private final Metrics metrics;
	private final WidthInfo widthInfo;
	private final PrivateData privateData;

	/**
	 * Makes a set with no matrix of its own, an empty bounding box, zero widths and an empty
	 * Private DICT.
	 */
	protected GlyphSet()
	{
		this(new Metrics(null, new FontInfo()), new WidthInfo(0, 0), new PrivateData(false, new GlyphDataReader.Dict(), null));
	}

	public GlyphSet(Metrics metrics, WidthInfo widthInfo, PrivateData privateData)
	{
		this.metrics = metrics;
		this.widthInfo = widthInfo;
		this.privateData = privateData;
	}

	/**
	 * Makes the set of a CFF font DICT.
	 *
	 * @param fontDict The top DICT or a font DICT of a CID-keyed font.
	 * @param privateDict Its Private DICT.
	 * @param subrs The local subroutines of the Private DICT.
	 * @param isDefault Whether this is the set of the top DICT of a font that is not CID-keyed.
	 * @param topLevel Whether the DICT is the top DICT, which has the default matrix when it gives
	 * none.
	 */
	public static GlyphSet fromDict(GlyphDataReader.Dict fontDict, GlyphDataReader.Dict privateDict,
			GlyphDataReader.Index subrs, boolean isDefault, boolean topLevel)
	{
		double[] m = fontDict.get(1207);
		Matrix2D matrix = m != null && m.length == 6 ? new Matrix2D(m) : (topLevel ? DEFAULT_MATRIX : null);
		double[] box = fontDict.get(5);
		FontInfo bounds = box != null && box.length == 4 ? new FontInfo(box[0], box[1], box[2], box[3]) : new FontInfo();
		WidthInfo widths = new WidthInfo(privateDict.getNumber(20, 0), privateDict.getNumber(21, 0));
		return new GlyphSet(new Metrics(matrix, bounds), widths, new PrivateData(isDefault, privateDict, subrs));
	}

	/**
	 * Gets the font matrix and bounding box.
	 */
	public Metrics getMetrics()
	{
		return metrics;
	}

	/**
	 * Gets the advance widths.
	 */
	public WidthInfo getWidthInfo()
	{
		return widthInfo;
	}

	/**
	 * Gets the Private DICT and the local subroutines.
	 */
	public PrivateData getPrivateData()
	{
		return privateData;
	}

	/**
	 * The font matrix (null when the DICT gives none) and the font bounding box.
	 */
	public static class Metrics
	{
		public Matrix2D matrix;
		public FontInfo fontInfo;

		public Metrics(Matrix2D matrix, FontInfo fontInfo)
		{
			this.matrix = matrix;
			this.fontInfo = fontInfo;
		}
	}

	/**
	 * The advance widths: the width of a glyph that gives none, and the width that the width a
	 * glyph gives is added to.
	 */
	public static class WidthInfo
	{
		public double defaultWidth;
		public double nominalWidth;

		public WidthInfo(double defaultWidth, double nominalWidth)
		{
			this.defaultWidth = defaultWidth;
			this.nominalWidth = nominalWidth;
		}
	}

	/**
	 * The Private DICT ({@link #hintData}: blue zones, stem widths and the other hinting values),
	 * its local subroutines, and whether it belongs to the top DICT of a font that is not
	 * CID-keyed.
	 */
	public static class PrivateData
	{
		public boolean isDefault;
		public GlyphDataReader.Dict hintData;
		public GlyphDataReader.Index subrs;

		public PrivateData(boolean isDefault, GlyphDataReader.Dict hintData, GlyphDataReader.Index subrs)
		{
			this.isDefault = isDefault;
			this.hintData = hintData;
			this.subrs = subrs;
		}
	}
}
