package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfstructures.RecordEntry;

/**
 * The EMR_SETLINKEDUFIS record: the universal font identifiers of the linked fonts, then 8
 * reserved bytes.
 */
public class EmfPolyPolyline extends EmfRecord {
    /** The number of identifiers. */
    private long entryCount;
    /** The identifiers. */
    private RecordEntry[] entries;
    /** The 8 reserved bytes. */
    private byte[] trailingBytes;

    /**
     * Makes the record from the header record read before it.
     */
    public EmfPolyPolyline(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the number of identifiers.
     */
    public final void setEntryCount(long value) {
        entryCount = value;
    }

    /**
     * Sets the identifiers.
     */
    public final void setEntries(RecordEntry[] value) {
        entries = value;
    }

    /**
     * Sets the 8 reserved bytes.
     */
    public final void setTrailingBytes(byte[] value) {
        trailingBytes = value;
    }

    /**
     * Gets the number of identifiers.
     */
    public final long getEntryCount() {
        return entryCount;
    }
}
