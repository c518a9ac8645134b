package com.aspose.css.mediaquery;

/**
 * Thrown when a style sheet or media query cannot be parsed.
 */
public class CssException extends com.aspose.slides.ms.convert.SystemException {
    public CssException(String message) {
        super(message);
    }

    public CssException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
