package com.aspose.opentype;

/**
 * Thrown when a font cannot be found.
 */
public class FontNotFoundException extends com.aspose.slides.exceptions.Exception {
    public FontNotFoundException(String message) {
        super(message);
    }
}
