package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.common.exceptions;

/**
 * Thrown when TIFF data is not valid.
 */
public class TiffException extends com.aspose.slides.exceptions.Exception {
    public TiffException(String message) {
        super(message);
    }
}
