package com.aspose.opentype;

/**
 * Thrown when font parsing fails unexpectedly.
 */
public class ParserException extends com.aspose.slides.exceptions.Exception {
    public ParserException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
