package com.aspose.slides.ms.pbdb106a0.threading;

/**
 * Thrown when a thread is interrupted while it is waiting.
 */
public class ThreadInterruptedException extends com.aspose.slides.ms.convert.SystemException {
    public ThreadInterruptedException() {
        super();
    }

    public ThreadInterruptedException(String message) {
        super(message);
    }
}
