package com.aspose.slides.ms.convert;

/**
 * Thrown when a closed or disposed object is used; takes the object's name.
 */
public class DisposedException extends com.aspose.slides.exceptions.ObjectDisposedException {
    public DisposedException(String message) {
        super(message);
    }
}
