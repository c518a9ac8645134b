package com.aspose.slides.exceptions;

/**
 * Thrown when an index is outside the bounds of an array or collection.
 */
public class IndexOutOfRangeException extends com.aspose.slides.ms.convert.SystemException {
    private static final String DEFAULT_MESSAGE = "Index was outside the bounds of the array.";

    public IndexOutOfRangeException() {
        super(DEFAULT_MESSAGE);
    }

    public IndexOutOfRangeException(String message) {
        super(message);
    }

    public IndexOutOfRangeException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
