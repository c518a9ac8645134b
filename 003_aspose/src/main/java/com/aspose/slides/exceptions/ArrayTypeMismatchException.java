package com.aspose.slides.exceptions;

/**
 * Thrown when an element of the wrong type is stored in an array.
 */
public class ArrayTypeMismatchException extends com.aspose.slides.ms.convert.SystemException {
    private static final String DEFAULT_MESSAGE = "Attempted to access an element as a type incompatible with the array.";

    public ArrayTypeMismatchException() {
        super(DEFAULT_MESSAGE);
    }

    public ArrayTypeMismatchException(String message) {
        super(message);
    }

    public ArrayTypeMismatchException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
