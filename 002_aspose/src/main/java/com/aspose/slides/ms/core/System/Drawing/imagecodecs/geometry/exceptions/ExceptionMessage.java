package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.exceptions;

/**
 * The inner exception a decoder attaches to the exception it throws, carrying the detailed message
 * of what was wrong with the image data.
 */
public class ExceptionMessage extends com.aspose.slides.exceptions.Exception {
    public ExceptionMessage(String message) {
        super(message);
    }
}
