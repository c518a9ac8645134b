/*
 * Bit flags for bullet settings, one power of two each, so they combine with bitwise OR: 1 | 4 = 5
 * marks a bullet that has its own color. The values equal ParagraphFlags A through D, its
 * BULLET_FLAGS bits.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.Flags;

/**
 * @see ParagraphFlags
 */
@Flags
public final class BulletFlags extends EnumBase {

    public static final int NONE = 0;

    public static final int AF_HAS_BULLET = 1;

    public static final int BF_BULLET_HAS_FONT = 2;

    public static final int CF_BULLET_HAS_COLOR = 4;

    public static final int DF_BULLET_HAS_SIZE = 8;

    private BulletFlags() {
    }

    static {
        // Runs once, when the class initializes, and pairs each value with a name.
        register(new FlagsEnumInfo(BulletFlags.class, Integer.class) {
            {
                addConstant("None", NONE);
                addConstant("AfHasBullet", AF_HAS_BULLET);
                addConstant("BfBulletHasFont", BF_BULLET_HAS_FONT);
                addConstant("CfBulletHasColor", CF_BULLET_HAS_COLOR);
                addConstant("DfBulletHasSize", DF_BULLET_HAS_SIZE);
            }
        });
    }
}
