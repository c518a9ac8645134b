package com.aspose.slides.internal.css4;

/**
 * Thrown when a style sheet uses a construct that is not supported; the message is its text.
 */
public class CssUnsupportedException extends CssParseException {
    public CssUnsupportedException(String message) {
        super(message);
    }
}
