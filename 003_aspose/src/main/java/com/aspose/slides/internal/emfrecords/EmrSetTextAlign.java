package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_SETTEXTALIGN record (type 22) of enhanced metafiles: the text alignment flags.
 */
public class EmrSetTextAlign extends EmfRecord {
    /** The text alignment flags. */
    private long textAlignmentMode;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrSetTextAlign(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the text alignment flags.
     */
    public final void setTextAlignmentMode(long value) {
        textAlignmentMode = value;
    }

    public final long getTextAlignmentMode() {
        return textAlignmentMode;
    }
}
