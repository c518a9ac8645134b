package com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Point2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.pixels.PixelLoader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.source.ImageDataSource;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.JpegOptions;

/**
 * Turns ARGB pixel tiles into interleaved 8-bit samples of the JPEG colour type chosen by the
 * options (step 0 grayscale, 1 YCbCr, 2 CMYK, 3 YCCK, 4 RGB) and hands them to the scan writer.
 * Alpha is dropped.
 */
public class ScanDecoder implements PixelLoader {
    private final ImageDataSource target;
    private final int step;
    private final int channels;

    private ScanDecoder(ImageDataSource target, int step) {
        this.target = target;
        this.step = step;
        this.channels = JpegImage.colorTypeOf(step).getChannelCount();
    }

    public static ScanDecoder create(ImageDataSource target, JpegOptions options) {
        return new ScanDecoder(target, options.getStep());
    }

    @Override
    public void loadPixels(Rectangle2 region, int[] pixels, Point2 start, Point2 end) {
        int count = region.getWidth() * region.getHeight();
        byte[] samples = new byte[count * channels];
        for (int i = 0; i < count; i++) {
            int argb = pixels[i];
            int r = (argb >> 16) & 0xFF;
            int g = (argb >> 8) & 0xFF;
            int b = argb & 0xFF;
            int o = i * channels;
            switch (step) {
                case 0:
                    samples[o] = clamp(0.299 * r + 0.587 * g + 0.114 * b);
                    break;
                case 1:
                    toYCbCr(r, g, b, samples, o);
                    break;
                case 2:
                    toCmyk(r, g, b, samples, o);
                    break;
                case 3:
                    // YCCK: the C, M and Y inks are stored as the YCbCr of their inverses, K as is.
                    toCmyk(r, g, b, samples, o);
                    toYCbCr(255 - (samples[o] & 0xFF), 255 - (samples[o + 1] & 0xFF), 255 - (samples[o + 2] & 0xFF), samples, o);
                    break;
                default:
                    samples[o] = (byte) r;
                    samples[o + 1] = (byte) g;
                    samples[o + 2] = (byte) b;
                    break;
            }
        }
        target.readRegion(region.copy(), samples, start.copy(), end.copy());
    }

    private static void toYCbCr(int r, int g, int b, byte[] samples, int offset) {
        samples[offset] = clamp(0.299 * r + 0.587 * g + 0.114 * b);
        samples[offset + 1] = clamp(-0.168736 * r - 0.331264 * g + 0.5 * b + 128);
        samples[offset + 2] = clamp(0.5 * r - 0.418688 * g - 0.081312 * b + 128);
    }

    /**
     * Black takes the part common to the three inks; pure black gives K 255 and no colour ink.
     */
    private static void toCmyk(int r, int g, int b, byte[] samples, int offset) {
        int k = 255 - Math.max(r, Math.max(g, b));
        int c = 0;
        int m = 0;
        int y = 0;
        if (k < 255) {
            c = (255 - r - k) * 255 / (255 - k);
            m = (255 - g - k) * 255 / (255 - k);
            y = (255 - b - k) * 255 / (255 - k);
        }
        samples[offset] = (byte) c;
        samples[offset + 1] = (byte) m;
        samples[offset + 2] = (byte) y;
        samples[offset + 3] = (byte) k;
    }

    private static byte clamp(double value) {
        long v = Math.round(value);
        return (byte) (v < 0 ? 0 : (v > 255 ? 255 : v));
    }
}
