package com.aspose.slides.ms.core.System.Drawing.imagecodecs.imaging.exceptions.operations;

/**
 * Thrown when an image operation is not supported.
 */
public class UnsupportedException extends com.aspose.slides.exceptions.NotSupportedException {
    public UnsupportedException(String message) {
        super(message);
    }
}
