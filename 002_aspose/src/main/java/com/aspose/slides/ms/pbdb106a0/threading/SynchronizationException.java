package com.aspose.slides.ms.pbdb106a0.threading;

/**
 * Thrown when a synchronization operation fails.
 */
public class SynchronizationException extends com.aspose.slides.ms.convert.SystemException {
    public SynchronizationException(String message) {
        super(message);
    }
}
