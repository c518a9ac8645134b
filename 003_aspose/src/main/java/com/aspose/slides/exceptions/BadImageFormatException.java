package com.aspose.slides.exceptions;

/**
 * Thrown when the file image of a program or library is not valid.
 */
public class BadImageFormatException extends com.aspose.slides.ms.convert.SystemException {
    private static final String DEFAULT_MESSAGE = "Format of the executable (.exe) or library (.dll) is invalid.";

    public BadImageFormatException() {
        super(DEFAULT_MESSAGE);
    }

    public BadImageFormatException(String message) {
        super(message);
    }

    public BadImageFormatException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
