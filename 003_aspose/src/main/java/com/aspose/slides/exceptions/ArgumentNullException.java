package com.aspose.slides.exceptions;

import com.aspose.slides.runtime.system.ArgumentException;

/**
 * Thrown when a null reference is passed to a method that does not accept it as an argument.
 */
public class ArgumentNullException extends ArgumentException {
    private static final String DEFAULT_MESSAGE = "Value cannot be null.";

    public ArgumentNullException() {
        super(DEFAULT_MESSAGE);
    }

    public ArgumentNullException(String paramName) {
        super(DEFAULT_MESSAGE, paramName);
    }

    /**
     * Takes the parameter name first, then the message.
     */
    public ArgumentNullException(String paramName, String message) {
        super(message, paramName);
    }

    public ArgumentNullException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
