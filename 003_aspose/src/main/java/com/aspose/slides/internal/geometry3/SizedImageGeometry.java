package com.aspose.slides.internal.geometry3;

import com.aspose.slides.internal.imaging3.ImageBase;

/**
 * An image brush that also keeps the decoded image of its data (taken from the image cache), so
 * the image need not be decoded again when the brush is drawn.
 */
public class SizedImageGeometry extends ImageBrush
{
    private final ImageBase decodedImage;

    public SizedImageGeometry(ImageBase decodedImage, byte[] imageData, int wrapMode)
    {
        super(imageData, wrapMode);
        this.decodedImage = decodedImage;
    }

    /**
     * A copy of the kept decoded image, owned by the caller.
     */
    @Override
    public ImageBase getImage()
    {
        return (ImageBase)decodedImage.deepClone();
    }
}
