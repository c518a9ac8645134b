package com.aspose.engine.attributes;

import com.aspose.drawing.nodes.style.Spacing;

/**
 * The border of one side of an area, as a box carries it: line style, width in millipoints,
 * colour (ARGB), how the border was resolved, and the spacing the style gave the borders.
 */
public final class Attribute {
    /** A border of the area itself (separate borders). */
    public static final int KIND_DEFAULT = 0;
    /** A collapsed border that lies inside a table. */
    public static final int KIND_PLAIN = 1;
    /** A collapsed border on the outer edge of a table. */
    public static final int KIND_ALTERNATE = 2;

    public final int style;
    public final int width;
    public final int color;
    public final int kind;
    public final Spacing brush;

    public Attribute(int style, int width, int color, int kind, Spacing brush) {
        this.style = style;
        this.width = width;
        this.color = color;
        this.kind = kind;
        this.brush = brush;
    }
}
