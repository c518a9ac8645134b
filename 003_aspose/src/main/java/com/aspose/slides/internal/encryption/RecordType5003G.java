package com.aspose.slides.internal.encryption;

/**
 * The data of a binary tag (BinaryTagData, record type 0x138B) as the record factory picks it from
 * the tag's name: its body is read as child records and written back in order.
 */
public class RecordType5003G extends RecordList {
    public RecordType5003G() {
        super(0x138B);
    }
}
