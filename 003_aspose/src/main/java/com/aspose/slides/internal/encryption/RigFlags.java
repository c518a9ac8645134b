package com.aspose.slides.internal.encryption;

/**
 * The 3-D style boolean properties of a shape (drawing property 0x02FF) that choose the light
 * rig: bit 1 makes the key (primary) light harsh and bit 0 the fill (secondary) light; bits 17
 * and 16 tell that each is set explicitly. Unset, the key light counts as harsh and the fill
 * light as not. Bit 2 renders the shape with a parallel (oblique) projection rather than a
 * perspective one and bit 4 rotates it by its x and y rotation angles rather than about a
 * rotation axis; unset, both count as on.
 */
public class RigFlags extends BooleanProperty {
    private static final int FILL_HARSH = 0;
    private static final int KEY_HARSH = 1;
    private static final int PARALLEL = 2;
    private static final int CONSTRAIN_ROTATION = 4;

    public RigFlags() {
        super(0x02FF);
    }

    public RigFlags(int bits) {
        super(0x02FF, bits);
    }

    public final boolean isPrimary() {
        return isFlagUsed(KEY_HARSH) ? getFlag(KEY_HARSH) : true;
    }

    public final void setPrimary(boolean value) {
        setFlag(KEY_HARSH, value);
    }

    public final boolean isSecondary() {
        return isFlagUsed(FILL_HARSH) && getFlag(FILL_HARSH);
    }

    public final void setSecondary(boolean value) {
        setFlag(FILL_HARSH, value);
    }

    /**
     * True for a parallel (legacy oblique) projection, false for a perspective one.
     */
    public final boolean isLegacyType() {
        return isFlagUsed(PARALLEL) ? getFlag(PARALLEL) : true;
    }

    public final void setLegacyType(boolean value) {
        setFlag(PARALLEL, value);
    }

    /**
     * True when the rotation is given by the x and y rotation angles (properties 705 and 704),
     * false when it is given by a rotation axis and angle.
     */
    public final boolean usesRotationAngles() {
        return isFlagUsed(CONSTRAIN_ROTATION) ? getFlag(CONSTRAIN_ROTATION) : true;
    }
}
