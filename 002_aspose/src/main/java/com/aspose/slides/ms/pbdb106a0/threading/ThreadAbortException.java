package com.aspose.slides.ms.pbdb106a0.threading;

/**
 * Thrown in a thread that is being aborted.
 */
public class ThreadAbortException extends com.aspose.slides.ms.convert.SystemException {
    public ThreadAbortException() {
        super();
    }
}
