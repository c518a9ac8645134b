package com.aspose.opentype;

/**
 * Thrown when a font table format is not supported.
 */
public class UnsupportedFormatException extends com.aspose.slides.exceptions.NotSupportedException {
    public UnsupportedFormatException(String message) {
        super(message);
    }
}
