package com.aspose.slides.internal.imageprocessing;

import java.util.Arrays;

/**
 * A colour replacement table for an image: pairs of ARGB values, each source colour followed by
 * the colour that replaces it. Tables with the same pairs are equal and hash alike.
 */
public final class ColorTable {
    private final int[] pairs;

    public ColorTable(int[] pairs) {
        this.pairs = pairs.clone();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ColorTable && Arrays.equals(pairs, ((ColorTable) obj).pairs);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(pairs);
    }
}
