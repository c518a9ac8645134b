package com.aspose.slides.ms.pbdb106a0.threading;

/**
 * Thrown when a named wait handle does not exist.
 */
public class WaitHandleCannotBeOpenedException extends com.aspose.slides.exceptions.ApplicationException {
    public WaitHandleCannotBeOpenedException() {
        super();
    }
}
