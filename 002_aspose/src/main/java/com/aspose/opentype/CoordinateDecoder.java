/*
 * Decodes a packed list of signed 16-bit values into big-endian bytes; TrueTypeWriter uses it for
 * the cvt table. A leading unsigned 16-bit count is followed by one code byte per value: below 238
 * it is the value itself, 0xF8 to 0xFF and 0xEF to 0xF7 add a second byte for larger positive or
 * negative values, and 0xEE is followed by a raw 16-bit value. Each decoded value is a delta that
 * is added to the previous result.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.diagnostics.Debug;

public class CoordinateDecoder
{
    private static final byte CODE_FF = -1;
    private static final byte CODE_F8 = -8;
    private static final byte CODE_F7 = -9;
    private static final byte CODE_F0 = -16;
    private static final byte CODE_EF = -17;
    private static final byte CODE_EE = -18;
    private static final short SPLIT_LIMIT = 238;

    public static byte[] decode(byte[] input)
    {
        ByteReader reader = new ByteReader(input);
        // The output has two bytes per value, so a count of 3 gives a 6-byte array.
        byte[] output = new byte[(reader.readUnsignedShort() & 0xFFFF) * 2];

        short last = 0;

        for (int i = 0; i < ArrayBase.wrap(output).getLength(); i = i + 2)
        {
            byte code = reader.readByte();
            short val;

            if ((code & 0xFF) < SPLIT_LIMIT)
            {
                val = (short)(code & 0xFF);
            }
            else if ((code & 0xFF) >= 0xF8 && (code & 0xFF) <= 0xFF)
            {
                short next = (short)(reader.readByte() & 0xFF);

                Debug.check(next >= 0 && next < SPLIT_LIMIT);

                // For example, code 0xF9 with a next byte of 10 yields 10 + (0xF9 - 0xF8 + 1) *
                // 238 = 486.
                val = (short)(next + (((code & 0xFF) - 0xF8 + 1) * SPLIT_LIMIT));
            }
            else if ((code & 0xFF) >= 0xEF && (code & 0xFF) <= 0xF7)
            {
                short next = (short)(reader.readByte() & 0xFF);

                Debug.check(next >= 0 && next < SPLIT_LIMIT);

                // For example, code 0xF0 with a next byte of 5 yields -(5 + 1 * 238) = -243, while
                // code 0xEF covers 0 down to -237.
                val = (short)(-(next + (((code & 0xFF) - 0xEF) * SPLIT_LIMIT)));
            }
            else
            {
                // Only code 0xEE remains at this point, and it carries a full 16-bit value.
                Debug.check(code == CODE_EE);
                val = reader.readShort();
            }

            // values are stored as deltas from the previous one
            short current = (short)(val + last);
            last = current;

            // The running sum wraps in 16 bits and is written high byte first.
            output[i] = (byte)((current >> 8) & 0xFF);
            output[i + 1] = (byte)(current & 0xFF);
        }

        return output;
    }
}
