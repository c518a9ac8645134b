/*
 * Signals damaged image data, carrying a message and, where given, the exception that caused the
 * failure.
 */
package com.aspose.slides.internal.imaging;

/**
 * Thrown when image data is damaged.
 */
public class CorruptedImageException extends com.aspose.slides.exceptions.Exception {
    public CorruptedImageException(String message) {
        super(message);
    }

    public CorruptedImageException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
