package com.aspose.slides.ms.convert;

/**
 * Thrown when the security manager refuses an operation.
 */
public class SecurityViolationException extends com.aspose.slides.ms.convert.SystemException {
    public SecurityViolationException(String message) {
        super(message);
    }
}
