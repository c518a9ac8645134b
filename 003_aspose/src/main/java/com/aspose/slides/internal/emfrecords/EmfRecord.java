package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.records.MetafileRecord;
import com.aspose.slides.internal.wrappers.WrapperBase;

/**
 * One record of an enhanced metafile: the 8-byte record header (type and size) and the metafile
 * the record belongs to. Each record type has a subclass that is built from the header record by
 * its copy constructor and then reads the fields that follow the header.
 */
public class EmfRecord extends MetafileRecord {
    /** The metafile that holds the record. */
    private WrapperBase owner;
    /** The bytes of the record as read, see getRawData. */
    private byte[] rawData;

    public EmfRecord() {
    }

    /**
     * Makes an empty record of the given metafile; its header is read or set afterwards.
     */
    public EmfRecord(WrapperBase owner) {
        this.owner = owner;
    }

    /**
     * The bytes of the record as read from its metafile (header included), or null for a record
     * made in memory. A writer writes them unchanged.
     */
    public final byte[] getRawData() {
        return rawData;
    }

    public final void setRawData(byte[] value) {
        rawData = value;
    }

    /**
     * Makes a record that keeps the header (offset, type and size) of the given record, and its
     * metafile.
     */
    public EmfRecord(MetafileRecord source) {
        super(source);
        if (source instanceof EmfRecord) {
            owner = ((EmfRecord) source).owner;
            rawData = ((EmfRecord) source).rawData;
        }
    }
}
