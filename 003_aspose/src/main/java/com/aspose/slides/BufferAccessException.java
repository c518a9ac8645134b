package com.aspose.slides;

/**
 * Thrown when a buffer is read or written outside its bounds.
 */
public class BufferAccessException extends com.aspose.slides.exceptions.Exception {
    public BufferAccessException(String message) {
        super(message);
    }
}
