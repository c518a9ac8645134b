package com.aspose.slides;

/**
 * Thrown when an OpenDocument presentation cannot be read.
 */
public class OdpReadException extends com.aspose.slides.exceptions.Exception {
    public OdpReadException(String message) {
        super(message);
    }

    public OdpReadException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
