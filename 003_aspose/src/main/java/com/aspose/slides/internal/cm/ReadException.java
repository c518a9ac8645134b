package com.aspose.slides.internal.cm;

/**
 * Thrown when an object or record cannot be read.
 */
public class ReadException extends com.aspose.slides.exceptions.Exception {
    public ReadException(String message) {
        super(message);
    }
}
