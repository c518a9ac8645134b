package com.aspose.slides.exceptions;

/**
 * Thrown when a call is not valid for the object's current state.
 */
public class InvalidOperationException extends com.aspose.slides.ms.convert.SystemException {
    private static final String DEFAULT_MESSAGE = "Operation is not valid due to the current state of the object.";

    public InvalidOperationException() {
        super(DEFAULT_MESSAGE);
    }

    public InvalidOperationException(String message) {
        super(message);
    }

    public InvalidOperationException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
