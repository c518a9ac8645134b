package com.aspose.slides.ms.convert;

import com.aspose.slides.exceptions.NotSupportedException;

/**
 * Thrown when an operation, value or variant is not supported by the code that received it.
 */
public class UnsupportedOperation extends NotSupportedException {
    public UnsupportedOperation() {
        super();
    }

    public UnsupportedOperation(String message) {
        super(message);
    }

    public UnsupportedOperation(String message, Throwable innerException) {
        super(message, innerException);
    }
}
