package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_RESIZEPALETTE record (type 51) of enhanced metafiles: the size of a logical palette is
 * changed.
 */
public class EmrResizePalette extends EmfRecord {
    /** The object table index of the palette. */
    private long paletteIndex;
    /** The new number of entries. */
    private long entryCount;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrResizePalette(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the object table index of the palette.
     */
    public final void setPaletteIndex(long value) {
        paletteIndex = value;
    }

    /**
     * Sets the new number of entries.
     */
    public final void setEntryCount(long value) {
        entryCount = value;
    }
}
