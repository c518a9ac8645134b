package com.aspose.slides;

/**
 * Thrown when an argument is not valid; an ArgumentException raised by export code.
 */
public class ArgumentException2 extends com.aspose.slides.runtime.system.ArgumentException {
    public ArgumentException2(String message) {
        super(message);
    }

    public ArgumentException2(String message, Throwable innerException) {
        super(message, innerException);
    }
}
