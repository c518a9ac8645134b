package com.aspose.slides.internal.geometry3;

/**
 * A brush of the drawing model that is placed by a transform and repeats by a wrap mode: the
 * base of image and gradient brushes. The transform starts as the identity and may be changed in
 * place; the wrap mode is the runtime's WrapMode number (0 tile, 1 flip x, 2 flip y, 3 flip both,
 * 4 clamp).
 */
public abstract class TransformBrush extends Brush
{
    private ShapeSource transform = new ShapeSource();
    private int wrapMode;

    public ShapeSource getTransform()
    {
        return transform;
    }

    public void setTransform(ShapeSource value)
    {
        transform = value;
    }

    public int getWrapMode()
    {
        return wrapMode;
    }

    public void setWrapMode(int value)
    {
        wrapMode = value;
    }
}
