package com.aspose.slides.internal.fonts;

/**
 * Thrown when a font cannot be loaded.
 */
public class FontLoadException extends com.aspose.slides.exceptions.Exception {
    public FontLoadException(String message) {
        super(message);
    }
}
