package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_SETCOLORADJUSTMENT record (type 23) of enhanced metafiles: the color adjustment used when
 * bitmaps are stretched (a ColorAdjustment structure).
 */
public class EmrSetColorAdjustment extends EmfRecord {
    /** The size of the ColorAdjustment structure in bytes. */
    private int structureSize;
    /** The color adjustment flags. */
    private int values;
    /** The type of standard light source. */
    private int illuminantIndex;
    /** The red gamma correction. */
    private int redGamma;
    /** The green gamma correction. */
    private int greenGamma;
    /** The blue gamma correction. */
    private int blueGamma;
    /** The black reference. */
    private int referenceBlack;
    /** The white reference. */
    private int referenceWhite;
    /** The contrast adjustment. */
    private int contrast;
    /** The brightness adjustment. */
    private int brightness;
    /** The colorfulness adjustment. */
    private int colorfulness;
    /** The red-green tint adjustment. */
    private int redGreenTint;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrSetColorAdjustment(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the size of the ColorAdjustment structure in bytes.
     */
    public final void setStructureSize(int value) {
        structureSize = value;
    }

    /**
     * Sets the color adjustment flags.
     */
    public final void setValues(int value) {
        values = value;
    }

    /**
     * Sets the type of standard light source.
     */
    public final void setIlluminantIndex(int value) {
        illuminantIndex = value;
    }

    /**
     * Sets the red gamma correction.
     */
    public final void setRedGamma(int value) {
        redGamma = value;
    }

    /**
     * Sets the green gamma correction.
     */
    public final void setGreenGamma(int value) {
        greenGamma = value;
    }

    /**
     * Sets the blue gamma correction.
     */
    public final void setBlueGamma(int value) {
        blueGamma = value;
    }

    /**
     * Sets the black reference.
     */
    public final void setReferenceBlack(int value) {
        referenceBlack = value;
    }

    /**
     * Sets the white reference.
     */
    public final void setReferenceWhite(int value) {
        referenceWhite = value;
    }

    /**
     * Sets the contrast adjustment.
     */
    public final void setContrast(int value) {
        contrast = value;
    }

    /**
     * Sets the brightness adjustment.
     */
    public final void setBrightness(int value) {
        brightness = value;
    }

    /**
     * Sets the colorfulness adjustment.
     */
    public final void setColorfulness(int value) {
        colorfulness = value;
    }

    /**
     * Sets the red-green tint adjustment.
     */
    public final void setRedGreenTint(int value) {
        redGreenTint = value;
    }
}
