package com.aspose.slides.internal.encryption;

/**
 * The 3-D style boolean properties of a shape (drawing property 0x02FF) that choose the light
 * rig: bit 1 makes the key (primary) light harsh and bit 0 the fill (secondary) light; bits 17
 * and 16 tell that each is set explicitly. Unset, the key light counts as harsh and the fill
 * light as not.
 */
public class RigFlags extends BooleanProperty {
    private static final int FILL_HARSH = 0;
    private static final int KEY_HARSH = 1;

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
}
