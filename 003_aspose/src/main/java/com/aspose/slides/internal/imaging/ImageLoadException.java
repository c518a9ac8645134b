package com.aspose.slides.internal.imaging;

/**
 * Thrown when an image cannot be loaded.
 */
public class ImageLoadException extends com.aspose.slides.exceptions.Exception {
    public ImageLoadException(String message) {
        super(message);
    }

    public ImageLoadException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
