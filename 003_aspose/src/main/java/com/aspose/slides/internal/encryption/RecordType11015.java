package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x2B07 (11015) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType11015 extends RecordNode {
    public RecordType11015() {
        super(0x2B07, false);
        setData(new byte[4]);
    }

    /**
     * The diagram build type (0 whole, 1 depth by node, ...).
     */
    public final long getValue() {
        return getUInt32At(0);
    }

    public final void setValue(long value) {
        setUInt32At(0, value);
    }
}
