package com.aspose.slides.internal.geometry3;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.imaging3.RectangleF;

/**
 * A brush of the drawing model that fills with an encoded image (type code 2), as the runtime's
 * texture brush. Empty bounds mean the whole image. Color remap pairs are old color, new color,
 * in turn; the opacity is the lowest float value while not set. Both are null or unset until
 * given.
 */
public class ImageBrush extends TransformBrush
{
    private final byte[] imageData;
    private RectangleF bounds = new RectangleF();
    private CaseOption[] colorRemapPairs;
    private float opacity = -Float.MAX_VALUE;

    public ImageBrush(byte[] imageData)
    {
        this.imageData = imageData;
    }

    public ImageBrush(byte[] imageData, int wrapMode)
    {
        this.imageData = imageData;
        setWrapMode(wrapMode);
    }

    @Override
    public int getBrushType()
    {
        return 2;
    }

    /**
     * The encoded image (a raster or metafile format).
     */
    public byte[] getImageData()
    {
        return imageData;
    }

    /**
     * A newly decoded image of the data, owned by the caller.
     */
    public ImageBase getImage()
    {
        return com.aspose.slides.internal.compression.Bitmap.loadImage(imageData);
    }

    public RectangleF getBounds()
    {
        return bounds;
    }

    public void setBounds(RectangleF value)
    {
        bounds = value.copy();
    }

    public CaseOption[] getColorRemapPairs()
    {
        return colorRemapPairs;
    }

    public float getOpacity()
    {
        return opacity;
    }

    public void setOpacity(float value)
    {
        opacity = value;
    }
}
