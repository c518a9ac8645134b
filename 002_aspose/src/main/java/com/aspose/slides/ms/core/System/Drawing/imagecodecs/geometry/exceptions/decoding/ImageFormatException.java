package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.exceptions.decoding;

/**
 * Thrown when image data is not in the format that the decoder expects.
 */
public class ImageFormatException extends com.aspose.slides.exceptions.Exception {
    public ImageFormatException(String message) {
        super(message);
    }

    public ImageFormatException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
