package com.aspose.slides.internal.fonts;

/**
 * Thrown when a font lookup table cannot be applied.
 */
public class LookupException extends com.aspose.slides.exceptions.Exception {
    public LookupException(String message) {
        super(message);
    }

    public LookupException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
