package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfstructures.PaletteEntry;
import com.aspose.slides.internal.wrappers.WrapperBase;

/**
 * The EMR_EOF record (type 14) of enhanced metafiles: the last record, which may carry palette
 * entries and ends with the size of the record again (SizeLast).
 */
public class EofRecord extends EmfRecord {
    /** The number of palette entries. */
    private long paletteEntryCount;
    /** The offset of the palette entries from the start of the record. */
    private long paletteOffset;
    /** The palette entries. */
    private PaletteEntry[] entries;
    /** The size of the record in bytes, repeated at its end. */
    private long lastSize;

    /**
     * Makes an end record of the metafile; its header fields are set afterwards.
     */
    public EofRecord(WrapperBase owner) {
        super(owner);
    }

    /**
     * Makes the record from the header record read before it.
     */
    public EofRecord(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the number of palette entries.
     */
    public final void setPaletteEntryCount(long value) {
        paletteEntryCount = value;
    }

    /**
     * Sets the offset of the palette entries from the start of the record.
     */
    public final void setPaletteOffset(long value) {
        paletteOffset = value;
    }

    /**
     * Sets the palette entries.
     */
    public final void setEntries(PaletteEntry[] value) {
        entries = value;
    }

    /**
     * Sets the size of the record in bytes, repeated at its end.
     */
    public final void setLastSize(long value) {
        lastSize = value;
    }
}
