package com.aspose.slides.internal.encryption;

/**
 * The group shape boolean properties of a shape (drawing property 0x03BF): bit 1 hides the shape
 * and bit 17 tells that the hidden flag is set explicitly.
 */
public class GroupShapeBooleanProperties extends BooleanProperty {
    private static final int HIDDEN = 1 << 1;
    private static final int USE_HIDDEN = 1 << 17;

    public GroupShapeBooleanProperties() {
        super(0x03BF);
    }

    public final void setHidden(boolean value) {
        setBits(value ? getBits() | HIDDEN : getBits() & ~HIDDEN);
    }

    public final void setUseHidden(boolean value) {
        setBits(value ? getBits() | USE_HIDDEN : getBits() & ~USE_HIDDEN);
    }
}
