package com.aspose.slides.ms.convert;

/**
 * Thrown when data in a file fails validation.
 */
public class ValidationException extends com.aspose.slides.exceptions.Exception {
    public ValidationException(String message) {
        super(message);
    }
}
