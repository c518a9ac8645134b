package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x2B05 (11013) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType11013 extends RecordNode {
    public RecordType11013() {
        super(0x2B05, false);
        setData(new byte[8]);
    }

    /**
     * The chart build type (0 as one object, 1 by series, 2 by category, ...), followed in the
     * atom by the animate-background flag and three unused bytes.
     */
    public final long getValue() {
        return getUInt32At(0);
    }

    public final void setValue(long value) {
        setUInt32At(0, value);
    }
}
