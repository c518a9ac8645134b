package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_COLORCORRECTPALETTE record (type 111) of enhanced metafiles: palette entries are
 * corrected with the color management settings.
 */
public class EmrColorCorrectPalette extends EmfRecord {
    /** The object table index of the palette. */
    private long paletteIndex;
    /** The first entry to correct. */
    private long firstEntry;
    /** The number of entries. */
    private long entryCount;
    /** Reserved. */
    private long reserved;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrColorCorrectPalette(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the object table index of the palette.
     */
    public final void setPaletteIndex(long value) {
        paletteIndex = value;
    }

    /**
     * Sets the first entry to correct.
     */
    public final void setFirstEntry(long value) {
        firstEntry = value;
    }

    /**
     * Sets the number of entries.
     */
    public final void setEntryCount(long value) {
        entryCount = value;
    }

    /**
     * Sets reserved.
     */
    public final void setReserved(long value) {
        reserved = value;
    }
}
