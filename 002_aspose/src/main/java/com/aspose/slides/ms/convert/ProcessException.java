package com.aspose.slides.ms.convert;

/**
 * Thrown when an operating system process cannot be found or controlled.
 */
public class ProcessException extends com.aspose.slides.ms.convert.SystemException {
    public ProcessException(String message) {
        super(message);
    }
}
