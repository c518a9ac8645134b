package com.aspose.slides.internal.font;

/**
 * A logical palette of a metafile (a LOGPALETTE): its entries, each a color with its flag byte.
 */
public class BreakArray {
    private final BreakRecord[] items;

    public BreakArray(BreakRecord[] items) {
        this.items = items;
    }

    /**
     * The number of entries.
     */
    public final int getCount() {
        return items.length;
    }

    /**
     * The entries, in palette order.
     */
    public final BreakRecord[] getItems() {
        return items;
    }
}
