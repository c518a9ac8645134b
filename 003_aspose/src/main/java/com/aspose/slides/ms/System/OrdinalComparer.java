package com.aspose.slides.ms.System;

/**
 * Compares strings by their UTF-16 code units, optionally ignoring case, for this package's
 * StringComparer; the rules are those of the ordinal comparer in ms.convert.
 */
class OrdinalComparer extends StringComparer {
    private final com.aspose.slides.ms.convert.StringComparer rules;

    OrdinalComparer(boolean ignoreCase) {
        rules = ignoreCase ? com.aspose.slides.ms.convert.StringComparer.ordinalIgnoreCase()
                : com.aspose.slides.ms.convert.StringComparer.ordinal();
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
