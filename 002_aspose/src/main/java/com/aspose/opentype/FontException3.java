package com.aspose.opentype;

/**
 * Base of the failures met while reading or laying out a font.
 */
public class FontException3 extends com.aspose.slides.exceptions.Exception {
    public FontException3() {
        super();
    }

    public FontException3(String message) {
        super(message);
    }

    public FontException3(String message, Throwable innerException) {
        super(message, innerException);
    }
}
