/*
 * Declares generic font family codes as ints, 0 for not defined and 1 to 6 for roman, swiss,
 * modern, decorative, script and system, and registers them by name with EnumBase when the class
 * is initialised.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class FontFamilyGeneric extends EnumBase
{
    public static final int NOT_DEFINED = 0;
    public static final int FFG_ROMAN = 1;
    public static final int FFG_SWISS = 2;
    public static final int FFG_MODERN = 3;
    public static final int FFG_DECORATIVE = 4;
    public static final int FFG_SCRIPT = 5;
    public static final int FFG_SYSTEM = 6;

    /**
     * The private constructor keeps this class a pure constant holder.
     */
    private FontFamilyGeneric()
    {
    }

    static
    {
        register(new PlainEnumInfo(FontFamilyGeneric.class, Integer.class)
        {
            {
                // The registered names use an ffg prefix, and each value must stay equal to the
                // matching FFG field.
                addConstant("NotDefined", 0L);
                addConstant("ffgRoman", 1L);
                addConstant("ffgSwiss", 2L);
                addConstant("ffgModern", 3L);
                addConstant("ffgDecorative", 4L);
                addConstant("ffgScript", 5L);
                addConstant("ffgSystem", 6L);
            }
        });
    }
}
