/*
 * Pairs a persist id with a byte offset, both fixed at construction, and carries a record
 * reference that can be set only once.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.SystemException;

public final class PersistDirectoryEntry implements ColorProvider {
    private long persistId;
    private long offset;

    public PersistDirectoryEntry(long persistId, long offset) {
        this.persistId = persistId;
        this.offset = offset;
    }

    public long getPersistId() {
        return persistId;
    }

    public long getOffset() {
        return offset;
    }

    private IdentifiedRecord referencedRecord;

    /**
     * Throws if a record is already assigned, even when the same value is passed again; passing
     * null leaves the entry unassigned.
     */
    public void setReferencedRecord(IdentifiedRecord value) {
        if (referencedRecord != null) {
            throw new SystemException("m_referencedRecord is assigned already.");
        }

        referencedRecord = value;
    }

    /**
     * Throws until setReferencedRecord has assigned a non-null record.
     */
    public IdentifiedRecord getReferencedRecord() {
        if (referencedRecord == null) {
            throw new SystemException("m_referencedRecord is not assigned yet.");
        }

        return referencedRecord;
    }
}
