package com.aspose.slides.ms.system;

/**
 * Thrown when a lock is released or waited on by a thread that does not hold it.
 */
public class SynchronizationLockException extends com.aspose.slides.ms.convert.SystemException {
    public SynchronizationLockException() {
        super();
    }
}
