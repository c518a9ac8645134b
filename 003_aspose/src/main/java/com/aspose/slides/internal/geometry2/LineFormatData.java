package com.aspose.slides.internal.geometry2;

import com.aspose.slides.presetgeometry.ArrowHeadFormat;
import com.aspose.slides.presetgeometry.PresetFormat;

/**
 * The outline settings of a text run in the preset-geometry model: join, cap, compound style,
 * alignment, dash, miter limit and width (in EMU) and the arrowheads at both ends.
 */
public final class LineFormatData {
    private byte joinStyle;
    private PresetFormat dash;
    private float miterLimit;
    private double width;
    private byte alignment;
    private byte capStyle;
    private byte style;
    private final ArrowHeadFormat beginArrowhead = new ArrowHeadFormat();
    private final ArrowHeadFormat endArrowhead = new ArrowHeadFormat();

    public void setJoinStyle(byte value) {
        this.joinStyle = value;
    }

    /**
     * A preset dash or a list of dash stops; null leaves the line solid.
     */
    public void setDash(PresetFormat value) {
        this.dash = value;
    }

    public void setMiterLimit(float value) {
        this.miterLimit = value;
    }

    public void setWidth(double value) {
        this.width = value;
    }

    public void setAlignment(byte value) {
        this.alignment = value;
    }

    public void setCapStyle(byte value) {
        this.capStyle = value;
    }

    public void setStyle(byte value) {
        this.style = value;
    }

    /**
     * The held arrowhead of the line start; its setters change this format.
     */
    public ArrowHeadFormat getBeginArrowhead() {
        return beginArrowhead;
    }

    /**
     * The held arrowhead of the line end; its setters change this format.
     */
    public ArrowHeadFormat getEndArrowhead() {
        return endArrowhead;
    }
}
