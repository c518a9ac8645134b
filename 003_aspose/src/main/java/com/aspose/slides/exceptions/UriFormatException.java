/*
 * Exception for a URI string that cannot be parsed; it extends FormatException, so handlers of
 * FormatException also catch it.
 */
package com.aspose.slides.exceptions;

/**
 * Thrown when a URI string is not valid.
 */
public class UriFormatException extends FormatException {
    private static final String DEFAULT_MESSAGE = "Invalid URI: The format of the URI could not be determined.";

    /**
     * Without arguments the URI-specific text replaces FormatException's own default.
     */
    public UriFormatException() {
        super(DEFAULT_MESSAGE);
    }

    public UriFormatException(String message) {
        super(message);
    }

    public UriFormatException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
