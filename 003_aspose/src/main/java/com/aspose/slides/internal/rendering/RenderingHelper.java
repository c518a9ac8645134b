package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.delegates.Function3;
import com.aspose.slides.internal.geometry.Vector2dInt32;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * Pixel operations of the slide show transitions.
 */
public class RenderingHelper {
    protected RenderingHelper() {
    }

    /**
     * Combines two images pixel by pixel over an area of the given size: each pixel of the source
     * area (from sourceOffset) and the pixel at the same place of the target area (from
     * targetOffset) go to pixelFunction with the point in the area, and the ARGB value it returns
     * replaces the source pixel.
     */
    public static void applyTransition(Bitmap source, Bitmap target, Vector2dInt32 sourceOffset,
            Vector2dInt32 targetOffset, Vector2dInt32 size,
            Function3<Vector2dInt32, Integer, Integer, Integer> pixelFunction) {
        Vector2dInt32 point = new Vector2dInt32();
        for (int y = 0; y < size.y; y++) {
            for (int x = 0; x < size.x; x++) {
                point.x = x;
                point.y = y;
                int a = source.getPixel(sourceOffset.x + x, sourceOffset.y + y).toArgb();
                int b = target.getPixel(targetOffset.x + x, targetOffset.y + y).toArgb();
                int result = pixelFunction.call(point, a, b);
                source.setPixel(sourceOffset.x + x, sourceOffset.y + y, CaseOption.fromArgb(result));
            }
        }
    }

    /**
     * Replaces each pixel of the area of the given size at the image's top left corner with the
     * ARGB value the function gives for the point in the area and the pixel's ARGB value.
     */
    public static void applyPixelFunction(Bitmap image, com.aspose.slides.internal.imaging3.IntSize size,
            com.aspose.slides.internal.delegates.Function2<Vector2dInt32, Integer, Integer> pixelFunction) {
        java.awt.image.BufferedImage pixels = image.getBufferedImage();
        int width = Math.min(size.getWidth(), pixels.getWidth());
        int height = Math.min(size.getHeight(), pixels.getHeight());
        Vector2dInt32 point = new Vector2dInt32();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                point.x = x;
                point.y = y;
                pixels.setRGB(x, y, pixelFunction.invoke(point, pixels.getRGB(x, y)));
            }
        }
    }
}
