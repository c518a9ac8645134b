/*
 * A FormatException subtype that adds nothing beyond three constructors: no message, a message, or
 * a message with an inner exception.
 */
package com.aspose.opentype;
import com.aspose.slides.exceptions.FormatException;

class OpenTypeException2 extends FormatException {
    public OpenTypeException2() {
        super();
    }

    public OpenTypeException2(String message) {
        super(message);
    }

    public OpenTypeException2(String message, RuntimeException inner) {
        super(message, inner);
    }
}
