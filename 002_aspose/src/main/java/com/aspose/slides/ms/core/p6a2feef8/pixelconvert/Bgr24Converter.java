/*
 * Produces 24-bit pixel rows with three bytes per pixel, in blue, green, red order. convert in
 * RasterConverter calls readBuffer when the image already has this format, which copies the
 * raster's bytes directly. Otherwise it calls convertPixels with ARGB ints from getRGB, which
 * unpacks and reorders them. Both paths leave rowPadding bytes untouched at the end of each row.
 */
package com.aspose.slides.ms.core.p6a2feef8.pixelconvert;

@Deprecated
public class Bgr24Converter extends com.aspose.slides.ms.core.p6a2feef8.pixelconvert.RasterConverter {
    public Bgr24Converter(com.aspose.slides.internal.imaging3.Bitmap imageFormatInfo, com.aspose.slides.ms.core.drawing.drawing.DecoderOptions decoderOptions) {
        super(imageFormatInfo, decoderOptions);
    }

    @Override
    protected void convertPixels(int[] pixels, byte[] dest) {
        int to = 0;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                // pixels holds exactly width ints per row, matching the scansize width that
                // convert passes to getRGB, so i * width + j addresses pixel (j, i).
                int argb = pixels[i * width + j];

                // Alpha is always skipped
                byte r = (byte) ((argb >> 16) & 0xff); // byte 3
                byte g = (byte) ((argb >> 8) & 0xff); // byte 2
                byte b = (byte) ((argb >> 0) & 0xff); // byte 1

                dest[to++] = b;
                dest[to++] = g;
                dest[to++] = r;
            }

            // Skips the row's padding bytes, which stay zero from the allocation in convert, so
            // the next row starts after them.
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
                // Three raw elements are copied per pixel in their stored order, without
                // reordering, because the source already has the requested layout.
                data[to++] = (byte) buffer.getElem(buffPos++);
                data[to++] = (byte) buffer.getElem(buffPos++);
                data[to++] = (byte) buffer.getElem(buffPos++);
            }

            // buffSkip moves past any elements between the end of one source row and the start of
            // the next.
            buffPos += buffSkip;
            to += rowPadding;
        }
    }
}
