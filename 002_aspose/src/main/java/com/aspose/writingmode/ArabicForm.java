/*
 * Defines four integer constants for the positional forms Initial, Medial, Terminal and Isolated,
 * numbered 0 to 3, and registers them with EnumBase under those names; the private constructor
 * blocks instances.
 */
package com.aspose.writingmode;

import com.aspose.slides.ms.convert.EnumBase;

public final class ArabicForm extends EnumBase {
    public static final int INITIAL = 0;
    public static final int MEDIAL = 1;
    public static final int TERMINAL = 2;
    public static final int ISOLATED = 3;

    static {
        EnumBase.register(new EnumBase.PlainEnumInfo(ArabicForm.class, Integer.class) {
            {
                addConstant("Initial", 0L);
                addConstant("Medial", 1L);
                addConstant("Terminal", 2L);
                addConstant("Isolated", 3L);
            }
        });
    }

    private ArabicForm() {
    }
}
