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

    /**
     * Readies the image for a writer that embeds JPEG, PNG and GIF data as it is. Data in another
     * format is converted to PNG, once per data array through the cache; the two flags say whether
     * the writer also takes BMP and TIFF data as it is. Gives null when there is nothing to place
     * (no data, an empty size, or data no decoder reads); otherwise this image, or a copy with the
     * converted data at the same location and size and with the same link. The visitor is the
     * writer the image is prepared for.
     */
    public final Image prepare(ElementVisitor visitor, com.aspose.slides.internal.cache.ItemCache cache, boolean acceptsBmp, boolean acceptsTiff)
    {
        if (data == null || data.length == 0 || size == null || size.getWidth() <= 0 || size.getHeight() <= 0)
        {
            return null;
        }

        if (isEmbeddable(data, acceptsBmp, acceptsTiff))
        {
            return this;
        }

        byte[] converted;
        if (cache != null && cache.contains(data))
        {
            converted = (byte[]) cache.get(data);
        }
        else
        {
            converted = toPng(data);
            if (cache != null)
            {
                cache.put(data, converted);
            }
        }

        if (converted == null)
        {
            return null;
        }

        Image result = new Image(converted, location, size);
        result.setHyperlink(hyperlink);
        return result;
    }

    // JPEG, PNG and GIF by their signatures; BMP ("BM") and TIFF ("II*\0", "MM\0*") when accepted.
    private static boolean isEmbeddable(byte[] d, boolean acceptsBmp, boolean acceptsTiff)
    {
        if (d.length >= 3 && (d[0] & 0xFF) == 0xFF && (d[1] & 0xFF) == 0xD8 && (d[2] & 0xFF) == 0xFF)
        {
            return true;
        }
        if (d.length >= 4 && (d[0] & 0xFF) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G')
        {
            return true;
        }
        if (d.length >= 4 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F' && d[3] == '8')
        {
            return true;
        }
        if (acceptsBmp && d.length >= 2 && d[0] == 'B' && d[1] == 'M')
        {
            return true;
        }
        return acceptsTiff && d.length >= 4
                && ((d[0] == 'I' && d[1] == 'I' && d[2] == 42 && d[3] == 0) || (d[0] == 'M' && d[1] == 'M' && d[2] == 0 && d[3] == 42));
    }

    // The PNG encoding of the image data, or null when no decoder reads it.
    private static byte[] toPng(byte[] d)
    {
        try
        {
            java.awt.image.BufferedImage decoded = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(d));
            if (decoded == null)
            {
                return null;
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            return javax.imageio.ImageIO.write(decoded, "png", out) ? out.toByteArray() : null;
        }
        catch (java.io.IOException e)
        {
            return null;
        }
    }
}
