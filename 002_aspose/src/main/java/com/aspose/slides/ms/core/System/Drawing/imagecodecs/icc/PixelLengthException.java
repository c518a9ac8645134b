package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

/**
 * Thrown when pixel data does not fit the number of color channels.
 */
public class PixelLengthException extends com.aspose.slides.exceptions.Exception {
    public PixelLengthException() {
        super();
    }
}
