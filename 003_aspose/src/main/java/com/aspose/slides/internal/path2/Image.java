package com.aspose.slides.internal.path2;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.ShapeContext;

/**
 * An image in a page tree: the encoded image file data, drawn with its top left corner at the
 * location and stretched to the size, with an optional link.
 */
public class Image extends PathElement
{
    private final byte[] data;

    private final PointF location;

    private final ShapeContext size;

    private Hyperlink hyperlink;

    public Image(byte[] data, PointF location, ShapeContext size)
    {
        this.data = data;
        this.location = location;
        this.size = size;
    }

    public final byte[] getData()
    {
        return data;
    }

    public final PointF getLocation()
    {
        return location;
    }

    public final ShapeContext getSize()
    {
        return size;
    }

    public final Hyperlink getHyperlink()
    {
        return hyperlink;
    }

    public final void setHyperlink(Hyperlink value)
    {
        hyperlink = value;
    }
}
