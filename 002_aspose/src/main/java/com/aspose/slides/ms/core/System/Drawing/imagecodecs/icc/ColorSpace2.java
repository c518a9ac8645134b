/*
 * Holds the stages of a multi-stage colour transform: up to three arrays of tone curves, a lookup
 * table and a matrix, each created on first request and then reused. The two channel counts decide
 * the array sizes, and useAltCount chooses which count goes to the primary array and which to the
 * other two. The bounds record the input and output colour-space signatures, which a profile sets
 * when it loads the element.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

abstract class ColorSpace2 extends CurveBase {
    /**
     * When true (the default), the primary array is sized by secondCount and the secondary and
     * tertiary arrays by firstCount; false swaps this.
     */
    protected boolean useAltCount = true;
    protected byte firstCount = 0;
    protected byte secondCount = 0;
    // 1061109567 is the '????' signature, used until the real spaces are set
    private int lowerBound = 1061109567;
    private int upperBound = 1061109567;
    protected ToneCurve[] primaryPixels = null;
    private ColorLut lookup = null;
    protected ToneCurve[] secondaryPixels = null;
    private ColorMatrix matrix = null;
    protected ToneCurve[] tertiaryPixels = null;

    /**
     * For example, firstCount 3, secondCount 4 and the default flag give four null slots here,
     * which the caller fills.
     */
    public ToneCurve[] ensurePrimaryPixels() {
        if (this.primaryPixels == null) {
            this.primaryPixels = new ToneCurve[!this.useAltCount ? this.firstCount : this.secondCount];
        }

        return this.primaryPixels;
    }

    /**
     * The arguments matter only on the first call; later calls return the existing table
     * unchanged, even when given other grid or precision values.
     */
    public ColorLut ensureLookup(byte gridPoints, byte precision) {
        if (this.lookup == null) {
            this.lookup = ColorLut.create(this.firstCount, this.secondCount, gridPoints, precision);
        }

        return this.lookup;
    }

    public ToneCurve[] ensureSecondaryPixels() {
        if (this.secondaryPixels == null) {
            this.secondaryPixels = new ToneCurve[this.useAltCount ? this.firstCount : this.secondCount];
        }

        return this.secondaryPixels;
    }

    /**
     * The same first-call rule applies: once a matrix exists, later element arrays are ignored.
     */
    public ColorMatrix ensureMatrix(float[] elements) {
        if (this.matrix == null) {
            this.matrix = new ColorMatrix(elements);
        }

        return this.matrix;
    }

    public ToneCurve[] ensureTertiaryPixels() {
        if (this.tertiaryPixels == null) {
            this.tertiaryPixels = new ToneCurve[this.useAltCount ? this.firstCount : this.secondCount];
        }

        return this.tertiaryPixels;
    }

    /**
     * IccProfile passes the header's colour space then the PCS for A2B tags, and the reverse order
     * for B2A tags.
     */
    public void setBounds(int lower, int upper) {
        this.lowerBound = lower;
        this.upperBound = upper;
    }

    public boolean isUseAltCount() {
        return this.useAltCount;
    }

    public byte getFirstCount() {
        return this.firstCount;
    }

    public byte getSecondCount() {
        return this.secondCount;
    }

    public ToneCurve[] getPrimaryPixels() {
        return this.primaryPixels;
    }

    public ToneCurve[] getSecondaryPixels() {
        return this.secondaryPixels;
    }

    public ToneCurve[] getTertiaryPixels() {
        return this.tertiaryPixels;
    }

    public ColorLut getLookup() {
        return this.lookup;
    }

    public ColorMatrix getMatrix() {
        return this.matrix;
    }

    /**
     * Always false at this level.
     */
    public boolean isMonochrome() {
        return false;
    }
}
