/*
 * Exception for failed input or output, and the base that DirectoryNotFoundException,
 * EndOfStreamException and FileNotFoundException extend.
 */
package com.aspose.slides.exceptions;

/**
 * Thrown when an input or output operation fails.
 */
public class IOException extends com.aspose.slides.ms.convert.SystemException {
    private static final String DEFAULT_MESSAGE = "I/O error occurred.";

    /**
     * Used when no text is given; the subclasses supply their own defaults.
     */
    public IOException() {
        super(DEFAULT_MESSAGE);
    }

    public IOException(String message) {
        super(message);
    }

    public IOException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
