/*
 * Integer constants 0 to 4 on a class that cannot be instantiated; loading the class registers it
 * with EnumHelper through an IntegerEnumHandler.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.EnumHelper;

final class FillModeConstants extends EnumHelper {
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOURTH = 3;
    public static final int FIFTH = 4;

    static {
        EnumHelper.register(
                new IntegerEnumHandler(FillModeConstants.class, Integer.class));
    }

    private FillModeConstants() {
    }
}
