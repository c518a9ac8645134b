package com.aspose.slides.compoundfile;

/**
 * Thrown when a compound file is shorter than its header.
 */
public class HeaderLengthException extends CompoundFileException {
    public HeaderLengthException(String message) {
        super(message);
    }
}
