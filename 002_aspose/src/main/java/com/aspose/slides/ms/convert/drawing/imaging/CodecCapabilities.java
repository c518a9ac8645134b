/*
 * Bit-flag constants for codec capabilities, registered in a static initializer with EnumBase as a
 * flags enum over Integer so each name maps to the same number as its public int field.
 */
package com.aspose.slides.ms.convert.drawing.imaging;

import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.Flags;

@Flags public final class CodecCapabilities
{
    static
    {
        // Each value is a distinct power of two, so capabilities combine with bitwise OR; for
        // example encoder | decoder is 3. Every name here must keep the value of its matching
        // field below, since nothing else ties the two lists together.
        EnumBase.register(new EnumBase.FlagsEnumInfo(CodecCapabilities.class, Integer.class) {
            {
                    addConstant("BlockingDecode", 32L);
                    addConstant("Builtin", 65536L);
                    addConstant("Decoder", 2L);
                    addConstant("Encoder", 1L);
                    addConstant("SeekableEncode", 16L);
                    addConstant("SupportBitmap", 4L);
                    addConstant("SupportVector", 8L);
                    addConstant("System", 131072L);
                    addConstant("User", 262144L);
            }
        });
    }

    public static final int blockingDecode = 32;
    public static final int builtin = 65536;
    public static final int decoder = 2;
    public static final int encoder = 1;
    public static final int seekableEncode = 16;
    public static final int supportBitmap = 4;
    public static final int supportVector = 8;
    public static final int system = 131072;
    public static final int user = 262144;
}
