package com.aspose.slides.exceptions;

/**
 * Thrown when an integer or decimal value is divided by zero.
 */
public class DivideByZeroException extends ArithmeticException {
    private static final String DEFAULT_MESSAGE = "Attempted to divide by zero.";

    public DivideByZeroException() {
        super(DEFAULT_MESSAGE);
    }

    public DivideByZeroException(String message) {
        super(message);
    }

    public DivideByZeroException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
