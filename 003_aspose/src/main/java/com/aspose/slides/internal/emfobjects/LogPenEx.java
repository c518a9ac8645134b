package com.aspose.slides.internal.emfobjects;

/**
 * The LogPenEx structure of enhanced metafiles: an extended pen (style, width, brush style, color,
 * hatch and the dash lengths of a user-defined style).
 */
public class LogPenEx {
    private final long penStyle;
    private final long width;
    private final long brushStyle;
    private final ColorRef color;
    private final long brushHatch;
    private final long[] styleEntries;

    public LogPenEx(long penStyle, long width, long brushStyle, ColorRef color, long brushHatch,
            long[] styleEntries) {
        this.penStyle = penStyle;
        this.width = width;
        this.brushStyle = brushStyle;
        this.color = color;
        this.brushHatch = brushHatch;
        this.styleEntries = styleEntries;
    }

    public final long getPenStyle() {
        return penStyle;
    }

    public final long getWidth() {
        return width;
    }

    public final long getBrushStyle() {
        return brushStyle;
    }

    public final ColorRef getColor() {
        return color;
    }

    public final long getBrushHatch() {
        return brushHatch;
    }

    public final long[] getStyleEntries() {
        return styleEntries;
    }
}
