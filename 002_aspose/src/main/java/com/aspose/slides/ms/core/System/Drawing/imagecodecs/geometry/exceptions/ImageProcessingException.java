package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.exceptions;

/**
 * Thrown when image data cannot be processed or deserialized.
 */
public class ImageProcessingException extends com.aspose.slides.exceptions.Exception {
    public ImageProcessingException(String message) {
        super(message);
    }

    public ImageProcessingException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
