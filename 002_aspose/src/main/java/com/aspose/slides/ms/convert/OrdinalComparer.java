/*
 * Compares and tests strings for equality by character code through StringHelper, choosing ordinal
 * or ordinal-ignore-case by a flag fixed at construction; hashing upper-cases in the root locale
 * when case is ignored.
 */
package com.aspose.slides.ms.convert;

import java.util.Locale;

/**
 * A StringComparer that compares character codes, with or without case.
 */
class OrdinalComparer extends StringComparer {
    private final boolean ignoreCase;

    OrdinalComparer(boolean ignoreCase) {
        this.ignoreCase = ignoreCase;
    }

    @Override
    public int compareStrings(String x, String y) {
        return StringHelper.compare(x, y, ignoreCase ? StringComparison.ORDINAL_IGNORE_CASE : StringComparison.ORDINAL);
    }

    @Override
    public boolean equalsStrings(String x, String y) {
        return StringHelper.equals(x, y, ignoreCase ? StringComparison.ORDINAL_IGNORE_CASE : StringComparison.ORDINAL);
    }

    @Override
    public int hashString(String s) {
        if (s == null) {
            throw new IllegalArgumentException("obj");
        }
        // Upper-casing first makes "abc" and "ABC" hash alike when case is ignored.
        return ignoreCase ? s.toUpperCase(Locale.ROOT).hashCode() : s.hashCode();
    }
}
