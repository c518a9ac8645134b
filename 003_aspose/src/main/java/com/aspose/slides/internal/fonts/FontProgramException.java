package com.aspose.slides.internal.fonts;

/**
 * Thrown when a font program cannot be run.
 */
public class FontProgramException extends com.aspose.slides.exceptions.Exception {
    public FontProgramException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
