/*
 * Copies 24-bit pixels, stored as three bytes with blue first, into the target bitmap. fillRaster,
 * used when source and target formats match, writes the bytes into the data buffer in their source
 * order. fillImage builds an opaque ARGB pixel for each and writes it with setRGB. Source rows are
 * 3 bytes per pixel plus rowPadding.
 */
package com.aspose.slides.ms.core.drawing.decoders;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.convert.drawing.imaging.RasterData;
import com.aspose.slides.ms.core.drawing.drawing.DecoderOptions;

@Deprecated
public class Rgb24Decoder extends DecoderBase {
    public Rgb24Decoder(Bitmap rasterInfo, DecoderOptions options, RasterData pixelData) {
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

                final int b = pixelData[dataIndex++] & 0xFF;
                final int g = pixelData[dataIndex++] & 0xFF;
                final int r = pixelData[dataIndex++] & 0xFF;

                //add pixel to the buffer
                data.setElem(pixelOffset++, b);
                data.setElem(pixelOffset++, g);
                data.setElem(pixelOffset++, r);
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

                final int b1 = pixelData[dataIndex++] & 0xFF;
                final int b2 = pixelData[dataIndex++] & 0xFF;
                final int b3 = pixelData[dataIndex++] & 0xFF;

                // Alpha is always 0xFF. Bytes 0x10, 0x20, 0x30 become 0xFF302010, so the third
                // byte is red and the first is blue.
                final int pixel = (0xFF << 24) | (b3 << 16) | (b2 << 8) | b1;
                image.setRGB(offsetX + x, offsetY + y, pixel);
            }
            dataIndex += rowPadding;
        }
    }
}
