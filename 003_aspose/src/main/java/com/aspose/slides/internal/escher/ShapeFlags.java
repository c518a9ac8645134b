package com.aspose.slides.internal.escher;

import com.aspose.slides.internal.encryption.PatternRef;

/**
 * The fill style boolean properties of a shape (drawing property 447, 0x01BF) as the fill writer
 * sets them. Each value bit n (0 to 6) has a use bit n + 16 telling that it is set explicitly;
 * every setter here sets the use bit together with the value bit. Bit 0 hit-tests the shape
 * where it has no fill, bit 1 places the fill in the fill rectangle (properties 401 to 404),
 * bit 3 hit-tests the fill, bit 4 fills the shape and bit 5 anchors the fill to the shape, so
 * that it rotates with it (the bit the fill reader takes for rotate-with-shape).
 */
public class ShapeFlags extends PatternRef {
    private static final int NO_FILL_HIT_TEST = 0;
    private static final int FILL_USE_RECT = 1;
    private static final int HIT_TEST_FILL = 3;
    private static final int FILLED = 4;
    private static final int USE_SHAPE_ANCHOR = 5;
    private static final int RECOLOR_FILL_AS_PICTURE = 6;

    public ShapeFlags() {
        super(447, 0L);
    }

    /**
     * One read from a property table, with the value bits as stored.
     */
    public ShapeFlags(long value) {
        super(447, value);
    }

    /**
     * Whether the shape is hit-tested where it has no fill (set for shapes, cleared for table
     * cells).
     */
    public final void setCellBorder(boolean value) {
        setExplicit(NO_FILL_HIT_TEST, value);
    }

    /**
     * Whether the fill is placed in the fill rectangle (set for backgrounds, which write it).
     */
    public final void setFillEnabled(boolean value) {
        setExplicit(FILL_USE_RECT, value);
    }

    /**
     * Whether the fill itself is hit-tested (set for table cells without fill).
     */
    public final void setCellFill(boolean value) {
        setExplicit(HIT_TEST_FILL, value);
    }

    /**
     * Whether the shape is filled.
     */
    public final void setOverride(boolean value) {
        setExplicit(FILLED, value);
    }

    /**
     * Whether the fill rotates with the shape.
     */
    public final void setRotate(boolean value) {
        setExplicit(USE_SHAPE_ANCHOR, value);
    }

    /**
     * Whether the fill is recolored as a picture (bit 6, set explicitly through its use bit 22):
     * the picture reader then takes the duotone colors from this table.
     */
    public final boolean isEnabled() {
        long bits = getValue() & 0xFFFFFFFFL;
        return (bits & (1L << (RECOLOR_FILL_AS_PICTURE + 16))) != 0 && (bits & (1L << RECOLOR_FILL_AS_PICTURE)) != 0;
    }

    private void setExplicit(int bit, boolean value) {
        long bits = (getValue() & 0xFFFFFFFFL) | (1L << (bit + 16));
        setValue(value ? bits | (1L << bit) : bits & ~(1L << bit));
    }
}
