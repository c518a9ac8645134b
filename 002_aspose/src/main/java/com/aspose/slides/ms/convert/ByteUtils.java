/*
 * Static helpers treat a Java byte as a signed 8-bit value (-128 to 127) and give it comparison,
 * equality, hashing, parsing and formatting. The Object-taking comparison and equality accept only
 * a boxed Byte. Parsing goes to SByteParser and formatting to NumberFormatter, with the current
 * NumberFormatInfo used when no provider is passed. The try-parse methods turn any parse exception
 * into a false return and a zero in the one-slot result array.
 */
package com.aspose.slides.ms.convert;
import com.aspose.slides.runtime.system.ArgumentException;

import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.ms.core.System.NumberFormatter;
import com.aspose.slides.ms.core.System.SByteParser;
import com.aspose.slides.ms.lang.StructHelper;

@StructHelper
public final class ByteUtils {
    public static final byte MIN_VALUE = (byte) 0x80;
    public static final byte MAX_VALUE = (byte) 0x7F;

    /**
     * The difference of two signed bytes lies in -255 to 255, so the subtraction cannot overflow
     * an int; e.g. compare(-128, 127) gives -255.
     */
    public static int compare(byte a, byte b) {
        return a - b;
    }

    /**
     * A null value counts as smaller than any byte, giving 1; any object other than a boxed Byte
     * throws, even a boxed Integer of the same value.
     */
    public static int compareTo(byte a, Object value) {
        if (value == null) {
            return 1;
        }
        if (value.getClass() != Byte.class) {
            throw new ArgumentException("Object must be of type System.SByte");
        }
        return a - ValueConverter.toByteDefault(value);
    }

    public static boolean areEqual(byte a, byte b) {
        return a == b;
    }

    public static boolean equalsObject(byte self, Object obj) {
        if (obj == null || obj.getClass() != Byte.class) {
            return false;
        }
        return ValueConverter.toByteDefault(obj) == self;
    }

    public static int hashOf(byte self) {
        // Folds the value into the second byte as well; e.g. 1 gives 1 ^ 256 = 257, and -1 gives
        // 255.
        return self ^ (self << 8);
    }

    public static int hashTypeCode() {
        return 5;
    }

    public static byte parse(String s) { return SByteParser.parse(s); }

    public static byte parseWithBase(String s, int fromBase) { return SByteParser.parseStyle(s, fromBase); }

    public static byte parseWithCulture(String s, IFormatProvider provider) { return SByteParser.parseProvider(s, provider); }

    public static byte parseWithBaseAndCulture(String s, int fromBase, IFormatProvider provider) { return SByteParser.parseStyleProvider(s, fromBase, provider); }

    public static String toStr(byte value) { return NumberFormatter.formatSByte(null, value, NumberFormatInfo.getCurrent()); }

    public static String formatWithCulture(byte value, IFormatProvider provider) { return NumberFormatter.formatSByte(null, value, provider); }

    public static String formatWithPattern(byte value, String format) {
        return NumberFormatter.formatSByte(format, value, NumberFormatInfo.getCurrent());
    }

    public static String formatWithPatternAndCulture(byte value, String format, IFormatProvider provider) {
        return NumberFormatter.formatSByte(format, value, provider);
    }

    /**
     * result needs at least one element; it is written on both paths, with 0 on failure, so only
     * the boolean tells a failed parse from a parsed zero.
     */
    public static boolean tryParseWithStyle(String s, int style, IFormatProvider provider, byte[] result) {
        try {
            result[0] = parseWithBaseAndCulture(s, style, provider);
            return true;
        } catch (Exception ex) {
            result[0] = (byte) 0;
            return false;
        }
    }

    public static boolean tryParse(String s, byte[] result) {
        return tryParseWithStyle(s, 7, NumberFormatInfo.getCurrent(), result);
    }
}
