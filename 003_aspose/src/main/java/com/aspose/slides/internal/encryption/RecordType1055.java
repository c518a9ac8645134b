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
     * The shape identifier the atom keeps for the round trip: its 4-byte body (low byte first),
     * unsigned; 0 when the body is shorter.
     */
    public final long getId() {
        return readUInt32(getData());
    }

    static long readUInt32(byte[] data) {
        if (data == null || data.length < 4) {
            return 0;
        }
        return (data[0] & 0xFFL) | (data[1] & 0xFFL) << 8 | (data[2] & 0xFFL) << 16 | (data[3] & 0xFFL) << 24;
    }

    /**
     * Sets the shape identifier the atom keeps for the round trip, its 4-byte body (low byte
     * first).
     */
    public final void setSequence(long value) {
        setData(new byte[] {(byte) value, (byte) (value >>> 8), (byte) (value >>> 16), (byte) (value >>> 24)});
    }
}
