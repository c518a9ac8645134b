package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

/**
 * Thrown when two color profiles do not fit together.
 */
public class ProfileMismatchException extends com.aspose.slides.exceptions.Exception {
    public ProfileMismatchException() {
        super();
    }
}
