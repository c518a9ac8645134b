package com.aspose.slides.internal.stylesheets;

import java.util.ArrayList;
import java.util.List;

/**
 * The style sheets of an SVG document, in document order.
 */
public class StyleSheetList {
    private final List<StyleEntry> entries = new ArrayList<StyleEntry>();

    public final List<StyleEntry> getEntries() {
        return entries;
    }
}
