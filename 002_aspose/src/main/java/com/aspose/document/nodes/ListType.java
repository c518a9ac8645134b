/*
 * Defines the two list kinds, bullet and numbered, as int constants 0 and 1 and registers them
 * with display names through EnumBase.
 */
package com.aspose.document.nodes;

import com.aspose.slides.ms.convert.EnumBase;

public final class ListType extends EnumBase {
    private ListType() {
    }

    public static final int BULLET_LIST = 0;
    public static final int NUMBERED_LIST = 1;

    static {
        EnumBase.register(new PlainEnumInfo(ListType.class, Integer.class) {
            {
                addConstant("BulletList", BULLET_LIST);
                addConstant("NumberedList", NUMBERED_LIST);
            }
        });
    }
}
