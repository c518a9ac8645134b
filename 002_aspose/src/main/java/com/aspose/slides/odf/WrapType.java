/*
 * Defines integer codes for how text wraps around a shape, and registers them with EnumBase under
 * names that carry a "wt" prefix.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Wrap types.
 */
public final class WrapType extends EnumBase {
    /**
     * Zero means no wrap type has been set.
     */
    public static final int NotDefined = 0;

    /**
     * Top-and-bottom wrapping.
     */
    public static final int TopAndBottom = 1;

    /**
     * Square wrapping.
     */
    public static final int Square = 2;

    /**
     * No wrapping.
     */
    public static final int None = 3;

    /**
     * Tight wrapping.
     */
    public static final int Tight = 4;

    /**
     * Through wrapping.
     */
    public static final int Through = 5;

    static {
        // Each name is registered with the same number as the field it matches, so lookups by name
        // and by value agree.
        EnumBase.register(new EnumBase.PlainEnumInfo(WrapType.class, Integer.class) {
            {
                addConstant("NotDefined", 0L);
                addConstant("wtTopAndBottom", 1L);
                addConstant("wtSquare", 2L);
                addConstant("wtNone", 3L);
                addConstant("wtTight", 4L);
                addConstant("wtThrough", 5L);
            }
        });
    }

    /**
     * Only the static constants are used, so no instances can be created.
     */
    private WrapType() {
    }
}
