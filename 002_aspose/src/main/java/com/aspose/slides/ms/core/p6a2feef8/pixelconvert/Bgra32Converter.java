/*
 * Produces 32-bit pixel rows with bytes in blue, green, red, alpha order. convertPixels unpacks
 * ARGB ints from getRGB. readBuffer copies the raster when the image already has this format,
 * handling either a byte-per-sample buffer or a buffer that holds one packed ARGB int per pixel.
 * Both paths leave rowPadding bytes at the end of each row.
 */
package com.aspose.slides.ms.core.p6a2feef8.pixelconvert;

@Deprecated
public class Bgra32Converter extends com.aspose.slides.ms.core.p6a2feef8.pixelconvert.RasterConverter {
    public Bgra32Converter(com.aspose.slides.internal.imaging3.Bitmap imageFormatInfo, com.aspose.slides.ms.core.drawing.drawing.DecoderOptions decoderOptions) {
        super(imageFormatInfo, decoderOptions);
    }

    @Override
    protected void convertPixels(int[] pixels, byte[] dest) {
        int to = 0;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int argb = pixels[i * width + j];

                byte a = (byte) ((argb >> 24) & 0xff); // byte 4
                byte r = (byte) ((argb >> 16) & 0xff); // byte 3
                byte g = (byte) ((argb >> 8)  & 0xff); // byte 2
                byte b = (byte) ((argb >> 0)  & 0xff); // byte 1

                dest[to++] = b;
                dest[to++] = g;
                dest[to++] = r;
                dest[to++] = a;
            }

            to += rowPadding;
        }
    }

    @Override
    protected void readBuffer(byte[] data) {
        java.awt.image.DataBuffer buffer = getDataBuffer();
        // Decides once, before the loops, which of the two element layouts the buffer uses, so the
        // per-pixel branch only tests a flag.
        boolean bytecode = buffer.getDataType() == java.awt.image.DataBuffer.TYPE_BYTE;

        int buffPos = getBufferOffset();
        int buffSkip = getBufferRowSkip();

        int to = 0;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                byte r, g, b, a;

                if (bytecode) {
                    // With byte elements, a pixel's four samples are read in the order alpha,
                    // blue, green, red, taking four buffer positions per pixel.
                    a = (byte) buffer.getElem(buffPos++);
                    b = (byte) buffer.getElem(buffPos++);
                    g = (byte) buffer.getElem(buffPos++);
                    r = (byte) buffer.getElem(buffPos++);
                } else {
                    // Otherwise one element holds the whole pixel and buffPos advances by one. For
                    // example, 0x80FF4020 gives alpha 0x80, red 0xFF, green 0x40 and blue 0x20.
                    int argb = buffer.getElem(buffPos++);

                    a = (byte) ((argb >> 24) & 0xff);
                    r = (byte) ((argb >> 16) & 0xff);
                    g = (byte) ((argb >> 8)  & 0xff);
                    b = (byte) ((argb >> 0)  & 0xff);
                }

                // Output order is the same for both buffer layouts.
                data[to++] = b;
                data[to++] = g;
                data[to++] = r;
                data[to++] = a;
            }

            buffPos += buffSkip;
            to += rowPadding;
        }
    }
}
