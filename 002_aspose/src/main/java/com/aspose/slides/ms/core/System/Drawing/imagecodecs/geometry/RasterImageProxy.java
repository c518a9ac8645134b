/*
 * Exposes a RasterImage as a FrameAccessor by forwarding each accessor call to it, and can
 * optionally take ownership of the image. The flag chosen at construction decides whether
 * releasing the proxy also disposes the image. An image given with ownership is also disposed if
 * construction fails.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.source.ImageDataSource;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.access.FrameAccessor;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.pixels.PixelLoader;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.lang.TypeConverter;

public class RasterImageProxy extends CodecContext implements FrameAccessor {
    private RasterImage rasterImage;
    private boolean disposeImage;

    public RasterImageProxy(RasterImage image) {
        // Without the flag, the proxy does not dispose the image on release.
        this(image, false);
    }

    public RasterImageProxy(RasterImage image, boolean disposeSource) {
        initialize(image, disposeSource);
    }

    public RasterImage getRasterImage() {
        return rasterImage;
    }

    @Override
    public boolean isCached() {
        return rasterImage.isCached();
    }

    @Override
    public ImageSettings createSettings() {
        return rasterImage.createSettings();
    }

    @Override
    public void readRawData(Rectangle2 rect, ImageSettings rawDataSettings, ImageDataSource source) {
        rasterImage.readRawData(rect.copy(), rawDataSettings, source);
    }

    @Override
    public void readPixels(Rectangle2 rectangle, PixelLoader data) {
        rasterImage.readPixels(rectangle.copy(), data);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void releaseManaged() {
        // The image is disposed only when the proxy was given ownership of it.
        if (disposeImage) {
            rasterImage.dispose();
        }
        super.releaseManaged();
    }

    private void initialize(ImageProcessor image, boolean disposeSource) {
        // A null image is rejected before the try block, so there is nothing to dispose.
        if (image == null) {
            throw new ArgumentException("image");
        }

        try {
            RasterImage img = TypeConverter.tryCast(image, RasterImage.class);
            if (img != null) {
                rasterImage = img;
                disposeImage = disposeSource;
            } else {
                throw new ArgumentException("The image is not a RasterImage type.");
            }
        } catch (RuntimeException ex) {
            // On failure, an owned image is disposed before the exception is rethrown.
            if (disposeSource) {
                image.dispose();
            }
            throw ex;
        }
    }
}
