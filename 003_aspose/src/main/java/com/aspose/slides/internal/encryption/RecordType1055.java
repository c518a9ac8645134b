package com.aspose.slides.internal.encryption;

/**
 * A RoundTripShapeId12 record (type 0x041F) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType1055 extends RecordNode {
    public RecordType1055() {
        super(0x041F, false);
    }

    /**
     * Sets the shape identifier the atom keeps for the round trip, its 4-byte body (low byte
     * first).
     */
    public final void setSequence(long value) {
        setData(new byte[] {(byte) value, (byte) (value >>> 8), (byte) (value >>> 16), (byte) (value >>> 24)});
    }
}
