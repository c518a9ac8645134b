/*
 * Signals stored data found damaged, as its own exception type under the runtime's invalid-data
 * exception.
 */
package com.aspose.slides.internal.io;

/**
 * Thrown when stored data is damaged.
 */
public class DataCorruptedException extends com.aspose.slides.exceptions.InvalidDataException {
    public DataCorruptedException(String message) {
        super(message);
    }

    public DataCorruptedException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
