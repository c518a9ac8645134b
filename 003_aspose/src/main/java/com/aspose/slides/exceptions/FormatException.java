package com.aspose.slides.exceptions;

/**
 * Thrown when text or data is not in the format that a parse or conversion expects.
 */
public class FormatException extends com.aspose.slides.ms.convert.SystemException {
    private static final String DEFAULT_MESSAGE = "One of the identified items was in an invalid format.";

    public FormatException() {
        super(DEFAULT_MESSAGE);
    }

    public FormatException(String message) {
        super(message);
    }

    public FormatException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
