package com.aspose.slides;

/**
 * Thrown when reading, writing or processing a binary-format presentation fails.
 */
public class PptException extends com.aspose.slides.exceptions.Exception {
    public PptException() {
        super();
    }

    public PptException(String message) {
        super(message);
    }

    public PptException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
