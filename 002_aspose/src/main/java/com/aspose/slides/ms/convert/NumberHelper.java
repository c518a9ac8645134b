package com.aspose.slides.ms.convert;

/**
 * The members of the .NET uint (UInt32) type under the name some element classes use: every
 * member of {@link UInt32Converter}, with Parse under one more name.
 */
public class NumberHelper extends UInt32Converter {

    protected NumberHelper() {
    }

    /** UInt32.Parse(s, style) in the current culture, held in a long. */
    public static long parseLong(String s, int style) {
        return parse(s, style);
    }
}
