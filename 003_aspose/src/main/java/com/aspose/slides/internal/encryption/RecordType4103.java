package com.aspose.slides.internal.encryption;

/**
 * An ExMCIMovie record (type 0x1007) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType4103 extends RecordNode {
    public RecordType4103(int recInstance) {
        super(0x1007, true);
        getHeader().setRecInstance(recInstance);
    }
}
