package com.aspose.slides.ms.convert;

import com.aspose.slides.exceptions.InvalidOperationException;

/**
 * Thrown when a call is not valid in the object's current state or on this platform (an
 * exhausted enumerator, a finished process, an operation left to the native API).
 */
public class ImageOutputException extends InvalidOperationException {
    public ImageOutputException() {
        super();
    }

    public ImageOutputException(String message) {
        super(message);
    }

    public ImageOutputException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
