package com.aspose.slides.internal.records;

import com.aspose.slides.internal.instructions.InstructionHeader;

/**
 * Base of the records of a metafile: a record header (stream offset, record type and size in
 * bytes) that the record classes extend with the fields they read.
 */
public class MetafileRecord extends InstructionHeader {
    public MetafileRecord() {
    }

    /**
     * Makes a record that keeps the header (offset, type and size) of the given record.
     */
    public MetafileRecord(InstructionHeader source) {
        super(source);
    }
}
