package com.aspose.slides;

/**
 * Thrown when a binary-format presentation cannot be read because its content is not valid.
 */
public class PptReadException extends PptException {
    public PptReadException(String message) {
        super(message);
    }

    public PptReadException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
