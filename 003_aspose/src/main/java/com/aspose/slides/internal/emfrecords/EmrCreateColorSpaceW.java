package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_CREATECOLORSPACEW record (type 122) of enhanced metafiles: a logical color space with a
 * 16-bit file name (a LogColorSpaceW structure), followed by flags and the color profile data.
 */
public class EmrCreateColorSpaceW extends EmrCreateColorSpace {
    /** The flags; 1 (CREATECOLORSPACE_EMBEDDED) when the profile data is in the record. */
    private long flags;
    /** The color profile data. */
    private byte[] data;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrCreateColorSpaceW(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the flags.
     */
    public final void setFlags(long value) {
        flags = value;
    }

    /**
     * Sets the color profile data.
     */
    public final void setData(byte[] value) {
        data = value;
    }
}
