package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

/**
 * Thrown when a color profile tag is not valid.
 */
public class InvalidTagException extends com.aspose.slides.exceptions.Exception {
    public InvalidTagException() {
        super();
    }
}
