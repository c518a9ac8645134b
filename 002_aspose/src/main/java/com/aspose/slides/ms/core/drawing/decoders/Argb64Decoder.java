/*
 * Converts 64-bit pixels, four little-endian 16-bit values stored as blue, green, red, alpha, into
 * the target bitmap. DecoderBase.decode chooses fillRaster when formats match, and it copies the
 * values into the data buffer as red, green, blue, alpha. fillImage instead reduces each value to
 * 8 bits and packs the results into ARGB for setRGB. Source rows are 8 bytes per pixel plus
 * rowPadding.
 */
package com.aspose.slides.ms.core.drawing.decoders;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.convert.drawing.imaging.RasterData;
import com.aspose.slides.ms.core.System.Drawing.color.ColorMath;
import com.aspose.slides.ms.core.drawing.drawing.DecoderOptions;

@Deprecated
public class Argb64Decoder extends DecoderBase {
    public Argb64Decoder(Bitmap rasterInfo, DecoderOptions options, RasterData pixelData) {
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

                final int b = ((pixelData[dataIndex + 1] & 0xFF) << 8) | (pixelData[dataIndex] & 0xFF);
                final int g = ((pixelData[dataIndex + 3] & 0xFF) << 8) | (pixelData[dataIndex + 2] & 0xFF);
                final int r = ((pixelData[dataIndex + 5] & 0xFF) << 8) | (pixelData[dataIndex + 4] & 0xFF);
                final int a = ((pixelData[dataIndex + 7] & 0xFF) << 8) | (pixelData[dataIndex + 6] & 0xFF);

                // Reorders from the source's blue-green-red-alpha to red, green, blue, alpha
                // elements, four per pixel.
                data.setElem(pixelOffset++, r);
                data.setElem(pixelOffset++, g);
                data.setElem(pixelOffset++, b);
                data.setElem(pixelOffset++, a);

                dataIndex += 8;
            }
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

                // Each 16-bit colour value goes through ColorMath.clamp, and only the low 8 bits
                // of the result are used.
                final int b = ColorMath.clamp(((pixelData[dataIndex + 1] & 0xFF) << 8) | (pixelData[dataIndex] & 0xFF)) & 0xFF;
                final int g = ColorMath.clamp(((pixelData[dataIndex + 3] & 0xFF) << 8) | (pixelData[dataIndex + 2] & 0xFF)) & 0xFF;
                final int r = ColorMath.clamp(((pixelData[dataIndex + 5] & 0xFF) << 8) | (pixelData[dataIndex + 4] & 0xFF)) & 0xFF;
                // Alpha is byte 6 plus byte 7 times 255, shifted right by 5. Bytes 0x00 and 0x20
                // give 8160, and 8160 >> 5 = 255, the largest value taken directly; anything
                // larger goes through ColorMath.clamp instead.
                final int a16 = ((pixelData[dataIndex + 6] & 0xFF)) + ((pixelData[dataIndex + 7] & 0xFF) * 255);
                final int a = a16 >> 5 > 255 ? ColorMath.clamp(a16) & 0xFF : ((a16 >> 5) & 0xFF);

                final int argb = (a << 24) | (r << 16) | (g << 8) | b;

                image.setRGB(offsetX + x, offsetY + y, argb);

                dataIndex += 8;
            }

            dataIndex += rowPadding;
        }
    }
}
