package com.aspose.slides.exceptions;

/**
 * Thrown when an array with the wrong number of dimensions is passed to a method.
 */
public class RankException extends com.aspose.slides.ms.convert.SystemException {
    private static final String DEFAULT_MESSAGE = "Attempted to operate on an array with the incorrect number of dimensions.";

    public RankException() {
        super(DEFAULT_MESSAGE);
    }

    public RankException(String message) {
        super(message);
    }

    public RankException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
