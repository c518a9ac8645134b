package com.aspose.slides.internal.openxml;

import com.aspose.slides.ms.System.ConvertHelper;

/**
 * Base 64 text to bytes, as the runtime's Convert.FromBase64String reads it (white space skipped,
 * '=' padding, a FormatException for anything else); every member of the Convert class
 * {@link ConvertHelper} is here as well.
 */
public class BinaryCodec extends ConvertHelper {

    protected BinaryCodec() {
    }

    /** The bytes the base 64 text encodes. */
    public static byte[] decode(String value) {
        return base64Decode(value);
    }
}
