package com.aspose.slides.exceptions;

/**
 * Thrown when a value cannot be cast or converted to the requested type.
 */
public class InvalidCastException extends com.aspose.slides.ms.convert.SystemException {
    private static final String DEFAULT_MESSAGE = "Specified cast is not valid.";

    public InvalidCastException() {
        super(DEFAULT_MESSAGE);
    }

    public InvalidCastException(String message) {
        super(message);
    }

    public InvalidCastException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
