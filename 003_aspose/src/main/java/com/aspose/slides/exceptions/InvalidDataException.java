package com.aspose.slides.exceptions;

/**
 * Thrown when data in a stream is not in a valid form.
 */
public class InvalidDataException extends com.aspose.slides.ms.convert.SystemException {
    private static final String DEFAULT_MESSAGE = "Found invalid data while decoding.";

    public InvalidDataException() {
        super(DEFAULT_MESSAGE);
    }

    public InvalidDataException(String message) {
        super(message);
    }

    public InvalidDataException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
