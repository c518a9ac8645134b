package com.aspose.slides.exceptions;

/**
 * Thrown when a method that may not be accessed is called.
 */
public class MethodAccessException extends com.aspose.slides.ms.convert.SystemException {
    private static final String DEFAULT_MESSAGE = "Attempt to access the method failed.";

    public MethodAccessException() {
        super(DEFAULT_MESSAGE);
    }

    public MethodAccessException(String message) {
        super(message);
    }

    public MethodAccessException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
