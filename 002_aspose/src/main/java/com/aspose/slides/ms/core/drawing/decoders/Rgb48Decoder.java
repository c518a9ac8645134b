/*
 * Copies 48-bit pixels, three little-endian 16-bit values per pixel, into the target bitmap.
 * fillRaster, chosen when source and target formats match, writes the three values into the data
 * buffer in source order. fillImage reduces each value to 8 bits through ColorMath.clamp and
 * writes opaque ARGB pixels with setRGB. Source rows are 6 bytes per pixel plus rowPadding.
 */
package com.aspose.slides.ms.core.drawing.decoders;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.convert.drawing.imaging.RasterData;
import com.aspose.slides.ms.core.System.Drawing.color.ColorMath;
import com.aspose.slides.ms.core.drawing.drawing.DecoderOptions;

@Deprecated
public class Rgb48Decoder extends DecoderBase {

    public Rgb48Decoder(Bitmap rasterInfo, DecoderOptions options, RasterData pixelData) {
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

                // The value at bytes 0 and 1 is named r, at 2 and 3 g, and at 4 and 5 b, each low
                // byte first.
                final int r = ((pixelData[dataIndex + 1] & 0xFF) << 8) | (pixelData[dataIndex] & 0xFF);
                final int g = ((pixelData[dataIndex + 3] & 0xFF) << 8) | (pixelData[dataIndex + 2] & 0xFF);
                final int b = ((pixelData[dataIndex + 5] & 0xFF) << 8) | (pixelData[dataIndex + 4] & 0xFF);

                data.setElem(pixelOffset++, r);
                data.setElem(pixelOffset++, g);
                data.setElem(pixelOffset++, b);

                dataIndex += 6;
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

                // Only the low 8 bits of ColorMath.clamp's result are kept for each channel.
                final int r = ColorMath.clamp(((pixelData[dataIndex + 1] & 0xFF) << 8) | (pixelData[dataIndex] & 0xFF)) & 0xFF;
                final int g = ColorMath.clamp(((pixelData[dataIndex + 3] & 0xFF) << 8) | (pixelData[dataIndex + 2] & 0xFF)) & 0xFF;
                final int b = ColorMath.clamp(((pixelData[dataIndex + 5] & 0xFF) << 8) | (pixelData[dataIndex + 4] & 0xFF)) & 0xFF;

                // The value named b fills bits 16 to 23 and r the lowest byte, so setRGB treats
                // the first 16-bit value of each pixel as blue and the third as red.
                final int argb = (0xFF << 24) | (b << 16) | (g << 8) | r;
                image.setRGB(offsetX + x, offsetY + y, argb);

                dataIndex += 6;
            }
            dataIndex += rowPadding;
        }
    }
}
