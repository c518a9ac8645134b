package com.aspose.slides.internal.css4;

/**
 * Thrown or reported when style sheet text cannot be parsed.
 */
public class CssParseException extends com.aspose.slides.exceptions.Exception {
    public CssParseException(String message) {
        super(message);
    }

    public CssParseException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
