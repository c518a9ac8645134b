package com.aspose.slides.ms.core.imaging.rasters;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.WritableRaster;
import java.util.Hashtable;

/**
 * An image whose samples are kept in a channel order of its own, paired with a converted image of
 * the same size in a standard image type. Subclasses copy the samples across in either
 * direction, reordering the channels on the way.
 */
public abstract class ConvertingImage extends BufferedImage {
    /**
     * The same pixels in the standard image type given to the constructor.
     */
    protected final BufferedImage converted;

    /**
     * @param convertedType the BufferedImage type of the converted image, such as
     *                      TYPE_4BYTE_ABGR (6)
     */
    public ConvertingImage(ColorModel cm, WritableRaster raster, boolean isRasterPremultiplied,
                           Hashtable<?, ?> properties, int convertedType) {
        super(cm, raster, isRasterPremultiplied, properties);
        converted = new BufferedImage(raster.getWidth(), raster.getHeight(), convertedType);
    }

    /**
     * Copies this image's samples into the converted image.
     */
    public abstract void rotateForward();

    /**
     * Copies the converted image's samples back into this image.
     */
    public abstract void rotateBack();
}
