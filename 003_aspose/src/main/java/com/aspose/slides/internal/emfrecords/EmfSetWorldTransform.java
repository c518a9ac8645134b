package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_SCALEWINDOWEXTEX record: the ratios by which the window extent is scaled (x numerator
 * and denominator, y numerator and denominator).
 */
public class EmfSetWorldTransform extends EmfRecord {
    /** The horizontal numerator. */
    private int xNum;
    /** The horizontal denominator. */
    private int xDenom;
    /** The vertical numerator. */
    private int yNum;
    /** The vertical denominator. */
    private int yDenom;

    /**
     * Makes the record from the header record read before it.
     */
    public EmfSetWorldTransform(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the horizontal numerator.
     */
    public final void setLeft(int value) {
        xNum = value;
    }

    /**
     * Sets the horizontal denominator.
     */
    public final void setTop(int value) {
        xDenom = value;
    }

    /**
     * Sets the vertical numerator.
     */
    public final void setRight(int value) {
        yNum = value;
    }

    /**
     * Sets the vertical denominator.
     */
    public final void setBottom(int value) {
        yDenom = value;
    }

    public final int getXNum() {
        return xNum;
    }

    public final int getXDenom() {
        return xDenom;
    }

    public final int getYNum() {
        return yNum;
    }

    public final int getYDenom() {
        return yDenom;
    }
}
