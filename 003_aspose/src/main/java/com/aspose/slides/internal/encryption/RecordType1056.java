package com.aspose.slides.internal.encryption;

/**
 * A RoundTripHFPlaceholder12 record (type 0x0420) as the record factory creates it; a new one is
 * an atom whose body is kept as read.
 */
public class RecordType1056 extends RecordNode {
    public RecordType1056() {
        super(0x0420, false);
    }

    /**
     * Sets the header/footer placeholder kind: the atom's body becomes that one byte.
     */
    public final void setValue(int value) {
        setData(new byte[] {(byte) value});
    }

    /**
     * The header/footer placeholder kind: the first byte of the body, unsigned; 0 when the body is empty.
     */
    public final int getValue() {
        byte[] data = getData();
        return data != null && data.length > 0 ? data[0] & 0xFF : 0;
    }
}
