package com.aspose.slides.ms.convert;

/**
 * Thrown when a field may not be accessed by the caller.
 */
public class AccessException extends com.aspose.slides.ms.convert.SystemException {
    public AccessException(String message) {
        super(message);
    }
}
