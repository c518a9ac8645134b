package com.aspose.slides.internal.encryption;

/**
 * The group shape boolean properties of a shape (drawing property 0x03BF): bit 0 prints the
 * shape, bit 1 hides it, bit 7 anchors it to a script, bit 15 keeps its layout in its cell, and
 * bit 17 tells that the hidden flag is set explicitly.
 */
public class GroupShapeBooleanProperties extends BooleanProperty {
    private static final int PRINT = 1;
    private static final int HIDDEN = 1 << 1;
    private static final int SCRIPT_ANCHOR = 1 << 7;
    private static final int LAYOUT_IN_CELL = 1 << 15;
    private static final int USE_HIDDEN = 1 << 17;

    public GroupShapeBooleanProperties() {
        super(0x03BF);
    }

    public final void setHidden(boolean value) {
        setBits(value ? getBits() | HIDDEN : getBits() & ~HIDDEN);
    }

    /**
     * Bit 0: the shape is printed.
     */
    public final void setPrintable(boolean value) {
        setBits(value ? getBits() | PRINT : getBits() & ~PRINT);
    }

    /**
     * Bit 7: the shape is anchored to a script.
     */
    public final void setAnchored(boolean value) {
        setBits(value ? getBits() | SCRIPT_ANCHOR : getBits() & ~SCRIPT_ANCHOR);
    }

    /**
     * Bit 15: the shape keeps its layout within its cell.
     */
    public final void setLocked(boolean value) {
        setBits(value ? getBits() | LAYOUT_IN_CELL : getBits() & ~LAYOUT_IN_CELL);
    }

    public final void setUseHidden(boolean value) {
        setBits(value ? getBits() | USE_HIDDEN : getBits() & ~USE_HIDDEN);
    }
}
