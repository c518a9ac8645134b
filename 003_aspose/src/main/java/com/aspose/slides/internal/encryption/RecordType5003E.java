package com.aspose.slides.internal.encryption;

/**
 * The data of a binary tag (BinaryTagData, record type 0x138B) as the record factory picks it from
 * the tag's name: its body is read as child records and written back in order.
 */
public class RecordType5003E extends RecordList {
    public RecordType5003E() {
        super(0x138B);
    }

    /**
     * The header/footer defaults atom kept for round trips (RoundTripHeaderFooterDefaults12Atom,
     * type 0x0424), or null.
     */
    public final Chart3DHelper getHeaderFooterDefaults() {
        Record record = findChild(0x0424);
        return record instanceof Chart3DHelper ? (Chart3DHelper) record : null;
    }
}
