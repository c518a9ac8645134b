package com.aspose.slides;

/**
 * Thrown when a binary-format file is in a version or variant that cannot be read: a read
 * failure like PptReadException, which format detection maps to the unknown format.
 */
public class PptUnsupportedFormatException extends PptReadException {
    public PptUnsupportedFormatException(String message) {
        super(message);
    }

    public PptUnsupportedFormatException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
