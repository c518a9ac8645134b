package com.aspose.slides.internal.encryption;

/**
 * The data of a binary tag (BinaryTagData, record type 0x138B) as the record factory picks it from
 * the tag's name: its body is read as child records and written back in order.
 */
public class RecordType5003A extends RecordList {
    public RecordType5003A() {
        super(0x138B);
    }

    /**
     * The extended style entries of the shape's text (type 0x0FAC), added first when the tag has
     * none.
     */
    public final RecordType4012 getBullets() {
        Record record = findChild(0x0FAC);
        if (record instanceof RecordType4012) {
            return (RecordType4012) record;
        }
        RecordType4012 bullets = new RecordType4012();
        addRecord(bullets);
        return bullets;
    }
}
