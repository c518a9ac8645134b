/*
 * Exception for a type that fails to load; the default text is used when no message is given.
 */
package com.aspose.slides.exceptions;

/**
 * Thrown when a type cannot be loaded.
 */
public class TypeLoadException extends com.aspose.slides.ms.convert.SystemException {
    private static final String DEFAULT_MESSAGE = "Failure has occurred while loading a type.";

    public TypeLoadException() {
        super(DEFAULT_MESSAGE);
    }

    public TypeLoadException(String message) {
        super(message);
    }

    /**
     * Passes the cause along with the message to SystemException.
     */
    public TypeLoadException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
