package com.aspose.filter.pixel;

/**
 * A width and a height.
 */
public class Size
{
    /**
     * The dimensions are stored unchanged; no range check is made.
     */
    public Size(int width, int height)
    {
        this.width=width;
        this.height=height;
    }

    private int height;
    private int width;
}
