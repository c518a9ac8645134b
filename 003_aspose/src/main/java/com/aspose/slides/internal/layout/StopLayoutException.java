package com.aspose.slides.internal.layout;

/**
 * Thrown to stop a layout pass early.
 */
public class StopLayoutException extends com.aspose.slides.exceptions.Exception {
    public StopLayoutException() {
        super();
    }
}
