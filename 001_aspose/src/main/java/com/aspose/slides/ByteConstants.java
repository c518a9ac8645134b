/*
 * Holds the byte values zero through six as named constants and registers them with EnumHelper,
 * together with their Byte value type, when the class is first loaded.
 */
package com.aspose.slides;

final class ByteConstants extends com.aspose.slides.runtime.system.EnumHelper {
    public static final byte ZERO = 0;
    public static final byte ONE = 1;
    public static final byte TWO = 2;
    public static final byte THREE = 3;
    public static final byte FOUR = 4;
    public static final byte FIVE = 5;
    public static final byte SIX = 6;

    static {
        com.aspose.slides.runtime.system.EnumHelper.register(new ByteConstantsType(ByteConstants.class, Byte.class));
    }

    /**
     * The private constructor means no instance can be made from outside, so the class is used
     * only through its constants.
     */
    private ByteConstants() {
    }
}
