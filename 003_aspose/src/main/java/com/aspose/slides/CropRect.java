package com.aspose.slides;

/**
 * How much is cut from each side of a picture, as a percentage of its size; all zero means the
 * picture is shown whole. A value type: copy gives an independent instance.
 */
class CropRect
{
    public double left;
    public double top;
    public double right;
    public double bottom;

    public CropRect()
    {
    }

    public CropRect(double left, double top, double right, double bottom)
    {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final CropRect copy()
    {
        return new CropRect(left, top, right, bottom);
    }
}
