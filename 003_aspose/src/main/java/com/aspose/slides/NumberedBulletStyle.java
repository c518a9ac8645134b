package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * The numbering scheme of an automatically numbered bullet. The codes are those of the bullet
 * numbering schemes (records.BulletScheme, odf.AutoNumberType): 0 a. b. c., 1 A. B. C.,
 * 3 1. 2. 3., 6 i. ii. iii., 7 I. II. III.
 */
public final class NumberedBulletStyle extends EnumBase {
    private NumberedBulletStyle() {
    }

    /**
     * Lower-case letters followed by a period: a. b. c.
     */
    public static final byte BulletAlphaLCPeriod = 0;

    /**
     * Upper-case letters followed by a period: A. B. C.
     */
    public static final byte BulletAlphaUCPeriod = 1;

    /**
     * Arabic numbers followed by a period: 1. 2. 3.
     */
    public static final byte BulletArabicPeriod = 3;

    /**
     * Lower-case roman numbers followed by a period: i. ii. iii.
     */
    public static final byte BulletRomanLCPeriod = 6;

    /**
     * Upper-case roman numbers followed by a period: I. II. III.
     */
    public static final byte BulletRomanUCPeriod = 7;

    static {
        register(new PlainEnumInfo(NumberedBulletStyle.class, Byte.class) {
            {
                addConstant("BulletAlphaLCPeriod", 0);
                addConstant("BulletAlphaUCPeriod", 1);
                addConstant("BulletArabicPeriod", 3);
                addConstant("BulletRomanLCPeriod", 6);
                addConstant("BulletRomanUCPeriod", 7);
            }
        });
    }
}
