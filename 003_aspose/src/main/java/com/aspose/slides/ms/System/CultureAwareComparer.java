package com.aspose.slides.ms.System;

import com.aspose.slides.ms.globalization.CultureInfo;

/**
 * Compares strings by the rules of a culture, for this package's StringComparer; the rules are
 * those of the culture-aware comparer in ms.convert.
 */
class CultureAwareComparer extends StringComparer {
    private final com.aspose.slides.ms.convert.StringComparer rules;

    CultureAwareComparer(CultureInfo culture, boolean ignoreCase) {
        rules = com.aspose.slides.ms.convert.StringComparer.forCulture(culture, ignoreCase);
    }

    @Override
    public int compare(String x, String y) {
        return rules.compareStrings(x, y);
    }

    @Override
    public boolean equals(String x, String y) {
        return rules.equalsStrings(x, y);
    }

    @Override
    public int getHashCode(String obj) {
        return rules.hashString(obj);
    }
}
