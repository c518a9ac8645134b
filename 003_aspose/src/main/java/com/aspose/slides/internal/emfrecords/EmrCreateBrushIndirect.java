package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.ColorRef;

/**
 * The EMR_CREATEBRUSHINDIRECT record (type 39) of enhanced metafiles: a logical brush (a LogBrush
 * structure) is put in the object table.
 */
public class EmrCreateBrushIndirect extends EmfRecord {
    /** The object table index of the brush. */
    private long brushIndex;
    /** The brush style. */
    private long brushStyle;
    /** The brush color. */
    private ColorRef color;
    /** The hatch style. */
    private long brushHatch;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrCreateBrushIndirect(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the object table index of the brush.
     */
    public final void setBrushIndex(long value) {
        brushIndex = value;
    }

    /**
     * Sets the brush style.
     */
    public final void setBrushStyle(long value) {
        brushStyle = value;
    }

    /**
     * Sets the brush color.
     */
    public final void setColor(ColorRef value) {
        color = value;
    }

    /**
     * Sets the hatch style.
     */
    public final void setBrushHatch(long value) {
        brushHatch = value;
    }

    public final long getBrushIndex() {
        return brushIndex;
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
}
