package com.aspose.slides.runtime.system;

/**
 * Thrown when a null argument is passed; an ArgumentNullException raised by path code.
 */
public class ArgumentNullException2 extends com.aspose.slides.exceptions.ArgumentNullException {
    public ArgumentNullException2(String message) {
        super(message);
    }
}
