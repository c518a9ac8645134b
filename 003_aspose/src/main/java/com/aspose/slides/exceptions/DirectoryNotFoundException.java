package com.aspose.slides.exceptions;

/**
 * Thrown when part of a file or directory path cannot be found.
 */
public class DirectoryNotFoundException extends IOException {
    private static final String DEFAULT_MESSAGE = "Attempted to access a path that is not on the disk.";

    public DirectoryNotFoundException() {
        super(DEFAULT_MESSAGE);
    }

    public DirectoryNotFoundException(String message) {
        super(message);
    }

    public DirectoryNotFoundException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
