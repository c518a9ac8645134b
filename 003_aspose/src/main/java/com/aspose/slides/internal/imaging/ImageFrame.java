package com.aspose.slides.internal.imaging;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;
import java.util.Hashtable;

import javax.imageio.metadata.IIOMetadata;

/**
 * One frame of an image: its pixels as an AWT image, the decoder's metadata, the format it was
 * read in, its resolution in dots per inch, the dimension its image belongs to, and named
 * properties set by codecs and encoder options (for example "pixelFormat" or "quality"). A frame
 * can also hold further images of the same picture, such as thumbnails.
 */
public class ImageFrame {
    private Image image;
    private Object metadata;
    private Image[] images;
    private final ImageFormat format;
    private float horizontalResolution;
    private float verticalResolution;
    private final FrameDimension dimension;
    private final Hashtable<String, Object> properties = new Hashtable<String, Object>();

    public ImageFrame(Image image, Object metadata, ImageFormat format, float horizontalResolution,
            float verticalResolution, FrameDimension dimension) {
        this.image = image;
        this.metadata = metadata;
        this.format = format;
        this.horizontalResolution = horizontalResolution;
        this.verticalResolution = verticalResolution;
        this.dimension = dimension;
    }

    /**
     * A frame with further images of the picture (or null) and no metadata yet.
     */
    public ImageFrame(Image image, Image[] images, ImageFormat format, float horizontalResolution,
            float verticalResolution, FrameDimension dimension) {
        this(image, (Object) null, format, horizontalResolution, verticalResolution, dimension);
        this.images = images;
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

    public void setMetadata(Object value) {
        metadata = value;
    }

    /**
     * The metadata when it is javax.imageio metadata, otherwise null.
     */
    public IIOMetadata getIioMetadata() {
        return metadata instanceof IIOMetadata ? (IIOMetadata) metadata : null;
    }

    /**
     * The further images of the picture (such as thumbnails), or null.
     */
    public Image[] getImages() {
        return images;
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

    /**
     * Sets the named property; a null value removes it.
     */
    public void setProperty(String name, Object value) {
        if (value == null) {
            properties.remove(name);
        } else {
            properties.put(name, value);
        }
    }

    /**
     * The named properties themselves (not a copy).
     */
    public Hashtable<String, Object> getProperties() {
        return properties;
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
        result.images = images;
        result.properties.putAll(properties);
        return result;
    }
}
