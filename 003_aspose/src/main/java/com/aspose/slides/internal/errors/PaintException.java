/*
 * Exception type for drawing failures, made from a message alone or a message with its cause.
 */
package com.aspose.slides.internal.errors;

/**
 * Thrown when drawing fails.
 */
public class PaintException extends com.aspose.slides.exceptions.Exception {
    public PaintException(String message) {
        super(message);
    }

    public PaintException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
