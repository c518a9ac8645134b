package com.aspose.slides.runtime.system;

/**
 * Thrown on a failed arithmetic operation; an ArithmeticException raised by math helpers.
 */
public class ArithmeticException2 extends com.aspose.slides.exceptions.ArithmeticException {
    public ArithmeticException2(String message) {
        super(message);
    }
}
