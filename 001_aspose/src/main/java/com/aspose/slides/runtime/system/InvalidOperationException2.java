package com.aspose.slides.runtime.system;

/**
 * Thrown when a call is not valid for the object's current state; an InvalidOperationException raised by chart code.
 */
public class InvalidOperationException2 extends com.aspose.slides.exceptions.InvalidOperationException {
    public InvalidOperationException2() {
        super();
    }

    public InvalidOperationException2(String message) {
        super(message);
    }
}
