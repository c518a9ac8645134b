package com.aspose.slides.internal.stylesheets;

import com.aspose.slides.internal.svg.StyleNode;

/**
 * One style sheet of an SVG document, as its parsed rules.
 */
public class StyleEntry {
    private final StyleNode node;

    public StyleEntry(StyleNode node) {
        this.node = node;
    }

    public final StyleNode getNode() {
        return node;
    }
}
