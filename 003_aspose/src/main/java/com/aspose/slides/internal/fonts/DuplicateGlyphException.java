package com.aspose.slides.internal.fonts;

/**
 * Thrown when a glyph id is added a second time to a font's glyph list.
 */
public class DuplicateGlyphException extends com.aspose.slides.exceptions.Exception {
    public DuplicateGlyphException(GlyphKey glyphId, String list, Throwable innerException) {
        super("Glyph with ID = " + glyphId + " already exists in " + list + " list", innerException);
    }
}
