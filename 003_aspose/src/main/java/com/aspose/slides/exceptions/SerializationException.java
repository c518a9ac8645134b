/*
 * Exception for failed serialization or deserialization; its constructors differ only in whether
 * the message is the default, a given text, or a text with a cause.
 */
package com.aspose.slides.exceptions;

/**
 * Thrown when serialization or deserialization fails.
 */
public class SerializationException extends com.aspose.slides.ms.convert.SystemException {
    private static final String DEFAULT_MESSAGE = "Serialization error.";

    public SerializationException() {
        super(DEFAULT_MESSAGE);
    }

    public SerializationException(String message) {
        super(message);
    }

    public SerializationException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
