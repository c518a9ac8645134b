package com.aspose.slides.ms.convert;

/**
 * Thrown when the image framework meets a fatal error.
 */
public class FrameworkException extends com.aspose.slides.ms.convert.SystemException {
    public FrameworkException() {
        super();
    }

    public FrameworkException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
