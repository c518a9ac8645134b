package com.aspose.opentype;

import com.aspose.slides.internal.fonts.CffFontLoader;
import com.aspose.slides.internal.fonts.GlyphDataReader;
import com.aspose.slides.internal.fonts.GlyphResolver;

/**
 * The CFF program of a {@link FontFace}: its tables (read by {@link GlyphDataReader}), the
 * charstrings of its glyphs and, for a CID-keyed font, the font DICT each glyph uses (FDSelect).
 * The program is held as a {@link GlyphResolver}, which also runs the charstrings.
 */
class CffTable
{
    private GlyphResolver program;

    CffTable()
    {
    }

    /**
     * Reads a CFF program.
     *
     * @param data The bytes of the program (a bare CFF file or the 'CFF ' table of an OpenType
     * font).
     */
    void load(byte[] data)
    {
        GlyphResolver resolver = new GlyphResolver(null);
        CffFontLoader.load(resolver, CffFontLoader.findCffProgram(data));
        program = resolver;
    }

    /**
     * Gets the program read, or null before {@link #load}.
     */
    GlyphResolver getProgram()
    {
        return program;
    }

    /**
     * Gets the tables of the program, or null before {@link #load}.
     */
    GlyphDataReader getReader()
    {
        return program != null ? program.getGlyphDataTable() : null;
    }

    /**
     * Gets the charstrings of the glyphs.
     */
    CharStrings getCharStrings()
    {
        return new CharStrings(program != null ? program.getGlyphDataTable().getCharStrings() : null);
    }

    /**
     * Gets which font DICT each glyph uses.
     */
    FdSelect getFdSelect()
    {
        return new FdSelect(program != null ? program.getGlyphDataTable().getFontSelector() : null);
    }

    /**
     * The CharStrings INDEX: one charstring per glyph.
     */
    static final class CharStrings
    {
        private final GlyphDataReader.Index index;

        CharStrings(GlyphDataReader.Index index)
        {
            this.index = index;
        }

        /**
         * Gets the number of glyphs.
         */
        public int getCount()
        {
            return index != null ? index.getCount() : 0;
        }

        /**
         * Gives where the charstring of a glyph starts and ends (exclusive) in
         * {@link #getCommand()}.
         */
        public void getGlyphBounds(int glyphIndex, int[] start, int[] end)
        {
            int[] length = new int[] { 0 };
            index.getRange(glyphIndex, start, length);
            end[0] = start[0] + length[0];
        }

        /**
         * Gets the bytes all charstrings are read from.
         */
        public byte[] getCommand()
        {
            return index != null ? index.getData() : new byte[0];
        }
    }

    /**
     * The FDSelect table of a CID-keyed font.
     */
    static final class FdSelect
    {
        private final GlyphDataReader.FdSelect select;

        FdSelect(GlyphDataReader.FdSelect select)
        {
            this.select = select;
        }

        /**
         * Gets the index of the font DICT of a glyph; 0 when the font has no FDSelect.
         */
        public byte lookup(int glyphIndex)
        {
            return select != null ? select.getFontIndex(glyphIndex) : 0;
        }
    }
}
