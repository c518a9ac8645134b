package com.aspose.slides.ms.convert;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

/**
 * Thrown when a value is outside the allowed range.
 */
public class OutOfRangeException extends ArgumentOutOfRangeException {
    public OutOfRangeException(String message) {
        super(null, message);
    }

    public OutOfRangeException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
