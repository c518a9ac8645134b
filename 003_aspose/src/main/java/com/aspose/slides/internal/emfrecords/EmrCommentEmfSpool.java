package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_COMMENT_EMFSPOOL record of enhanced metafiles: a comment whose identifier is 0, holding
 * records of the EMF spool format after the spool record identifier.
 */
public class EmrCommentEmfSpool extends DocumentRecord {
    /** The spool record identifier (0x544F4E53 for an EMF spool font definition). */
    private long spoolIdentifier;
    /** The spool records. */
    private byte[] spoolData;

    /**
     * Makes the record from the comment record read before it.
     */
    public EmrCommentEmfSpool(DocumentRecord source) {
        super(source);
        setDataSize(source.getDataSize());
    }

    /**
     * Sets the spool record identifier.
     */
    public final void setSpoolIdentifier(long value) {
        spoolIdentifier = value;
    }

    /**
     * Sets the spool records.
     */
    public final void setSpoolData(byte[] value) {
        spoolData = value;
    }
}
