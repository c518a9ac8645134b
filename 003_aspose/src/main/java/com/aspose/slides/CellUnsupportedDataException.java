package com.aspose.slides;

/**
 * Thrown when a cell formula uses data, an operator or a function form that is not supported.
 */
public class CellUnsupportedDataException extends com.aspose.slides.exceptions.Exception {
    public CellUnsupportedDataException(String message) {
        super(message);
    }
}
