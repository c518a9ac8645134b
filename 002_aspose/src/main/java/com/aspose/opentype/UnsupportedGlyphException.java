package com.aspose.opentype;

/**
 * Thrown when a kind of glyph id is not supported for a font type.
 */
public class UnsupportedGlyphException extends com.aspose.slides.exceptions.NotSupportedException {
    public UnsupportedGlyphException(String message) {
        super(message);
    }
}
