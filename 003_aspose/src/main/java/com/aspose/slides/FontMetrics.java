/*
 * Holds a font reference together with its ascent, height, depth and scale; every field is
 * assigned only in the constructor, so the values stay fixed once the object is built.
 */
package com.aspose.slides;

class FontMetrics {

    /**
     * Stores each argument as given, with no checks or conversion.
     */
    public FontMetrics(DataPoint font, float ascent, float height, float depth, double scale)
    {
        this.font = font;
        this.ascent = ascent;
        this.height = height;
        this.depth = depth;
        this.scale = scale;
    }

    private DataPoint font;

    public final DataPoint getFont()
    {
        return font;
    }

    private float ascent;

    private float height;

    public final float getHeight()
    {
        return height;
    }

    private float depth;

    public final float getDepth()
    {
        return depth;
    }

    private double scale;

    public final double getScale()
    {
        return scale;
    }

}
