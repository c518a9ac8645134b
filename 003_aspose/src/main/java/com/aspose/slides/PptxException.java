package com.aspose.slides;

/**
 * Thrown when reading, writing or processing a presentation fails.
 */
public class PptxException extends com.aspose.slides.exceptions.Exception {
    public PptxException(String message) {
        super(message);
    }

    public PptxException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
