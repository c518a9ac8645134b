/*
 * Maps between characters and glyph indices of a TrueType font through its cmap table. Lookups by
 * character use the best subtable chosen by the cmap table. Lookups by glyph use post table glyph
 * names for symbol fonts; otherwise they use a reverse table built once by scanning every 16-bit
 * code. New mappings are pushed into the cmap table's subtables.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.conversion.ValueConverter;

public class GlyphCharMap implements CmapTable
{
    private TrueTypeFont owner;
    /**
     * Glyph-to-character table, filled on first use by toChar and never rebuilt, so mappings added
     * later through setChar do not appear in it.
     */
    private char[] charCache = null;
    public GlyphCharMap(TrueTypeFont trueTypeFont)
    {
        this.owner = trueTypeFont;
    }
    @Override
    public final char toChar(GlyphKey glyphKey)
    {
        GlyphIndex glyph = ValueConverter.castTo(glyphKey, GlyphIndex.class);
        if (glyph != null)
        {
            CmapSubtable subtable = owner.getFontData().getCmapTable().getBestSubtable();
            if (subtable == null || (subtable.getPlatformId() == 3 && subtable.getEncodingId() == 0))
            {
                // symbol fonts are resolved through the glyph names of the post table
                if (owner.getFontData().getPostTable() != null)
                {
                    String name = owner.getFontData().getPostTable().getGlyphName(glyph.getValue());

                    // A .notdef name yields character 0, and so does a missing post table.
                    if (!".notdef".equals(name))
                    {
                        return GlyphNameTable.DEFAULT.getChar(name);
                    }
                }
            }
            else
            {
                if (charCache == null)
                {
                    // The table is sized by the maxp table's getAscender() value; glyph indices at
                    // or above that value are never cached or looked up.
                    charCache = new char[owner.getFontData().getMaxpTable().getAscender()];
                    // For a char, i <= 0xFFFF is always true, so the break at 0xFFFF is what ends
                    // the loop; without it ++i would wrap to 0 and the loop would never end.
                    for (char i = (char)0; i <= 0xFFFF; ++i)
                    {
                        int gi = subtable.getGlyphIndex(i);
                        // Codes are visited in ascending order, so each glyph keeps its lowest
                        // code, and glyph 0 is never recorded.
                        if (gi > 0 && gi < charCache.length && charCache[gi] == 0)
                        {
                            charCache[gi] = i;
                        }
                        if (i >= 0xFFFF)
                        {
                            break;
                        }
                    }
                }

                if (glyph.getValue() >= 0 && glyph.getValue() < (owner.getFontData().getMaxpTable().getAscender()))
                {
                    return charCache[glyph.getValue()];
                }
            }
        }

        return (char)0;

    }

    @Override
    public final void setChar(int glyphIndex, char character) 
    {
        owner.getFontData().getCmapTable().propagateMapping(character, glyphIndex);
    }
    @Override
    public final GlyphKey lookupChar(int character)
    {
        return glyphAt(character);
    }
    @Override
    public final GlyphKey glyphAt(int character)
    {
        GlyphKey result = null;
        CmapSubtable subtable = owner.getFontData().getCmapTable().getBestSubtable();
        if (subtable != null)
        {
            int glyphIndex = subtable.getGlyphIndex(character);

            // A glyph index that is not below getUnitsPerEm() is replaced by 0.
            if (glyphIndex < (owner.getUnitsPerEm()))
            {
                // For example, 'A' (65) with no glyph is retried as 61440 + 65 = 0xF041.
                if (glyphIndex == 0 && character < 256)
                {
                    // retry in the symbol area 0xF000-0xF0FF
                    glyphIndex = subtable.getGlyphIndex((char)(61440 + character));
                }
            }
            else
            {
                glyphIndex = 0;
            }
            GlyphIndex tempVar = new GlyphIndex(glyphIndex);
            result = tempVar;
        }
        // Null when the cmap table has no subtable to choose.
        return result;
    }
}
