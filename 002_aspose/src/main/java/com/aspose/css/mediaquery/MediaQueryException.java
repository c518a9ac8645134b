/*
 * An exception that carries a message and adds nothing to `CssException`.
 */
package com.aspose.css.mediaquery;

public class MediaQueryException extends CssException {
    public MediaQueryException(String message) {
        super(message);
    }
}
