package com.aspose.slides;

/**
 * Integer constants registered with EnumHelper when the class is first initialized.
 */
final class IntConstants2 extends com.aspose.slides.runtime.system.EnumHelper {
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    public static final int FIVE = 5;
    public static final int SIX = 6;
    public static final int SEVEN = 7;
    public static final int EIGHT = 8;
    public static final int NINE = 9;

    static {
        com.aspose.slides.runtime.system.EnumHelper.register(new IntConstants2Type(IntConstants2.class, Integer.class));
    }

    /**
     * Private so that no instances exist; only the constants are used.
     */
    private IntConstants2() {
    }
}
