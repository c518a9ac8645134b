package com.aspose.slides.ms.convert;

/**
 * Carries a failure, with its message, as the cause of another exception.
 */
public class WrappedException extends com.aspose.slides.exceptions.Exception {
    public WrappedException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
