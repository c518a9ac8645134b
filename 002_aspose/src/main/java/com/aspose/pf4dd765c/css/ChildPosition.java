/*
 * Int constants First, Last, Middle and Only, registered with EnumBase so each value can be mapped
 * to its display name.
 */
package com.aspose.pf4dd765c.css;

import com.aspose.slides.ms.convert.EnumBase;

final class ChildPosition extends EnumBase {
    public static final int FIRST = 0;
    public static final int LAST = 1;
    public static final int MIDDLE = 2;
    public static final int ONLY = 3;

    static {
        // The numbers registered here must stay equal to the int fields above, or name lookups
        // will disagree with the constants.
        EnumBase.register(new EnumBase.PlainEnumInfo(ChildPosition.class, Integer.class) {
            {
                addConstant("First", 0L);
                addConstant("Last", 1L);
                addConstant("Middle", 2L);
                addConstant("Only", 3L);
            }
        });
    }

    /**
     * The private constructor means the class is used only for its constants.
     */
    private ChildPosition() {
    }
}
