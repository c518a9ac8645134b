package com.aspose.slides.internal.fonts;

/**
 * The glyph source of an OpenType font with CFF outlines handed over as a {@link FontSource}: the
 * sfnt tables are read from the font file as for any font, and each glyph is given as a TrueType
 * simple glyph record written from the outline its Type 2 charstring draws.
 */
public class CffTable extends FontFile2
{
	private final FontSource fontSource;
	private volatile GlyphResolver program;
	private final Object programLock = new Object();

	/**
	 * @param fontSource The font; its first file is the OpenType font file.
	 * @param font The font the tables are read into.
	 * @param owner The table set of the font.
	 */
	public CffTable(FontSource fontSource, TrueTypeFont font, FontContext3 owner)
	{
		super(fontSource.getItems() != null && fontSource.getItems().length > 0 ? fontSource.getItems()[0] : null, font, owner);
		this.fontSource = fontSource;
	}

	/**
	 * Gets the font the glyphs come from.
	 */
	public final FontSource getFontSource()
	{
		return fontSource;
	}

	/**
	 * Gets the CFF font program, read on first use from the 'CFF ' table (or, before the tables
	 * are read, from the font file).
	 */
	public final GlyphResolver getProgram()
	{
		if (program == null)
		{
			synchronized (programLock)
			{
				if (program == null)
				{
					byte[] data = null;
					CffDataTable table = getOwner() != null ? getOwner().getCff() : null;
					if (table != null)
					{
						data = table.getData();
					}
					if (data == null)
					{
						data = CffFontLoader.findCffProgram(CffFontLoader.readAll(getStream()));
					}
					GlyphResolver result = new GlyphResolver(fontSource);
					CffFontLoader.load(result, data);
					program = result;
				}
			}
		}
		return program;
	}

	/**
	 * Gets a glyph as the bytes of a TrueType glyph record, or null when the font has no glyph
	 * with that index. A glyph with no contour gives an empty record.
	 *
	 * @param glyphIndex The glyph index.
	 */
	@Override
	public FontFile getGlyphStream(int glyphIndex)
	{
		GlyphResolver cff = getProgram();
		if (glyphIndex < 0 || glyphIndex >= cff.getGlyphCount())
		{
			return null;
		}
		return new ByteArrayStream(GlyfDataWriter.write(cff.getGlyphById(glyphIndex)));
	}
}
