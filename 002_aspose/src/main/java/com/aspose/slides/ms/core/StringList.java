package com.aspose.slides.ms.core;

/**
 * A fixed list of strings, looked up by ordinal (case-sensitive) comparison.
 */
public final class StringList {
    private final String[] items;

    public StringList(String... items) {
        this.items = items.clone();
    }

    /**
     * The position of the first entry equal to the value, or -1 when there is none.
     */
    public int indexOf(String value) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null ? value == null : items[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }
}
