/*
 * Base for 16-bit grayscale output. Subclasses supply toGray, and this class writes each result as
 * two bytes per pixel, low byte first. readBuffer covers images already in this format by
 * splitting one raster element per pixel the same way.
 */
package com.aspose.slides.ms.core.p6a2feef8.pixelconvert;

@Deprecated
public abstract class Grayscale16Base extends com.aspose.slides.ms.core.p6a2feef8.pixelconvert.RasterConverter {
    protected Grayscale16Base(com.aspose.slides.internal.imaging3.Bitmap imageFormatInfo, com.aspose.slides.ms.core.drawing.drawing.DecoderOptions decoderOptions) {
        super(imageFormatInfo, decoderOptions);
    }

    /**
     * Receives one ARGB int from getRGB and returns the gray value; only its low 16 bits are
     * written.
     */
    protected abstract int toGray(int rgb);

    @Override
    protected void convertPixels(int[] pixels, byte[] dest) {
        int to = 0;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int gray = toGray(pixels[i * width + j]);

                // A gray of 0x1234 is stored as 0x34 then 0x12.
                dest[to++] = (byte) ((gray >> 0) & 0xff); // byte 1
                dest[to++] = (byte) ((gray >> 8) & 0xff); // byte 2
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
                // One element per pixel; buffSkip then moves past any elements between source
                // rows.
                int element = buffer.getElem(buffPos++);

                data[to++] = (byte) ((element >> 0) & 0xff); // byte 1
                data[to++] = (byte) ((element >> 8) & 0xff); // byte 2
            }

            buffPos += buffSkip;
            to += rowPadding;
        }
    }
}
