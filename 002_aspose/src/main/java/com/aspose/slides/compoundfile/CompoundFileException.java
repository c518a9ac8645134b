package com.aspose.slides.compoundfile;

/**
 * Thrown when a compound file cannot be read.
 */
public class CompoundFileException extends com.aspose.slides.exceptions.Exception {
    public CompoundFileException(String message) {
        super(message);
    }

    public CompoundFileException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
