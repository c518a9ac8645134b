package com.aspose.slides.exceptions;

/**
 * Root of the runtime's exceptions: a failure with a message and an optional inner exception
 * that caused it. Unchecked, so it can be thrown from any method.
 */
public class Exception extends RuntimeException {
    public Exception() {
        super();
    }

    public Exception(String message) {
        super(message);
    }

    public Exception(String message, Throwable innerException) {
        super(message, innerException);
    }

    public Exception(Throwable innerException) {
        super(innerException);
    }

    /**
     * Without a message of its own the text names the type, as "Exception of type 'name' was
     * thrown."
     */
    @Override
    public String getMessage() {
        String msg = super.getMessage();
        if (msg == null) {
            return "Exception of type '" + getClass().getName() + "' was thrown.";
        }
        return msg;
    }

    /**
     * The exception that caused this one, or null.
     */
    public Throwable getInnerException() {
        return getCause();
    }
}
