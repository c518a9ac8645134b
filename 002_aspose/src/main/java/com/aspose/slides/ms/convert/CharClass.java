package com.aspose.slides.ms.convert;

/**
 * Character classes of the runtime's regular expressions.
 */
public final class CharClass {

    private CharClass() {
    }

}
