/*
 * Exception for a failed cryptographic operation; each constructor hands its message, and
 * optionally a cause, to SystemException.
 */
package com.aspose.slides.exceptions;

/**
 * Thrown when a cryptographic operation fails.
 */
public class CryptographicException extends com.aspose.slides.ms.convert.SystemException {
    private static final String DEFAULT_MESSAGE = "Error occurred during a cryptographic operation.";

    /**
     * Uses the fixed default text, so callers need not supply a message.
     */
    public CryptographicException() {
        super(DEFAULT_MESSAGE);
    }

    public CryptographicException(String message) {
        super(message);
    }

    public CryptographicException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
