package com.aspose.slides.internal.openxml;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ConvertHelper;

/**
 * Bytes to text, as the runtime's Convert.ToHexString (two upper-case hex digits a byte, no
 * separators) and Convert.ToBase64String give it; every member of the Convert class
 * {@link ConvertHelper} is here as well.
 */
public class ByteSource extends ConvertHelper {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    protected ByteSource() {
    }

    /** Two upper-case hex digits for each byte, in order. */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            throw new ArgumentNullException("inArray");
        }
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[2 * i] = HEX[(bytes[i] >> 4) & 0xF];
            chars[2 * i + 1] = HEX[bytes[i] & 0xF];
        }
        return new String(chars);
    }
}
