package com.aspose.slides.internal.encryption;

/**
 * Base of the picture records: a record that other records embed whole, header included.
 */
public abstract class ContentRecord extends Record {
    ContentRecord() {
    }

    ContentRecord(int recordType, byte recordVersion) {
        super(recordType, recordVersion);
    }

    /**
     * Writes the record with its header at the writer's position; returns the byte count.
     */
    public final int writeRecord(com.aspose.slides.internal.io.ByteBufferWriter writer) {
        return write(writer);
    }
}
