package com.aspose.slides.internal.encodings;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.fonts.GlyphNameTable;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

/**
 * A simple font encoding of a PDF font: the glyph name of each one-byte character code
 * ({@link #codes}) and the code of each glyph name ({@link #names}).
 */
public abstract class BaseEncoding
{
    /** Glyph name of each code. */
    protected final Dictionary<Integer, String> codes = new Dictionary<Integer, String>();
    /** Code of each glyph name; a name that stands at several codes keeps the first one added. */
    protected final Dictionary<String, Integer> names = new Dictionary<String, Integer>();

    /**
     * The glyph name of the code, or null when the encoding gives the code no glyph.
     */
    public final String getGlyphName(int code)
    {
        return codes.containsKey(code) ? codes.get_Item(code) : null;
    }

    /**
     * The object that stands for this encoding in a PDF file: the name of a predefined encoding or
     * the encoding dictionary.
     */
    public abstract CosObject getCosObject();

    /**
     * Maps the code to the name as an entry of a Differences array does: the name replaces what
     * the code stood for, and the name now stands at this code.
     */
    protected final void addDifference(int code, String name)
    {
        codes.set_Item(code, name);
        names.set_Item(name, code);
    }

    /**
     * Adds a table entry; a name already in the table keeps its first code.
     */
    protected final void add(int code, String name)
    {
        codes.set_Item(code, name);
        if (!names.containsKey(name))
        {
            names.addItem(name, code);
        }
    }

    /**
     * Adds the codes from first to last of a single-byte character set, each under the first
     * standard glyph name of its character; codes the set leaves undefined, or whose character has
     * no standard name, are left out.
     */
    protected final void addCharset(String charsetName, int first, int last)
    {
        CharsetDecoder decoder = Charset.forName(charsetName).newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
        for (int code = first; code <= last; code++)
        {
            try
            {
                CharBuffer decoded = decoder.decode(ByteBuffer.wrap(new byte[] { (byte) code }));
                if (decoded.length() == 1)
                {
                    addCharacter(code, decoded.charAt(0));
                }
            }
            catch (CharacterCodingException e)
            {
                // The character set leaves this code undefined, so the encoding has no glyph for it.
            }
        }
    }

    /**
     * Adds the code under the first standard glyph name of the character, if it has one.
     */
    protected final void addCharacter(int code, char ch)
    {
        if (GlyphNameTable.DEFAULT.getAlternateCount(ch) > 0)
        {
            add(code, GlyphNameTable.DEFAULT.getAlternate(ch, 0));
        }
    }
}
