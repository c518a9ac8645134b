package com.aspose.slides.internal.jsfunction;

/**
 * Thrown when a script function is unknown or called with the wrong number of arguments.
 */
public class JsException extends com.aspose.slides.exceptions.Exception {
    public JsException(String message) {
        super(message);
    }
}
