/*
 * Converts packed RGB ints to four bytes per pixel by the plain subtractive formula, with no color
 * profile. Each channel is inverted to an ink amount in 0..1 and black is pulled out of the three
 * inks. Each of the four values is stored as 255 * (1 - value), clamped and truncated.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.colorconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.source.ImageDataSource;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.jpeg.scan.ScanDecoder;
import com.aspose.slides.ms.convert.MathHelper;

public class RgbToCmykConverter extends ScanDecoder {
    public RgbToCmykConverter(ImageDataSource next) {
        this.next = next;
        componentCount = PixelFormat.cmyk();
    }

    @Override
    protected void convertPixels(int[] pixels, byte[] out) {
        int outIndex = 0;
        // out needs four bytes per pixel; its length is not checked.
        for (int pixelIndex = 0; pixelIndex < pixels.length; pixelIndex++) {
            int pixel = pixels[pixelIndex];
            byte r = (byte) ((pixel >> 16) & 0xff);
            byte g = (byte) ((pixel >> 8) & 0xff);
            byte b = (byte) (pixel & 0xff);

            double c = 1.0 - ((r & 0xFF) / 255.0);
            double m = 1.0 - ((g & 0xFF) / 255.0);
            double y = 1.0 - ((b & 0xFF) / 255.0);
            // Black is the smallest of the inverted components; the others are rescaled by what remains.
            double k = MathHelper.min(MathHelper.min(MathHelper.min(1.0, c), m), y);

            // Near-black pixels skip the rescale, whose divisor 1 - k would be zero or tiny; (0,
            // 0, 0) therefore writes 255, 255, 255, 0.
            if (MathHelper.abs(k - 1.0) < 0.001) {
                c = 0.0;
                m = 0.0;
                y = 0.0;
            } else {
                // For white input, k is 0 and the inks stay 0, so all four output bytes are 255.
                c = (c - k) / (1.0 - k);
                m = (m - k) / (1.0 - k);
                y = (y - k) / (1.0 - k);
            }

            // The first three bytes are the inverted C, M, Y inks and the fourth is the inverted
            // black. For example, (128, 64, 0) gives
            // bytes near 255, 127, 0, 128.
            out[outIndex++] = (byte) (int) MathHelper.max(0.0, MathHelper.min(255.0,
                    255.0 * (1.0 - c)));
            out[outIndex++] = (byte) (int) MathHelper.max(0.0, MathHelper.min(255.0,
                    255.0 * (1.0 - m)));
            out[outIndex++] = (byte) (int) MathHelper.max(0.0, MathHelper.min(255.0,
                    255.0 * (1.0 - y)));
            out[outIndex++] = (byte) (int) MathHelper.max(0.0,
                    MathHelper.min(255.0, 255.0 * (1.0 - k)));
        }
    }
}
