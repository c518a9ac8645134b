/*
 * PngStream throws this for unreadable, malformed or undecodable data without a throws clause, so
 * it is unchecked.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.png.convert;

/**
 * Thrown when PNG data cannot be decoded.
 */
public class PngDecodeException extends com.aspose.slides.exceptions.Exception {
    public PngDecodeException(String message) {
        super(message);
    }

    public PngDecodeException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
