/*
 * Integer constants 0 to 5 on a class that cannot be instantiated; loading the class registers it
 * with EnumHelper through an IntegerEnumHandlerAlt.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.EnumHelper;

final class ArrowTypeConstants extends EnumHelper {
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    public static final int FIVE = 5;

    static {
        EnumHelper.register(
                new IntegerEnumHandlerAlt(ArrowTypeConstants.class, Integer.class));
    }

    private ArrowTypeConstants() {
    }
}
