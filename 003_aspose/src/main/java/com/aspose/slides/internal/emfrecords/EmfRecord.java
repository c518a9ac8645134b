package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.records.MetafileRecord;

/**
 * One record of an enhanced metafile: the 8-byte record header (type and size). Each record type
 * has a subclass that is built from the header record by its copy constructor and then reads the
 * fields that follow the header.
 */
public class EmfRecord extends MetafileRecord {
    public EmfRecord() {
    }

    /**
     * Makes a record that keeps the header (offset, type and size) of the given record.
     */
    public EmfRecord(MetafileRecord source) {
        super(source);
    }
}
