package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.List;

/**
 * The text master styles of the masters of a binary presentation, one set per master in the
 * order of the document's master list; the first is that of the main master.
 */
public final class ParagraphStyleArray {
    private final List<ParagraphStyle> styles = new List<ParagraphStyle>();

    public void add(ParagraphStyle style) {
        styles.addItem(style);
    }

    /**
     * The text master styles of the main master, or null when there is no master.
     */
    public ParagraphStyle getDefaultStyle() {
        return styles.size() > 0 ? styles.get_Item(0) : null;
    }
}
