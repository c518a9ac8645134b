package com.aspose.slides.vbaproject;

/**
 * Thrown when a record of a VBA project stream does not have the expected form.
 */
public class InvalidRecordException extends com.aspose.slides.exceptions.Exception {
    public InvalidRecordException() {
        super();
    }

    public InvalidRecordException(String message) {
        super(message);
    }
}
