package com.aspose.slides.exceptions;

/**
 * Thrown when a null object is used where an instance is required.
 */
public class NullReferenceException extends com.aspose.slides.ms.convert.SystemException {
    private static final String DEFAULT_MESSAGE = "Object reference not set to an instance of an object.";

    public NullReferenceException() {
        super(DEFAULT_MESSAGE);
    }

    public NullReferenceException(String message) {
        super(message);
    }

    public NullReferenceException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
