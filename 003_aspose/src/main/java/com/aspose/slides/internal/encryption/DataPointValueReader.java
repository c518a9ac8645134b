package com.aspose.slides.internal.encryption;

/**
 * A SSSlideInfoAtom record (type 0x03F9) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class DataPointValueReader extends RecordNode {
    public DataPointValueReader() {
        super(0x03F9, false);
    }
}
