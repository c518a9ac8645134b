package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.exceptions;

/**
 * Thrown when an image file cannot be parsed.
 */
public class InvalidImageFormatException extends com.aspose.slides.exceptions.Exception {
    public InvalidImageFormatException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
