package com.aspose.opentype;

/**
 * Thrown when a PostScript font program cannot be run.
 */
public class PsException extends com.aspose.slides.exceptions.Exception {
    public PsException(String message) {
        super(message);
    }
}
