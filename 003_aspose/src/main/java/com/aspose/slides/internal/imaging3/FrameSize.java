package com.aspose.slides.internal.imaging3;

/**
 * The size in whole pixels of a frame that a transition or effect drawer paints.
 */
public final class FrameSize
{
    private final int width;
    private final int height;

    public FrameSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    /**
     * The frame's width and height as a float size, a new object each call.
     */
    public ShapeContext getBounds()
    {
        return new ShapeContext(width, height);
    }
}
