package com.aspose.slides.ms.System;

/**
 * The members of the runtime's byte type under the runtime's own member names, as some XAML
 * writers call them: every member of {@link ByteExtensions}, with Byte.ToString(format).
 */
public class AsposeByte extends ByteExtensions {

    protected AsposeByte() {
    }

    /** Byte.ToString(format) of the unsigned byte in the current culture, e.g. "X2" gives two hex digits. */
    public static String ToString(byte value, String format) {
        return format(value, format);
    }
}
