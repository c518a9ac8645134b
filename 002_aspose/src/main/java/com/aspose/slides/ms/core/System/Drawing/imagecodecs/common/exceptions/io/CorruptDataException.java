package com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.exceptions.io;

/**
 * Thrown when image data is corrupt.
 */
public class CorruptDataException extends com.aspose.slides.exceptions.InvalidDataException {
    public CorruptDataException(String message) {
        super(message);
    }
}
