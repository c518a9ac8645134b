package com.aspose.opentype;

import com.aspose.slides.internal.fonts.GlyphEncoding;

/**
 * The encoding vector of a Type 1 font: the glyph name of each of the 256 character codes. The
 * same as {@link GlyphEncoding}, with the member names the Type 1 loader uses.
 */
public class CodeMap extends GlyphEncoding
{
    /**
     * Sets the standard encoding (Adobe Standard Encoding), leaving the other codes unused.
     */
    public void loadStandardEncoding()
    {
        setStandardEncoding();
    }

    /**
     * Sets the glyph name of a code; codes outside 0..255 are ignored.
     */
    public void set(int code, String glyphName)
    {
        put(code, glyphName);
    }
}
