package com.aspose.slides.internal.system;

/**
 * Thrown when a property cannot be read or set.
 */
public class PropertyException extends com.aspose.slides.exceptions.Exception {
    public PropertyException(String message) {
        super(message);
    }

    public PropertyException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
