/*
 * Produces 64-bit pixel rows like Bgra64Converter, but each color channel comes from the
 * alpha-scale table in ColorMath. The table is looked up by channel and alpha together, and the
 * result is written high byte first. Alpha uses the same multiply-by-32, divide-by-255 split.
 * readBuffer matches Bgra64Converter's: four 16-bit elements per pixel, written third, second,
 * first, fourth, low byte first.
 */
package com.aspose.slides.ms.core.p6a2feef8.pixelconvert;

@Deprecated
public class Bgra64TableConverter extends com.aspose.slides.ms.core.p6a2feef8.pixelconvert.Sample16Base {
    protected Bgra64TableConverter(com.aspose.slides.internal.imaging3.Bitmap imageFormatInfo, com.aspose.slides.ms.core.drawing.drawing.DecoderOptions decoderOptions) {
        super(imageFormatInfo, decoderOptions);
    }

    @Override
    protected void convertPixels(int[] pixels, byte[] dest) {
        int to = 0;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int argb = pixels[i * width + j];

                int a = (argb >> 24) & 0xff; // byte 4
                int r = (argb >> 16) & 0xff; // byte 3
                int g = (argb >> 8)  & 0xff; // byte 2
                int b = (argb >> 0)  & 0xff; // byte 1

                int tempVal;

                // Table is indexed by (channel << 8 | alpha)
                tempVal = com.aspose.slides.ms.core.System.Drawing.color.ColorMath.getAlphaScaleTable()[((b << 8) | a & 0x0000FFFF)];
                // Table values are written high byte first, the reverse of the low-first order
                // that encodeSample gives Bgr48Converter and Bgra64Converter.
                dest[to++] = ((byte) ((tempVal >> 8) & 0xff));
                dest[to++] = ((byte) (tempVal & 0xff));
                tempVal = com.aspose.slides.ms.core.System.Drawing.color.ColorMath.getAlphaScaleTable()[((g << 8) | a & 0x0000FFFF)];
                dest[to++] = ((byte) ((tempVal >> 8) & 0xff));
                dest[to++] = ((byte) (tempVal & 0xff));
                tempVal = com.aspose.slides.ms.core.System.Drawing.color.ColorMath.getAlphaScaleTable()[((r << 8) | a & 0x0000FFFF)];
                dest[to++] = ((byte) ((tempVal >> 8) & 0xff));
                dest[to++] = ((byte) (tempVal & 0xff));

                // Same alpha split as Bgra64Converter: a = 255 yields the bytes 0 and 32.
                int alpha = (a & 0xff) << 5;

                dest[to++] = ((byte) (alpha % 255));
                dest[to++] = ((byte) ((alpha / 255) & 0xff));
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
                // As in Bgra64Converter, the first element read is written third among the color
                // channels, after the third and second elements.
                int r = buffer.getElem(buffPos++);
                int g = buffer.getElem(buffPos++);
                int b = buffer.getElem(buffPos++);
                int a = buffer.getElem(buffPos++);

                data[to++] = (byte) ((b >> 0) & 0xff); // byte 0
                data[to++] = (byte) ((b >> 8) & 0xff); // byte 1

                data[to++] = (byte) ((g >> 0) & 0xff); // byte 2
                data[to++] = (byte) ((g >> 8) & 0xff); // byte 3

                data[to++] = (byte) ((r >> 0) & 0xff); // byte 4
                data[to++] = (byte) ((r >> 8) & 0xff); // byte 5

                data[to++] = (byte) ((a >> 0) & 0xff); // byte 6
                data[to++] = (byte) ((a >> 8) & 0xff); // byte 7
            }

            buffPos += buffSkip;
            to += rowPadding;
        }
    }
}
