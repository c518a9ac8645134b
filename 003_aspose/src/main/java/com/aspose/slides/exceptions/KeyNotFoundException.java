package com.aspose.slides.exceptions;

/**
 * Thrown when a key looked up in a collection is not in it.
 */
public class KeyNotFoundException extends com.aspose.slides.ms.convert.SystemException {
    private static final String DEFAULT_MESSAGE = "The given key was not present in the dictionary.";

    public KeyNotFoundException() {
        super(DEFAULT_MESSAGE);
    }

    public KeyNotFoundException(String message) {
        super(message);
    }

    public KeyNotFoundException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
