package com.aspose.slides.ms.convert;

/**
 * The runtime's static String operations under the name some element readers use (every member of
 * {@link StringHelper}), with the test that an end tag closes the element being read.
 */
public class Utils extends StringHelper {

    protected Utils() {
    }

    /** Whether the end tag's local name is the element's name (ordinal string ==). */
    public static boolean isMatchingClose(String localName, String elementName) {
        return areEqual(localName, elementName);
    }
}
