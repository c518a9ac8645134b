/*
 * Base for decoders whose pixels are 16-bit little-endian values. fillRaster stores each value
 * unchanged as one data-buffer element. fillImage turns each value into ARGB through the
 * subclass's toArgb before calling setRGB. Source rows are 2 bytes per pixel plus rowPadding.
 */
package com.aspose.slides.ms.core.drawing.decoders;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.convert.drawing.imaging.RasterData;
import com.aspose.slides.ms.core.drawing.drawing.DecoderOptions;

@Deprecated
abstract class Indexed16Decoder extends DecoderBase {
    protected Indexed16Decoder(Bitmap rasterInfo, DecoderOptions options, RasterData pixelData) {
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
                final int b1 = pixelData[dataIndex++] & 0xFF;
                final int b2 = pixelData[dataIndex++] & 0xFF;
                // Low byte first: bytes 0x34, 0x12 give 0x1234.
                final int pixel = b1 | ((b2 & 0xFF) << 8);
                data.setElem(pixelOffset++, pixel);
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
                final int indexedPixel = b1 | ((b2 & 0xFF) << 8);
                // The subclass mapping receives the full 0 to 65535 value.
                final int argb = toArgb(indexedPixel);
                image.setRGB(offsetX + x, offsetY + y, argb);
            }
            dataIndex += rowPadding;
        }
    }

    /**
     * Must return a packed ARGB int, since fillImage passes the result straight to
     * BufferedImage.setRGB.
     */
    protected abstract int toArgb(int value);
}
