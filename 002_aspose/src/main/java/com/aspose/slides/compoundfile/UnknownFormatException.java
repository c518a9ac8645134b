package com.aspose.slides.compoundfile;

/**
 * Thrown when a file is not a compound file of a known format.
 */
public class UnknownFormatException extends CompoundFileException {
    public UnknownFormatException(String message) {
        super(message);
    }
}
