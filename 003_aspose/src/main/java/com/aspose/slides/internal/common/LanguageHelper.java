package com.aspose.slides.internal.common;

/**
 * Facts about languages named by a language identifier (a culture name such as "ar-SA").
 */
public final class LanguageHelper {

    /**
     * The languages written from right to left: Arabic, Hebrew (also under its old code "iw"),
     * Persian, Urdu, Yiddish, Pashto, Sindhi, Uyghur, Divehi, Syriac, Central Kurdish and N'Ko.
     */
    private static final String[] RIGHT_TO_LEFT = {
            "ar", "he", "iw", "fa", "ur", "yi", "ps", "sd", "ug", "dv", "syr", "ckb", "nqo"
    };

    private LanguageHelper() {
    }

    /**
     * Whether text of the language is written from right to left; the language is the part of the
     * identifier before the first '-' or '_', compared ignoring case. A null or empty identifier is
     * not right to left.
     */
    public static boolean isRightToLeft(String languageId) {
        if (languageId == null || languageId.isEmpty()) {
            return false;
        }
        String language = languageId;
        int end = language.indexOf('-');
        int underscore = language.indexOf('_');
        if (end < 0 || (underscore >= 0 && underscore < end)) {
            end = underscore;
        }
        if (end >= 0) {
            language = language.substring(0, end);
        }
        for (String rtl : RIGHT_TO_LEFT) {
            if (rtl.equalsIgnoreCase(language)) {
                return true;
            }
        }
        return false;
    }
}
