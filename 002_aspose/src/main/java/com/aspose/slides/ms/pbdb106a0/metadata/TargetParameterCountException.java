package com.aspose.slides.ms.pbdb106a0.metadata;

/**
 * Thrown when a member is invoked with the wrong number of parameters.
 */
public class TargetParameterCountException extends com.aspose.slides.exceptions.ApplicationException {
    public TargetParameterCountException(String message) {
        super(message);
    }
}
