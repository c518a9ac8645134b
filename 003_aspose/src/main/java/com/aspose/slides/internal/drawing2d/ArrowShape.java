package com.aspose.slides.internal.drawing2d;

/**
 * A custom line cap (such as an arrowhead) made of paths. Its frame has the origin at the line end
 * and +y pointing out of the line, in units of the pen width: the fill path is filled, the stroke
 * path is outlined with the pen. The base cap is the cap of the line itself under the head (0 flat,
 * 1 square, 2 round, 3 triangle) and the base inset (in pen widths) pulls the line end back under
 * the head.
 */
public class ArrowShape {
    private final PathData fillPath;
    private final PathData strokePath;
    private final int baseCap;
    private final float baseInset;
    private int strokeStartCap;

    public ArrowShape(PathData fillPath, PathData strokePath, int baseCap, float baseInset) {
        this.fillPath = fillPath;
        this.strokePath = strokePath;
        this.baseCap = baseCap;
        this.baseInset = baseInset;
    }

    /**
     * Sets the caps at the start and end of the stroke path's figures (same codes as the base cap).
     */
    public void setTipIndices(int startCap, int endCap) {
        strokeStartCap = startCap;
    }

    public PathData getFillPath() {
        return fillPath;
    }

    public PathData getStrokePath() {
        return strokePath;
    }

    public int getBaseCap() {
        return baseCap;
    }

    public float getBaseInset() {
        return baseInset;
    }

    public int getStrokeStartCap() {
        return strokeStartCap;
    }
}
