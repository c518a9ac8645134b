package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.jpeg.frames;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.BitWriter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.HuffmanTable2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.JpegOutputStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.ScanHeader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.ScanHeader2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.codec.encoding.ComponentInfo;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.JpegOptions;

/**
 * The frame of a baseline JPEG being encoded: one plane of 8-bit samples per component, padded to
 * whole 8x8 blocks, with the quantization tables scaled from the options' quality, the standard
 * Huffman tables and the frame header. Creating it writes the quantization tables; write encodes
 * the planes as one interleaved scan.
 */
public class FrameData {
    /**
     * Natural (row-major) index of each coefficient in zig-zag order.
     */
    private static final int[] ZIG_ZAG = {
            0, 1, 8, 16, 9, 2, 3, 10, 17, 24, 32, 25, 18, 11, 4, 5,
            12, 19, 26, 33, 40, 48, 41, 34, 27, 20, 13, 6, 7, 14, 21, 28,
            35, 42, 49, 56, 57, 50, 43, 36, 29, 22, 15, 23, 30, 37, 44, 51,
            58, 59, 52, 45, 38, 31, 39, 46, 53, 60, 61, 54, 47, 55, 62, 63 };

    private static final int[] LUMINANCE_QUANTIZATION = {
            16, 11, 10, 16, 24, 40, 51, 61, 12, 12, 14, 19, 26, 58, 60, 55,
            14, 13, 16, 24, 40, 57, 69, 56, 14, 17, 22, 29, 51, 87, 80, 62,
            18, 22, 37, 56, 68, 109, 103, 77, 24, 35, 55, 64, 81, 104, 113, 92,
            49, 64, 78, 87, 103, 121, 120, 101, 72, 92, 95, 98, 112, 100, 103, 99 };

    private static final int[] CHROMINANCE_QUANTIZATION = {
            17, 18, 24, 47, 99, 99, 99, 99, 18, 21, 26, 66, 99, 99, 99, 99,
            24, 26, 56, 99, 99, 99, 99, 99, 47, 66, 99, 99, 99, 99, 99, 99,
            99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99,
            99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99 };

    // Standard Huffman tables; the bit counts are indexed by code length 1..16.
    private static final byte[] DC_LUMINANCE_BITS = bytes(0, 0, 1, 5, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0);
    private static final byte[] DC_CHROMINANCE_BITS = bytes(0, 0, 3, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0);
    private static final byte[] DC_VALUES = bytes(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11);
    private static final byte[] AC_LUMINANCE_BITS = bytes(0, 0, 2, 1, 3, 3, 2, 4, 3, 5, 5, 4, 4, 0, 0, 1, 0x7d);
    private static final byte[] AC_LUMINANCE_VALUES = bytes(
            0x01, 0x02, 0x03, 0x00, 0x04, 0x11, 0x05, 0x12, 0x21, 0x31, 0x41, 0x06, 0x13, 0x51, 0x61, 0x07,
            0x22, 0x71, 0x14, 0x32, 0x81, 0x91, 0xa1, 0x08, 0x23, 0x42, 0xb1, 0xc1, 0x15, 0x52, 0xd1, 0xf0,
            0x24, 0x33, 0x62, 0x72, 0x82, 0x09, 0x0a, 0x16, 0x17, 0x18, 0x19, 0x1a, 0x25, 0x26, 0x27, 0x28,
            0x29, 0x2a, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39, 0x3a, 0x43, 0x44, 0x45, 0x46, 0x47, 0x48, 0x49,
            0x4a, 0x53, 0x54, 0x55, 0x56, 0x57, 0x58, 0x59, 0x5a, 0x63, 0x64, 0x65, 0x66, 0x67, 0x68, 0x69,
            0x6a, 0x73, 0x74, 0x75, 0x76, 0x77, 0x78, 0x79, 0x7a, 0x83, 0x84, 0x85, 0x86, 0x87, 0x88, 0x89,
            0x8a, 0x92, 0x93, 0x94, 0x95, 0x96, 0x97, 0x98, 0x99, 0x9a, 0xa2, 0xa3, 0xa4, 0xa5, 0xa6, 0xa7,
            0xa8, 0xa9, 0xaa, 0xb2, 0xb3, 0xb4, 0xb5, 0xb6, 0xb7, 0xb8, 0xb9, 0xba, 0xc2, 0xc3, 0xc4, 0xc5,
            0xc6, 0xc7, 0xc8, 0xc9, 0xca, 0xd2, 0xd3, 0xd4, 0xd5, 0xd6, 0xd7, 0xd8, 0xd9, 0xda, 0xe1, 0xe2,
            0xe3, 0xe4, 0xe5, 0xe6, 0xe7, 0xe8, 0xe9, 0xea, 0xf1, 0xf2, 0xf3, 0xf4, 0xf5, 0xf6, 0xf7, 0xf8,
            0xf9, 0xfa);
    private static final byte[] AC_CHROMINANCE_BITS = bytes(0, 0, 2, 1, 2, 4, 4, 3, 4, 7, 5, 4, 4, 0, 1, 2, 0x77);
    private static final byte[] AC_CHROMINANCE_VALUES = bytes(
            0x00, 0x01, 0x02, 0x03, 0x11, 0x04, 0x05, 0x21, 0x31, 0x06, 0x12, 0x41, 0x51, 0x07, 0x61, 0x71,
            0x13, 0x22, 0x32, 0x81, 0x08, 0x14, 0x42, 0x91, 0xa1, 0xb1, 0xc1, 0x09, 0x23, 0x33, 0x52, 0xf0,
            0x15, 0x62, 0x72, 0xd1, 0x0a, 0x16, 0x24, 0x34, 0xe1, 0x25, 0xf1, 0x17, 0x18, 0x19, 0x1a, 0x26,
            0x27, 0x28, 0x29, 0x2a, 0x35, 0x36, 0x37, 0x38, 0x39, 0x3a, 0x43, 0x44, 0x45, 0x46, 0x47, 0x48,
            0x49, 0x4a, 0x53, 0x54, 0x55, 0x56, 0x57, 0x58, 0x59, 0x5a, 0x63, 0x64, 0x65, 0x66, 0x67, 0x68,
            0x69, 0x6a, 0x73, 0x74, 0x75, 0x76, 0x77, 0x78, 0x79, 0x7a, 0x82, 0x83, 0x84, 0x85, 0x86, 0x87,
            0x88, 0x89, 0x8a, 0x92, 0x93, 0x94, 0x95, 0x96, 0x97, 0x98, 0x99, 0x9a, 0xa2, 0xa3, 0xa4, 0xa5,
            0xa6, 0xa7, 0xa8, 0xa9, 0xaa, 0xb2, 0xb3, 0xb4, 0xb5, 0xb6, 0xb7, 0xb8, 0xb9, 0xba, 0xc2, 0xc3,
            0xc4, 0xc5, 0xc6, 0xc7, 0xc8, 0xc9, 0xca, 0xd2, 0xd3, 0xd4, 0xd5, 0xd6, 0xd7, 0xd8, 0xd9, 0xda,
            0xe2, 0xe3, 0xe4, 0xe5, 0xe6, 0xe7, 0xe8, 0xe9, 0xea, 0xf2, 0xf3, 0xf4, 0xf5, 0xf6, 0xf7, 0xf8,
            0xf9, 0xfa);

    /**
     * DCT basis: COSINES[u][x] = C(u) / 2 * cos((2x + 1) * u * pi / 16), with C(0) = 1 / sqrt(2).
     */
    private static final double[][] COSINES = new double[8][8];

    static {
        for (int u = 0; u < 8; u++) {
            double scale = u == 0 ? Math.sqrt(0.5) / 2 : 0.5;
            for (int x = 0; x < 8; x++) {
                COSINES[u][x] = scale * Math.cos((2 * x + 1) * u * Math.PI / 16);
            }
        }
    }

    private final FrameInfo frameInfo;
    private final short[][] coefficients;
    /**
     * The quantization table of each component, in natural order.
     */
    private final int[][] componentQuantization;

    /**
     * Sets up the frame for the bounds and colour type and writes the quantization tables (DQT).
     * Luminance tables serve every component, except the two chroma components of YCbCr and YCCK.
     */
    public FrameData(Rectangle2 bounds, JpegOptions options, JpegOutputStream output, PixelFormat colorType) {
        int channels = colorType.getChannelCount();
        boolean chroma = PixelFormat.equal(colorType, PixelFormat.yCbCr()) || PixelFormat.equal(colorType, PixelFormat.yccK());
        int[][] tables = chroma
                ? new int[][] { scale(LUMINANCE_QUANTIZATION, options.getEstimate()), scale(CHROMINANCE_QUANTIZATION, options.getEstimate()) }
                : new int[][] { scale(LUMINANCE_QUANTIZATION, options.getEstimate()) };

        ComponentInfo[] components = new ComponentInfo[channels];
        byte[] quantIds = new byte[channels];
        componentQuantization = new int[channels][];
        for (int i = 0; i < channels; i++) {
            int table = chroma && (i == 1 || i == 2) ? 1 : 0;
            components[i] = new ComponentInfo((byte) (i + 1));
            components[i].setTableSelectors(table << 4 | table);
            quantIds[i] = (byte) table;
            componentQuantization[i] = tables[table];
        }

        Dictionary<Integer, HuffmanTable2> huffmanTables = new Dictionary<Integer, HuffmanTable2>();
        addTable(huffmanTables, new HuffmanTable2((byte) 0, (byte) 0, DC_LUMINANCE_BITS, DC_VALUES));
        addTable(huffmanTables, new HuffmanTable2((byte) 1, (byte) 0, AC_LUMINANCE_BITS, AC_LUMINANCE_VALUES));
        if (chroma) {
            addTable(huffmanTables, new HuffmanTable2((byte) 0, (byte) 1, DC_CHROMINANCE_BITS, DC_VALUES));
            addTable(huffmanTables, new HuffmanTable2((byte) 1, (byte) 1, AC_CHROMINANCE_BITS, AC_CHROMINANCE_VALUES));
        }

        int blocksPerRow = (bounds.getWidth() + 7) / 8;
        int blocksPerColumn = (bounds.getHeight() + 7) / 8;
        frameInfo = new FrameInfo(blocksPerRow, blocksPerColumn, huffmanTables,
                new ScanHeader2(components, bounds.getWidth(), bounds.getHeight(), quantIds));
        coefficients = new short[channels][blocksPerRow * 8 * blocksPerColumn * 8];

        writeQuantizationTables(output, tables);
    }

    public FrameInfo getFrameInfo() {
        return frameInfo;
    }

    /**
     * One plane per component of 8-bit samples, each row blocksPerRow * 8 wide.
     */
    public short[][] getCoefficients() {
        return coefficients;
    }

    /**
     * Writes the scan header (SOS) and the entropy-coded data of all components, interleaved one
     * block of each per unit, with the padding bits of the last byte set.
     */
    public void write(JpegOutputStream output) {
        ComponentInfo[] components = frameInfo.getFrameHeader().getComponents();
        int[] componentIndexes = new int[components.length];
        for (int i = 0; i < componentIndexes.length; i++) {
            componentIndexes[i] = i;
        }
        ScanHeader.writeScanHeader(output, frameInfo.getFrameHeader(), new ScanHeader((byte) 0, (byte) 63, 0, 0, componentIndexes));

        BitWriter writer = new BitWriter(output);
        int stride = frameInfo.getBlocksPerRow() * 8;
        int[] predictors = new int[components.length];
        int[] block = new int[64];
        for (int by = 0; by < frameInfo.getBlocksPerColumn(); by++) {
            for (int bx = 0; bx < frameInfo.getBlocksPerRow(); bx++) {
                for (int c = 0; c < components.length; c++) {
                    transform(coefficients[c], (by * 8) * stride + bx * 8, stride, componentQuantization[c], block);
                    HuffmanTable2 dcTable = frameInfo.getHuffmanTables().get_Item(components[c].getDcTable() & 0xFF);
                    HuffmanTable2 acTable = frameInfo.getHuffmanTables().get_Item(16 | (components[c].getAcTable() & 0xFF));
                    predictors[c] = encodeBlock(writer, block, predictors[c], dcTable, acTable);
                }
            }
        }
        writer.flush();
    }

    private static void addTable(Dictionary<Integer, HuffmanTable2> tables, HuffmanTable2 table) {
        tables.addItem(table.tableInfo & 0xFF, table);
    }

    /**
     * Level-shifts one 8x8 block of samples, applies the forward DCT and quantizes the result into
     * block, in natural order.
     */
    private static void transform(short[] plane, int offset, int stride, int[] quantization, int[] block) {
        double[] rows = new double[64];
        for (int y = 0; y < 8; y++) {
            for (int u = 0; u < 8; u++) {
                double sum = 0;
                for (int x = 0; x < 8; x++) {
                    sum += COSINES[u][x] * ((plane[offset + y * stride + x] & 0xFF) - 128);
                }
                rows[y * 8 + u] = sum;
            }
        }
        for (int u = 0; u < 8; u++) {
            for (int v = 0; v < 8; v++) {
                double sum = 0;
                for (int y = 0; y < 8; y++) {
                    sum += COSINES[v][y] * rows[y * 8 + u];
                }
                block[v * 8 + u] = (int) Math.round(sum / quantization[v * 8 + u]);
            }
        }
    }

    /**
     * Huffman-codes one quantized block: the DC difference from the predictor, then the AC values
     * in zig-zag order as runs of zeros, with ZRL for runs over 15 and EOB after the last non-zero.
     * Returns the block's DC value, the predictor of the next block.
     */
    private static int encodeBlock(BitWriter writer, int[] block, int predictor, HuffmanTable2 dcTable, HuffmanTable2 acTable) {
        int dc = block[0];
        writeValue(writer, dcTable, 0, dc - predictor);
        int run = 0;
        for (int k = 1; k < 64; k++) {
            int value = block[ZIG_ZAG[k]];
            if (value == 0) {
                run++;
                continue;
            }
            while (run > 15) {
                writeCode(writer, acTable, 0xF0);
                run -= 16;
            }
            writeValue(writer, acTable, run, value);
            run = 0;
        }
        if (run > 0) {
            writeCode(writer, acTable, 0x00);
        }
        return dc;
    }

    /**
     * Writes the symbol (run, size of value) and then the size low bits of the value, negative
     * values as value - 1.
     */
    private static void writeValue(BitWriter writer, HuffmanTable2 table, int run, int value) {
        int magnitude = value < 0 ? -value : value;
        int size = 0;
        while (magnitude != 0) {
            size++;
            magnitude >>= 1;
        }
        writeCode(writer, table, run << 4 | size);
        if (size > 0) {
            writer.writeBits(value < 0 ? value - 1 : value, size);
        }
    }

    private static void writeCode(BitWriter writer, HuffmanTable2 table, int symbol) {
        writer.writeBits(table.getLookupCodes()[symbol], table.getLookupLengths()[symbol]);
    }

    /**
     * Scales a base table by the options' estimate, in percent, keeping each value in 1..255.
     */
    private static int[] scale(int[] base, int estimate) {
        int[] result = new int[64];
        for (int i = 0; i < 64; i++) {
            int value = (base[i] * estimate + 50) / 100;
            result[i] = value < 1 ? 1 : (value > 255 ? 255 : value);
        }
        return result;
    }

    private static void writeQuantizationTables(JpegOutputStream output, int[][] tables) {
        output.writeByte((byte) 0xFF);
        output.writeByte((byte) 0xDB);
        output.writeUInt16(2 + 65 * tables.length);
        for (int t = 0; t < tables.length; t++) {
            // 8-bit precision in the high nibble, the table id in the low nibble.
            output.writeByte((byte) t);
            for (int k = 0; k < 64; k++) {
                output.writeByte((byte) tables[t][ZIG_ZAG[k]]);
            }
        }
    }

    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    /**
     * The layout of the frame: its size in 8x8 blocks, its Huffman tables keyed by the table class
     * (DC 0, AC 1) in the high nibble and the table id in the low nibble, and its frame header.
     */
    public static class FrameInfo {
        private final int blocksPerRow;
        private final int blocksPerColumn;
        private final Dictionary<Integer, HuffmanTable2> huffmanTables;
        private final ScanHeader2 frameHeader;

        public FrameInfo(int blocksPerRow, int blocksPerColumn, Dictionary<Integer, HuffmanTable2> huffmanTables,
                         ScanHeader2 frameHeader) {
            this.blocksPerRow = blocksPerRow;
            this.blocksPerColumn = blocksPerColumn;
            this.huffmanTables = huffmanTables;
            this.frameHeader = frameHeader;
        }

        public int getBlocksPerRow() {
            return blocksPerRow;
        }

        public int getBlocksPerColumn() {
            return blocksPerColumn;
        }

        public Dictionary<Integer, HuffmanTable2> getHuffmanTables() {
            return huffmanTables;
        }

        public ScanHeader2 getFrameHeader() {
            return frameHeader;
        }
    }
}
