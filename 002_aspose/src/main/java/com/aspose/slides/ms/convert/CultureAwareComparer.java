/*
 * Orders and matches strings by one culture's rules, with or without case. Equality is compare
 * returning 0, so the two always agree, and hashString uses the same culture and case setting.
 */
package com.aspose.slides.ms.convert;

import com.aspose.slides.ms.globalization.CultureInfo;

/**
 * A StringComparer that compares by the rules of one culture, with or without case.
 */
class CultureAwareComparer extends StringComparer {
    private final CultureInfo culture;
    private final boolean ignoreCase;

    CultureAwareComparer(CultureInfo culture, boolean ignoreCase) {
        this.culture = culture;
        this.ignoreCase = ignoreCase;
    }

    @Override
    public int compareStrings(String x, String y) {
        return StringComparisons.compare(x, y, culture, ignoreCase);
    }

    @Override
    public boolean equalsStrings(String x, String y) {
        return StringComparisons.compare(x, y, culture, ignoreCase) == 0;
    }

    @Override
    public int hashString(String s) {
        // A null string throws here, while compareStrings and equalsStrings pass nulls on to
        // StringComparisons.
        if (s == null) {
            throw new IllegalArgumentException("obj");
        }
        return StringComparisons.hash(s, culture, ignoreCase);
    }
}
