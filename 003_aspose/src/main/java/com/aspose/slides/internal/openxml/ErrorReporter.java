package com.aspose.slides.internal.openxml;

import com.aspose.slides.exceptions.InvalidOperationException;

/**
 * Turns a failed licence check into an exception. License reports every failure of loading a
 * licence here (through an anonymous subclass: new ErrorReporter() { }.report(...)), and each
 * report throws, so a licence that fails any check is never set.
 */
public class ErrorReporter {
    /**
     * Throws an InvalidOperationException with the given message.
     */
    public final void report(String message) {
        throw new InvalidOperationException(message);
    }

    /**
     * Throws an InvalidOperationException with the given message and the exception that caused
     * the failure.
     */
    public final void reportWithCause(String message, Throwable cause) {
        throw new InvalidOperationException(message, cause);
    }
}
