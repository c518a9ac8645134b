/*
 * Holds the integer positioning values of one glyph: placement and advance, plus three device
 * values, all zero after construction. Other code here uses the fields loosely. AdvanceResolver
 * stores the glyph advance in xPlacement. accumulatePositions adds yPlaDevice into xPlacement and
 * yAdvance into yPlacement, and subtracts xPlaDevice from xAdvance.
 */
package com.aspose.opentype;

public class GlyphMetrics2 {
    /**
     * Shift relative to the origin glyph
     */
    private int xPlacement;

    /**
     * Shift relative to the origin glyph
     */
    private int yPlacement;

    /**
     * Horizontal advance for overall composition (glyph placement)
     */
    private int xAdvance;

    /**
     * Vertical advance for overall composition (glyph placement)
     */
    private int yAdvance;

    /**
     * On-screen values (resolved by pixels)
     */
    private int xPlaDevice;
    /**
     * There is no matching yAdvDevice field, so only three device values exist.
     */
    private int yPlaDevice;
    private int xAdvDevice;

    /**
     * Zeroing every field repeats Java's int default, so a new entry starts with no shift and no
     * advance until a resolver sets them.
     */
    GlyphMetrics2() {
        setXAdvDevice(0);
        setYPlaDevice(0);
        setXPlaDevice(0);

        setYAdvance(0);
        setXAdvance(0);
        setYPlacement(0);
        setXPlacement(0);
    }

    public int getXPlacement() {
        return xPlacement;
    }

    public void setXPlacement(int xPlacement) {
        this.xPlacement = xPlacement;
    }

    public int getYPlacement() {
        return yPlacement;
    }

    public void setYPlacement(int yPlacement) {
        this.yPlacement = yPlacement;
    }

    public int getXAdvance() {
        return xAdvance;
    }

    public void setXAdvance(int xAdvance) {
        this.xAdvance = xAdvance;
    }

    public int getYAdvance() {
        return yAdvance;
    }

    public void setYAdvance(int yAdvance) {
        this.yAdvance = yAdvance;
    }

    public int getXPlaDevice() {
        return xPlaDevice;
    }

    public void setXPlaDevice(int xPlaDevice) {
        this.xPlaDevice = xPlaDevice;
    }

    public int getYPlaDevice() {
        return yPlaDevice;
    }

    public void setYPlaDevice(int yPlaDevice) {
        this.yPlaDevice = yPlaDevice;
    }

    public int getXAdvDevice() {
        return xAdvDevice;
    }

    public void setXAdvDevice(int xAdvDevice) {
        this.xAdvDevice = xAdvDevice;
    }
}
