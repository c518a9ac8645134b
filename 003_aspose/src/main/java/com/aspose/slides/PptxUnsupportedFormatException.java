package com.aspose.slides;

/**
 * Thrown when a file is not in a presentation format that can be read.
 */
public class PptxUnsupportedFormatException extends PptxException {
    public PptxUnsupportedFormatException(String message) {
        super(message);
    }

    public PptxUnsupportedFormatException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
