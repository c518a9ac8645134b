package com.aspose.slides.internal.svg;

import com.aspose.slides.internal.stylesheets.StyleEntry;
import com.aspose.slides.internal.stylesheets.StyleSheetList;

/**
 * Gathers the style sheets found in an SVG document (style elements and linked sheets).
 */
public class StyleSink {
    private StyleSheetList sheets;

    /**
     * The sheets added so far; null until the first one is added.
     */
    public final StyleSheetList getSheets() {
        return sheets;
    }

    public final void addStyle(StyleEntry sheet) {
        if (sheets == null) {
            sheets = new StyleSheetList();
        }
        sheets.getEntries().add(sheet);
    }
}
