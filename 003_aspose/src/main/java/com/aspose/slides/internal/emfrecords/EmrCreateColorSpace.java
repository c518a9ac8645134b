package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_CREATECOLORSPACE record (type 99) of enhanced metafiles: a logical color space (a
 * LogColorSpace structure) is put in the object table.
 */
public class EmrCreateColorSpace extends EmfRecord {
    /** The object table index of the color space. */
    private long colorSpaceIndex;
    /** The signature of the structure ("PSOC"). */
    private long signature;
    /** The version of the structure (0x400). */
    private long version;
    /** The size of the structure in bytes. */
    private long structureSize;
    /** The color space type (LCS_CALIBRATED_RGB, LCS_sRGB, ...). */
    private int colorSpaceType;
    /** The gamut mapping intent. */
    private int intent;
    /** The red, green and blue endpoints as nine CIE XYZ fixed-point values. */
    private int[] endpoints;
    /** The gamma of red. */
    private long gammaRed;
    /** The gamma of green. */
    private long gammaGreen;
    /** The gamma of blue. */
    private long gammaBlue;
    /** The name of the color profile file. */
    private String fileName;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrCreateColorSpace(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the object table index of the color space.
     */
    public final void setColorSpaceIndex(long value) {
        colorSpaceIndex = value;
    }

    /**
     * Sets the signature of the structure.
     */
    public final void setSignature(long value) {
        signature = value;
    }

    /**
     * Sets the version of the structure.
     */
    public final void setVersion(long value) {
        version = value;
    }

    /**
     * Sets the size of the structure in bytes.
     */
    public final void setStructureSize(long value) {
        structureSize = value;
    }

    /**
     * Sets the color space type.
     */
    public final void setColorSpaceType(int value) {
        colorSpaceType = value;
    }

    /**
     * Sets the gamut mapping intent.
     */
    public final void setIntent(int value) {
        intent = value;
    }

    /**
     * Sets the red, green and blue endpoints.
     */
    public final void setEndpoints(int[] value) {
        endpoints = value;
    }

    /**
     * Sets the gamma of red.
     */
    public final void setGammaRed(long value) {
        gammaRed = value;
    }

    /**
     * Sets the gamma of green.
     */
    public final void setGammaGreen(long value) {
        gammaGreen = value;
    }

    /**
     * Sets the gamma of blue.
     */
    public final void setGammaBlue(long value) {
        gammaBlue = value;
    }

    /**
     * Sets the name of the color profile file.
     */
    public final void setFileName(String value) {
        fileName = value;
    }
}
