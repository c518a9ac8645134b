package com.aspose.slides.internal.encryption;

/**
 * The extended paragraph properties of a style level (a TextPFException9): a 32-bit mask, then
 * the picture bullet reference, whether the bullet is numbered and the numbering scheme with its
 * start number, each only when the mask names it.
 */
public class ExtendedParagraphProperties extends MaskedProperties {
    private static final int BULLET_BLIP = 0x00800000;
    private static final int BULLET_SCHEME = 0x01000000;
    private static final int BULLET_HAS_SCHEME = 0x02000000;

    public ExtendedParagraphProperties() {
        super(new int[] {BULLET_BLIP, BULLET_HAS_SCHEME, BULLET_SCHEME},
                new int[] {2, 2, 4},
                new int[] {-1, -1, -1});
    }

    /**
     * Sets the picture bullet reference, the index of the bullet picture (-1 for none); an empty
     * value removes it.
     */
    public final void setCharacter(com.aspose.slides.ms.System.Nullable<Short> value) {
        setValue(BULLET_BLIP, value != null && value.hasValue() ? Integer.valueOf(value.getValue()) : null);
    }

    /**
     * The picture bullet reference (0xFFFF for none), or null when not given.
     */
    public final Integer getCharacter() {
        return getValue(BULLET_BLIP);
    }

    /**
     * Whether the bullet is numbered (1) or not (0), or null when not given.
     */
    public final Integer getAutoNumbered() {
        return getValue(BULLET_HAS_SCHEME);
    }

    /**
     * The numbering scheme (low 16 bits) and start number (high 16 bits), or null when not given.
     */
    public final Integer getSchemeValue() {
        return getValue(BULLET_SCHEME);
    }

    /**
     * Sets whether the bullet is numbered (1) or not (0).
     */
    public final void setAutoNumbered(byte value) {
        setValue(BULLET_HAS_SCHEME, (int) value);
    }

    /**
     * Sets the numbering scheme and start number of a numbered bullet.
     */
    public final void setScheme(AutoNumberScheme value) {
        setValue(BULLET_SCHEME, value == null ? null
                : Integer.valueOf((value.getScheme() & 0xFFFF) | (value.getStartAt() & 0xFFFF) << 16));
    }
}
