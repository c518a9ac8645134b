package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.jpeg.scan;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Point2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.pixels.PixelLoader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.source.ImageDataSource;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.colorconvert.IccTransformConverter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.colorconvert.RgbPassthroughConverter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.colorconvert.RgbToCmykConverter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.colorconvert.RgbToYConverter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.colorconvert.RgbToYccConverter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.JpegOptions;

/**
 * Turns ARGB pixels into the component bytes of a scan (such as YCbCr, CMYK or gray) and hands
 * them to the next stage. Subclasses set the next stage and the component layout, and convert the
 * pixels.
 */
public abstract class ScanDecoder implements PixelLoader {
    /**
     * The stage that receives the converted bytes.
     */
    protected ImageDataSource next;
    /**
     * The layout of the converted bytes; its bits per pixel give the bytes written per pixel.
     */
    protected PixelFormat componentCount;

    /**
     * Converts the pixels into component bytes, one group of bytes per pixel in order.
     */
    protected abstract void convertPixels(int[] pixels, byte[] out);

    @Override
    public void loadPixels(Rectangle2 region, int[] pixels, Point2 start, Point2 end) {
        byte[] out = new byte[pixels.length * (componentCount.getBitsPerPixel() / 8)];
        convertPixels(pixels, out);
        next.readRegion(region.copy(), out, start.copy(), end.copy());
    }

    /**
     * The converter for the colour type the options choose: step 0 gray, 1 YCbCr, 2 CMYK, 3 YCCK
     * through the options' source and destination profiles, 4 RGB.
     */
    public static ScanDecoder create(ImageDataSource next, JpegOptions options) {
        switch (options.getStep()) {
            case 0:
                return new RgbToYConverter(next);
            case 1:
                return new RgbToYccConverter(next);
            case 2:
                return new RgbToCmykConverter(next);
            case 3:
                return new IccTransformConverter(next, options.getSource().getSource(), options.getDestination().getSource());
            default:
                return new RgbPassthroughConverter(next);
        }
    }
}
