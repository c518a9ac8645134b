package com.aspose.slides.internal.fonts;

/**
 * Thrown when font data is not valid or a required font table is missing.
 */
public class InvalidFontException extends com.aspose.slides.exceptions.Exception {
    public InvalidFontException(String message) {
        super(message);
    }

    public InvalidFontException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
