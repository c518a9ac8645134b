package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

/**
 * Thrown when a color profile lacks a tag that the transform needs.
 */
public class MissingTagException extends com.aspose.slides.exceptions.Exception {
    public MissingTagException() {
        super();
    }
}
