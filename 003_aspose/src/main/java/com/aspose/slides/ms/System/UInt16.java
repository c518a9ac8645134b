/*
 * Static helpers that treat an int as an unsigned 16-bit value. They check the range 0 to 65535
 * and throw OverflowException outside it, and pass parsing and formatting on to NumberParser and
 * NumberFormatter.
 */
package com.aspose.slides.ms.System;
import com.aspose.slides.ms.convert.IFormatProvider;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.core.System.NumberFormatter;
import com.aspose.slides.ms.core.System.NumberParser;

public final class UInt16 {
    /// <summary>
    /// strict compare 
    /// </summary>
    public static int compare(int a, int b) {
        // Both operands are checked, so compare(70000, 0) throws instead of returning 1.
        checkRange(a);
        checkRange(b);

        if (a < b)
            return -1;
        else if (a > b)
            return 1;
        else
            return 0;
    }

    /// <summary>
    /// strict compareTo
    /// </summary>
    public static int compareTo(int a, java.lang.Object b) {
        // Only a is range-checked; b's value is not, so compareTo(5, a Short of -1) returns 1.
        checkRange(a);

        if (b == null)
            return 1;

        // An exact class test: a Long or a Byte is rejected even when its value fits.
        if (b.getClass() != java.lang.Integer.class && b.getClass() != java.lang.Short.class)
            throw new ArgumentException("Object must be of type Int16");

        int bValue = ConvertHelper.toInt32(b);

        if (a < bValue)
            return -1;
        else if (a > bValue)
            return 1;
        else
            return 0;
    }
    /**
     * Returns the input unchanged after the check, so it can wrap a value inline.
     */
    public static int validate(int v){
        checkRange(v);
        return v;
    }

    public static int parse(String value, int style) {
        return NumberParser.parseUInt16(value, style);
    }

    public static int parse(String value, int style, IFormatProvider provider) {
        return NumberParser.parseUInt16(value, style, provider);
    }

    /**
     * Any exception from parsing is caught, and result[0] is then set to 0 with false returned.
     * result needs at least one slot.
     */
    public static boolean tryParse(String value, int style, IFormatProvider provider, int[] result) {
        try {
            result[0] = parse(value, style, provider);
            return true;
        } catch (java.lang.Exception e) {
            result[0] = 0;
            return false;
        }
    }

    /**
     * Formats with the current culture; the three-argument overload takes an explicit provider
     * instead.
     */
    public static String format(int value, String format) {
        checkRange(value);
        return NumberFormatter.formatUInt16(format, value, CultureInfo.getCurrentCulture());
    }

    public static String format(int value, String format, IFormatProvider provider) {
        checkRange(value);
        return NumberFormatter.formatUInt16(format, value, provider);
    }

    private static void checkRange(int a) {
        // Both bounds are inclusive, so 0 and 65535 pass while -1 and 65536 throw.
        if (!(a <= UInt16.MaxValue && a >= UInt16.MinValue)) {
            throw new OverflowException();
        }
    }

    /// <summary>
    /// Represents the largest possible value of System.UInt16. This is a constant field.
    /// </summary>
    private static final int MaxValue = 65535;
    /// <summary>
    /// Represents the smallest possible value of System.UInt16. This is a constant field.
    /// </summary>
    private static final int MinValue = 0;

}
