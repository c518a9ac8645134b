package com.aspose.slides.exceptions;

/**
 * Thrown when reading is attempted past the end of a stream.
 */
public class EndOfStreamException extends IOException {
    private static final String DEFAULT_MESSAGE = "Unable to read beyond the end of the stream.";
    private final int expectedCount;
    private final int actualCount;

    public EndOfStreamException() {
        this(DEFAULT_MESSAGE);
    }

    public EndOfStreamException(String message) {
        this(message, -1, -1);
    }

    public EndOfStreamException(String message, Throwable innerException) {
        super(message, innerException);
        this.expectedCount = -1;
        this.actualCount = -1;
    }

    /**
     * For a short read: how many bytes were asked for and how many the stream gave.
     */
    public EndOfStreamException(String message, int expectedCount, int actualCount) {
        super(message);
        this.expectedCount = expectedCount;
        this.actualCount = actualCount;
    }

}
