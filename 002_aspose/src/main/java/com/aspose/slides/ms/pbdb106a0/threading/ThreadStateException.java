package com.aspose.slides.ms.pbdb106a0.threading;

/**
 * Thrown when a thread is not in a state that allows the call.
 */
public class ThreadStateException extends com.aspose.slides.ms.convert.SystemException {
    public ThreadStateException() {
        super();
    }

    public ThreadStateException(String message) {
        super(message);
    }
}
