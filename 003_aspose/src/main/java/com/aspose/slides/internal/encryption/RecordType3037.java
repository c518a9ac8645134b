package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x0BDD (3037) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class RecordType3037 extends RecordNode {
    public RecordType3037() {
        super(0x0BDD, false);
    }

    /**
     * Sets the new placeholder kind: the atom's body becomes that one byte.
     */
    public final void setValue(int value) {
        setData(new byte[] {(byte) value});
    }

    /**
     * The new placeholder kind: the first byte of the body, unsigned; 0 when the body is empty.
     */
    public final int getValue() {
        byte[] data = getData();
        return data != null && data.length > 0 ? data[0] & 0xFF : 0;
    }
}
