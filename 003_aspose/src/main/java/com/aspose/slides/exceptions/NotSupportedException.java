package com.aspose.slides.exceptions;

/**
 * Thrown when a method or operation is not supported by the object.
 */
public class NotSupportedException extends com.aspose.slides.ms.convert.SystemException {
    private static final String DEFAULT_MESSAGE = "Specified method is not supported.";

    public NotSupportedException() {
        super(DEFAULT_MESSAGE);
    }

    public NotSupportedException(String message) {
        super(message);
    }

    public NotSupportedException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
