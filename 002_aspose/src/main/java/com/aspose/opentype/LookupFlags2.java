/*
 * Wraps a lookup's 16-bit flag word and answers bit tests on it. The low byte holds five
 * single-bit options and the high byte the mark attachment type. The nested enum registers the
 * same bit values by name with the EnumBase flags machinery, and also supplies them as byte
 * constants that the getters use.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.Flags;

public class LookupFlags2 {
    @Flags
    private static final class LookupFlagValues extends EnumBase {
        static {
            register(
                    new FlagsEnumInfo(LookupFlagValues.class, Byte.class) {
                        {
                            addConstant("RightToLeft", 0x1);
                            addConstant("IgnoreBaseGlyphs", 0x2);
                            addConstant("IgnoreLigatures", 0x4);
                            addConstant("IgnoreMarks", 0x8);
                            addConstant("UseMarkFilteringSet", 0x10);
                        }
                    });
        }

        public static final byte RIGHT_TO_LEFT = 1;

        public static final byte IGNORE_BASE_GLYPHS = 2;

        public static final byte IGNORE_LIGATURES = 4;

        public static final byte IGNORE_MARKS = 8;

        public static final byte USE_MARK_FILTERING_SET = 16;
    }

    private int flags;

    public LookupFlags2(int flags) {
        this.flags = flags;
    }

    public int getFlags() {
        return this.flags;
    }

    /**
     * Each test ANDs the flags with one bit and checks for non-zero; e.g. flags 0x0009 report
     * right-to-left and ignore-marks, but none of the other three bits.
     */
    public boolean isRightToLeft() {
        return (TypeConverter.castToInt(flags, 8)
                & TypeConverter.castToInt((int) LookupFlagValues.RIGHT_TO_LEFT, 8)) != 0;
    }

    public boolean isIgnoreBaseGlyphs() {
        return (TypeConverter.castToInt(flags, 8)
                & TypeConverter.castToInt((int) LookupFlagValues.IGNORE_BASE_GLYPHS, 8)) != 0;
    }

    public boolean isIgnoreLigatures() {
        return (TypeConverter.castToInt(flags, 8)
                & TypeConverter.castToInt((int) LookupFlagValues.IGNORE_LIGATURES, 8)) != 0;
    }

    public boolean isIgnoreMarks() {
        return (TypeConverter.castToInt(flags, 8)
                & TypeConverter.castToInt((int) LookupFlagValues.IGNORE_MARKS, 8)) != 0;
    }

    public boolean isUseMarkFilteringSet() {
        return (TypeConverter.castToInt(flags, 8)
                & TypeConverter.castToInt((int) LookupFlagValues.USE_MARK_FILTERING_SET, 8)) != 0;
    }

    /**
     * Shifts the high byte down and drops the low bits, e.g. flags 0x0208 give mark attachment
     * type 2.
     */
    public byte getMarkAttachmentType() {
        return TypeConverter.castToByte(TypeConverter.convertToInt(flags, 8) >> 8, 9);
    }
}
