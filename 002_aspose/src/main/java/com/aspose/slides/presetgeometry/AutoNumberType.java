/*
 * Holds the auto-number bullet types as int codes 0 to 40, one per public constant, in
 * alphabetical order of name. A static initializer registers each code with EnumBase under its
 * name with the first letter capitalized, through a PlainEnumInfo whose underlying type is
 * Integer. The class cannot be instantiated, so callers store and compare the plain int values.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.System.EnumBase;

/**
    Defines set of auto number bullet types.
*/
public final class AutoNumberType extends EnumBase {
    /**
     * Codes run consecutively from 0 with no gaps. The static block below must register the same
     * value under the matching name, so adding or renumbering a constant means changing both
     * places.
     */
    public static final int alphaLcParenBoth = 0;

    public static final int alphaLcParenR = 1;

    public static final int alphaLcPeriod = 2;

    public static final int alphaUcParenBoth = 3;

    public static final int alphaUcParenR = 4;

    public static final int alphaUcPeriod = 5;

    public static final int arabic1Minus = 6;

    public static final int arabic2Minus = 7;

    public static final int arabicDbPeriod = 8;

    public static final int arabicDbPlain = 9;

    public static final int arabicParenBoth = 10;

    public static final int arabicParenR = 11;

    public static final int arabicPeriod = 12;

    public static final int arabicPlain = 13;

    public static final int circleNumDbPlain = 14;

    public static final int circleNumWdBlackPlain = 15;

    public static final int circleNumWdWhitePlain = 16;

    public static final int ea1ChsPeriod = 17;

    public static final int ea1ChsPlain = 18;

    public static final int ea1ChtPeriod = 19;

    public static final int ea1ChtPlain = 20;

    public static final int ea1JpnChsDbPeriod = 21;

    public static final int ea1JpnKorPeriod = 22;

    public static final int ea1JpnKorPlain = 23;

    public static final int hebrew2Minus = 24;

    public static final int hindiAlpha1Period = 25;

    public static final int hindiAlphaPeriod = 26;

    public static final int hindiNumParenR = 27;

    public static final int hindiNumPeriod = 28;

    public static final int romanLcParenBoth = 29;

    public static final int romanLcParenR = 30;

    public static final int romanLcPeriod = 31;

    public static final int romanUcParenBoth = 32;

    public static final int romanUcParenR = 33;

    public static final int romanUcPeriod = 34;

    public static final int thaiAlphaParenBoth = 35;

    public static final int thaiAlphaParenR = 36;

    public static final int thaiAlphaPeriod = 37;

    public static final int thaiNumParenBoth = 38;

    public static final int thaiNumParenR = 39;

    /**
     * This is the highest code, 40. Code that checks whether a value lies in the range of these
     * constants has to include it.
     */
    public static final int thaiNumPeriod = 40;

    static {
        // The instance initializer of the anonymous PlainEnumInfo subclass calls addConstant once
        // per field. It passes the field name with its first letter capitalized and the field
        // value widened to long, in the same order as the fields.
        register(new PlainEnumInfo(AutoNumberType.class, Integer.class) {{
                addConstant("AlphaLcParenBoth", 0L);
                addConstant("AlphaLcParenR", 1L);
                addConstant("AlphaLcPeriod", 2L);
                addConstant("AlphaUcParenBoth", 3L);
                addConstant("AlphaUcParenR", 4L);
                addConstant("AlphaUcPeriod", 5L);
                addConstant("Arabic1Minus", 6L);
                addConstant("Arabic2Minus", 7L);
                addConstant("ArabicDbPeriod", 8L);
                addConstant("ArabicDbPlain", 9L);
                addConstant("ArabicParenBoth", 10L);
                addConstant("ArabicParenR", 11L);
                addConstant("ArabicPeriod", 12L);
                addConstant("ArabicPlain", 13L);
                addConstant("CircleNumDbPlain", 14L);
                addConstant("CircleNumWdBlackPlain", 15L);
                addConstant("CircleNumWdWhitePlain", 16L);
                addConstant("Ea1ChsPeriod", 17L);
                addConstant("Ea1ChsPlain", 18L);
                addConstant("Ea1ChtPeriod", 19L);
                addConstant("Ea1ChtPlain", 20L);
                addConstant("Ea1JpnChsDbPeriod", 21L);
                addConstant("Ea1JpnKorPeriod", 22L);
                addConstant("Ea1JpnKorPlain", 23L);
                addConstant("Hebrew2Minus", 24L);
                addConstant("HindiAlpha1Period", 25L);
                addConstant("HindiAlphaPeriod", 26L);
                addConstant("HindiNumParenR", 27L);
                addConstant("HindiNumPeriod", 28L);
                addConstant("RomanLcParenBoth", 29L);
                addConstant("RomanLcParenR", 30L);
                addConstant("RomanLcPeriod", 31L);
                addConstant("RomanUcParenBoth", 32L);
                addConstant("RomanUcParenR", 33L);
                addConstant("RomanUcPeriod", 34L);
                addConstant("ThaiAlphaParenBoth", 35L);
                addConstant("ThaiAlphaParenR", 36L);
                addConstant("ThaiAlphaPeriod", 37L);
                addConstant("ThaiNumParenBoth", 38L);
                addConstant("ThaiNumParenR", 39L);
                // This is the final registration and matches thaiNumPeriod = 40. Anything added
                // after it needs both a field and an addConstant line.
                addConstant("ThaiNumPeriod", 40L);
            }
        });
    }

    /**
     * The constructor is private, so the type is only ever used through its static int codes and
     * the registration.
     */
    private AutoNumberType() {
    }
}
