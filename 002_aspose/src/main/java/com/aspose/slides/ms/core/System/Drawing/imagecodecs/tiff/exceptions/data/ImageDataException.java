package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.exceptions.data;

/**
 * Thrown when TIFF image data is not valid.
 */
public class ImageDataException extends com.aspose.slides.exceptions.Exception {
    public ImageDataException(String message) {
        super(message);
    }
}
