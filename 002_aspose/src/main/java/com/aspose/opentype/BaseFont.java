package com.aspose.opentype;

import com.aspose.slides.Collections.Generic.List;

/**
 * Base of the fonts the reader opens: a TrueType/OpenType font ({@link TrueTypeFont}) or a CFF font
 * ({@link FontFace}). It gives the names and style of the font, its glyphs and their metrics, and
 * text measuring. Several members come in two forms, as the subclasses name them (for example
 * {@link #getGlyph} and {@link #findGlyph}); each form gives what the other one gives, so a
 * subclass overrides one of them.
 */
public abstract class BaseFont
{
    /**
     * Opens a font from its font record, with the reader for its kind ({@link FontFileType}: 0
     * TrueType/OpenType, 1 Type 1, 2 CFF).
     *
     * @throws FontException2 When the font cannot be read.
     */
    public static BaseFont open(Font2 font)
    {
        if (font == null)
        {
            throw new FontNotFoundException("Font creation error. Could not find the font.");
        }
        return FontConverter.create(font.getType()).convert(font);
    }

    /**
     * Opens a font of the given kind ({@link FontFileType}) from its bytes.
     *
     * @throws FontException2 When the font cannot be read.
     */
    static BaseFont loadFont(int type, byte[] data)
    {
        return open(new Font2(type, new com.aspose.slides.internal.fonts.ByteArrayStream(data)));
    }

    /**
     * Gets the kind of the font ({@link FontFileType}).
     */
    public abstract int getFontType();

    public abstract String getFamilyName();

    public abstract void setFamilyName(String value);

    public abstract String getStyleName();

    public abstract void setStyleName(String value);

    /**
     * Gets the style as flags: 2 bold, 4 italic, 1 when neither.
     */
    public abstract int getStyleFlags();

    public abstract String getFullName();

    public abstract void setFullName(String value);

    public abstract int getGlyphCount();

    /**
     * Gets the metrics of the glyphs.
     */
    public abstract IGlyphMetrics getMetrics();

    /**
     * Gets the name the font is known by: its full name.
     */
    public String getFontName()
    {
        return getFullName();
    }

    /**
     * Gets the style flags, as {@link #getStyleFlags()}.
     */
    public int getFlags()
    {
        return getStyleFlags();
    }

    /**
     * Gets the kind of outlines: 1 for quadratic (TrueType) outlines, 2 for cubic (CFF, Type 1)
     * ones.
     */
    public int getOutlineType()
    {
        return getFontType() == FontFileType.TRUE_TYPE ? 1 : 2;
    }

    /**
     * Gets the number of faces this font object stands for; a font object is one face.
     */
    public int getFaceCount()
    {
        return 1;
    }

    /**
     * Gets the font record the font was opened from, or null for a font built in memory.
     */
    public Font2 getSource()
    {
        return getHeader();
    }

    /**
     * Gets the font record the font was opened from, as {@link #getSource()}.
     */
    public Font2 getHeader()
    {
        return getSource();
    }

    /**
     * Gets the full name in every language the font gives it.
     */
    public CharMap getFullNameRecord()
    {
        return getEncoding();
    }

    public void setFullNameRecord(CharMap value)
    {
        setEncoding(value);
    }

    /**
     * Gets the names of the font in every language, as {@link #getFullNameRecord()}.
     */
    public CharMap getEncoding()
    {
        return getFullNameRecord();
    }

    public void setEncoding(CharMap value)
    {
        setFullNameRecord(value);
    }

    /**
     * Gets the style name in every language the font gives it.
     */
    public CharMap getStyleNameRecord()
    {
        return getSecondaryEncoding();
    }

    public void setStyleNameRecord(CharMap value)
    {
        setSecondaryEncoding(value);
    }

    /**
     * Gets the second name map of the font, as {@link #getStyleNameRecord()}.
     */
    public CharMap getSecondaryEncoding()
    {
        return getStyleNameRecord();
    }

    public void setSecondaryEncoding(CharMap value)
    {
        setStyleNameRecord(value);
    }

    /**
     * Gets the outline of a glyph given by index ({@link IntValue}) or name ({@link GlyphName}),
     * or null when the font has no such glyph.
     */
    public GlyphLayout getGlyph(ValueBase glyph)
    {
        return findGlyph(glyph);
    }

    /**
     * Gets the outline of a glyph, as {@link #getGlyph}.
     */
    public GlyphLayout findGlyph(ValueBase glyph)
    {
        return getGlyph(glyph);
    }

    /**
     * Gets the keys of every glyph of the font.
     */
    public ValueBase[] getAllGlyphs()
    {
        return getGlyphKeys();
    }

    /**
     * Gets the keys of every glyph of the font, as {@link #getAllGlyphs()}.
     */
    public ValueBase[] getGlyphKeys()
    {
        return getAllGlyphs();
    }

    /**
     * Gets the width of a text at a font size, in the units of the size.
     */
    public double getTextWidth(String text, double fontSize)
    {
        return measureText(text, fontSize);
    }

    /**
     * Gets the width of a text at a font size, as {@link #getTextWidth}.
     */
    public double measureText(String text, double fontSize)
    {
        return getTextWidth(text, fontSize);
    }

    /**
     * Makes a view of the font that gives only the glyphs added to its list (for subsets).
     */
    public IReadable createReader()
    {
        return createLazyView();
    }

    /**
     * Makes a subset view of the font, as {@link #createReader()}.
     */
    public IReadable createLazyView()
    {
        return createReader();
    }

    /**
     * Gets how characters map to glyphs. This base reads the glyph map of
     * {@link #getGlyphNames()}.
     */
    public IGlyphLookup getGlyphLookup()
    {
        return new IGlyphLookup()
        {
            public ValueBase getGlyphId(char c)
            {
                return getGlyphNames().lookup(c);
            }
        };
    }

    /**
     * Gets the map between characters and glyphs. This base is a read-only view over
     * {@link #getGlyphLookup()}.
     */
    public GlyphMap getGlyphNames()
    {
        return new LookupGlyphMap(this);
    }

    /**
     * Maps a text to glyphs one character to one glyph; a character without a glyph gives glyph
     * 0 (.notdef).
     */
    public ValueBase[] textToGlyphs(String text)
    {
        List<ValueBase> result = new List<ValueBase>();
        IGlyphLookup lookup = getGlyphLookup();
        for (int i = 0; i < text.length(); i++)
        {
            ValueBase glyph = lookup.getGlyphId(text.charAt(i));
            result.addItem(glyph != null ? glyph : new IntValue(0));
        }
        return result.toArray(new ValueBase[0]);
    }

    /**
     * Read-only glyph map over the character lookup of a font.
     */
    private static final class LookupGlyphMap implements GlyphMap
    {
        private final BaseFont font;

        LookupGlyphMap(BaseFont font)
        {
            this.font = font;
        }

        public char toChar(ValueBase block)
        {
            IGlyphLookup lookup = font.getGlyphLookup();
            for (int c = 0; c <= 0xFFFF; c++)
            {
                ValueBase glyph = lookup.getGlyphId((char) c);
                if (glyph != null && glyph.equals(block))
                {
                    return (char) c;
                }
            }
            return '\0';
        }

        public void put(int position, char c)
        {
            throw new com.aspose.slides.exceptions.NotSupportedException(
                "The glyph map of this font is read-only.");
        }

        public ValueBase toValue(char c)
        {
            return font.getGlyphLookup().getGlyphId(c);
        }

        public ValueBase lookup(char c)
        {
            return font.getGlyphLookup().getGlyphId(c);
        }

        public ValueBase lookup(Marker marker, char c)
        {
            return font.getGlyphLookup().getGlyphId(c);
        }
    }
}
