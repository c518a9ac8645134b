package com.aspose.slides.internal.encryption;

/**
 * The 3-D object boolean properties of a shape (drawing property 0x02BF): bit 0 colours the
 * extrusion with its own colour, bit 1 makes the surface metallic, bit 2 turns the 3-D effect
 * on; bits 16, 17 and 18 tell that each of these is set explicitly.
 */
public class ShapeFlags extends BooleanProperty {
    private static final int EXTRUSION_COLOR = 0;
    private static final int METALLIC = 1;
    private static final int THREE_D = 2;

    public ShapeFlags() {
        super(0x02BF);
    }

    public ShapeFlags(int bits) {
        super(0x02BF, bits);
    }

    /**
     * True when the 3-D flag is set explicitly.
     */
    public final boolean isEnabled() {
        return isFlagUsed(THREE_D);
    }

    /**
     * Marks the 3-D flag as set explicitly (true) or not (false), keeping its value.
     */
    public final void setEnabled(boolean value) {
        setUsed(THREE_D, value);
    }

    /**
     * True when the 3-D effect is on.
     */
    public final boolean isVisible() {
        return getFlag(THREE_D);
    }

    /**
     * Turns the 3-D effect on or off.
     */
    public final void setLocked(boolean value) {
        setValue(THREE_D, value);
    }

    /**
     * Whether the extrusion takes its own colour rather than the shape's fill colour.
     */
    public final void setExtrusionColor(boolean value) {
        setValue(EXTRUSION_COLOR, value);
    }

    public final void setUseExtrusionColor(boolean value) {
        setUsed(EXTRUSION_COLOR, value);
    }

    /**
     * Whether the surface is metallic.
     */
    public final void setFlipped(boolean value) {
        setValue(METALLIC, value);
    }

    public final void setReversed(boolean value) {
        setUsed(METALLIC, value);
    }

    private void setValue(int bit, boolean value) {
        setBits(value ? getBits() | (1 << bit) : getBits() & ~(1 << bit));
    }

    private void setUsed(int bit, boolean value) {
        int mask = 1 << (bit + 16);
        setBits(value ? getBits() | mask : getBits() & ~mask);
    }
}
