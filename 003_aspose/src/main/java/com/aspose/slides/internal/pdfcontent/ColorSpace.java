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

    public static ColorSpace rgb()
    {
        return DEVICE_RGB;
    }

    public static ColorSpace pattern()
    {
        return PATTERN;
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
