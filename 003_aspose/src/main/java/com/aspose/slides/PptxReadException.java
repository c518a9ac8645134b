package com.aspose.slides;

/**
 * Thrown when a presentation cannot be read because its content is not valid.
 */
public class PptxReadException extends PptxException {
    public PptxReadException(String message) {
        super(message);
    }

    public PptxReadException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
