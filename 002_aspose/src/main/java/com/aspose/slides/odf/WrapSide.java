package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Wrap sides.
 */
public final class WrapSide extends EnumBase {
    /**
     * NotDefined is 0, the default of an int field. The registered names carry a "ws" prefix,
     * except NotDefined.
     */
    public static final int NotDefined = 0;

    /**
     * The text is wrapped on both sides of the shape.
     */
    public static final int Both = 1;

    /**
     * The text is wrapped on the left side of the shape.
     */
    public static final int Left = 2;

    /**
     * The text is wrapped on the right side of the shape.
     */
    public static final int Right = 3;

    /**
     * The text is wrapped on the largest side of the shape.
     */
    public static final int Largest = 4;

    static {
        // Each registered value must equal the public constant of the same name.
        EnumBase.register(new EnumBase.PlainEnumInfo(WrapSide.class, Integer.class) {
            {
                addConstant("NotDefined", 0L);
                addConstant("wsBoth", 1L);
                addConstant("wsLeft", 2L);
                addConstant("wsRight", 3L);
                addConstant("wsLargest", 4L);
            }
        });
    }

    private WrapSide() {
    }
}
