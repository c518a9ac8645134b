/*
 * A subclass of CssException that passes its message straight to the parent constructor.
 */
package com.aspose.css.mediaquery;

public class CssSyntaxException extends CssException {
    public CssSyntaxException(String message) {
        super(message);
    }
}
