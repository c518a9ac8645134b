package com.aspose.slides.internal.buffer;

/**
 * Thrown when a storage kind is not supported.
 */
public class UnsupportedStorageException extends com.aspose.slides.exceptions.NotSupportedException {
    public UnsupportedStorageException(String message) {
        super(message);
    }

    public UnsupportedStorageException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
