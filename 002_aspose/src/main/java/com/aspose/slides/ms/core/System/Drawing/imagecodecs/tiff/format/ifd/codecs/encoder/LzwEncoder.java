package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.codecs.encoder;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.compression.PixelPacker;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.TiffOptions;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.io.BitState;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

/**
 * Encoder for TIFF compression 5 (LZW): the packed samples of each strip (with the predictor the
 * options ask for already applied by the packer) become one LZW stream that starts with a clear
 * code and ends with an end-of-information code. Codes are written top bit first and grow from
 * codeSize + 1 to 12 bits, one entry early as TIFF readers expect; a full table is cleared.
 */
public class LzwEncoder extends PixelPacker {
    private static final int MAX_BITS = 12;

    private BitPacker packer;
    private StripCompressor compressor;
    private int predictor;
    private int samplesPerPixel;
    private int bitsPerSample;
    private int rowStride;
    private int codeSize = 8;

    public LzwEncoder(TiffOptions options, int width, int height) {
        super(options, width, height);
    }

    public void setPredictor(int value) {
        predictor = value;
    }

    public void setSamplesPerPixel(int value) {
        samplesPerPixel = value;
    }

    public void setBitsPerSample(int value) {
        bitsPerSample = value;
    }

    public void setRowStride(int value) {
        rowStride = value;
    }

    /**
     * The bit size of the literal codes; the clear code is 1 << codeSize.
     */
    public void setCodeSize(int value) {
        codeSize = value;
    }

    @Override
    public void encode(int[] pixels, Rectangle2 rect, BitState sink) {
        // Created on the first call and bound to that call's sink.
        if (packer == null) {
            packer = createPacker(getOptions(), getWidth(), getHeight(), getRowsPerStrip());
            compressor = new StripCompressor(sink, codeSize, getRowsPerStrip(), getHeight());
        }

        packer.writeSamples(pixels, compressor);
    }

    /**
     * Codes data with LZW into output.
     */
    static void compress(byte[] data, int literalBits, ByteArrayOutputStream output) {
        int clearCode = 1 << literalBits;
        int endCode = clearCode + 1;
        CodeWriter writer = new CodeWriter(output);
        HashMap<Integer, Integer> table = new HashMap<Integer, Integer>();
        int nextCode = endCode + 1;
        int width = literalBits + 1;

        writer.write(clearCode, width);
        int prefix = -1;
        for (byte value : data) {
            int b = value & 0xFF;
            if (prefix < 0) {
                prefix = b;
                continue;
            }

            int key = (prefix << 8) | b;
            Integer code = table.get(key);
            if (code != null) {
                prefix = code;
                continue;
            }

            writer.write(prefix, width);
            table.put(key, nextCode++);
            if (nextCode == (1 << MAX_BITS) - 2) {
                // The table is full: readers are told to start over.
                writer.write(clearCode, width);
                table.clear();
                nextCode = endCode + 1;
                width = literalBits + 1;
            } else if (nextCode == (1 << width) && width < MAX_BITS) {
                // The reader, one entry behind, widens when its next entry is 2^width - 1.
                width++;
            }

            prefix = b;
        }

        if (prefix >= 0) {
            writer.write(prefix, width);
            // The reader adds one more entry for this code and may widen before the end code.
            nextCode++;
            if (nextCode == (1 << width) && width < MAX_BITS) {
                width++;
            }
        }

        writer.write(endCode, width);
        writer.close();
    }

    /**
     * Collects the bytes of one strip and, when its rows are complete, sends them on as one LZW
     * stream. Packers may report rows one at a time, so rows are counted up to the strip height
     * (rowsPerStrip, or what is left of the image for the last strip).
     */
    private static class StripCompressor implements BitState {
        private final BitState sink;
        private final int literalBits;
        private final int rowsPerStrip;
        private final ByteArrayOutputStream strip = new ByteArrayOutputStream();
        private int remainingRows;
        private int pendingRows;

        StripCompressor(BitState sink, int literalBits, int rowsPerStrip, int height) {
            this.sink = sink;
            this.literalBits = literalBits;
            this.rowsPerStrip = rowsPerStrip;
            this.remainingRows = height;
            this.pendingRows = Math.min(rowsPerStrip, height);
        }

        @Override
        public void write(byte[] data, int length) {
            strip.write(data, 0, length);
        }

        @Override
        public void advance(int rows) {
            pendingRows -= rows;
            if (pendingRows <= 0) {
                int stripRows = Math.min(rowsPerStrip, remainingRows);
                writeStrip();
                sink.advance(stripRows);
                remainingRows -= stripRows;
                pendingRows = Math.min(rowsPerStrip, remainingRows);
            }
        }

        @Override
        public void flush() {
            // Ends the open strip with the rows it has.
            int doneRows = Math.min(rowsPerStrip, remainingRows) - pendingRows;
            if (strip.size() > 0) {
                writeStrip();
                sink.advance(doneRows);
                remainingRows -= doneRows;
                pendingRows = Math.min(rowsPerStrip, remainingRows);
            }

            sink.flush();
        }

        private void writeStrip() {
            byte[] data = strip.toByteArray();
            strip.reset();
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            compress(data, literalBits, packed);
            byte[] bytes = packed.toByteArray();
            sink.write(bytes, bytes.length);
        }
    }

    /**
     * Writes codes of varying width, top bit first.
     */
    private static class CodeWriter {
        private final ByteArrayOutputStream output;
        private int buffer;
        private int count;

        CodeWriter(ByteArrayOutputStream output) {
            this.output = output;
        }

        void write(int code, int width) {
            buffer = (buffer << width) | code;
            count += width;
            while (count >= 8) {
                output.write(buffer >> (count - 8));
                count -= 8;
                buffer &= (1 << count) - 1;
            }
        }

        void close() {
            if (count > 0) {
                output.write(buffer << (8 - count));
                count = 0;
                buffer = 0;
            }
        }
    }
}
