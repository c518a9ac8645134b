package com.aspose.slides.internal.imaging3;

/**
 * A whole-pixel region of an image: its bounds rounded to integer pixels.
 */
public class ImageRegion
{
    private final Rectangle2 rectangle;

    public ImageRegion(RectangleF bounds)
    {
        this.rectangle = Rectangle2.roundOf(bounds);
    }

    /**
     * The region as an integer rectangle.
     */
    public Rectangle2 toRectangle()
    {
        return rectangle;
    }
}
