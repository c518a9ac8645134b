package com.aspose.slides.exceptions;

/**
 * Thrown when an arithmetic or conversion result is too large or too small for its type.
 */
public class OverflowException extends ArithmeticException {
    private static final String DEFAULT_MESSAGE = "Arithmetic operation resulted in an overflow.";

    public OverflowException() {
        super(DEFAULT_MESSAGE);
    }

    public OverflowException(String message) {
        super(message);
    }

    public OverflowException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
