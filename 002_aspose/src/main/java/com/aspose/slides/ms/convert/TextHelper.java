package com.aspose.slides.ms.convert;

/**
 * The runtime's static String operations under the name some spreadsheet elements use; every
 * member is the one of {@link StringHelper}.
 */
public class TextHelper extends StringHelper {

    protected TextHelper() {
    }
}
