package com.aspose.slides.internal.encryption;

/**
 * The fill style boolean properties of a shape (property 447, 0x01BF): whether the shape is
 * filled, hit-tested on its fill and how the fill is placed, each with a bit that marks it as set.
 * A new one has no flag set explicitly, so the defaults apply.
 */
public class FillBooleanProperties extends BooleanProperty {
    public FillBooleanProperties() {
        super(447);
    }

    /**
     * Sets whether the shape is filled (flag bit 4) and marks that flag as set explicitly.
     */
    public final void setEnabled(boolean value) {
        setFlag(4, value);
    }
}
