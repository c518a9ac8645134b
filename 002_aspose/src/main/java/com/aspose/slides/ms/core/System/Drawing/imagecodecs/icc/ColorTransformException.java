package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

/**
 * Thrown when colors cannot be transformed between two color profiles.
 */
public class ColorTransformException extends com.aspose.slides.exceptions.Exception {
    public ColorTransformException() {
        super();
    }
}
