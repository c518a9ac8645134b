package com.aspose.slides.internal.emfplus;

/**
 * The EMF+ end-of-file record (EmfPlusEndOfFile, type 0x4002): the last EMF+ record of a
 * metafile. It has no data, so it is 12 bytes long.
 */
public class EndOfFileRecord extends RecordBase {
    public EndOfFileRecord() {
        setRecordType((short) 0x4002);
    }

    /**
     * A record with the header fields of the copy.
     */
    public EndOfFileRecord(RecordBase copy) {
        super(copy);
    }

    /**
     * The record carries no data.
     */
    @Override
    public int computeDataSize() {
        return 0;
    }
}
