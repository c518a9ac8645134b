/*
 * Describes one loaded image by name and MIME type, with metrics set later and a dictionary of
 * attributes keyed by arbitrary objects.
 */
package com.aspose.p6a2feef8;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.ms.lang.TypeConverter;

public class ImageEntry
{

    /**
     * The ImageBase type object is the attributes key under which the image itself is stored;
     * getImage and ImageCache both depend on it.
     */
    public static Object IMAGE_TYPE_KEY = TypeConverter.typeOf(ImageBase.class);
    public static Object HAS_MORE_IMAGES = "HAS_MORE_IMAGES";

    private String name;
    private String mimeType;
    private ImageMetrics metrics;
    private Dictionary<Object, ImageBase> attributes;

    public ImageEntry(String name, String mimeType)
    {
        this.attributes = new Dictionary<Object, ImageBase>();
        this.name = name;
        this.mimeType = mimeType;
    }

    public String getName()
    {
        return name;
    }

    public String getMimeType()
    {
        return mimeType;
    }

    public ImageMetrics getMetrics()
    {
        return metrics;
    }

    public void setMetrics(ImageMetrics value)
    {
        metrics = value;
    }

    public Dictionary<Object, ImageBase> getAttributes()
    {
        return attributes;
    }

    public ImageBase getImage()
    {
        return attributes.get_Item(IMAGE_TYPE_KEY);
    }

    @Override
    public String toString()
    {
        // Formats as name (mimeType), e.g. logo.png (image/png).
        return StringHelper.concat(getName(), " (", getMimeType(), ")");
    }
}
