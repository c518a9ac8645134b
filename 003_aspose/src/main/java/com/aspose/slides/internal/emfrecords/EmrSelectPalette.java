package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_SELECTPALETTE record (type 48) of enhanced metafiles: a logical palette is selected.
 */
public class EmrSelectPalette extends EmfRecord {
    /** The object table index of the palette. */
    private long paletteIndex;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrSelectPalette(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the object table index of the palette.
     */
    public final void setPaletteIndex(long value) {
        paletteIndex = value;
    }
}
