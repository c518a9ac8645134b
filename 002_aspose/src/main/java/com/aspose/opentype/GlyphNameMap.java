package com.aspose.opentype;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.fonts.CffEncodings;
import com.aspose.slides.internal.fonts.GlyphDataReader;

/**
 * The names and codes of the glyphs of a CFF font ({@link FontFace}): the string ids of glyph
 * names ({@link #getNameLookup()}), the codes of its encoding ({@link #getLookup()}), and as a
 * {@link GlyphMap} the glyph of a string id ({@link #lookup(char)}, through the charset) or the
 * name of the glyph of a character code in the Standard Encoding ({@link #toValue}).
 */
class GlyphNameMap implements GlyphMap
{
    private final FontFace face;
    private NameLookup nameLookup;
    private NameLookup encodingLookup;
    private final Object namesLock = new Object();
    private final Object encodingLock = new Object();

    GlyphNameMap(FontFace face)
    {
        this.face = face;
    }

    private GlyphDataReader reader()
    {
        return face.getCffTable().getReader();
    }

    /**
     * Gets the string id of every glyph name the font can name: the standard strings and the
     * font's own.
     */
    NameLookup getNameLookup()
    {
        if (nameLookup == null)
        {
            synchronized (namesLock)
            {
                if (nameLookup == null)
                {
                    NameLookup lookup = new NameLookup();
                    GlyphDataReader reader = reader();
                    if (reader != null)
                    {
                        int count = 391 + reader.getStringTable().getStringCount();
                        for (int sid = 0; sid < count; sid++)
                        {
                            lookup.putEntry(reader.getString(sid), sid);
                        }
                    }
                    nameLookup = lookup;
                }
            }
        }
        return nameLookup;
    }

    /**
     * Gets the code of the glyph names the encoding of the font gives a code (the first code of
     * each name).
     */
    NameLookup getLookup()
    {
        if (encodingLookup == null)
        {
            synchronized (encodingLock)
            {
                if (encodingLookup == null)
                {
                    NameLookup lookup = new NameLookup();
                    GlyphDataReader reader = reader();
                    if (reader != null && reader.getCmap() != null)
                    {
                        for (int code = 0; code <= 0xFF; code++)
                        {
                            String name = reader.getString(reader.getCmap().table[code] & 0xFFFF);
                            if (!lookup.containsKey(name))
                            {
                                lookup.addEntry(name, code);
                            }
                        }
                    }
                    encodingLookup = lookup;
                }
            }
        }
        return encodingLookup;
    }

    /**
     * Gets the Standard Encoding code of a glyph given by name, or '\0'.
     */
    public char toChar(ValueBase block)
    {
        if (block instanceof GlyphName)
        {
            return CffEncodings.standardEncoding.getCode(((GlyphName) block).getName());
        }
        return '\0';
    }

    /**
     * The map is read from the font and cannot be changed.
     */
    public void put(int position, char c)
    {
        throw new NotSupportedException();
    }

    /**
     * Gets the glyph, by name, that a character code stands for in the Standard Encoding when
     * the font's encoding has that name; else .notdef.
     */
    public ValueBase toValue(char c)
    {
        for (int i = 0, count = CffEncodings.standardEncoding.getCount(c); i < count; i++)
        {
            String name = CffEncodings.standardEncoding.getString(c, i);
            if (getLookup().containsKey(name) && getLookup().get(name) != 0)
            {
                return new GlyphName(name);
            }
        }
        return GlyphName.NOTDEF;
    }

    /**
     * Gets the glyph of a string id through the charset of the font; an id the charset does not
     * name gives glyph 0.
     */
    public ValueBase lookup(char sid)
    {
        GlyphDataReader reader = reader();
        if (reader != null && reader.getTableReader() != null)
        {
            char[] glyphIds = reader.getTableReader().getGlyphIds();
            if (sid < glyphIds.length)
            {
                return new IntValue(glyphIds[sid] & 0xFFFF);
            }
        }
        return new IntValue(0);
    }

    /**
     * Gets the glyph of a character code, as {@link #toValue}.
     */
    public ValueBase lookup(Marker marker, char c)
    {
        return toValue(c);
    }
}
