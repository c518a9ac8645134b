/*
 * Defines the four horizontal alignment codes, 0 to 3, as int constants and registers each with a
 * display name through EnumBase, so the class acts as a named enumeration with Integer values.
 */
package com.aspose.document.nodes;

import com.aspose.slides.ms.convert.EnumBase;

public final class Alignment extends EnumBase {
    private Alignment() {
    }

    public static final int LEFT = 0;
    public static final int CENTER = 1;
    public static final int RIGHT = 2;
    public static final int JUSTIFIED = 3;

    static {
        EnumBase.register(new PlainEnumInfo(Alignment.class, Integer.class) {
            {
                addConstant("Left", LEFT);
                addConstant("Center", CENTER);
                addConstant("Right", RIGHT);
                addConstant("Justified", JUSTIFIED);
            }
        });
    }
}
