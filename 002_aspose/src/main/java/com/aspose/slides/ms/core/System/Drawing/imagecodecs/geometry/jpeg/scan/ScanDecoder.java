package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.jpeg.scan;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Point2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.pixels.PixelLoader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.source.ImageDataSource;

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
}
