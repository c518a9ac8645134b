package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.List;

/**
 * A parsed font program (TrueType/OpenType, Type 1 or CFF): its glyphs, character map and
 * metrics, read from the files of a {@link RuleGroup}.
 */
public abstract class FontProgram
{
	/**
	 * Font format of a TrueType or OpenType font.
	 */
	public static final int TRUE_TYPE = 0;

	/**
	 * Font format of a Type 1 font.
	 */
	public static final int TYPE1 = 1;

	/**
	 * Font format of a bare CFF font program.
	 */
	public static final int CFF = 2;

	private TableReader builder;
	private final Object builderLock = new Object();

	/**
	 * Reads a font. The kind of the group selects the reader: {@link #TRUE_TYPE}, {@link #TYPE1}
	 * or {@link #CFF}. A CFF program (bare or in an OpenType file) is read as a {@link GlyphResolver}
	 * that draws its Type 2 charstrings.
	 *
	 * @param fontSource The files of the font.
	 * @return The font program.
	 */
	public static FontProgram load(RuleGroup fontSource)
	{
		if (fontSource == null)
		{
			throw new FontCreationException("Font creation error. Could not find the font.");
		}

		switch (fontSource.getKind())
		{
			case TYPE1:
				return new Type1FontLoader2().load(fontSource);
			case CFF:
				return new CffFontLoader().load(fontSource);
			case TRUE_TYPE:
				return new Transformer().load(fontSource);
			default:
				throw new UnsupportedFontException("Unknown font format " + fontSource.getKind() + ".");
		}
	}

	/**
	 * Reads a font held in one file.
	 *
	 * @param kind The font format ({@link #TRUE_TYPE}, {@link #TYPE1} or {@link #CFF}).
	 * @param data The font file.
	 * @return The font program.
	 */
	public static FontProgram createFromStream(int kind, FontFile data)
	{
		return load(new RuleGroup(kind, data));
	}

	/**
	 * Reads a font held in a byte array.
	 *
	 * @param kind The font format ({@link #TRUE_TYPE}, {@link #TYPE1} or {@link #CFF}).
	 * @param data The bytes of the font file.
	 * @return The font program.
	 */
	public static FontProgram createFromStream(int kind, byte[] data)
	{
		return createFromStream(kind, new ByteArrayStream(data));
	}

	/**
	 * Makes a new, empty font of the same kind that takes over the font-wide settings of a font
	 * (header, metrics and names; with a full copy also the hinting tables). Glyphs are added to
	 * it afterwards.
	 *
	 * @param kind The font format of the new font; only {@link #TRUE_TYPE} can be made.
	 * @param font The font to take the settings from.
	 * @param options What to copy.
	 * @return The new font.
	 */
	public static FontProgram createVariant(int kind, FontProgram font, SubsetOptions options)
	{
		if (kind != TRUE_TYPE)
		{
			throw new UnsupportedFontException("Only TrueType fonts can be created.");
		}
		return TrueTypeFont.createSubset(font, options);
	}

	/**
	 * Gets the files the font was read from.
	 */
	public abstract RuleGroup getTables();

	/**
	 * Gets the character map of the font.
	 */
	public abstract CmapTable getCmap();

	/**
	 * Makes a new subset of this font, with no glyphs in it yet.
	 */
	public abstract FeatureReaderFactory getMetrics();

	/**
	 * Gets the outline of a glyph, or null when the font has no such glyph.
	 *
	 * @param key The glyph index or name.
	 */
	public abstract PathGeometry getGlyphByCode(GlyphKey key);

	/**
	 * Gets the PostScript name of the font; by default the font name its files were listed
	 * under.
	 */
	public String getPostScriptName()
	{
		RuleGroup tables = getTables();
		return tables != null ? tables.getLeftText() : null;
	}

	/**
	 * Gets the font format the font was read as ({@link #TRUE_TYPE}, {@link #TYPE1} or
	 * {@link #CFF}).
	 */
	public int getFontFormat()
	{
		return getTables().getKind();
	}

	/**
	 * Gets the index of the font within its file: the face index in a font collection, 0 for a
	 * file that holds one font.
	 */
	public int getFaceIndex()
	{
		RuleGroup tables = getTables();
		if (tables != null && tables.getItems() != null)
		{
			for (Branch item : tables.getItems())
			{
				if (item != null && item.getData() instanceof Cipher)
				{
					return ((Cipher) item.getData()).getIndex();
				}
			}
		}
		return 0;
	}

	/**
	 * Gets the metrics of the font. Fonts without metrics tables of their own keep the metrics
	 * their loader records (for example from an AFM or PFM file) in a {@link FontProgramBuilder}.
	 */
	public TableReader getTableReader()
	{
		if (builder == null)
		{
			synchronized (builderLock)
			{
				if (builder == null)
				{
					builder = new FontProgramBuilder();
				}
			}
		}
		return builder;
	}

	/**
	 * Gets the metrics of the font, as the loaders name it: {@link #getTableReader()}.
	 */
	public final TableReader getBuilder()
	{
		return getTableReader();
	}

	/**
	 * Maps the characters of a text to glyphs through the character map, one glyph per Unicode
	 * code point.
	 *
	 * @param text The text.
	 * @return The glyph keys.
	 */
	public GlyphKey[] toGlyphs(String text)
	{
		List<GlyphKey> result = new List<GlyphKey>();
		CmapTable cmap = getCmap();
		int i = 0;
		while (i < text.length())
		{
			int codePoint = text.codePointAt(i);
			GlyphKey key = cmap.lookupChar(codePoint);
			result.addItem(key != null ? key : GlyphIndex.ZERO);
			i += Character.charCount(codePoint);
		}
		return result.toArray(new GlyphKey[0]);
	}

	/**
	 * Writes the font as a font file of its format.
	 *
	 * @param stream The stream to write to.
	 */
	public void writeTo(com.aspose.slides.ms.pbdb106a0.fileio.FontSource stream)
	{
		FontProgramBase.createWriter(this, stream).process();
	}
}
