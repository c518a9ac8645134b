package com.aspose.slides.internal.encryption;

/**
 * The data of a binary tag (BinaryTagData, record type 0x138B) as the record factory picks it from
 * the tag's name: its body is read as child records and written back in order.
 */
public class RecordType5003D extends RecordList {
    public RecordType5003D() {
        super(0x138B);
    }

    /**
     * The extended time node container (type 0xF144) that holds the slide's timing, or null.
     */
    public final RecordType61764 getTimeNode() {
        Record record = findChild(0xF144);
        return record instanceof RecordType61764 ? (RecordType61764) record : null;
    }
}
