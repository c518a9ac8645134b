package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfstructures.PaletteEntry;

/**
 * The EMR_CREATEPALETTE record (type 49) of enhanced metafiles: a logical palette (a LogPalette
 * structure) is put in the object table.
 */
public class EmrCreatePalette extends EmfRecord {
    /** The object table index of the palette. */
    private long paletteIndex;
    /** The palette version (0x0300). */
    private int version;
    /** The number of entries. */
    private int entryCount;
    /** The palette entries. */
    private PaletteEntry[] entries;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrCreatePalette(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the object table index of the palette.
     */
    public final void setPaletteIndex(long value) {
        paletteIndex = value;
    }

    /**
     * Sets the palette version (0x0300).
     */
    public final void setVersion(int value) {
        version = value;
    }

    /**
     * Sets the number of entries.
     */
    public final void setEntryCount(int value) {
        entryCount = value;
    }

    /**
     * Sets the palette entries.
     */
    public final void setEntries(PaletteEntry[] value) {
        entries = value;
    }
}
