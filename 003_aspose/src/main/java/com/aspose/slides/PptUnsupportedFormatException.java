package com.aspose.slides;

/**
 * Thrown when a binary-format file is in a version or variant that cannot be read.
 */
public class PptUnsupportedFormatException extends PptException {
    public PptUnsupportedFormatException(String message) {
        super(message);
    }

    public PptUnsupportedFormatException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
