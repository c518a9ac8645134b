package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_SETTEXTJUSTIFICATION record (type 120) of enhanced metafiles: extra space added to break
 * characters of text.
 */
public class EmrSetTextJustification extends EmfRecord {
    /** The total extra space in logical units. */
    private int breakExtra;
    /** The number of break characters. */
    private int breakCount;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrSetTextJustification(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the total extra space in logical units.
     */
    public final void setBreakExtra(int value) {
        breakExtra = value;
    }

    /**
     * Sets the number of break characters.
     */
    public final void setBreakCount(int value) {
        breakCount = value;
    }
}
