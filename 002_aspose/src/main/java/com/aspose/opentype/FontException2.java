package com.aspose.opentype;

/**
 * Thrown when a font cannot be read or parsed.
 */
public class FontException2 extends com.aspose.slides.exceptions.Exception {
    public FontException2() {
        super();
    }

    public FontException2(String message) {
        super(message);
    }

    public FontException2(String message, Throwable innerException) {
        super(message, innerException);
    }
}
