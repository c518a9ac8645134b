package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.ColorRef;
import com.aspose.slides.internal.emfobjects.PointL;

/**
 * The EMR_CREATEPEN record (type 38) of enhanced metafiles: a logical pen (a LogPen structure) is
 * put in the object table.
 */
public class EmrCreatePen extends EmfRecord {
    /** The object table index of the pen. */
    private long penIndex;
    /** The pen style. */
    private long penStyle;
    /** The pen width; only x is used. */
    private PointL width;
    /** The pen color. */
    private ColorRef color;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrCreatePen(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the object table index of the pen.
     */
    public final void setPenIndex(long value) {
        penIndex = value;
    }

    /**
     * Sets the pen style.
     */
    public final void setPenStyle(long value) {
        penStyle = value;
    }

    /**
     * Sets the pen width; only x is used.
     */
    public final void setWidth(PointL value) {
        width = value;
    }

    /**
     * Sets the pen color.
     */
    public final void setColor(ColorRef value) {
        color = value;
    }

    public final long getPenIndex() {
        return penIndex;
    }

    public final long getPenStyle() {
        return penStyle;
    }

    public final PointL getWidth() {
        return width;
    }

    public final ColorRef getColor() {
        return color;
    }
}
