package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_SETCOLORSPACE record (type 100) of enhanced metafiles: a logical color space is selected.
 */
public class EmrSetColorSpace extends EmfRecord {
    /** The object table index of the color space. */
    private long colorSpaceIndex;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrSetColorSpace(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the object table index of the color space.
     */
    public final void setColorSpaceIndex(long value) {
        colorSpaceIndex = value;
    }
}
