package com.aspose.slides.internal.fonts;

/**
 * Thrown when data being parsed is not in the expected form.
 */
public class ParseException extends com.aspose.slides.exceptions.Exception {
    public ParseException() {
        super();
    }

    public ParseException(String message) {
        super(message);
    }

    public ParseException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
