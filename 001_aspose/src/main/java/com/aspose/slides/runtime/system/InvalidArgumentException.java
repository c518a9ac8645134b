package com.aspose.slides.runtime.system;

/**
 * Thrown when an argument is not valid; an ArgumentException raised by chart code.
 */
public class InvalidArgumentException extends com.aspose.slides.runtime.system.ArgumentException {
    public InvalidArgumentException(String message) {
        super(message);
    }
}
