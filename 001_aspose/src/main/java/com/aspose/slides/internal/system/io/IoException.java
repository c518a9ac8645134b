package com.aspose.slides.internal.system.io;

/**
 * Thrown when a directory operation fails; an IOException raised by the directory classes.
 */
public class IoException extends com.aspose.slides.exceptions.IOException {
    public IoException(String message) {
        super(message);
    }
}
