package com.aspose.slides.internal.format;

/**
 * Formats integers for PDF output: plain decimal digits, and the ten-digit zero-padded byte
 * offsets of a cross-reference table.
 */
public final class IntegerFormat
{
    private IntegerFormat()
    {
    }

    public static String format(int value)
    {
        return Integer.toString(value);
    }

    /**
     * Pads to ten digits, as a cross-reference entry requires: 17 gives "0000000017".
     */
    public static String formatOffset(int value)
    {
        return String.format("%010d", value);
    }
}
