package com.aspose.slides.exceptions;

/**
 * Thrown when reading is attempted past the end of a stream.
 */
public class EndOfStreamException extends IOException {
    private static final String DEFAULT_MESSAGE = "Unable to read beyond the end of the stream.";

    public EndOfStreamException() {
        super(DEFAULT_MESSAGE);
    }

    public EndOfStreamException(String message) {
        super(message);
    }

    public EndOfStreamException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
