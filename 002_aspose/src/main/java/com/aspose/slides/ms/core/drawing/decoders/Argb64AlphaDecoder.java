/*
 * Converts 64-bit pixels into the target bitmap; each pixel is four little-endian 16-bit values
 * stored as blue, green, red, alpha. When source and target formats match, fillRaster copies the
 * four 16-bit values into the data buffer as red, green, blue, alpha. Otherwise fillImage reduces
 * each channel to 8 bits through ColorMath.unpremultiply. When that call throws
 * IllegalStateException, fillImage falls back to its own scaling by the alpha from readAlpha.
 */
package com.aspose.slides.ms.core.drawing.decoders;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.convert.drawing.imaging.RasterData;
import com.aspose.slides.ms.core.System.Drawing.color.ColorMath;
import com.aspose.slides.ms.core.drawing.drawing.DecoderOptions;

public class Argb64AlphaDecoder extends DecoderBase {
    public Argb64AlphaDecoder(Bitmap rasterInfo, DecoderOptions options, RasterData pixelData) {
        super(rasterInfo, options, pixelData);
    }

    @Override
    protected void fillRaster() {
        final DataBuffer data = getDataBuffer();
        final byte[] pixelData = readPixelBytes();
        int dataIndex = 0;
        int pixelOffset = getPixelOffset();
        final int rowOffset = getScanlineStride();

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {

                // Each channel is two bytes, low byte first: bytes 0x34, 0x12 give 0x1234.
                final int b = ((pixelData[dataIndex + 1] & 0xFF) << 8) | (pixelData[dataIndex] & 0xFF);
                final int g = ((pixelData[dataIndex + 3] & 0xFF) << 8) | (pixelData[dataIndex + 2] & 0xFF);
                final int r = ((pixelData[dataIndex + 5] & 0xFF) << 8) | (pixelData[dataIndex + 4] & 0xFF);
                final int a = ((pixelData[dataIndex + 7] & 0xFF) << 8) | (pixelData[dataIndex + 6] & 0xFF);

                // Element order changes from the source's blue-green-red-alpha to red, green,
                // blue, alpha.
                data.setElem(pixelOffset++, r);
                data.setElem(pixelOffset++, g);
                data.setElem(pixelOffset++, b);
                data.setElem(pixelOffset++, a);

                dataIndex += 8;
            }
            // Source stride is 8 bytes per pixel plus rowPadding at each row end.
            dataIndex += rowPadding;
            pixelOffset += rowOffset;
        }
    }

    @Override
    protected void fillImage() {
        final BufferedImage image = getImage();
        final byte[] pixelData = readPixelBytes();
        int dataIndex = 0;

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int argb;
                // a stays 0 unless the red step or one of the fallbacks assigns it.
                int a = 0;
                int r = 0;
                int g = 0;
                int b = 0;
                final int alpha = readAlpha(pixelData, dataIndex);
                // each channel is unpremultiplied; on failure it is scaled by the alpha directly
                try {
                    // The unpremultiply input carries the 16-bit alpha (bytes 7 and 6) in its
                    // upper half and the 16-bit red value in its lower half; bits 8 to 15 of the
                    // result become alpha and bits 0 to 7 become red.
                    argb = ColorMath.unpremultiply(((pixelData[dataIndex + 7] & 0xFF) << 24) | ((pixelData[dataIndex + 6] & 0xFF) << 16)
                                    | ((pixelData[dataIndex + 5] & 0xFF) << 8) | (pixelData[dataIndex + 4] & 0xFF));
                    a = (argb >> 8) & 0XFF;
                    r = argb & 0XFF;
                } catch (IllegalStateException e) {
                    a = alpha;
                    // Example: a clamped red of 100 with alpha 200 gives 100 * 255 / 200 = 127; a
                    // zero alpha leaves the clamped value unscaled, so there is no division by
                    // zero.
                    r = ColorMath.clamp(((pixelData[dataIndex + 5] & 0xFF) << 8) | (pixelData[dataIndex + 4] & 0xFF))
                            & 0xFF;
                    if (alpha != 0) {
                        r = Math.min(255, (r * 255) / alpha);
                    }
                }
                try {
                    // Same packing with green bytes 3 and 2; only the low byte of the result is
                    // kept, and a fallback here overwrites alpha with readAlpha's value.
                    argb = ColorMath.unpremultiply(((pixelData[dataIndex + 7] & 0xFF) << 24) | ((pixelData[dataIndex + 6] & 0xFF) << 16)
                                    | ((pixelData[dataIndex + 3] & 0xFF) << 8) | (pixelData[dataIndex + 2] & 0xFF));
                    g = argb & 0XFF;
                } catch (IllegalStateException e) {
                    a = alpha;
                    g = ColorMath.clamp(((pixelData[dataIndex + 3] & 0xFF) << 8) | (pixelData[dataIndex + 2] & 0xFF))
                            & 0xFF;
                    if (alpha != 0) {
                        g = Math.min(255, (g * 255) / alpha);
                    }
                }
                try {
                    // Blue uses bytes 1 and 0 and is handled exactly like green.
                    argb = ColorMath.unpremultiply(((pixelData[dataIndex + 7] & 0xFF) << 24) | ((pixelData[dataIndex + 6] & 0xFF) << 16)
                                    | ((pixelData[dataIndex + 1] & 0xFF) << 8) | (pixelData[dataIndex + 0] & 0xFF));
                    b = argb & 0XFF;
                } catch (IllegalStateException e) {
                    a = alpha;
                    b = ColorMath.clamp(((pixelData[dataIndex + 1] & 0xFF) << 8) | (pixelData[dataIndex + 0] & 0xFF))
                            & 0xFF;
                    if (alpha != 0) {
                        b = Math.min(255, (b * 255) / alpha);
                    }
                }
                image.setRGB(offsetX + x, offsetY + y, (a << 24) | (r << 16) | (g << 8) | b);
                dataIndex += 8;
            }

            dataIndex += rowPadding;
        }
    }

    /**
     * Builds a16 as byte 6 plus byte 7 times 255 and shifts it right by 5; results above 255 go
     * through ColorMath.clamp instead, keeping its low byte. Example: bytes 0x00 and 0x10 give
     * 4080, and 4080 >> 5 = 127.
     */
    private int readAlpha(byte[] pixelData, int dataIndex) {
        final int a16;
        final int a;

        a16 = ((pixelData[dataIndex + 6] & 0xFF)) + ((pixelData[dataIndex + 7] & 0xFF) * 255);
        a = a16 >> 5 > 255 ? ColorMath.clamp(a16) & 0XFF : ((a16 >> 5) & 0XFF);

        return a;
    }
}
