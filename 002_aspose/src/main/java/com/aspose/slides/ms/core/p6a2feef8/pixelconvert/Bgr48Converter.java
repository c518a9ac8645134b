/*
 * Produces 48-bit pixel rows with two bytes per channel, in blue, green, red order. convertPixels
 * widens each 8-bit ARGB channel through encodeSample from Sample16Base. readBuffer reads three
 * 16-bit raster elements per pixel and splits each into its low and high byte. Alpha is dropped in
 * both paths, and each output row ends with rowPadding untouched bytes.
 */
package com.aspose.slides.ms.core.p6a2feef8.pixelconvert;

@Deprecated
public class Bgr48Converter extends com.aspose.slides.ms.core.p6a2feef8.pixelconvert.Sample16Base {
    public Bgr48Converter(com.aspose.slides.internal.imaging3.Bitmap imageFormatInfo, com.aspose.slides.ms.core.drawing.drawing.DecoderOptions decoderOptions) {
        super(imageFormatInfo, decoderOptions);
    }

    @Override
    protected void convertPixels(int[] pixels, byte[] dest) {
        int to = 0;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int argb = pixels[i * width + j];

                // Alpha is always skipped
                int r = (argb >> 16) & 0xff; // byte 3
                int g = (argb >> 8) & 0xff; // byte 2
                int b = (argb >> 0) & 0xff; // byte 1

                // Each call returns a new two-byte sample, low byte first, so six bytes are
                // written per pixel.
                byte[] blue = encodeSample((byte) b);
                byte[] green = encodeSample((byte) g);
                byte[] red = encodeSample((byte) r);

                // blue
                dest[to++] = blue[0];
                dest[to++] = blue[1];

                // green
                dest[to++] = green[0];
                dest[to++] = green[1];

                // red
                dest[to++] = red[0];
                dest[to++] = red[1];
            }

            to += rowPadding;
        }
    }

    @Override
    protected void readBuffer(byte[] data) {
        java.awt.image.DataBuffer buffer = getDataBuffer();
        int buffPos = getBufferOffset();
        int buffSkip = getBufferRowSkip();

        int to = 0;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                // The raster stores one 16-bit element per channel. The first element read for a
                // pixel is written as the blue pair and the third as the red pair.
                int b = buffer.getElem(buffPos++);
                int g = buffer.getElem(buffPos++);
                int r = buffer.getElem(buffPos++);

                // The low byte precedes the high byte, matching the order encodeSample produces:
                // an element of 0x1234 becomes 0x34 then 0x12.
                data[to++] = (byte) ((b >> 0) & 0xff); // byte 0
                data[to++] = (byte) ((b >> 8) & 0xff); // byte 1

                data[to++] = (byte) ((g >> 0) & 0xff); // byte 2
                data[to++] = (byte) ((g >> 8) & 0xff); // byte 3

                data[to++] = (byte) ((r >> 0) & 0xff); // byte 4
                data[to++] = (byte) ((r >> 8) & 0xff); // byte 5
            }

            buffPos += buffSkip;
            to += rowPadding;
        }
    }
}
