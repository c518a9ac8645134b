/*
 * Encodes one character for a byte charset code. The character is first encoded with the platform
 * default encoding; when the code is in a fixed table, those bytes are then converted into the
 * named encoding.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.text.Encodings;

class CharsetEncoder {

    /**
     * Lookup from charset code to encoding name, filled once when the class loads; two codes, 0x4d
     * and 0x80, map to the same name.
     */
    private static final Dictionary<Byte, String> charsetByCode;

    static {
        charsetByCode = new Dictionary<>();
        charsetByCode.addItem((byte) 0x00, "ISO-8859-1");
        charsetByCode.addItem((byte) 0x4d, "shift_jis");
        charsetByCode.addItem((byte) 0x80, "shift_jis");
        charsetByCode.addItem((byte) 0x81, "ks_c_5601-1987");
        charsetByCode.addItem((byte) 0x82, "Johab");
        charsetByCode.addItem((byte) 0x86, "gb2312");
        charsetByCode.addItem((byte) 0x88, "big5");
        charsetByCode.addItem((byte) 0xa1, "windows-1253");
        charsetByCode.addItem((byte) 0xa2, "iso-8859-9");
        charsetByCode.addItem((byte) 0xa3, "windows-1258");
        charsetByCode.addItem((byte) 0xb1, "windows-1255");
        charsetByCode.addItem((byte) 0xb2, "windows-1256");
        charsetByCode.addItem((byte) 0xba, "windows-1257");
        charsetByCode.addItem((byte) 0xcc, "windows-1251");
        charsetByCode.addItem((byte) 0xde, "windows-874");
        charsetByCode.addItem((byte) 0xee, "windows-1250");
    }

    public static byte[] encodeChar(char ch, byte charsetCode) {
        byte[] defaultData = Encodings.getDefault().getBytes(new char[] { ch });

        // Codes missing from the table fall back to the default-encoded bytes, so any byte value
        // is accepted.
        if (!charsetByCode.containsKey(charsetCode)) {
            return defaultData;
        }

        String encodingName = charsetByCode.get_Item(charsetCode);
        // The conversion starts from the default-encoded bytes rather than from the char, so its
        // source encoding must be the one used to produce them.
        return Encodings.convert(Encodings.getDefault(),
                Encodings.getEncoding(encodingName), defaultData);
    }

}
