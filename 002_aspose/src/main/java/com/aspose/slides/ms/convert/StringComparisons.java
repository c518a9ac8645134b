package com.aspose.slides.ms.convert;

import com.aspose.slides.ms.globalization.CultureInfo;

import java.text.Collator;
import java.util.Locale;

/**
 * Culture-sensitive string comparison: a collator of the culture's locale, with case (and
 * accents) counting unless case is ignored. Null sorts before every string.
 */
public final class StringComparisons {

    private StringComparisons() {
    }

    /** The locale of a culture; the invariant culture (empty name) maps to the root locale. */
    public static Locale localeOf(CultureInfo culture) {
        if (culture == null) {
            return Locale.ROOT;
        }
        String name = culture.getName();
        if (name == null || name.length() == 0) {
            return Locale.ROOT;
        }
        return Locale.forLanguageTag(name);
    }

    public static int compare(String a, String b, CultureInfo culture, boolean ignoreCase) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        Collator collator = Collator.getInstance(localeOf(culture));
        collator.setStrength(ignoreCase ? Collator.SECONDARY : Collator.TERTIARY);
        int r = collator.compare(a, b);
        if (r == 0 && !ignoreCase) {
            // Strings the collator cannot tell apart still differ when their characters differ.
            r = a.compareTo(b);
        }
        return Integer.signum(r);
    }

    public static int hash(String s, CultureInfo culture, boolean ignoreCase) {
        Collator collator = Collator.getInstance(localeOf(culture));
        collator.setStrength(ignoreCase ? Collator.SECONDARY : Collator.TERTIARY);
        return java.util.Arrays.hashCode(collator.getCollationKey(s).toByteArray());
    }
}
