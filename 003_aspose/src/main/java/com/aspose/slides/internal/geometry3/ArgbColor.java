package com.aspose.slides.internal.geometry3;

import com.aspose.slides.internal.conversion.ValueType;

/**
 * A 32-bit color as a struct over its ARGB value (alpha in the top byte, then red, green, blue):
 * the pixel value of the GIF quantizers.
 */
public class ArgbColor extends ValueType<ArgbColor>
{
    private int argb;

    public ArgbColor()
    {
    }

    private ArgbColor(int argb)
    {
        this.argb = argb;
    }

    /**
     * The color of an ARGB value, such as 0xFF102030 for opaque red 0x10, green 0x20, blue 0x30.
     */
    public static ArgbColor fromArgbInt(int argb)
    {
        return new ArgbColor(argb);
    }

    /**
     * The ARGB value.
     */
    public int toArgbInt()
    {
        return argb;
    }

    /**
     * The red, green and blue channels without alpha.
     */
    public DocumentPasswordInfo toRgb()
    {
        return new DocumentPasswordInfo((byte) (argb >> 16), (byte) (argb >> 8), (byte) argb);
    }

    public void copyTo(ArgbColor target)
    {
        target.argb = argb;
    }

    public ArgbColor copy()
    {
        return new ArgbColor(argb);
    }

    @Override
    public Object clone()
    {
        return copy();
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof ArgbColor && ((ArgbColor) obj).argb == argb;
    }

    @Override
    public int hashCode()
    {
        return argb;
    }
}
