/*
 * Copies 32-bit pixels, whose four source bytes hold blue, green, red and alpha in that order,
 * into the target bitmap. DecoderBase.decode calls fillRaster when source and target formats
 * match, which writes straight into the raster's data buffer. Otherwise it calls fillImage, which
 * goes through BufferedImage.setRGB. Both methods walk the byte array from readPixelBytes row by
 * row and skip rowPadding bytes after each row.
 */
package com.aspose.slides.ms.core.drawing.decoders;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.convert.drawing.imaging.RasterData;
import com.aspose.slides.ms.core.drawing.drawing.DecoderOptions;

@Deprecated
public class Argb32Decoder extends DecoderBase {
    public Argb32Decoder(Bitmap rasterInfo, DecoderOptions options, RasterData pixelData) {
        super(rasterInfo, options, pixelData);
    }

    @Override
    protected void fillRaster() {
        final DataBuffer data = getDataBuffer();
        // A byte-typed buffer takes one element per channel; any other buffer type takes one
        // packed int per pixel.
        final boolean componentBased = data.getDataType() == DataBuffer.TYPE_BYTE;
        final byte[] pixelData = readPixelBytes();
        int dataIndex = 0;
        int pixelOffset = getPixelOffset();
        final int rowOffset = getScanlineStride();

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {

                final int b1 = pixelData[dataIndex++] & 0xFF;
                final int b2 = pixelData[dataIndex++] & 0xFF;
                final int b3 = pixelData[dataIndex++] & 0xFF;
                final int b4 = pixelData[dataIndex++] & 0xFF;

                if (componentBased) {
                    // Writes alpha first, then blue, green and red, so each pixel uses four
                    // consecutive byte elements.
                    data.setElem(pixelOffset++, b4);
                    data.setElem(pixelOffset++, b1);
                    data.setElem(pixelOffset++, b2);
                    data.setElem(pixelOffset++, b3);
                } else {
                    // Bytes 0x10, 0x20, 0x30, 0x40 pack to 0x40302010: alpha 0x40, red 0x30, green
                    // 0x20, blue 0x10.
                    data.setElem(pixelOffset++, (b4 << 24) | (b3 << 16) | (b2 << 8) | b1);
                }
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
                int b4 = pixelData[dataIndex++] & 0xFF;

                // For target format 0x22009 the stored alpha byte is ignored and the pixel is
                // written fully opaque.
                if (getTargetFormat() == 0x22009) {
                    b4 = 0xFF;
                }

                final int argb = (b4 << 24) | (b3 << 16) | (b2 << 8) | b1;
                image.setRGB(offsetX + x, offsetY + y, argb);
            }
            dataIndex += rowPadding;
        }
    }
}
