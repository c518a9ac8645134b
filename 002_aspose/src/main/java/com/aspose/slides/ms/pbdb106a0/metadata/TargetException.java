package com.aspose.slides.ms.pbdb106a0.metadata;

/**
 * Thrown when a member is invoked on a target that is not valid (a null target for an instance member).
 */
public class TargetException extends com.aspose.slides.exceptions.ApplicationException {
    public TargetException() {
        super();
    }

    public TargetException(String message) {
        super(message);
    }
}
