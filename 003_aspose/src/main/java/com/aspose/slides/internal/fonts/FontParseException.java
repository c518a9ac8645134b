package com.aspose.slides.internal.fonts;

/**
 * Thrown when font data cannot be parsed.
 */
public class FontParseException extends com.aspose.slides.exceptions.Exception {
    public FontParseException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
