package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_SELECTCLIPPATH record: how the current path is combined with the clipping region
 * (RGN_AND 1, RGN_OR 2, RGN_XOR 3, RGN_DIFF 4, RGN_COPY 5).
 */
public class EmfSetBkMode extends EmfRecord {
    /** The region mode. */
    private long mode;

    /**
     * Makes the record from the header record read before it.
     */
    public EmfSetBkMode(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the region mode.
     */
    public final void setMode(long value) {
        mode = value;
    }

    public final long getMode() {
        return mode;
    }
}
