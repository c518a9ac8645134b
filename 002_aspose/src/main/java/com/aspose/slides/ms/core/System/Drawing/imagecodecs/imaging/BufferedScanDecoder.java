package com.aspose.slides.ms.core.System.Drawing.imagecodecs.imaging;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Point2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.pixels.PixelLoader;

/**
 * Gathers the pixel tiles of a width x height image, in whatever order and size they come, into
 * one buffer and passes the whole image on to the next loader once every pixel has arrived.
 */
public class BufferedScanDecoder implements PixelLoader {
    private final int width;
    private final int height;
    private final PixelLoader next;
    private final int[] buffer;
    private long received;

    public BufferedScanDecoder(int width, int height, PixelLoader next) {
        this.width = width;
        this.height = height;
        this.next = next;
        this.buffer = new int[width * height];
    }

    @Override
    public void loadPixels(Rectangle2 region, int[] pixels, Point2 start, Point2 end) {
        int tileWidth = region.getWidth();
        for (int y = 0; y < region.getHeight(); y++) {
            System.arraycopy(pixels, y * tileWidth, buffer, (region.getTop() + y) * width + region.getLeft(), tileWidth);
        }
        received += (long) tileWidth * region.getHeight();
        if (received == (long) width * height) {
            next.loadPixels(new Rectangle2(0, 0, width, height), buffer, new Point2(0, 0), new Point2(width, height));
        }
    }
}
