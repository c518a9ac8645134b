package com.aspose.slides.ms.System;

import com.aspose.slides.ms.core.System.NumberParser;

/**
 * The members of the runtime's byte type under the name some callers use (every member of
 * {@link ByteExtensions}), with ToString and GetHashCode of a single byte and Parse with number
 * styles in the current culture.
 */
public class ByteHelper extends ByteExtensions {

    protected ByteHelper() {
    }

    /** ToString() of the unsigned byte in the current culture. */
    public static String format(byte value) {
        return toText(value);
    }

    /** Byte.GetHashCode: the unsigned value itself. */
    public static int getHash(byte value) {
        return getHashCode(value);
    }

    /** Byte.Parse(s, styles) in the current culture: 0 to 255 in a Java byte. */
    public static byte parse(String s, int style) {
        return (byte) NumberParser.parseByte(s, style, null);
    }
}
