package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_SETLAYOUT record (type 115) of enhanced metafiles: the order in which the playback
 * surface lays out content.
 */
public class EmrSetLayout extends EmfRecord {
    /** The layout mode (0 left to right, 1 right to left). */
    private long layoutMode;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrSetLayout(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the layout mode (0 left to right, 1 right to left).
     */
    public final void setLayoutMode(long value) {
        layoutMode = value;
    }
}
