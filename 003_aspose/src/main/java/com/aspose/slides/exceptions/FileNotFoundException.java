package com.aspose.slides.exceptions;

/**
 * Thrown when a file that does not exist is opened; can carry the file's name.
 */
public class FileNotFoundException extends IOException {
    private static final String DEFAULT_MESSAGE = "Unable to find the specified file.";
    private final String fileName;

    public FileNotFoundException() {
        this(DEFAULT_MESSAGE);
    }

    public FileNotFoundException(String message) {
        super(message);
        this.fileName = null;
    }

    public FileNotFoundException(String message, Throwable innerException) {
        super(message, innerException);
        this.fileName = null;
    }

    public FileNotFoundException(String message, String fileName) {
        super(message);
        this.fileName = fileName;
    }

    /**
     * The name of the missing file, or null when none was given.
     */
    public String getFileName() {
        return fileName;
    }
}
