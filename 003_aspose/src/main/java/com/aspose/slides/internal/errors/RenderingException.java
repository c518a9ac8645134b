/*
 * Exception type for rendering failures; the two-argument constructor keeps the underlying cause
 * beside the message.
 */
package com.aspose.slides.internal.errors;

/**
 * Thrown when rendering fails.
 */
public class RenderingException extends com.aspose.slides.exceptions.Exception {
    public RenderingException(String message) {
        super(message);
    }

    public RenderingException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
