/*
 * Exception for an operation that has no implementation; each constructor hands its message, and
 * optionally a cause, to SystemException.
 */
package com.aspose.slides.exceptions;

/**
 * Thrown when a method or operation has no implementation.
 */
public class NotImplementedException extends com.aspose.slides.ms.convert.SystemException {
    private static final String DEFAULT_MESSAGE = "The method or operation is not implemented.";

    /**
     * Without arguments the fixed default text becomes the message.
     */
    public NotImplementedException() {
        super(DEFAULT_MESSAGE);
    }

    public NotImplementedException(String message) {
        super(message);
    }

    public NotImplementedException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
