package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.codecs.encoder;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.compression.PixelPacker;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.TiffOptions;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.io.BitState;

import java.io.ByteArrayOutputStream;

/**
 * Encoder for TIFF compression 32773 (PackBits): the packed samples of each strip are collected
 * and every row of it is run-length coded on its own, as the format requires.
 */
public class PackBitsEncoder extends PixelPacker {
    private BitPacker packer;
    private RowPacker rowPacker;

    public PackBitsEncoder(TiffOptions options, int width, int height) {
        super(options, width, height);
    }

    @Override
    public void encode(int[] pixels, Rectangle2 rect, BitState sink) {
        // Created on the first call and bound to that call's sink.
        if (packer == null) {
            packer = createPacker(getOptions(), getWidth(), getHeight(), getRowsPerStrip());
            int rowBytes = (getWidth() * getOptions().getTotalBitsPerPixel() + 7) / 8;
            rowPacker = new RowPacker(sink, rowBytes);
        }

        packer.writeSamples(pixels, rowPacker);
    }

    /**
     * Codes bytes [offset, offset + count) with PackBits: a header n of 0..127 is followed by n + 1
     * literal bytes, a header -n of -1..-127 by one byte repeated n + 1 times.
     */
    static void packRow(byte[] data, int offset, int count, ByteArrayOutputStream output) {
        int end = offset + count;
        int i = offset;
        while (i < end) {
            int run = 1;
            while (i + run < end && run < 128 && data[i + run] == data[i]) {
                run++;
            }

            if (run >= 2) {
                output.write(-(run - 1));
                output.write(data[i]);
                i += run;
                continue;
            }

            // Literal bytes up to the next pair of equal bytes, at most 128 of them.
            int start = i;
            i++;
            while (i < end && i - start < 128 && !(i + 1 < end && data[i] == data[i + 1])) {
                i++;
            }

            output.write(i - start - 1);
            output.write(data, start, i - start);
        }
    }

    /**
     * Collects the bytes of one strip and, when the strip's rows are complete, sends them on
     * coded row by row.
     */
    private static class RowPacker implements BitState {
        private final BitState sink;
        private final int rowBytes;
        private final ByteArrayOutputStream strip = new ByteArrayOutputStream();

        RowPacker(BitState sink, int rowBytes) {
            this.sink = sink;
            this.rowBytes = rowBytes;
        }

        @Override
        public void write(byte[] data, int length) {
            strip.write(data, 0, length);
        }

        @Override
        public void advance(int rows) {
            writeStrip();
            sink.advance(rows);
        }

        @Override
        public void flush() {
            writeStrip();
            sink.flush();
        }

        private void writeStrip() {
            if (strip.size() == 0) {
                return;
            }

            byte[] data = strip.toByteArray();
            strip.reset();
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            for (int pos = 0; pos < data.length; pos += rowBytes) {
                packRow(data, pos, Math.min(rowBytes, data.length - pos), packed);
            }

            byte[] bytes = packed.toByteArray();
            sink.write(bytes, bytes.length);
        }
    }
}
