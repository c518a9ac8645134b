package com.aspose.slides.exceptions;

/**
 * Thrown in a thread when the operation it was running is canceled.
 */
public class OperationCanceledException extends com.aspose.slides.ms.convert.SystemException {
    private static final String DEFAULT_MESSAGE = "The operation was canceled.";

    public OperationCanceledException() {
        super(DEFAULT_MESSAGE);
    }

    public OperationCanceledException(String message) {
        super(message);
    }

    public OperationCanceledException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
