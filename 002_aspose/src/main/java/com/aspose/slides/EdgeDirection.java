/*
 * Integer codes for the edge that a layout starts from, registered under text names through
 * EnumBase. ItemSpacingLayout treats FROM_TOP and FROM_BOTTOM as vertical and all other codes as
 * horizontal.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

final class EdgeDirection extends EnumBase {
    public static final int NONE = 0;
    public static final int FROM_BOTTOM = 1;
    public static final int FROM_LEFT = 2;
    public static final int FROM_RIGHT = 3;
    public static final int FROM_TOP = 4;

    static {
        register(new PlainEnumInfo(EdgeDirection.class, Integer.class) {
            {
                addConstant("None", NONE);
                addConstant("FromBottom", FROM_BOTTOM);
                addConstant("FromLeft", FROM_LEFT);
                addConstant("FromRight", FROM_RIGHT);
                addConstant("FromTop", FROM_TOP);
            }
        });
    }

    /**
     * Only the constants are used, so the class cannot be instantiated.
     */
    private EdgeDirection() {
    }
}
