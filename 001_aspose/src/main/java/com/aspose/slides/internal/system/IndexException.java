package com.aspose.slides.internal.system;

/**
 * Thrown when an index is not valid.
 */
public class IndexException extends com.aspose.slides.exceptions.IndexOutOfRangeException {
    public IndexException(String message) {
        super(message);
    }

    public IndexException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
