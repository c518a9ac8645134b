package com.aspose.slides.exceptions;

/**
 * Base for failures that the program itself defines and raises.
 */
public class ApplicationException extends Exception {
    private static final String DEFAULT_MESSAGE = "Error in the application.";

    public ApplicationException() {
        super(DEFAULT_MESSAGE);
    }

    public ApplicationException(String message) {
        super(message);
    }

    public ApplicationException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
