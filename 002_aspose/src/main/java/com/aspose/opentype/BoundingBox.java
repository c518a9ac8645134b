package com.aspose.opentype;

/**
 * A bounding box in glyph space: lower left (minX, minY) and upper right (maxX, maxY), as the
 * FontBBox of a font gives them.
 */
public class BoundingBox
{
    public double minX;
    public double minY;
    public double maxX;
    public double maxY;

    public BoundingBox(double minX, double minY, double maxX, double maxY)
    {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
    }

    public double getWidth()
    {
        return maxX - minX;
    }

    public double getHeight()
    {
        return maxY - minY;
    }
}
