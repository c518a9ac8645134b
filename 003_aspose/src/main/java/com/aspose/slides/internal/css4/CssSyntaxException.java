package com.aspose.slides.internal.css4;

/**
 * Thrown when style sheet text breaks the syntax; the message is the offending text.
 */
public class CssSyntaxException extends CssParseException {
    public CssSyntaxException(String message) {
        super(message);
    }
}
