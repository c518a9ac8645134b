package com.aspose.slides.internal.encryption;

import com.aspose.slides.ms.System.Nullable;

/**
 * The left margin and the indent that a text ruler gives one indentation level, each when given.
 */
public class RulerLevel {
    private final Nullable<Short> margin;
    private final Nullable<Short> indent;

    RulerLevel(Nullable<Short> margin, Nullable<Short> indent) {
        this.margin = margin;
        this.indent = indent;
    }

    public final Nullable<Short> getMargin() {
        return margin;
    }

    public final Nullable<Short> getIndent() {
        return indent;
    }
}
