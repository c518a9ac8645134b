package com.aspose.slides.internal.pdfcontent;

import com.aspose.slides.exceptions.InvalidOperationException;

/**
 * One of the PDF colour spaces the writer uses, by its PDF name (DeviceGray, DeviceRGB, Indexed,
 * Pattern) and the number of colour components a value in it has. There is one instance of each,
 * so they can be compared by reference.
 */
public final class ColorSpace
{
    private static final ColorSpace DEVICE_GRAY = new ColorSpace("DeviceGray", 1);
    private static final ColorSpace DEVICE_RGB = new ColorSpace("DeviceRGB", 3);
    private static final ColorSpace INDEXED = new ColorSpace("Indexed", 1);
    private static final ColorSpace PATTERN = new ColorSpace("Pattern", 0);

    private final String name;
    private final int componentCount;

    private ColorSpace(String name, int componentCount)
    {
        this.name = name;
        this.componentCount = componentCount;
    }

    public static ColorSpace deviceGray()
    {
        return DEVICE_GRAY;
    }

    public static ColorSpace rgb()
    {
        return DEVICE_RGB;
    }

    public static ColorSpace indexed()
    {
        return INDEXED;
    }

    public static ColorSpace pattern()
    {
        return PATTERN;
    }

    /**
     * The colour space of decoded bitmap data by its kind: 0 RGB, 1 indexed, 2 gray.
     */
    public static ColorSpace fromKind(int kind)
    {
        switch (kind)
        {
            case 0:
                return DEVICE_RGB;
            case 1:
                return INDEXED;
            case 2:
                return DEVICE_GRAY;
            default:
                throw new InvalidOperationException("Unknown color space.");
        }
    }

    /**
     * The PDF name without the slash, e.g. "DeviceRGB".
     */
    public String getName()
    {
        return name;
    }

    public int getComponentCount()
    {
        return componentCount;
    }
}
