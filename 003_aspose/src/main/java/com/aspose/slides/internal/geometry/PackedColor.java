package com.aspose.slides.internal.geometry;

/**
 * A pixel packed as a 32-bit ARGB value, split into its alpha (value) and its colour bits.
 */
public final class PackedColor
{
    /**
     * The pixel's alpha, 0 transparent to 255 opaque.
     */
    public byte value;

    private int rgb;

    /**
     * The pixel of the ARGB value.
     */
    public static PackedColor of(int argb)
    {
        PackedColor color = new PackedColor();
        color.value = (byte) (argb >>> 24);
        color.rgb = argb & 0xFFFFFF;
        return color;
    }

    public PackedColor copy()
    {
        PackedColor color = new PackedColor();
        color.value = value;
        color.rgb = rgb;
        return color;
    }

    /**
     * The ARGB value.
     */
    public int toInt()
    {
        return ((value & 0xFF) << 24) | rgb;
    }
}
