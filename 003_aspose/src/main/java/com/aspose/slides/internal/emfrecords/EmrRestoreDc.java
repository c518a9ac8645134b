package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_RESTOREDC record (type 34) of enhanced metafiles: a saved playback state is restored.
 */
public class EmrRestoreDc extends EmfRecord {
    /** The state to restore: negative, relative to the current one. */
    private int savedDc;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrRestoreDc(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the state to restore: negative, relative to the current one.
     */
    public final void setSavedDc(int value) {
        savedDc = value;
    }

    public final int getSavedDc() {
        return savedDc;
    }
}
