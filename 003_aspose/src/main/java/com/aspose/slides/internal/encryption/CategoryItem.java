package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x2B09 (11017) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class CategoryItem extends RecordNode {
    public CategoryItem() {
        super(0x2B09, false);
        setData(new byte[16]);
    }

    /**
     * The paragraph build type (0 as one object, 1 by paragraph level, ...), a 32-bit field.
     */
    public final long getBuildType() {
        return getUInt32At(0);
    }

    public final void setBuildType(long value) {
        setUInt32At(0, value);
    }

    /**
     * The paragraph level the text is built by.
     */
    public final long getBuildLevel() {
        return getUInt32At(4);
    }

    public final void setBuildLevel(long value) {
        setUInt32At(4, value);
    }

    /**
     * Whether the shape's background is animated together with the text (byte 8).
     */
    public final byte getAnimBg() {
        return getByteAt(8);
    }

    public final void setAnimBg(byte value) {
        setByteAt(8, value);
    }

    /**
     * Whether the paragraphs are built in reverse order (byte 9).
     */
    public final byte getRev() {
        return getByteAt(9);
    }

    public final void setRev(byte value) {
        setByteAt(9, value);
    }

    /**
     * Whether the user set the animate-background flag (byte 10).
     */
    public final void setAutoUpdateAnimBg(byte value) {
        setByteAt(10, value);
    }

    /**
     * The automatic-advance byte (byte 11).
     */
    public final void setReserved(byte value) {
        setByteAt(11, value);
    }
}
