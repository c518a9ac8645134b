package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

/**
 * Thrown when a color transform is not supported.
 */
public class UnsupportedTransformException extends com.aspose.slides.exceptions.NotSupportedException {
    public UnsupportedTransformException() {
        super();
    }
}
