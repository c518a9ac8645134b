package com.aspose.slides.internal.errors;

/**
 * Thrown when compressed data cannot be compressed or decompressed.
 */
public class CompressionException extends com.aspose.slides.exceptions.IOException {
    public CompressionException(String message) {
        super(message);
    }

    public CompressionException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
