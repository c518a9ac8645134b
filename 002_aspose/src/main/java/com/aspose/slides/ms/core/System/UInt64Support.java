package com.aspose.slides.ms.core.System;

import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.ms.convert.UInt64;

/**
 * Formatting and boxing for the UInt64 value class: ToString with the .NET numeric formats of its
 * unsigned value, and a UInt64 from the bits of a long.
 */
public final class UInt64Support {

    private UInt64Support() {
    }

    /** The unsigned value in the format (null is "G") with the number format. */
    public static String format(String format, UInt64 value, NumberFormatInfo info) {
        return NumberFormatter.formatUInt64(format, value.longValue(), info);
    }

    /** The UInt64 whose bits are the long. */
    public static UInt64 valueOf(long bits) {
        return new UInt64(bits);
    }
}
