/*
 * Defines four side values, numbered 1 to 4, and registers a name for each with the enum base when
 * the class loads.
 */
package com.aspose.css.prefix;

final class EdgeSide extends com.aspose.slides.ms.convert.EnumBase {
    public static final int DoCode = 1;
    public static final int IfValue = 2;
    public static final int ForCode = 3;
    public static final int IntValue = 4;

    private EdgeSide() {
    }

    static {
        register(new PlainEnumInfo(EdgeSide.class, Integer.class) {
            {
                // The registered names use the same numbers as the int constants, so DoCode and
                // Top both stand for 1.
                addConstant("Top", 1L);
                addConstant("Right", 2L);
                addConstant("Bottom", 3L);
                addConstant("Left", 4L);
            }
        });
    }
}
