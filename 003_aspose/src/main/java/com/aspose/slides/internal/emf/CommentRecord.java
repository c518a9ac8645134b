package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfplus.RecordBase;
import com.aspose.slides.internal.emfrecords.DocumentRecord;

/**
 * The EMR_COMMENT_EMFPLUS record of enhanced metafiles: a comment with the identifier "EMF+"
 * (0x2B464D45) whose data is a sequence of EMF+ records.
 */
public class CommentRecord extends DocumentRecord {
    /** The comment identifier, "EMF+" as a little-endian 32-bit value. */
    public static final long EMF_PLUS = 0x2B464D45L;

    private long identifier;
    private RecordBase[] plusRecords;

    /**
     * Makes an EMF+ comment record (type 70); its size and data are set afterwards.
     */
    public CommentRecord() {
        setType(70L);
    }

    /**
     * Makes the record from the comment record read before it.
     */
    public CommentRecord(DocumentRecord source) {
        super(source);
        setDataSize(source.getDataSize());
    }

    /**
     * Sets the comment identifier.
     */
    /**
     * The comment identifier, 0x2B464D45 ("EMF+") for EMF+ records.
     */
    public final long getIdentifier() {
        return identifier;
    }

    public final void setIdentifier(long value) {
        identifier = value & 0xFFFFFFFFL;
    }

    /**
     * Sets the EMF+ records of the comment.
     */
    /**
     * The EMF+ records the comment carries.
     */
    public final RecordBase[] getPlusRecords() {
        return plusRecords;
    }

    public final void setPlusRecords(RecordBase[] value) {
        plusRecords = value;
    }

    /**
     * Sets the data size (the identifier and the EMF+ records) and the record size (the 12 bytes
     * of type, size and data size more) from the EMF+ records.
     */
    public final void update() {
        long dataSize = 4;
        if (plusRecords != null) {
            for (RecordBase record : plusRecords) {
                dataSize += record.getSize();
            }
        }
        setDataSize(dataSize);
        setSize((int) dataSize + 12);
    }
}
