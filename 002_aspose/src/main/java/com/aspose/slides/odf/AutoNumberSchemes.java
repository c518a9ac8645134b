package com.aspose.slides.odf;

import com.aspose.slides.gradientfill.NameArray;

/**
 * <p>
 * Autonumber scheme names
 * </p>
 */
public class AutoNumberSchemes {
    /**
     * Array position is the scheme index used by schemeIndex and schemeName, so arabicPeriod is
     * index 3. Inserting or reordering names shifts every later index.
     */
    static final NameArray SCHEME_NAMES = new NameArray(new String[] { "alphaLcPeriod", "alphaUcPeriod", "arabicParenR", "arabicPeriod", "romanLcParenBoth", "romanLcParenR",
            "romanLcPeriod", "romanUcPeriod", "alphaLcParenBoth", "alphaLcParenR", "alphaUcParenBoth", "alphaUcParenR", "arabicParenBoth", "arabicPlain",
            "romanUcParenBoth", "romanUcParenR", "ea1ChsPlain", "ea1ChsPeriod", "circleNumDbPlain", "circleNumWdWhitePlain", "circleNumWdBlackPlain", "ea1ChtPlain",
            "ea1ChtPeriod", "arabic1Minus", "arabic2Minus", "hebrew2Minus", "ea1JpnKorPlain", "ea1JpnKorPeriod", "arabicDbPlain", "arabicDbPeriod", "thaiAlphaPeriod",
            "thaiAlphaParenR", "thaiAlphaParenBoth", "thaiNumPeriod", "thaiNumParenR", "thaiNumParenBoth", "hindiAlphaPeriod", "hindiNumPeriod", "ea1JpnChsDbPeriod",
            "hindiNumParenR", "hindiAlpha1Period" });

    /**
     * @param schemeName
     *            Name of the scheme
     * @return Index of scheme with given name
     */
    public static int schemeIndex(String schemeName) {
        return SCHEME_NAMES.indexOf(schemeName);
    }

    /**
     * @param index
     *            Scheme index
     * @return Name of scheme with given index
     */
    public static String schemeName(int index) {
        return SCHEME_NAMES.getName(index);
    }
}
