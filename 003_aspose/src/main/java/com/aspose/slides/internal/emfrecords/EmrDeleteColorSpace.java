package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_DELETECOLORSPACE record (type 101) of enhanced metafiles: a logical color space is
 * deleted.
 */
public class EmrDeleteColorSpace extends EmfRecord {
    /** The object table index of the color space. */
    private long colorSpaceIndex;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrDeleteColorSpace(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the object table index of the color space.
     */
    public final void setColorSpaceIndex(long value) {
        colorSpaceIndex = value;
    }
}
