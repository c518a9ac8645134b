package com.aspose.slides.internal.fonts;

/**
 * Thrown when a font cannot be created.
 */
public class FontCreationException extends com.aspose.slides.exceptions.Exception {
    public FontCreationException(String message) {
        super(message);
    }
}
