package com.aspose.slides.internal.emfplus;

/**
 * Base of the EMF+ records that fill with a brush: their data starts with the brush id, which is
 * a brush object id or, when the solid-color flag (bit 15 of the flags) is set, an ARGB color.
 */
public abstract class FillWithBrushRecord extends ShapeRecordBase implements WritableRecord {
    private int brushId;

    public final void setSolidColor(boolean value) {
        setFlag(15, value);
    }

    /**
     * The brush object id, or the ARGB color of a solid fill.
     */
    public final int getBrushId() {
        return brushId;
    }

    public final void setBrushId(int value) {
        brushId = value;
    }
}
