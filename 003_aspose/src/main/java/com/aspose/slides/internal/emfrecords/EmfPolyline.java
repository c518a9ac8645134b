package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfstructures.PaletteEntry;

/**
 * The EMR_SETPALETTEENTRIES record: entries set into a logical palette.
 */
public class EmfPolyline extends EmfRecord {
    /** The index of the palette in the object table. */
    private long paletteIndex;
    /** The first palette entry to set. */
    private long startIndex;
    /** The number of entries. */
    private long entryCount;
    /** The entries. */
    private PaletteEntry[] entries;

    /**
     * Makes the record from the header record read before it.
     */
    public EmfPolyline(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the index of the palette in the object table.
     */
    public final void setPaletteIndex(long value) {
        paletteIndex = value;
    }

    /**
     * Sets the first palette entry to set.
     */
    public final void setStartIndex(long value) {
        startIndex = value;
    }

    /**
     * Sets the number of entries.
     */
    public final void setEntryCount(long value) {
        entryCount = value;
    }

    /**
     * Sets the entries.
     */
    public final void setEntries(PaletteEntry[] value) {
        entries = value;
    }

    /**
     * Gets the number of entries.
     */
    public final long getEntryCount() {
        return entryCount;
    }
}
