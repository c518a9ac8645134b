package com.aspose.slides.exceptions;

/**
 * Thrown when binding to a member finds more than one member that matches.
 */
public class AmbiguousMatchException extends com.aspose.slides.ms.convert.SystemException {
    private static final String DEFAULT_MESSAGE = "Ambiguous match found.";

    public AmbiguousMatchException() {
        super(DEFAULT_MESSAGE);
    }

    public AmbiguousMatchException(String message) {
        super(message);
    }

    public AmbiguousMatchException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
