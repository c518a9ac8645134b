package com.aspose.slides.internal.objecterrors;

/**
 * Thrown when an embedded object record is not valid.
 */
public class ObjectException extends com.aspose.slides.exceptions.Exception {
    public ObjectException(String message) {
        super(message);
    }
}
