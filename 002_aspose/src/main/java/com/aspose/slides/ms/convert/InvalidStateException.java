package com.aspose.slides.ms.convert;

/**
 * Thrown when an object is not in a state that allows the call.
 */
public class InvalidStateException extends com.aspose.slides.exceptions.InvalidOperationException {
    public InvalidStateException(String message) {
        super(message);
    }
}
