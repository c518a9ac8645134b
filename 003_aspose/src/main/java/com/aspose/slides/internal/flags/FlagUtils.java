package com.aspose.slides.internal.flags;

/**
 * Tests of bit flags held in a whole number (font options, text encodings).
 */
public final class FlagUtils
{
    private FlagUtils()
    {
    }

    /**
     * Whether every bit of the flag is set in the value; e.g. hasFlag(6, 4) is true and
     * hasFlag(6, 1) is false.
     */
    public static boolean hasFlag(int value, int flag)
    {
        return (value & flag) == flag;
    }
}
