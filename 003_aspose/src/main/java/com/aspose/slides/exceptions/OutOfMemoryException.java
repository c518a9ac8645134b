/*
 * Exception for running out of memory; each constructor hands a message, and optionally a cause,
 * to SystemException.
 */
package com.aspose.slides.exceptions;

/**
 * Thrown when there is not enough memory to continue.
 */
public class OutOfMemoryException extends com.aspose.slides.ms.convert.SystemException {
    private static final String DEFAULT_MESSAGE = "Insufficient memory to continue the execution of the program.";

    /**
     * Without arguments the message is the fixed text above.
     */
    public OutOfMemoryException() {
        super(DEFAULT_MESSAGE);
    }

    public OutOfMemoryException(String message) {
        super(message);
    }

    public OutOfMemoryException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
