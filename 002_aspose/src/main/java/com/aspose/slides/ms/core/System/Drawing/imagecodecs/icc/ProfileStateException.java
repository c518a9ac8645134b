package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

/**
 * Thrown when a color profile setting is changed at the wrong time.
 */
public class ProfileStateException extends com.aspose.slides.exceptions.Exception {
    public ProfileStateException(String message) {
        super(message);
    }
}
