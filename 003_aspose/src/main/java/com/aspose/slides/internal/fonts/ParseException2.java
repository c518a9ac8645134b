package com.aspose.slides.internal.fonts;

/**
 * Thrown when a font parser has no content or meets content it cannot parse.
 */
public class ParseException2 extends com.aspose.slides.exceptions.Exception {
    public ParseException2(String message) {
        super(message);
    }

    public ParseException2(String message, Throwable innerException) {
        super(message, innerException);
    }
}
