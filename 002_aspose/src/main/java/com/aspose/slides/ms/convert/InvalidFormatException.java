package com.aspose.slides.ms.convert;

/**
 * Thrown when a format pattern is not valid.
 */
public class InvalidFormatException extends com.aspose.slides.exceptions.FormatException {
    public InvalidFormatException(String message) {
        super(message);
    }
}
