package com.aspose.slides.records;

/**
 * Thrown when an OLE stream has a field with a wrong value.
 */
public class OleFormatException extends com.aspose.slides.exceptions.Exception {
    public OleFormatException(String message) {
        super(message);
    }
}
