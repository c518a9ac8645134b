package com.aspose.slides.internal.imaging;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;
import java.util.HashMap;
import java.util.Map;

/**
 * One frame of an image: its pixels as an AWT image, the decoder's metadata, the format it was
 * read in, its resolution in dots per inch, the dimension its image belongs to, and named
 * properties set by codecs and encoder options (for example "pixelFormat" or "quality").
 */
public class ImageFrame {
    private Image image;
    private final Object metadata;
    private final ImageFormat format;
    private float horizontalResolution;
    private float verticalResolution;
    private final FrameDimension dimension;
    private final Map<String, Object> properties = new HashMap<String, Object>();

    public ImageFrame(Image image, Object metadata, ImageFormat format, float horizontalResolution,
            float verticalResolution, FrameDimension dimension) {
        this.image = image;
        this.metadata = metadata;
        this.format = format;
        this.horizontalResolution = horizontalResolution;
        this.verticalResolution = verticalResolution;
        this.dimension = dimension;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image value) {
        image = value;
    }

    /**
     * The metadata the decoder read with the frame, or null.
     */
    public Object getMetadata() {
        return metadata;
    }

    public ImageFormat getFormat() {
        return format;
    }

    public FrameDimension getDimension() {
        return dimension;
    }

    public float getHorizontalResolution() {
        return horizontalResolution;
    }

    public float getVerticalResolution() {
        return verticalResolution;
    }

    public void setResolution(float horizontal, float vertical) {
        horizontalResolution = horizontal;
        verticalResolution = vertical;
    }

    /**
     * The named property, or null when it is not set.
     */
    public Object getProperty(String name) {
        return properties.get(name);
    }

    public void setProperty(String name, Object value) {
        properties.put(name, value);
    }

    /**
     * A new frame with the same metadata, format, resolution and properties. With deep the
     * pixels are copied too, otherwise the new frame shares this frame's image.
     */
    public ImageFrame copy(boolean deep) {
        Image copyImage = image;
        if (deep && image instanceof BufferedImage) {
            BufferedImage source = (BufferedImage) image;
            WritableRaster raster = source.copyData(source.getRaster().createCompatibleWritableRaster());
            copyImage = new BufferedImage(source.getColorModel(), raster, source.isAlphaPremultiplied(), null);
        }
        ImageFrame result = new ImageFrame(copyImage, metadata, format, horizontalResolution, verticalResolution,
                dimension);
        result.properties.putAll(properties);
        return result;
    }
}
