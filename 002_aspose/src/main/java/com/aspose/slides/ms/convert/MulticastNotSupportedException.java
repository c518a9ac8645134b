package com.aspose.slides.ms.convert;

/**
 * Thrown when delegates that cannot be combined are combined.
 */
public class MulticastNotSupportedException extends com.aspose.slides.ms.convert.SystemException {
    public MulticastNotSupportedException(String message) {
        super(message);
    }
}
