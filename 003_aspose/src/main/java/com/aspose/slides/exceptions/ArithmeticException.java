/*
 * Exception for failed arithmetic, casts and conversions, and the base that DivideByZeroException
 * and OverflowException extend.
 */
package com.aspose.slides.exceptions;

/**
 * Thrown on errors in an arithmetic, casting or conversion operation.
 */
public class ArithmeticException extends com.aspose.slides.ms.convert.SystemException {
    private static final String DEFAULT_MESSAGE = "Overflow or underflow in the arithmetic operation.";

    /**
     * Without arguments the overflow text is used; the subclasses pass their own text through the
     * message constructor instead.
     */
    public ArithmeticException() {
        super(DEFAULT_MESSAGE);
    }

    public ArithmeticException(String message) {
        super(message);
    }

    public ArithmeticException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
