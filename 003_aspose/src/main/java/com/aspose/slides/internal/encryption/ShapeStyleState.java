package com.aspose.slides.internal.encryption;

/**
 * The shape boolean properties of a shape (drawing property 0x033F) as the background shape uses
 * them: bit 0 marks the shape as the slide background and bit 16 tells that this flag is set
 * explicitly.
 */
public class ShapeStyleState extends BooleanProperty {
    private static final int BACKGROUND = 1;
    private static final int USE_BACKGROUND = 1 << 16;

    public ShapeStyleState() {
        super(0x033F);
    }

    public ShapeStyleState(int bits) {
        super(0x033F, bits);
    }

    /**
     * Marks the background flag as set explicitly (true) or not (false), keeping its value.
     */
    public final void setHasStyle(boolean value) {
        setBits(value ? getBits() | USE_BACKGROUND : getBits() & ~USE_BACKGROUND);
    }

    /**
     * The background flag: the shape is the background of its slide.
     */
    public final void setStyleEnabled(boolean value) {
        setBits(value ? getBits() | BACKGROUND : getBits() & ~BACKGROUND);
    }
}
