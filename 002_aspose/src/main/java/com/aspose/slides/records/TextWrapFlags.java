/*
 * Bit flags for text wrapping that combine with bitwise OR, as in 1 | 2 = 3 for character and word
 * wrap together. They equal ParagraphFlags R, S and T shifted right by 17; for example, 0x40000 >>
 * 17 = 2.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.Flags;

@Flags
public final class TextWrapFlags extends EnumBase {

    public static final int NONE = 0;

    /**
     * Character wrapping is set.
     */
    public static final int A_CHAR_WRAP = 1;

    /**
     * Word wrapping is set.
     */
    public static final int B_WORD_WRAP = 2;

    /**
     * Overflow is set.
     */
    public static final int C_OVERFLOW = 4;

    private TextWrapFlags() {
    }

    static {
        register(new FlagsEnumInfo(TextWrapFlags.class, Integer.class) {
            {
                addConstant("None", NONE);
                addConstant("ACharWrap", A_CHAR_WRAP);
                addConstant("BWordWrap", B_WORD_WRAP);
                addConstant("COverflow", C_OVERFLOW);
            }
        });
    }
}
