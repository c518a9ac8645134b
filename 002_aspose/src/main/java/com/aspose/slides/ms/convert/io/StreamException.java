package com.aspose.slides.ms.convert.io;

/**
 * Thrown when reading or writing an image stream fails; wraps the failure.
 */
public class StreamException extends com.aspose.slides.exceptions.IOException {
    public StreamException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
