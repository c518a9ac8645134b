package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.exceptions.tiff;

/**
 * Thrown when TIFF options do not fit together.
 */
public class TiffOptionsException extends com.aspose.slides.exceptions.Exception {
    public TiffOptionsException(String message) {
        super(message);
    }
}
