package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * One entry of a drawing property table: a 14-bit property identifier, a flag telling that the
 * value is a picture (BLIP) identifier, and a 32-bit value. A complex entry keeps extra data whose
 * byte count is the 32-bit value; that data follows all fixed entries of the table.
 */
public abstract class PropertyValue {
    private int id;
    private boolean blipId;

    protected PropertyValue(int id, boolean blipId) {
        this.id = id & 0x3FFF;
        this.blipId = blipId;
    }

    public final int getId() {
        return id;
    }

    public final void setBlipId(boolean value) {
        blipId = value;
    }

    /**
     * True when the entry keeps extra data after the fixed entries.
     */
    public abstract boolean isComplex();

    /**
     * The 32-bit value written in the fixed entry: the value itself, or the byte count of the
     * extra data of a complex entry.
     */
    abstract int getOperand();

    /**
     * Reads the extra data of a complex entry; simple entries have none.
     */
    void readFrom(BinaryReader reader) {
    }

    /**
     * Writes the extra data of a complex entry; simple entries have none.
     */
    void writeComplexData(ByteBufferWriter writer) {
    }

    /**
     * The 16-bit word in front of the value: identifier, BLIP flag (0x4000), complex flag (0x8000).
     */
    final int getOpid() {
        return id | (blipId ? 0x4000 : 0) | (isComplex() ? 0x8000 : 0);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(0x" + Integer.toHexString(id) + ", 0x"
                + Integer.toHexString(getOperand()) + ")";
    }
}
