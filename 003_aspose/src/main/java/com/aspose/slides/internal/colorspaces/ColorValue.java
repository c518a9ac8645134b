package com.aspose.slides.internal.colorspaces;

/**
 * A colour given in a PDF colour space: its components and the space they belong to.
 */
public class ColorValue
{
    private final float[] components;
    private final ColorSpace colorSpace;

    public ColorValue(float[] components, ColorSpace colorSpace)
    {
        this.components = components;
        this.colorSpace = colorSpace;
    }
}
