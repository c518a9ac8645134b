package com.aspose.slides.runtime.system;

/**
 * Thrown when a null argument is passed where a value is required; takes the parameter name.
 */
public class NullArgumentException extends com.aspose.slides.exceptions.ArgumentNullException {
    public NullArgumentException(String message) {
        super(message);
    }
}
