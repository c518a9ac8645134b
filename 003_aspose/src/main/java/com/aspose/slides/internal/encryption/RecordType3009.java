package com.aspose.slides.internal.encryption;

/**
 * An ExObjRefAtom record (type 0x0BC1) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType3009 extends RecordNode {
    public RecordType3009() {
        super(0x0BC1, false);
    }

    /**
     * The identifier of the referenced external object: the 4-byte body (low byte first),
     * unsigned; 0 when the body is shorter.
     */
    public final long getObjectId() {
        return RecordType1055.readUInt32(getData());
    }

    /**
     * Sets the identifier of the referenced external object, the 4-byte body of the atom (low
     * byte first).
     */
    public final void setObjectId(long value) {
        setData(new byte[] {(byte) value, (byte) (value >>> 8), (byte) (value >>> 16), (byte) (value >>> 24)});
    }
}
