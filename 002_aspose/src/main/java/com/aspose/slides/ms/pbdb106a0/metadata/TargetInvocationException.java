package com.aspose.slides.ms.pbdb106a0.metadata;

/**
 * Thrown by a member invoked through reflection; wraps the failure that the member threw.
 */
public class TargetInvocationException extends com.aspose.slides.exceptions.ApplicationException {
    private static final String DEFAULT_MESSAGE = "Exception has been thrown by the target of an invocation.";

    public TargetInvocationException(Throwable innerException) {
        super(DEFAULT_MESSAGE, innerException);
    }
}
