/*
 * Checks TIFF decoding options and, based on the photometric interpretation, builds a colour
 * lookup table and a ScanlineReader subclass that turns raw strip bytes into ARGB ints. Callers
 * usually get a table from createLut, which is null for non-gray, non-palette images, and pass it
 * to createReader. ScanlineReader tracks an absolute bit position across readColors calls. It
 * skips bytes before the crop rectangle, keeps partial pixels as pending bytes and calls startRow
 * and advanceState so predictor readers keep correct running sums. Samples that are not plain
 * bytes are split by ChannelUnpacker, which scales each channel to 0..255.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.readers;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.IntArrayAllocator;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ColorUtil;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.FillOrderTable;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.IccProfiles;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Point2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc.ColorTransform2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc.TransformCache;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.readers.api.BitReader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.readers.api.PixelSource;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.TiffOptions;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.enums.ExtraSample;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.enums.PhotometricInterpretation;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.enums.PlanarConfiguration;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MathHelper;

import java.awt.Color;

/**
 * Checks the image options and creates lookup tables and pixel readers for them.
 */
public abstract class BitState
{
    /**
     * Kept for the factory methods; the constructor validates it so every reader built here can
     * assume a non-zero pixel size and interleaved samples.
     */
    private final TiffOptions options;
    /**
     * Read once in the constructor, so getCompression returns that value even if the options
     * object later reports a different one.
     */
    private final int compression;
    private final int width;
    private final int height;

    /**
     * Rejects null options, a zero total bit count and any planar configuration other than
     * contiguous. Width and height are stored as given and passed to each reader created later.
     */
    protected BitState(TiffOptions options, int width, int height) {
        if (options == null) {
            throw new ArgumentNullException("options");
        }

        // A zero bit count would make later divisions by the pixel size fail, for example 8 /
        // total in the lookup-table builders.
        if (options.getTotalBitsPerPixel() == 0) {
            throw new IllegalArgumentException("The bits per sample are not defined.");
        }

        // Every reader below expects all samples of one pixel to sit next to each other in a
        // single byte stream.
        if (options.getPlanarConfiguration() != PlanarConfiguration.CONTIGUOUS) {
            throw new IllegalArgumentException("Only contiguous planar configuration is supported at the moment.");
        }

        this.compression = options.getCompression();
        this.options = options;
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public TiffOptions getOptions() {
        return options;
    }

    public int getCompression() {
        return compression;
    }

    public int getRowsPerStrip() {
        return clampRowsPerStrip(options);
    }

    /**
     * Reads both image length and rows per strip as unsigned 32-bit values. Rows per strip above
     * Integer.MAX_VALUE is capped, and zero or anything taller than the image becomes the image
     * height. Example: length 100 with rows per strip 0xFFFFFFFF gives 4294967295, capped to
     * Integer.MAX_VALUE, then replaced by 100.
     */
    public static int clampRowsPerStrip(TiffOptions options) {
        int height = (int)(options.getImageLength() & 0xFFFFFFFFl);
        long rowsPerStrip = options.getRowsPerStrip();
        int rows = (rowsPerStrip & 0xFFFFFFFFl) > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int)(rowsPerStrip & 0xFFFFFFFFl);
        if(rows == 0 || rows > height) {
            rows = height;
        }

        return rows;
    }

    /**
     * Only gray (min-is-white, min-is-black) and palette images get a table; the switch has no
     * default, so every other photometric value yields null. createReader only reads the table on
     * those same branches.
     */
    public static int[][] createLut(TiffOptions options) {
        int[][] lut = null;

        switch(options.getPhotometric()) {
            case PhotometricInterpretation.MIN_IS_WHITE:
            case PhotometricInterpretation.MIN_IS_BLACK:
                lut = BitState.createGrayLut(options);
                break;
            case PhotometricInterpretation.PALETTE:
                lut = BitState.createPaletteLut(options);
                break;
        }

        return lut;
    }

    /**
     * Picks a reader from the photometric interpretation. Each reader receives its own copy of
     * rect, so later changes to the caller's rectangle do not affect it. When a branch yields no
     * reader, PackedRowReader is used as the fallback. That happens for unknown photometrics,
     * separated images with ink names, or bit layouts the sub-factories do not handle.
     */
    public PixelSource createReader(TiffOptions options, int[][] lut, Rectangle2 rect) {
        PixelSource reader = null;

        switch(options.getPhotometric()) {
            case PhotometricInterpretation.MIN_IS_WHITE:
            case PhotometricInterpretation.MIN_IS_BLACK:
            case PhotometricInterpretation.PALETTE:
                // Gray and palette data are both indexes into the lookup table, so one factory
                // covers them.
                reader = createPaletteReader(options, lut, rect.copy());
                break;
            case PhotometricInterpretation.RGB:
                reader = createRgbReader(options, rect.copy());
                break;
            case PhotometricInterpretation.SEPARATED:
                // With ink names present no reader is built here, and the fallback below takes
                // over.
                if (options.getInkNames() == null) {
                    reader = createCmykReader(options, rect.copy());
                }
                break;
            case PhotometricInterpretation.CIE_LAB:
                reader = createLabReader(options, rect.copy());
                break;
        }

        if (reader == null) {
            reader = new PackedRowReader(options.getTotalBitsPerPixel(), width, height, rect.copy());
        }

        return reader;
    }

    /**
     * Replaces count bytes starting at pos, in place, with their entries in FillOrderTable.table;
     * the byte is masked to 0..255 first so negative bytes index correctly.
     */
    public static void reverseBits(byte[] data, int pos, int count) {
        for (int i = 0; i < count; i++, pos++) {
            data[pos] = FillOrderTable.table[data[pos] & 0xFF];
        }
    }

    /**
     * For 1, 2, 4, 8 or 16 bits without predictor 2 the table is indexed by a raw byte, or by a
     * 16-bit value, and each row lists the colours of every pixel packed in it, high bits first.
     * In every other case one row holds the palette unchanged, for readers that must work out the
     * index themselves. The palette must be present and have exactly 2^bits entries.
     */
    public static int[][] createPaletteLut(TiffOptions options) {
        int total = options.getTotalBitsPerPixel();
        // Pixels per byte; it is only used on the packed branch, where total divides 8 or is 16
        // (which overrides count to 1).
        int count = 8 / total;
        int len = 256;
        int bits = 8;

        if (total == 16) {
            count = 1;
            len = 65536;
            bits = 16;
        }

        int max = (int)MathHelper.pow(2, total);
        Palette palette = options.getPalette();

        if (palette == null) {
            throw new ImageOutputException("The color map is not defined in the palettized image.");
        }

        if (palette.getSize() != max) {
            throw new ImageOutputException("Color map entries must contain 2**(bits per sample) values.");
        }

        // Expand.

        int[] data = palette.getColors();
        int[][] tmp;
        boolean isSupported = (total == 1 || total == 2 || total == 4 || total == 8 || total == 16);

        // With predictor 2 a stored byte holds a difference, not an index, so a per-byte table
        // cannot be used. Palette16Reader, SubBytePaletteReader and ConvertingGrayReader
        // accumulate the index and then look it up in the flat row lut[0].
        if (options.getPredictor() != 2 && isSupported) {
            int index;
            tmp = new int[len][];
            int mask = (1 << total) - 1;

            for (int i = 0; i < len; ++i) {
                tmp[i] = new int[count];
                for (int j = 0; j < count; ++j) {
                    // Subtraction binds tighter than the shift, so this is i >> (bits -
                    // (j+1)*total). Example with total 2 and i = 0b11100100: shifts 6, 4, 2, 0
                    // give indexes 3, 2, 1, 0, so row i holds data[3], data[2], data[1], data[0].
                    // With 16 bits the shift is 0 and the mask 0xFFFF, so each row is one colour.
                    index = (i >> bits - (j + 1) * total) & mask;
                    tmp[i][j] = data[index];
                }
            }
        } else {
            // Unpacked fallback: a single row holding all 2^total palette colours, indexed
            // directly by the full sample value.
            tmp = new int[1][];
            tmp[0] = new int[max];
            for (int i = 0; i < max; ++i) {
                tmp[0][i] = data[i];
            }
        }

        return tmp;
    }

    /**
     * Builds 2^bits opaque gray colours on a linear ramp: 255 down to 0 for min-is-white, 0 up to
     * 255 for min-is-black. It then lays them out exactly as createPaletteLut does, packed per
     * byte or as one flat row.
     */
    private static int[][] createGrayLut(TiffOptions options) {
        int total = options.getTotalBitsPerPixel();
        int max = (int)MathHelper.pow(2, total);
        int count = 8 / total;
        int len = 256;
        int bits = 8;

        double em;

        int lev = 255;

        double step;

        // For 16 bits the ramp runs in 16-bit units and is divided by 257 at each step.
        // Min-is-white starts at 65536, where 65536/257 + 0.5 rounds to 255. The step is
        // -(255*257)/65535 = -1, so entry 65535 lands on 1/257, which rounds to 0.
        if (total == 16) {
            em = 257;
            count = 1;
            len = 65536;
            bits = 16;
            lev = 65536;
        } else {
            em = 1;
        }

        int[] map = new int[max];

        // Spreads 255 levels over max-1 steps; example for 4 bits: step = -255/15 = -17, so
        // min-is-white gives 255, 238, ... 0. Min-is-black flips the sign and starts at 0.
        step = -(255 * em) / (max - 1);

        if (options.getPhotometric() == PhotometricInterpretation.MIN_IS_BLACK) {
            lev = 0;
            step *= -1;
        }

        double tmp = lev;

        for (int i = 0; i < max; ++i) {
            // Rounds to the nearest level, then writes the same level to red, green and blue with
            // alpha 0xFF.
            lev = (int)((tmp / em) + 0.5);
            map[i] = lev | lev << 8 | lev << 16 | 0xFF << 24;
            tmp += step;
        }

        int[][] lut;
        boolean isSupported = (total == 1 || total == 2 || total == 4 || total == 8 || total == 16);

        // Same packed or flat layout as the palette table, so createPaletteReader handles both
        // kinds of table the same way.
        if (options.getPredictor() != 2 && isSupported) {
            int index;
            lut = new int[len][];
            int mask = (1 << total) - 1;

            for (int i = 0; i < len; ++i) {
                lut[i] = new int[count];
                for (int j = 0; j < count; ++j) {
                    index = (i >> bits - (j + 1) * total) & mask;
                    lut[i][j] = map[index];
                }
            }
        } else {
            lut = new int[1][];
            lut[0] = map;
        }

        return lut;
    }

    /**
     * Requires a table. 16-bit samples use Palette16Reader with predictor 2 and LutReader16
     * without. 1, 2, 4 and 8 bits use SubBytePaletteReader or LookupReader. Any other depth must
     * be a single channel and goes through ConvertingGrayReader with an unpacker, so the sample
     * value itself becomes the index into lut[0].
     */
    private PixelSource createPaletteReader(TiffOptions options, int[][] lut, Rectangle2 rect) {
        if (lut == null) {
            throw new ArgumentNullException("lut");
        }

        ScanlineReader reader = null;

        if (options.getTotalBitsPerPixel() == 16) {
            if (options.getPredictor() == 2) {
                reader = new Palette16Reader(options.getTotalBitsPerPixel(), width, height, lut[0], rect.copy());
            } else {
                reader = new LutReader16(options.getTotalBitsPerPixel(), width, height, lut, rect.copy());
            }
        } else if (options.getTotalBitsPerPixel() == 1 ||
                options.getTotalBitsPerPixel() == 2 ||
                options.getTotalBitsPerPixel() == 4 ||
                options.getTotalBitsPerPixel() == 8) {
            if (options.getPredictor() == 2) {
                reader = new SubBytePaletteReader(options.getTotalBitsPerPixel(), width, height, lut[0], rect
                        .copy());
            } else {
                reader = new LookupReader(options.getTotalBitsPerPixel(), width, height, lut, rect.copy());
            }
        } else {
            int[] bits = options.getBitsPerSample();

            // Other depths are only handled as a single sample per pixel; more channels raise
            // ImageOutputException.
            if (bits.length != 1) {
                throw new ImageOutputException(
                        StringHelper.concat("The grayscale color converter supports only single channel. Found ", bits.length,
                                " channels instead."));

            }

            int[] channels = bits;
            // Samples wider than a byte are read as a high part and a low byte.
            if ((bits[0] & 0xFFFF) > 8 && (bits[0] & 0xFFFF) < 16 && options.getPredictor() != 2) {
                // Example: a 12-bit sample 0xABC becomes channels {4, 8}, read as 0xA and 0xBC.
                // ConvertingGrayReader then rebuilds 0xA << 8 | 0xBC = 0xABC and uses it to index
                // the 4096-entry flat row.
                channels = new int[]{(bits[0] & 0xFFFF) - 8, 8};
            }

            // Scale 1 per channel keeps the unpacked values as raw sample values, which is what
            // palette indexing needs.
            reader = new ConvertingGrayReader(options.getTotalBitsPerPixel(), width, height, lut[0], rect.copy(),
                    createChannelReader(options, channels, channels.length == 2 ? new double[]{1, 1} : new double[]{1}));
        }

        return reader;
    }

    /**
     * Three layouts: associated alpha, unassociated alpha, and plain RGB. When the first three or
     * four samples are 8 bits and the total is a whole number of bytes, fixed-offset byte readers
     * are used. Otherwise a stream reader with an unpacker scaled to 0..255 is used. Fewer than
     * three samples returns null, and createReader falls back to PackedRowReader.
     */
    private PixelSource createRgbReader(TiffOptions options, Rectangle2 rect) {
        ScanlineReader reader = null;
        int total = options.getTotalBitsPerPixel();
        int[] bits = options.getBitsPerSample();

        if (options.getExtraSample() == ExtraSample.ASSOCIATED_ALPHA && bits.length >= 4) {
            // Total may exceed 32 bits as long as it stays byte-aligned; the byte readers step by
            // bytesPerPixel, so any trailing extra bytes of a pixel are skipped. Example: 40 bits
            // gives a 5-byte stride with the fifth byte unread.
            if (total >= 32 && total % 8 == 0 && (bits[0] & 0xFFFF) == 8 && (bits[1] & 0xFFFF) == 8 && (bits[2] & 0xFFFF) == 8 && (bits[3] & 0xFFFF) == 8) {
                if (options.getPredictor() == 2) {
                    reader = new PremultipliedPredictedReader(options.getTotalBitsPerPixel(), width, height, rect.copy());
                } else {
                    reader = new PremultipliedReader(options.getTotalBitsPerPixel(), width, height, rect.copy());
                }
            } else {
                // Non-8-bit premultiplied data: the unpacker scales every channel to 0..255 before
                // ScaledAlphaReader divides out alpha.
                reader = new ScaledAlphaReader(total, width, height, rect.copy(), createChannelReader(options, bits, computeScales(bits)));
            }
        } else if (bits.length >= 4 && options.getExtraSample() == ExtraSample.UNASSOCIATED_ALPHA) {
            if (total >= 32 && total % 8 == 0 && (bits[0] & 0xFFFF) == 8 && (bits[1] & 0xFFFF) == 8 && (bits[2] & 0xFFFF) == 8 && (bits[3] & 0xFFFF) == 8) {
                if (options.getPredictor() == 2) {
                    reader = new ArgbPredictedReader(options.getTotalBitsPerPixel(), width, height, rect.copy());
                } else {
                    reader = new ArgbReader(options.getTotalBitsPerPixel(), width, height, rect.copy());
                }
            } else {
                reader = new RgbaStreamReader(options.getTotalBitsPerPixel(), width, height, rect.copy(), createChannelReader(options, bits, computeScales(bits)));
            }
        } else if (bits.length >= 3) {
            if (total >= 24 && total % 8 == 0 && (bits[0] & 0xFFFF) == 8 && (bits[1] & 0xFFFF) == 8 && (bits[2] & 0xFFFF) == 8) {
                if (options.getPredictor() == 2) {
                    reader = new RgbPredictedReader(options.getTotalBitsPerPixel(), width, height, rect.copy());
                } else {
                    reader = new RgbReader(options.getTotalBitsPerPixel(), width, height, rect.copy());
                }
            } else {
                reader = new RgbStreamReader(options.getTotalBitsPerPixel(), width, height, rect.copy(), createChannelReader(options, bits, computeScales(bits)));
            }
        }

        return reader;
    }

    /**
     * Associated alpha with four 8-bit samples uses the CMYK-with-alpha readers; other
     * associated-alpha layouts return null. With an unspecified extra sample, predictor 2 uses
     * CmykPredictedReader and the plain 8-bit case goes through IccReader. Other widths use
     * CmykStreamReader. Every remaining case returns null.
     */
    private PixelSource createCmykReader(TiffOptions options, Rectangle2 rect) {
        ScanlineReader reader = null;
        int[] bits = options.getBitsPerSample();

        if (options.getExtraSample() == ExtraSample.ASSOCIATED_ALPHA && bits.length >= 4) {
            int total = options.getTotalBitsPerPixel();

            if (total >= 32 && total % 8 == 0 && (bits[0] & 0xFFFF) == 8 && (bits[1] & 0xFFFF) == 8 && (bits[2] & 0xFFFF) == 8 && (bits[3] & 0xFFFF) == 8) {
                if (options.getPredictor() == 2) {
                    reader = new CmykAlphaPredictedReader(options.getTotalBitsPerPixel(), width, height, rect.copy());
                } else {
                    reader = new CmykAlphaReader(options.getTotalBitsPerPixel(), width, height, rect.copy());
                }
            }
        } else if (bits.length >= 4 && options.getExtraSample() == ExtraSample.UNSPECIFIED) {
            int total = options.getTotalBitsPerPixel();

            if (total >= 32 && total % 8 == 0 && (bits[0] & 0xFFFF) == 8 && (bits[1] & 0xFFFF) == 8 && (bits[2] & 0xFFFF) == 8 && (bits[3] & 0xFFFF) == 8) {
                if (options.getPredictor() == 2) {
                    reader = new CmykPredictedReader(options.getTotalBitsPerPixel(), width, height, rect.copy());
                } else {
                    reader = new IccReader(options.getTotalBitsPerPixel(), width, height, rect.copy(), options
                            .getIccProfile());
                }
            } else {
                reader = new CmykStreamReader(options.getTotalBitsPerPixel(), width, height, rect.copy(), createChannelReader(options, bits, computeScales(bits)));
            }
        }

        return reader;
    }

    /**
     * Only Lab images with at least three samples and no extra-sample type are handled; 8-bit
     * samples use byte readers, others an unpacker scaled to 0..255. Anything else returns null.
     */
    private PixelSource createLabReader(TiffOptions options, Rectangle2 rect) {
        ScanlineReader reader = null;
        int[] bits = options.getBitsPerSample();

        if (bits.length >= 3 && options.getExtraSample() == ExtraSample.UNSPECIFIED) {
            int total = options.getTotalBitsPerPixel();

            if (total >= 24 && total % 8 == 0 && (bits[0] & 0xFFFF) == 8 && (bits[1] & 0xFFFF) == 8 && (bits[2] & 0xFFFF) == 8) {
                if (options.getPredictor() == 2) {
                    reader = new LabPredictedReader(options.getTotalBitsPerPixel(), width, height, rect.copy());
                } else {
                    reader = new LabReader(options.getTotalBitsPerPixel(), width, height, rect.copy());
                }
            } else {
                reader = new LabConvertingReader(options.getTotalBitsPerPixel(), width, height, rect.copy(),
                        createChannelReader(options, bits, computeScales(bits)));
            }
        }

        return reader;
    }

    /**
     * Scale that maps a channel's full range onto 0..255: 255 / (2^bits - 1). Examples: 1 bit
     * gives 255, 4 bits give 17, 8 bits give 1, 16 bits give about 0.00389.
     */
    private double[] computeScales(int[] channelBits) {
        double[] conversion = new double[channelBits.length];
        double max = 255.0;

        for (int i = 0; i < conversion.length; i++) {
            conversion[i] = max / (MathHelper.pow(2, channelBits[i]) - 1);
        }

        return conversion;
    }

    /**
     * With predictor 2 the ByteChannelUnpacker adds each unpacked value to the previous one of the
     * same channel, modulo 256. Otherwise values are returned as scaled.
     */
    private BitReader createChannelReader(TiffOptions options, int[] channelBits, double[] channelCoversionFunction) {
        ChannelUnpacker unpacker;

        if (options.getPredictor() == 2) {
            unpacker = new ByteChannelUnpacker(channelBits, channelCoversionFunction);
        } else {
            unpacker = new ChannelUnpacker(channelBits, channelCoversionFunction);
        }

        return unpacker;
    }

    /**
     * Fallback reader: ORs the pixel's bytes into the output int, the first byte into bits 24..31,
     * the next into 16..23 and so on. Example: a 16-bit pixel 0x12 0x34 ORs in 0x12340000. The
     * target int is not cleared first, so whatever it held stays in the result.
     */
    private static class PackedRowReader extends ScanlineReader
    {
        protected final int bytesPerPixel;

        protected PackedRowReader(int bitsPerPixel, int width, int height, Rectangle2 rect) {
            super(bitsPerPixel, width, height, rect);
            bytesPerPixel = bitsPerPixel / 8;
        }

        @Override
        protected void decodePixels(int[] outArgb, int[] outOffset, byte[] data, int offset, int bitOffset, int pixelCount) {
            for (int x = 0; x < pixelCount; x++) {
                for (int j = 0; j < bytesPerPixel; j++)
                    outArgb[outOffset[0]] |= (data[offset++] & 0xFF) << 24 - 8 * j;
                outOffset[0]++;
            }
        }
    }

    /**
     * For 16-bit samples with predictor 2: each pixel is a 16-bit difference read low byte first,
     * added to a running index modulo 65536, and looked up in the flat palette row.
     */
    private static class Palette16Reader extends ScanlineReader
    {
        private final int[] palette;
        /**
         * Running index; it lives in a field so a row split across several readColors calls
         * continues the same sum. startRow resets it to 0.
         */
        private int index;

        public Palette16Reader(int bitsPerPixel, int width, int height, int[] palette, Rectangle2 rect) {
            super(bitsPerPixel, width, height, rect.copy());
            this.palette = palette;
        }

        @Override
        protected void decodePixels(int[] outArgb, int[] outOffsets, byte[] data, int offset, int bitOffset, int pixelsCount) {
            int i = 0;
            while (i < pixelsCount) {
                index = (index & 0xFFFF) + ((data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8));
                outArgb[outOffsets[0]++] = palette[index & 0xFFFF];
                offset += 2;
                i++;
            }
        }

        @Override
        protected void startRow() {
            index = 0;
        }

        /**
         * Consumes skipped pixels the same way as decodePixels but writes nothing, so the index is
         * right when decoding resumes inside the crop rectangle.
         */
        @Override
        protected void advanceState(byte[] data, int offset, int bitOffset, int pixelCount) {
            int i = 0;
            while (i < pixelCount) {
                index = (index & 0xFFFF) + (data[offset] & 0xFF | ((data[offset + 1] & 0xFF) << 8));
                offset += 2;
                i++;
            }
        }
    }

    /**
     * Non-predicted 16-bit samples: builds the index low byte first and takes the single entry of
     * that table row (65536 rows of one colour each).
     */
    private static class LutReader16 extends ScanlineReader
    {
        private final int[][] lut;

        public LutReader16(int bitsPerPixel, int width, int height, int[][] lut, Rectangle2 rect) {
            super(bitsPerPixel, width, height, rect.copy());
            this.lut = lut;
        }

        @Override
        protected void decodePixels(int[] outArgb, int[] outOffsets, byte[] data, int offset, int bitOffset, int pixelsCount) {
            int i = 0;
            while (i < pixelsCount) {
                int index = (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8);
                int[] row = lut[index & 0xFFFF];
                outArgb[outOffsets[0]++] = row[0];
                offset += 2;
                i++;
            }
        }
    }

    /**
     * Sub-byte or 8-bit samples with predictor 2: each field is read high bits first, added to the
     * running index and masked to the pixel width before the palette lookup. Example with 4 bits,
     * byte 0x31 and index 0: fields 3 then 1 give indexes 3 and 4.
     */
    private static class SubBytePaletteReader extends ScanlineReader
    {
        private byte index;

        private final byte mask;
        private final int[] palette;

        public SubBytePaletteReader(int bitsPerPixel, int width, int height, int[] palette, Rectangle2 rect) {
            super(bitsPerPixel, width, height, rect.copy());
            // Field mask; for 8 bits (1 << 8) - 1 is 255, which stores as byte -1 but is always
            // used masked with 0xFF.
            mask = (byte)((1 << bitsPerPixel) - 1);
            this.palette = palette;
        }

        @Override
        protected void decodePixels(int[] outArgb, int[] outOffsets, byte[] data, int offset, int bitOffset, int pixelCount) {
            int bitsPerPixel = getBitsPerPixel();

            int count;
            while (pixelCount > 0) {
                // Pixels still left in the current byte; 1, 2, 4 and 8 bits divide 8 evenly, so a
                // pixel never straddles two bytes and the byte is fully used before offset moves.
                count = MathHelper.min(pixelCount, (8 - bitOffset) / bitsPerPixel);
                byte b = data[offset];
                for (int i = 1; i <= count; i++) {
                    // Shift puts field i of this byte, counted from the current bit offset, at the
                    // bottom before masking; e.g. bitOffset 4, 2 bits, i = 1 shifts by 2.
                    byte delta = (byte)(((b & 0xFF) >> 8 - bitOffset - i * bitsPerPixel) & (mask & 0xFF));
                    index = (byte)((index & 0xFF) + (delta & 0xFF));
                    index = (byte)(index & mask);
                    outArgb[outOffsets[0]++] = palette[index & 0xFF];
                }
                bitOffset += count * bitsPerPixel;
                if (bitOffset == 8) {
                    bitOffset = 0;
                    offset++;
                }
                pixelCount -= count;
            }
        }

        @Override
        protected void startRow() {
            index = 0;
        }

        /**
         * Same accumulation as decodePixels without output, used for pixels skipped before the
         * crop rectangle.
         */
        @Override
        protected void advanceState(byte[] data, int offset, int bitOffset, int pixelCount) {
            int bitsPerPixel = getBitsPerPixel();

            int count;
            while (pixelCount > 0) {
                count = MathHelper.min(pixelCount, (8 - bitOffset) / bitsPerPixel);
                byte b = data[offset];
                for (int i = 1; i <= count; i++) {
                    byte delta = (byte)(((b & 0xFF) >> 8 - bitOffset - i * bitsPerPixel) & (mask & 0xFF));
                    index = (byte)((index & 0xFF) + (delta & 0xFF));
                    index = (byte)(index & mask);
                }
                bitOffset += count * bitsPerPixel;
                if (bitOffset == 8) {
                    bitOffset = 0;
                    offset++;
                }
                pixelCount -= count;
            }
        }
    }

    /**
     * Reads one pixel at a time from a BitReader, giving one or two bytes. Two bytes mean a high
     * part and a low byte, which are joined into the palette index. The reader keeps its own bit
     * position, so the bitOffset argument here is not passed on.
     */
    private static class ConvertingGrayReader extends ScanlineReader
    {
        private final int[] palette;
        private final BitReader reader;

        public ConvertingGrayReader(int bitsPerPixel, int width, int height, int[] palette, Rectangle2 rect,
                                    BitReader reader) {
            super(bitsPerPixel, width, height, rect.copy());
            this.palette = palette;
            this.reader = reader;
        }

        @Override
        protected void decodePixels(int[] outArgb, int[] outOffsets, byte[] data, int offset, int bitOffset, int pixelCount) {
            for (int i = 0; i < pixelCount; i++) {
                // readBytes reports the new byte position by writing into this one-element array;
                // it is copied back so the next pixel starts there.
                int[] offsetRef = new int[]{offset};
                byte[] item = reader.readBytes(data, offsetRef);
                offset = offsetRef[0];
                int index = item[0] & 0xFF;
                if (item.length == 2) {
                    index = index << 8 | item[1] & 0xFF;
                }
                outArgb[outOffsets[0]++] = palette[index];
            }
        }

        @Override
        protected void startRow() {
            // A row starts on a byte boundary, so the reader's buffer and bit offset are cleared
            // here.
            reader.reset();
        }

        @Override
        protected void advanceState(byte[] data, int offset, int bitOffset, int pixelCount) {
            // Lets the reader update its bit position, and with predictor 2 its running sums, for
            // pixels that are skipped rather than decoded.
            reader.advance(data, offset, bitOffset, pixelCount);
        }
    }

    /**
     * Non-predicted 1, 2, 4 or 8 bit samples: each source byte selects a table row listing the
     * colours of every pixel packed in it. The bit offset picks the first pixel to copy. Example
     * at 2 bits with bitOffset 4: i starts at 2, up to 2 pixels are taken (row[2], row[3]), then
     * offset moves to the next byte.
     */
    private static class LookupReader extends ScanlineReader
    {
        private final int[][] lut;

        public LookupReader(int bitsPerPixel, int width, int height, int[][] lut, Rectangle2 rect) {
            super(bitsPerPixel, width, height, rect.copy());
            this.lut = lut;
        }

        @Override
        protected void decodePixels(int[] outArgb, int[] outOffset, byte[] data, int offset, int bitOffset, int pixelsCount) {
            int rem = 0;
            while (rem < pixelsCount) {
                int count = MathHelper.min(pixelsCount - rem, (8 - bitOffset) / getBitsPerPixel());
                int[] row = lut[data[offset] & 0xFF];
                int i = bitOffset / getBitsPerPixel();

                for (int j = 0; j < count; ++j) {
                    outArgb[outOffset[0]++] = row[i++];
                }

                rem += count;
                bitOffset += count * getBitsPerPixel();

                if (bitOffset == 8) {
                    bitOffset = 0;
                    offset++;
                }
            }
        }
    }

    /**
     * Lab with predictor 2: L, a and b are running byte sums modulo 256, reset each row. L is
     * rescaled from 0..255 to 0..100 before conversion. a and b reach labToColor as signed bytes,
     * so they range from -128 to 127.
     */
    private static class LabPredictedReader extends LabReader
    {
        private byte a;
        private byte b;
        private byte l;

        public LabPredictedReader(int bitsPerPixel, int width, int height, Rectangle2 rect) {
            super(bitsPerPixel, width, height, rect.copy());
        }

        @Override
        protected void decodePixels(int[] outArgb, int[] outOffsets, byte[] data, int offset, int bitOffset, int pixelsCount) {
            for (int i = 0; i < pixelsCount; i++) {
                l = (byte)((data[offset] & 0xFF) + (l & 0xFF));
                // Rounds L into 0..100; e.g. 255 gives 100.5, truncated to 100, and 128 gives
                // about 50.7, truncated to 50.
                byte x = (byte)((0.5 + ((100 * (l & 0xFF)) / 255.0)));
                a = (byte)((data[offset + 1] & 0xFF) + (a & 0xFF));
                b = (byte)((data[offset + 2] & 0xFF) + (b & 0xFF));
                byte[] lab = new byte[3];
                IntArrayAllocator.copy(new byte[]{x, a, b}, 0, lab, 0, 3);
                Color rgb = labToColor(lab[0], lab[1], lab[2]);
                int argb = ColorUtil.toArgb(rgb);
                outArgb[outOffsets[0]++] = argb;
                offset += bytesPerPixel;
            }
        }

        @Override
        protected void startRow() {
            l = a = b = 0;
        }

        /**
         * Keeps the three sums in step for skipped pixels without producing colours.
         */
        @Override
        protected void advanceState(byte[] data, int offset, int bitOffset, int pixelCount) {
            for (int i = 0; i < pixelCount; i++) {
                l = (byte)((data[offset] & 0xFF) + (l & 0xFF));
                a = (byte)((data[offset + 1] & 0xFF) + (a & 0xFF));
                b = (byte)((data[offset + 2] & 0xFF) + (b & 0xFF));
                offset += bytesPerPixel;
            }
        }
    }

    /**
     * 8-bit CIELAB: L is rescaled to 0..100 and a and b are used as signed bytes. The colour goes
     * to XYZ with the D65 white point, then to sRGB. The stride is bytesPerPixel, so extra bytes
     * beyond three are skipped.
     */
    private static class LabReader extends ScanlineReader
    {
        protected final int bytesPerPixel;

        /**
         * Holds the XYZ result that labToXyz writes and labToColor reads right after; it is shared
         * state, so the two calls must stay paired.
         */
        private double[] xyz;

        public LabReader(int bitsPerPixel, int width, int height, Rectangle2 rect) {
            super(bitsPerPixel, width, height, rect.copy());
            bytesPerPixel = bitsPerPixel / 8;
        }

        @Override
        protected void decodePixels(int[] outArgb, int[] outOffsets, byte[] data, int offset, int bitOffset, int pixelsCount) {
            for (int i = 0; i < pixelsCount; i++) {
                // Writes the scaled L back into the caller's data array, so that buffer no longer
                // holds the original sample afterwards.
                data[offset] = (byte)((0.5 + ((100 * (data[offset] & 0xFF)) / 255.0)));
                byte[] lab = new byte[3];
                IntArrayAllocator.copy(new byte[]{data[offset], data[offset + 1], data[offset + 2]}, 0, lab, 0, 3);
                Color rgb = labToColor(lab[0], lab[1], lab[2]);
                int argb = ColorUtil.toArgb(rgb);
                outArgb[outOffsets[0]++] = argb;
                offset += bytesPerPixel;
            }
        }

        protected Color labToColor(double l, double a, double b) {
            labToXyz(l, a, b);
            return xyzToRgb(xyz[0], xyz[1], xyz[2]);
        }

        /**
         * Inverts CIE L*a*b* to XYZ. Each cube above 0.008856 is used directly; at or below, the
         * linear segment (t - 16/116) / 7.787 is used instead. Results are scaled by the D65
         * white. Example: L 100, a 0, b 0 gives t = 1 for all three, so XYZ = 95.047, 100,
         * 108.883.
         */
        private void labToXyz(double l, double aCap, double bCap) {
            double two = (l + 16.0) / 116.0;
            double one = (aCap / 500.0) + two;
            double three = two - (bCap / 200.0);
            double y = (MathHelper.pow(two, 3.0) > 0.008856) ? MathHelper.pow(two, 3.0) : (two - 16.0 / 116.0) / 7.787;
            double x = (MathHelper.pow(one, 3.0) > 0.008856) ? MathHelper.pow(one, 3.0) : (one - 16.0 / 116.0) / 7.787;
            double z = (MathHelper.pow(three, 3.0) > 0.008856) ? MathHelper.pow(three, 3.0) : (three - 16.0 / 116.0) / 7.787;
            x *= 95.047;
            y *= 100.0;
            z *= 108.883;
            xyz = new double[]{x, y, z};
        }

        /**
         * Converts XYZ (0..100) to linear sRGB with the standard matrix, then applies sRGB gamma:
         * a 2.4 power above 0.0031308, 12.92 times the value below. The result is scaled to
         * 0..255, clamped and truncated. The D65 white from labToXyz comes out at about 1.0 per
         * channel, so near 255.
         */
        private Color xyzToRgb(double x, double y, double z) {
            double r;
            double g;
            double b;

            x = x / 100.0;
            y = y / 100.0;
            z = z / 100.0;
            r = 3.2406 * x + -1.5372 * y + -0.4986 * z;
            g = -0.9689 * x + 1.8758 * y + 0.0415 * z;
            b = 0.0557 * x + -0.204 * y + 1.057 * z;
            r = (r > 0.0031308) ? 1.055 * MathHelper.pow(r, (1 / 2.4)) - 0.055 : 12.92 * r;
            g = (g > 0.0031308) ? 1.055 * MathHelper.pow(g, (1 / 2.4)) - 0.055 : 12.92 * g;
            b = (b > 0.0031308) ? 1.055 * MathHelper.pow(b, (1 / 2.4)) - 0.055 : 12.92 * b;
            r = r * 255.0;
            g = g * 255.0;
            b = b * 255.0;
            r = (r >= 255.0) ? 255.0 : r;
            g = (g >= 255.0) ? 255.0 : g;
            b = (b >= 255.0) ? 255.0 : b;
            r = r < 0.0 ? 0.0 : r;
            g = g < 0.0 ? 0.0 : g;
            b = b < 0.0 ? 0.0 : b;
            // The byte cast truncates the fraction, and masking with 0xFF turns it back into
            // 0..255 for fromRgb.
            return ColorUtil.fromRgb((byte)r & 0xFF, (byte)g & 0xFF, (byte)b & 0xFF);
        }
    }

    /**
     * Lab samples that are not plain bytes: the unpacker scales each channel to 0..255. L is then
     * rescaled to 0..100, and a and b are passed as signed bytes. Conversion follows the same Lab
     * to XYZ to sRGB path as LabReader.
     */
    private static class LabConvertingReader extends ScanlineReader
    {
        private final BitReader reader;

        private double[] xyz;

        public LabConvertingReader(int bitsPerPixel, int width, int height, Rectangle2 rect, BitReader reader) {
            super(bitsPerPixel, width, height, rect.copy());
            this.reader = reader;
        }

        @Override
        protected void decodePixels(int[] outArgb, int[] outOffsets, byte[] data, int offset, int bitOffset, int pixelCount) {
            for (int i = 0; i < pixelCount; i++) {
                int[] offsetRef = new int[]{offset};
                byte[] lab = reader.readBytes(data, offsetRef);
                offset = offsetRef[0];
                // Same rounding of L into 0..100 as the 8-bit readers, applied to the unpacked
                // byte.
                lab[0] = (byte)((0.5 + ((100 * (lab[0] & 0xFF)) / 255.0)));
                byte[] temp = new byte[lab.length];
                IntArrayAllocator.copy(lab, 0, temp, 0, lab.length);
                Color rgb = labToColor(temp[0], temp[1], temp[2]);
                int argb = ColorUtil.toArgb(rgb);
                outArgb[outOffsets[0]++] = argb;
            }
        }

        @Override
        protected void startRow() {
            reader.reset();
        }

        @Override
        protected void advanceState(byte[] data, int offset, int bitOffset, int pixelCount) {
            reader.advance(data, offset, bitOffset, pixelCount);
        }

        private Color labToColor(double l, double a, double b) {
            labToXyz(l, a, b);
            return xyzToRgb(xyz[0], xyz[1], xyz[2]);
        }

        private void labToXyz(double l, double aCap, double bCap) {
            double two = (l + 16.0) / 116.0;
            double one = (aCap / 500.0) + two;
            double three = two - (bCap / 200.0);
            double y = (MathHelper.pow(two, 3.0) > 0.008856) ? MathHelper.pow(two, 3.0) : (two - 16.0 / 116.0) / 7.787;
            double x = (MathHelper.pow(one, 3.0) > 0.008856) ? MathHelper.pow(one, 3.0) : (one - 16.0 / 116.0) / 7.787;
            double z = (MathHelper.pow(three, 3.0) > 0.008856) ? MathHelper.pow(three, 3.0) : (three - 16.0 / 116.0) / 7.787;
            x *= 95.047;
            y *= 100.0;
            z *= 108.883;
            xyz = new double[]{x, y, z};
        }

        private Color xyzToRgb(double x, double y, double z) {
            double r;
            double g;
            double b;

            x = x / 100.0;
            y = y / 100.0;
            z = z / 100.0;
            r = 3.2406 * x + -1.5372 * y + -0.4986 * z;
            g = -0.9689 * x + 1.8758 * y + 0.0415 * z;
            b = 0.0557 * x + -0.204 * y + 1.057 * z;
            r = (r > 0.0031308) ? 1.055 * MathHelper.pow(r, (1 / 2.4)) - 0.055 : 12.92 * r;
            g = (g > 0.0031308) ? 1.055 * MathHelper.pow(g, (1 / 2.4)) - 0.055 : 12.92 * g;
            b = (b > 0.0031308) ? 1.055 * MathHelper.pow(b, (1 / 2.4)) - 0.055 : 12.92 * b;
            r = r * 255.0;
            g = g * 255.0;
            b = b * 255.0;
            r = (r >= 255.0) ? 255.0 : r;
            g = (g >= 255.0) ? 255.0 : g;
            b = (b >= 255.0) ? 255.0 : b;
            r = r < 0.0 ? 0.0 : r;
            g = g < 0.0 ? 0.0 : g;
            b = b < 0.0 ? 0.0 : b;

            return ColorUtil.fromRgb((byte)r & 0xFF, (byte)g & 0xFF, (byte)b & 0xFF);
        }
    }

    /**
     * CMYK with associated alpha read from the byte after K. Alpha 0 gives fully transparent
     * black. Otherwise each channel is 255 * (1 - ink/255) * (1 - k/255), multiplied by 255/alpha,
     * clamped at 255 and truncated. Example: c = 0, k = 0, alpha 128 gives 255 * 1.99, clamped to
     * 255.
     */
    private static class CmykAlphaReader extends ScanlineReader
    {
        protected final int bytesPerPixel;

        public CmykAlphaReader(int bitsPerPixel, int width, int height, Rectangle2 rect) {
            super(bitsPerPixel, width, height, rect.copy());
            bytesPerPixel = bitsPerPixel / 8;
        }

        @Override
        protected void decodePixels(int[] outArgb, int[] outOffsets, byte[] data, int offset, int bitOffset, int pixelsCount) {
            for (int i = 0; i < pixelsCount; i++) {
                byte a = data[offset + 4];
                if (a == 0) {
                    outArgb[outOffsets[0]++] = 0x00000000;
                } else {
                    double m = 255.0 / (a & 0xFF);
                    int c = data[offset] & 0xFF;
                    int mm = data[offset + 1] & 0xFF;
                    int y = data[offset + 2] & 0xFF;
                    int k = data[offset + 3] & 0xFF;
                    int r = (int)((m * 255.0 * (1.0 - (c / 255.0)) * (1 - (k / 255.0))));
                    int g = (int)((m * 255.0 * (1.0 - (mm / 255.0)) * (1 - (k / 255.0))));
                    int b = (int)((m * 255.0 * (1.0 - (y / 255.0)) * (1 - (k / 255.0))));
                    r = r > 255 ? 255 : r;
                    g = g > 255 ? 255 : g;
                    b = b > 255 ? 255 : b;
                    int argb = (a & 0xFF) << 24 | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | b & 0xFF;
                    outArgb[outOffsets[0]++] = argb;
                }

                offset += bytesPerPixel;
            }
        }
    }

    /**
     * Predicted form of the CMYK-with-alpha reader: all five channels are running byte sums reset
     * each row. Alpha 0 leaves the multiplier at 0, so colour and alpha both come out 0.
     */
    private static class CmykAlphaPredictedReader extends CmykAlphaReader
    {
        private byte c;
        private byte m;
        private byte y;
        private byte k;
        private byte a;

        public CmykAlphaPredictedReader(int bitsPerPixel, int width, int height, Rectangle2 rect) {
            super(bitsPerPixel, width, height, rect.copy());
        }

        @Override
        protected void decodePixels(int[] outArgb, int[] outOffsets, byte[] data, int offset, int bitOffset, int pixelsCount) {
            for (int i = 0; i < pixelsCount; i++) {
                c = (byte)((data[offset] & 0xFF) + (c & 0xFF));
                m = (byte)((data[offset + 1] & 0xFF) + (m & 0xFF));
                y = (byte)((data[offset + 2] & 0xFF) + (y & 0xFF));
                k = (byte)((data[offset + 3] & 0xFF) + (k & 0xFF));
                a = (byte)((data[offset + 4] & 0xFF) + (a & 0xFF));
                // This local holds 255/alpha and hides the magenta field, which is why magenta is
                // read as this.m below.
                double m = 0;
                if (a != 0)
                    m = 255.0 / (a & 0xFF);
                int r = (int)((m * (255.0 * (1.0 - (c & 0xFF) / 255.0) * (1 - (k & 0xFF) / 255.0))));
                int g = (int)((m * (255.0 * (1.0 - (this.m & 0xFF) / 255.0) * (1 - (k & 0xFF) / 255.0))));
                int b = (int)((m * (255.0 * (1.0 - (y & 0xFF) / 255.0) * (1 - (k & 0xFF) / 255.0))));
                r = r > 255 ? 255 : r;
                g = g > 255 ? 255 : g;
                b = b > 255 ? 255 : b;
                int argb = (a & 0xFF) << 24 | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | b & 0xFF;
                outArgb[outOffsets[0]++] = argb;
                offset += bytesPerPixel;
            }
        }

        @Override
        protected void startRow() {
            k = c = m = y = a = 0;
        }

        @Override
        protected void advanceState(byte[] data, int offset, int bitOffset, int pixelCount) {
            for (int i = 0; i < pixelCount; i++) {
                c = (byte)((data[offset] & 0xFF) + (c & 0xFF));
                m = (byte)((data[offset + 1] & 0xFF) + (m & 0xFF));
                y = (byte)((data[offset + 2] & 0xFF) + (y & 0xFF));
                k = (byte)((data[offset + 3] & 0xFF) + (k & 0xFF));
                a = (byte)((data[offset + 4] & 0xFF) + (a & 0xFF));
                offset += bytesPerPixel;
            }
        }
    }

    /**
     * CMYK with predictor 2: four running byte sums reset per row, converted with the plain ink
     * formula into opaque colours.
     */
    private static class CmykPredictedReader extends CmykReader
    {
        private byte cyan;
        private byte magenta;
        private byte yellow;
        private byte black;

        public CmykPredictedReader(int bitsPerPixel, int width, int height, Rectangle2 rect) {
            super(bitsPerPixel, width, height, rect.copy());
        }

        @Override
        protected void decodePixels(int[] outArgb, int[] outOffsets, byte[] data, int offset, int bitOffset, int pixelsCount) {
            for (int i = 0; i < pixelsCount; i++) {
                cyan = (byte)((data[offset] & 0xFF) + (cyan & 0xFF));
                magenta = (byte)((data[offset + 1] & 0xFF) + (magenta & 0xFF));
                yellow = (byte)((data[offset + 2] & 0xFF) + (yellow & 0xFF));
                black = (byte)((data[offset + 3] & 0xFF) + (black & 0xFF));
                // The product stays within 0..255, so the byte cast plus 0xFF mask keeps the
                // value; e.g. cyan 0, black 0 gives 255.
                byte r = (byte)((255.0 * (1.0 - (cyan & 0xFF) / 255.0) * (1 - (black & 0xFF) / 255.0)));
                byte g = (byte)((255.0 * (1.0 - (magenta & 0xFF) / 255.0) * (1 - (black & 0xFF) / 255.0)));
                byte b = (byte)((255.0 * (1.0 - (yellow & 0xFF) / 255.0) * (1 - (black & 0xFF) / 255.0)));
                int argb = 0xFF000000 | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | b & 0xFF;
                outArgb[outOffsets[0]++] = argb;
                offset += bytesPerPixel;
            }
        }

        @Override
        protected void startRow() {
            cyan = magenta = yellow = black = 0;
        }

        @Override
        protected void advanceState(byte[] data, int offset, int bitOffset, int pixelCount) {
            for (int i = 0; i < pixelCount; i++) {
                cyan = (byte)((data[offset] & 0xFF) + (cyan & 0xFF));
                magenta = (byte)((data[offset + 1] & 0xFF) + (magenta & 0xFF));
                yellow = (byte)((data[offset + 2] & 0xFF) + (yellow & 0xFF));
                black = (byte)((data[offset + 3] & 0xFF) + (black & 0xFF));
                offset += bytesPerPixel;
            }
        }
    }

    /**
     * Plain 8-bit CMYK without predictor: each ink is normalised to 0..1 and converted to RGB
     * through a TransformCache. The cache is loaded with the profiles from IccProfiles, the CMYK
     * one before the RGB one. Results in 0..1 are scaled by 255 and truncated into opaque pixels.
     */
    private static class IccReader extends ScanlineReader
    {
        protected ColorTransform2 transform;

        protected IccReader(int bitsPerPixel, int width, int height, Rectangle2 rect, byte[] iccProfile) {
            super(bitsPerPixel, width, height, rect);
            transform = new TransformCache();
            transform.addProfileStream(IccProfiles.getCmykProfile().getSource());
            transform.addProfileStream(IccProfiles.getRgbProfile().getSource());
        }

        @Override
        protected void decodePixels(int[] outArgb, int[] outOffsets, byte[] data, int offset, int bitOffset, int pixelCount) {
            for (int i = 0; i < pixelCount; i++) {
                // Four consecutive bytes per pixel are read; offset moves exactly 4 bytes per
                // pixel here.
                double c = (data[offset++] & 0xFF) / 255.0;
                double m = (data[offset++] & 0xFF) / 255.0;
                double y = (data[offset++] & 0xFF) / 255.0;
                double k = (data[offset++] & 0xFF) / 255.0;
                double[] cmyk = {c, m, y, k};
                double[] rgb = new double[3];
                transform.transformPixelDouble(cmyk, rgb);
                byte r = (byte)(rgb[0] * 255.0);
                byte g = (byte)(rgb[1] * 255.0);
                byte b = (byte)(rgb[2] * 255.0);
                int argb = 0xFF000000 | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | b & 0xFF;
                outArgb[outOffsets[0]++] = argb;
            }
        }

    }

    /**
     * Plain 8-bit CMYK: r = 255 * (1 - c/255) * (1 - k/255), and the same for green with magenta
     * and blue with yellow, always opaque. Example: c 0, k 128 gives 255 * 0.498, about 127.
     */
    private static class CmykReader extends ScanlineReader
    {
        protected final int bytesPerPixel;

        public CmykReader(int bitsPerPixel, int width, int height, Rectangle2 rect) {
            super(bitsPerPixel, width, height, rect.copy());
            bytesPerPixel = bitsPerPixel / 8;
        }

        @Override
        protected void decodePixels(int[] outArgb, int[] outOffsets, byte[] data, int offset, int bitOffset, int pixelsCount) {
            for (int i = 0; i < pixelsCount; i++) {
                byte r = (byte)((255.0 * (1.0 - (data[offset] & 0xFF) / 255.0) * (1 - (data[offset + 3] & 0xFF) / 255.0)));
                byte g = (byte)((255.0 * (1.0 - (data[offset + 1] & 0xFF) / 255.0) * (1 - (data[offset + 3] & 0xFF) / 255.0)));
                byte b = (byte)((255.0 * (1.0 - (data[offset + 2] & 0xFF) / 255.0) * (1 - (data[offset + 3] & 0xFF) / 255.0)));
                int argb = 0xFF000000 | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | b & 0xFF;
                outArgb[outOffsets[0]++] = argb;
                offset += bytesPerPixel;
            }
        }
    }

    /**
     * CMYK samples of other widths: the unpacker scales each channel to 0..255, then the same ink
     * formula as CmykReader gives opaque colours.
     */
    private static class CmykStreamReader extends ScanlineReader
    {
        private final BitReader reader;

        public CmykStreamReader(int bitsPerPixel, int width, int height, Rectangle2 rect, BitReader reader) {
            super(bitsPerPixel, width, height, rect.copy());
            this.reader = reader;
        }

        @Override
        protected void decodePixels(int[] outArgb, int[] outOffsets, byte[] data, int offset, int bitOffset, int pixelsCount) {
            for (int i = 0; i < pixelsCount; i++) {
                int[] offsetRef = new int[]{offset};
                byte[] cmyk = reader.readBytes(data, offsetRef);
                offset = offsetRef[0];
                byte c = cmyk[0];
                byte m = cmyk[1];
                byte y = cmyk[2];
                byte k = cmyk[3];
                int r = (int)((255.0 * (1.0 - (c & 0xFF) / 255.0) * (1 - (k & 0xFF) / 255.0)));
                int g = (int)((255.0 * (1.0 - (m & 0xFF) / 255.0) * (1 - (k & 0xFF) / 255.0)));
                int b = (int)((255.0 * (1.0 - (y & 0xFF) / 255.0) * (1 - (k & 0xFF) / 255.0)));
                int argb = 0xFF000000 | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | b & 0xFF;
                outArgb[outOffsets[0]++] = argb;
            }
        }

        @Override
        protected void startRow() {
            reader.reset();
        }

        @Override
        protected void advanceState(byte[] data, int offset, int bitOffset, int pixelCount) {
            reader.advance(data, offset, bitOffset, pixelCount);
        }
    }

    /**
     * Unassociated RGBA of other widths: the unpacked R, G, B, A bytes are moved into ARGB order
     * without changing the colour values.
     */
    private static class RgbaStreamReader extends ScanlineReader
    {
        private final BitReader reader;

        public RgbaStreamReader(int bitsPerPixel, int width, int height, Rectangle2 rect, BitReader reader) {
            super(bitsPerPixel, width, height, rect.copy());
            this.reader = reader;
        }

        @Override
        protected void decodePixels(int[] outArgb, int[] outOffsets, byte[] data, int offset, int bitOffset, int pixelCount) {
            for (int i = 0; i < pixelCount; ++i) {
                int a, r, g, b;
                int[] offsetRef = new int[]{offset};
                byte[] rgba = reader.readBytes(data, offsetRef);
                offset = offsetRef[0];
                a = rgba[3] & 0xFF;
                r = rgba[0] & 0xFF;
                g = rgba[1] & 0xFF;
                b = rgba[2] & 0xFF;
                outArgb[outOffsets[0]++] = a << 24 | r << 16 | g << 8 | b;
            }
        }

        @Override
        protected void startRow() {
            reader.reset();
        }

        @Override
        protected void advanceState(byte[] data, int offset, int bitOffset, int pixelCount) {
            reader.advance(data, offset, bitOffset, pixelCount);
        }
    }

    /**
     * Unassociated 8-bit RGBA with predictor 2: four running byte sums, reset per row, written as
     * ARGB.
     */
    private static class ArgbPredictedReader extends ArgbReader
    {
        private byte r;
        private byte g;
        private byte b;
        private byte a;

        public ArgbPredictedReader(int bitsPerPixel, int width, int height, Rectangle2 rect) {
            super(bitsPerPixel, width, height, rect.copy());
        }

        @Override
        protected void decodePixels(int[] outArgb, int[] outOffsets, byte[] data, int offset, int bitOffset, int pixelsCount) {
            for (int i = 0; i < pixelsCount; i++) {
                r = (byte)((data[offset] & 0xFF) + (r & 0xFF));
                g = (byte)((data[offset + 1] & 0xFF) + (g & 0xFF));
                b = (byte)((data[offset + 2] & 0xFF) + (b & 0xFF));
                a = (byte)((data[offset + 3] & 0xFF) + (a & 0xFF));
                int argb = (a & 0xFF) << 24 | (r & 0xFF) << 16 | (g & 0xFF) << 8 | b & 0xFF;
                outArgb[outOffsets[0]++] = argb;
                offset += bytesPerPixel;
            }
        }

        @Override
        protected void startRow() {
            a = r = g = b = 0;
        }

        @Override
        protected void advanceState(byte[] data, int offset, int bitOffset, int pixelCount) {
            for (int i = 0; i < pixelCount; i++) {
                r = (byte)((data[offset] & 0xFF) + (r & 0xFF));
                g = (byte)((data[offset + 1] & 0xFF) + (g & 0xFF));
                b = (byte)((data[offset + 2] & 0xFF) + (b & 0xFF));
                a = (byte)((data[offset + 3] & 0xFF) + (a & 0xFF));
                offset += bytesPerPixel;
            }
        }
    }

    /**
     * Unassociated 8-bit RGBA read at fixed byte offsets R, G, B, A and repacked as ARGB; the
     * stride is bytesPerPixel.
     */
    private static class ArgbReader extends ScanlineReader
    {
        protected final int bytesPerPixel;

        public ArgbReader(int bitsPerPixel, int width, int height, Rectangle2 rect) {
            super(bitsPerPixel, width, height, rect.copy());
            bytesPerPixel = bitsPerPixel / 8;
        }

        @Override
        protected void decodePixels(int[] outArgb, int[] outOffsets, byte[] data, int offset, int bitOffset, int pixelsCount) {
            for (int i = 0; i < pixelsCount; i++) {
                int argb = (data[offset + 3] & 0xFF) << 24 | (data[offset] & 0xFF) << 16 | (data[offset + 1] & 0xFF) << 8 | data[offset + 2] & 0xFF;
                outArgb[outOffsets[0]++] = argb;
                offset += bytesPerPixel;
            }
        }
    }

    /**
     * RGB of other widths: unpacked channels already scaled to 0..255 become opaque ARGB.
     */
    private static class RgbStreamReader extends ScanlineReader
    {
        private final BitReader reader;

        public RgbStreamReader(int bitsPerPixel, int width, int height, Rectangle2 rect, BitReader reader) {
            super(bitsPerPixel, width, height, rect.copy());
            this.reader = reader;
        }

        @Override
        protected void decodePixels(int[] outArgb, int[] outOffsets, byte[] data, int offset, int bitOffset, int pixelCount) {
            for (int i = 0; i < pixelCount; ++i) {
                int[] offsetRef = new int[]{offset};
                byte[] rgb = reader.readBytes(data, offsetRef);
                offset = offsetRef[0];
                outArgb[outOffsets[0]++] = 0xFF << 24 | (rgb[0] & 0xFF) << 16 | (rgb[1] & 0xFF) << 8 | rgb[2] & 0xFF;
            }
        }

        @Override
        protected void startRow() {
            reader.reset();
        }

        @Override
        protected void advanceState(byte[] data, int offset, int bitOffset, int pixelCount) {
            reader.advance(data, offset, bitOffset, pixelCount);
        }
    }

    /**
     * 8-bit RGB with predictor 2: three running byte sums reset per row, written as opaque ARGB.
     */
    private static class RgbPredictedReader extends RgbReader
    {
        private byte r;
        private byte g;
        private byte b;

        public RgbPredictedReader(int bitsPerPixel, int width, int height, Rectangle2 rect) {
            super(bitsPerPixel, width, height, rect.copy());
        }

        @Override
        protected void decodePixels(int[] outArgb, int[] outOffsets, byte[] data, int offset, int bitOffset, int pixelsCount) {
            for (int i = 0; i < pixelsCount; i++) {
                r = (byte)((data[offset] & 0xFF) + (r & 0xFF));
                g = (byte)((data[offset + 1] & 0xFF) + (g & 0xFF));
                b = (byte)((data[offset + 2] & 0xFF) + (b & 0xFF));
                outArgb[outOffsets[0]++] = 0xFF << 24 | (r & 0xFF) << 16 | (g & 0xFF) << 8 | b & 0xFF;
                offset += bytesPerPixel;
            }
        }

        @Override
        protected void advanceState(byte[] data, int offset, int bitOffset, int pixelCount) {
            for (int i = 0; i < pixelCount; i++) {
                r = (byte)((data[offset] & 0xFF) + (r & 0xFF));
                g = (byte)((data[offset + 1] & 0xFF) + (g & 0xFF));
                b = (byte)((data[offset + 2] & 0xFF) + (b & 0xFF));
                offset += bytesPerPixel;
            }
        }

        @Override
        protected void startRow() {
            r = g = b = 0;
        }
    }

    /**
     * Plain 8-bit RGB at fixed offsets, stepping bytesPerPixel so extra bytes per pixel are
     * skipped; always opaque.
     */
    private static class RgbReader extends ScanlineReader
    {
        protected final int bytesPerPixel;

        public RgbReader(int bitsPerPixel, int width, int height, Rectangle2 rect) {
            super(bitsPerPixel, width, height, rect.copy());
            bytesPerPixel = bitsPerPixel / 8;
        }

        @Override
        protected void decodePixels(int[] outArgb, int[] outOffsets, byte[] data, int offset, int bitOffset, int pixelsCount) {
            for (int i = 0; i < pixelsCount; i++) {
                outArgb[outOffsets[0]++] = 0xFF << 24 | (data[offset] & 0xFF) << 16 | (data[offset + 1] & 0xFF) << 8 | data[offset + 2] & 0xFF;
                offset += bytesPerPixel;
            }
        }
    }

    /**
     * Premultiplied RGBA of other widths: after unpacking to 0..255, each colour is divided by
     * alpha with rounding. Example: alpha 128, red 64 gives 64 * 255/128 + 0.5 = 128. Alpha 0
     * yields a fully transparent black pixel.
     */
    private static class ScaledAlphaReader extends ScanlineReader
    {
        private final BitReader reader;
        private final double maxValue;

        public ScaledAlphaReader(int bitsPerPixel, int width, int height, Rectangle2 rect, BitReader reader) {
            super(bitsPerPixel, width, height, rect.copy());
            this.reader = reader;
            // The reader already scales every channel to 0–255, so the maximum alpha value is
            // 255.
            maxValue = 255.0;
        }

        @Override
        protected void decodePixels(int[] outArgb, int[] outOffset, byte[] data, int offset, int bitOffset, int pixelCount) {
            for (int i = 0; i < pixelCount; ++i) {
                int r, g, b;
                int[] offsetRef = new int[]{offset};
                byte[] rgba = reader.readBytes(data, offsetRef);
                offset = offsetRef[0];
                byte a = rgba[3];

                if (a == 0) {
                    outArgb[outOffset[0]++] = 0;
                    continue;
                }

                double m = maxValue / (a & 0xFF);

                r = (int)((rgba[0] & 0xFF) * m + 0.5);
                g = (int)((rgba[1] & 0xFF) * m + 0.5);
                b = (int)((rgba[2] & 0xFF) * m + 0.5);

                if (r > 255) {
                    r = 255;
                }

                if (g > 255) {
                    g = 255;
                }

                if (b > 255) {
                    b = 255;
                }

                if ((a & 0xFF) > 255) {
                    a = (byte)0xFF;
                }

                outArgb[outOffset[0]++] = (a & 0xFF) << 24 | r << 16 | g << 8 | b;
            }
        }

        @Override
        protected void startRow() {
            reader.reset();
        }

        @Override
        protected void advanceState(byte[] data, int offset, int bitOffset, int pixelCount) {
            reader.advance(data, offset, bitOffset, pixelCount);
        }
    }

    /**
     * Premultiplied 8-bit RGBA with predictor 2: four running sums are updated first, then colours
     * are divided by the summed alpha. Alpha 0 keeps the multiplier at 0, so such pixels come out
     * as 0.
     */
    private static class PremultipliedPredictedReader extends PremultipliedReader
    {
        private byte r;
        private byte g;
        private byte b;
        private byte a;

        public PremultipliedPredictedReader(int bitsPerPixel, int width, int height, Rectangle2 rect) {
            super(bitsPerPixel, width, height, rect.copy());
        }

        @Override
        protected void decodePixels(int[] outArgb, int[] outOffset, byte[] data, int offset, int bitOffset, int pixelCount) {
            for (int i = 0; i < pixelCount; i++) {
                a = (byte)((data[offset + 3] & 0xFF) + (a & 0xFF));
                r = (byte)((data[offset] & 0xFF) + (r & 0xFF));
                g = (byte)((data[offset + 1] & 0xFF) + (g & 0xFF));
                b = (byte)((data[offset + 2] & 0xFF) + (b & 0xFF));
                double m = 0;
                if (a != 0)
                    m = 255.0 / (a & 0xFF);
                int tr = (int)((m * (r & 0xFF) + 0.5));
                int tg = (int)((m * (g & 0xFF) + 0.5));
                int tb = (int)((m * (b & 0xFF) + 0.5));

                if (tr > 255) {
                    tr = 255;
                }

                if (tg > 255) {
                    tg = 255;
                }

                if (tb > 255) {
                    tb = 255;
                }

                outArgb[outOffset[0]++] = (a & 0xFF) << 24 | tr << 16 | tg << 8 | tb;
                offset += bytesPerPixel;
            }
        }

        @Override
        protected void startRow() {
            a = r = g = b = 0;
        }

        @Override
        protected void advanceState(byte[] data, int offset, int bitOffset, int pixelCount) {
            for (int i = 0; i < pixelCount; i++) {
                a = (byte)((data[offset + 3] & 0xFF) + (a & 0xFF));
                r = (byte)((data[offset] & 0xFF) + (r & 0xFF));
                g = (byte)((data[offset + 1] & 0xFF) + (g & 0xFF));
                b = (byte)((data[offset + 2] & 0xFF) + (b & 0xFF));
                offset += bytesPerPixel;
            }
        }
    }

    /**
     * Premultiplied 8-bit RGBA: each colour is multiplied by 255/alpha and rounded, then clamped
     * at 255. Alpha 0 writes 0. Example: alpha 255 leaves values unchanged; alpha 51 with red 50
     * gives 250.
     */
    private static class PremultipliedReader extends ScanlineReader
    {
        protected final int bytesPerPixel;

        public PremultipliedReader(int bitsPerPixel, int width, int height, Rectangle2 rect) {
            super(bitsPerPixel, width, height, rect.copy());
            bytesPerPixel = bitsPerPixel / 8;
        }

        @Override
        protected void decodePixels(int[] outArgb, int[] outOffset, byte[] data, int offset, int bitOffset, int pixelCount) {
            for (int i = 0; i < pixelCount; i++) {
                int r, g, b;
                byte a = data[offset + 3];

                if (a == 0) {
                    outArgb[outOffset[0]++] = 0;
                } else {
                    double m = 255.0 / (a & 0xFF);

                    r = (int)((data[offset] & 0xFF) * m + 0.5);
                    g = (int)((data[offset + 1] & 0xFF) * m + 0.5);
                    b = (int)((data[offset + 2] & 0xFF) * m + 0.5);

                    if (r > 255) {
                        r = 255;
                    }

                    if (g > 255) {
                        g = 255;
                    }

                    if (b > 255) {
                        b = 255;
                    }

                    outArgb[outOffset[0]++] = (a & 0xFF) << 24 | r << 16 | g << 8 | b;
                }

                offset += bytesPerPixel;
            }
        }

    }

    /**
     * Predictor-2 unpacker: remembers the last value of each channel and adds it to every newly
     * unpacked value. Each channel therefore becomes a running sum modulo 256, cleared by reset at
     * each row start.
     */
    private static class ByteChannelUnpacker extends ChannelUnpacker
    {
        /**
         * Last value per channel; unpack reads it through getChannelOffset and replaces it through
         * storeValue.
         */
        private final byte[] channelOffsets;

        public ByteChannelUnpacker(int[] channelBits, double[] channelCoversionFunction) {
            super(channelBits, channelCoversionFunction);
            channelOffsets = new byte[channelBits.length];
        }

        @Override
        public void reset() {
            for (int i = 0; i < channelOffsets.length; i++) {
                channelOffsets[i] = 0;
            }

            // Also clears the bit buffer and bit offset of the base unpacker.
            super.reset();
        }

        @Override
        protected int getChannelOffset(int channelIndex) {
            return channelOffsets[channelIndex] & 0xFF;
        }

        @Override
        protected void storeValue(int channelIndex, byte value) {
            channelOffsets[channelIndex] = value;
        }

        @Override
        public void advance(byte[] data, int offset, int bitOffset, int height) {
            int[] byte_offsetRef = new int[]{offset};
            // Unpacks the skipped pixels with no destination so the running sums and bit position
            // advance. The parameter named height carries the pixel count from advanceState. The
            // byte offset written back into the array is not returned; ScanlineReader computes
            // byte offsets itself.
            unpack(null, data, byte_offsetRef, bitOffset, height);
            int i = byte_offsetRef[0];
        }

    }

    /**
     * Splits a most-significant-bit-first stream into consecutive channels of the given widths
     * (masked to 16 bits). Each value is scaled and rounded into one byte. Bits already read but
     * not yet used stay in buffer, counted by bufferedBits. The position inside the current byte
     * is kept in bitOffset between readBytes calls.
     */
    private static class ChannelUnpacker implements BitReader
    {
        private final int[] channelBits;
        private final double[] scales;
        private int totalBits;
        private int bufferedBits;
        private int buffer;
        private int bitOffset;

        public ChannelUnpacker(int[] channelBits, double[] channelCoversionFunction) {
            // One scale per channel is required, because unpack indexes both arrays with the same
            // channel index.
            if (channelBits.length != channelCoversionFunction.length) {
                throw new ArgumentException("The channelBits and channelConversionFunction lengths are different.");
            }

            this.channelBits = channelBits;
            scales = channelCoversionFunction;

            for (int i = 0; i < channelBits.length; i++) {
                // Bits per pixel, used to count how many bits one readBytes call or an advance
                // covers.
                totalBits += channelBits[i] & 0xFFFF;
            }
        }

        @Override
        public void reset() {
            bufferedBits = 0;
            buffer = 0;
            bitOffset = 0;
        }

        /**
         * Unpacks exactly one pixel: one byte per channel. readPos[0] moves past each completed
         * byte, and the bit position inside the last byte is kept in the field for the next call.
         */
        @Override
        public byte[] readBytes(byte[] src, int[] readPos) {
            byte[] dst = new byte[channelBits.length];
            unpack(dst, src, readPos, bitOffset, 1);
            return dst;
        }

        @Override
        public int[] getChannelBits() {
            return this.channelBits;
        }

        /**
         * Only works out the new bit position; no data is read and the buffer is untouched.
         * Example: 3 pixels of 12 bits from bit offset 0 gives 36 % 8 = 4.
         */
        @Override
        public void advance(byte[] data, int byteOffset, int bitOffset, int pixelCount) {
            this.bitOffset = (pixelCount * totalBits + bitOffset) % 8;
        }

        /**
         * Hook for the predictor subclass; the base adds nothing to unpacked values.
         */
        protected int getChannelOffset(int channelIndex) {
            return 0;
        }

        /**
         * Hook for the predictor subclass; the base keeps no per-channel state.
         */
        protected void storeValue(int channelIndex, byte b) {
        }

        /**
         * Reads exactly pixelCount * totalBits bits. Bits are added to the buffer a byte at a
         * time, keeping only those from bitOffset on, and channel values are taken from the top of
         * the buffer. Example with channels {4, 8} at offset 0: the first byte gives the 4-bit
         * value, then 4 bits of the second byte join the rest to form the 8-bit value, leaving
         * bitOffset 4.
         */
        protected void unpack(byte[] dst, byte[] src, int[] srcOffset, int bitOffset, int pixelCount) {
            // Masks off bits of the first byte that lie before bitOffset and belong to an earlier
            // pixel.
            int mask = (1 << (8 - bitOffset)) - 1;
            int total = pixelCount * totalBits;

            while (total > 0) { //iterate all bits
                int index = 0;
                while (index < channelBits.length) { //iterate over each channel
                    int bits = channelBits[index] & 0xFFFF;
                    while (bufferedBits < bits) { //buffer next byte
                        buffer <<= (8 - bitOffset);
                        buffer |= (src[srcOffset[0]] & 0xFF) & mask;
                        // Never takes more bits than this call still needs, so a pixel ending
                        // mid-byte leaves the rest of that byte for the next pixel.
                        int readCount = MathHelper.min(8 - bitOffset, total);
                        if (bitOffset + readCount < 8) {
                            // When the read stops inside a byte, the unread low bits are shifted
                            // out so the buffer ends on the last wanted bit.
                            buffer >>= (8 - bitOffset - readCount);
                        }
                        bufferedBits += readCount;
                        total -= readCount;
                        bitOffset += readCount;
                        if (bitOffset == 8) {
                            mask = 0xFF;
                            bitOffset = 0;
                            srcOffset[0]++;
                        } else {
                            mask = (1 << (8 - bitOffset)) - 1;
                        }
                    }

                    while (bufferedBits >= bits) { //read next channel's value
                        // Takes the oldest buffered bits; higher leftovers in buffer are cleared
                        // by the mask on the next line.
                        int v = buffer >> (bufferedBits - bits);
                        v &= ((1 << bits) - 1);

                        // Example: a 4-bit value 9 with scale 17 gives 153.5, truncated to 153.
                        byte b = (byte)(scales[index] * v + 0.5);
                        // The compound addition narrows back to a byte, so the predictor sum wraps
                        // modulo 256.
                        b += getChannelOffset(index);
                        storeValue(index, b);
                        if (dst != null) {
                            dst[index] = b;
                        }

                        index++;
                        bufferedBits -= bits;

                        if (index == channelBits.length) {
                            break;
                        }

                        bits = channelBits[index] & 0xFFFF;
                    }
                }
            }

            // Saves the bit position so the next readBytes call continues mid-byte.
            this.bitOffset = bitOffset;
        }
    }

    /**
     * Reads raw data.
     */
    public static abstract class ScanlineReader implements PixelSource
    {
        private final int bitsPerPixel;
        private final int width;
        private final int height;
        /**
         * Row length rounded up to whole bytes, in bits. Example: width 10 at 1 bit gives 16 bits
         * per row and 6 padding bits (rowPadBits).
         */
        private final long rowBits;
        private final long rowPadBits;

        private byte[] pending;
        private int pendingLength;
        private int pendingOffset;
        private int pendingBitOffset;
        private long pendingBits;

        private int skipBytes;
        /**
         * Copied from the constructor argument; an empty rectangle means the full width is
         * decoded.
         */
        private Rectangle2 rect = new Rectangle2();
        private int consumed;
        private long bitPos;
        private long boundaryBits;

        protected ScanlineReader(int bitsPerPixel, int width, int height, Rectangle2 rect) {
            this.width = width;
            this.height = height;
            rowPadBits = (8 - ((this.width * bitsPerPixel) % 8)) % 8;
            rowBits = (((this.width * bitsPerPixel) + 7) / 8) * 8;
            this.bitsPerPixel = bitsPerPixel;
            rect.copyTo(this.rect);
            // Bytes in the rows above the rectangle, dropped before decoding starts. Example: top
            // 2 with 16-bit rows gives 4 bytes.
            skipBytes = (int)(this.rect.getTop() * rowBits / 8);
        }

        @Override
        public Point2 getPosition() {
            // Position is derived only from bitPos; padding bits inside a row count toward x, so a
            // position in the pad reads as x at or past width.
            int y = (int)(bitPos / rowBits);
            int x = (int)((bitPos % rowBits) / bitsPerPixel);
            return new Point2(x, y);
        }

        @Override
        public int getOffset() {
            // Sum of every byte_length passed to readColors, including bytes skipped or held as
            // pending.
            return consumed;
        }

        protected int getBitsPerPixel() {
            return bitsPerPixel;
        }

        @Override
        public boolean hasPendingData() {
            return pending != null;
        }

        /**
         * Decodes pending data only if it contains at least one whole pixel, for example after
         * output space ran out; decodeRow's call to keepPending then clears or shrinks pending.
         */
        @Override
        public void flush(int[] outArgb, int[] outOffset) {
            if (pending != null) {
                if (pendingBits >= bitsPerPixel) {
                    decodeRow(outArgb, outOffset, pending, pendingOffset, pendingLength);
                }
            }
        }

        @Override
        public void seek(int x, int y) {
            // Cancels any remaining initial skip, so the next bytes are decoded as starting at
            // pixel x of row y.
            bitPos = y * rowBits + (long)x * bitsPerPixel;
            skipBytes = 0;
        }

        @Override
        public void seekRow(int y) {
            bitPos = y * rowBits;
            // Bytes from row y to the rectangle's top; when y is at or below the top this is zero
            // or negative, and readColors only skips when it is positive.
            skipBytes = (int)(((long)rect.getTop() - y) * rowBits / 8);
        }

        /**
         * Main entry. data[0..byte_length) are the next stream bytes, and outOffset[0] advances by
         * one per pixel written. Each call does only one of two things, skipping or completing a
         * pending pixel, and then decodes the rest with decodeRow. The output array must have room
         * for at least one pixel.
         */
        @Override
        public void readColors(byte[] data, int byte_length, int[] outArgb, int[] outOffset) {
            if (outArgb == null) {
                throw new ArgumentNullException("colors");
            }

            if (outArgb.length - outOffset[0] <= 0) {
                throw new ArgumentOutOfRangeException("colors", "Cannot fill colors. Check the incoming array.");
            }

            if (byte_length < 0) {
                throw new ArgumentOutOfRangeException("endOffset", "Expected positive integer.");
            }

            int offset = 0;

            // apply skip bytes
            if (skipBytes > 0) {
                // Example: 4 bytes still to skip and a 10-byte chunk leave 6 bytes for decodeRow,
                // with bitPos moved 32 bits forward.
                int count = MathHelper.min(byte_length, skipBytes);
                offset += count;
                bitPos += count * 8;
                skipBytes -= count;
            } else // fill left values
            if (pending != null) {
                // Pending data already holding a whole pixel must go through flush before new
                // bytes are joined to it.
                if (pendingBits >= bitsPerPixel) {
                    throw new ImageOutputException(
                            "The method Convert was called incorrectly. Method FillLeftValues should be called first as there is some data pending to fill.");
                }

                // Bytes still needed to finish the pixel; e.g. 24 bits per pixel with 8 pending
                // bits need (16 + 7) / 8 = 2 bytes.
                long required = ((bitsPerPixel - pendingBits) + 7) / 8;
                long bytes = MathHelper.min(byte_length - offset, required);

                long idx = pendingLength;
                int i = 0;

                // Pending bytes and the new ones are joined into a fresh array so the pixel can be
                // decoded from one buffer.
                byte[] b = new byte[(int)(idx + bytes)];

                while (i < idx) {
                    b[i] = pending[i];
                    i++;
                }

                while (i < idx + bytes) {
                    b[i] = data[offset++];
                    pendingLength++;
                    i++;
                }

                pending = b;
                pendingBits += (bytes * 8);

                // If the chunk was too short to finish the pixel, everything stays pending for the
                // next call.
                if (bytes == required) {
                    int y = (int)((bitPos) / rowBits);
                    int x = (int)((bitPos % rowBits) / bitsPerPixel);
                    int count = (int)(pendingBits / bitsPerPixel);
                    int w;

                    if (rect.isEmpty()) {
                        w = MathHelper.min(width - x, count);
                    } else {
                        w = MathHelper.min(rect.getRight() - x, count);
                    }

                    if (x == 0) {
                        startRow();
                    }

                    // A pixel left of the rectangle is only run through the predictor state, not
                    // written.
                    if (x < rect.getLeft()) {
                        count = MathHelper.min(rect.getLeft() - x, w);
                        advanceState(b, pendingOffset, pendingBitOffset, count);
                        bitPos += (count * bitsPerPixel);
                    } else {
                        count = MathHelper.min(w, outArgb.length - outOffset[0]);
                        decodePixels(outArgb, outOffset, b, pendingOffset, pendingBitOffset, count);

                        // Finishing the row jumps bitPos to the next row start, so the row's
                        // padding bits are skipped.
                        if (x + count == width) {
                            y++;
                            bitPos = y * rowBits;
                        } else {
                            bitPos += count * bitsPerPixel;
                        }
                    }

                    // If the completed pixel ended mid-byte, its last byte still holds the next
                    // pixel's bits, so offset steps back for decodeRow to reread it from bitPos %
                    // 8. Example: 12 bits with 8 pending bits take one new byte but use only 4 of
                    // its bits.
                    if (bitPos % 8 > 0) {
                        offset--;
                    }

                    pending = null;
                    pendingOffset = 0;
                    pendingLength = 0;
                    pendingBitOffset = 0;
                    pendingBits = 0;
                }
            }

            // Whatever is left of the chunk is decoded, cropped, or saved as pending by decodeRow.
            if (offset < byte_length) {
                decodeRow(outArgb, outOffset, data, offset, byte_length);
            }

            consumed += byte_length;
        }

        /**
         * Called whenever decoding reaches x = 0 of a row, so predictor subclasses can reset their
         * running sums.
         */
        protected void startRow() {
        }

        /**
         * Receives pixels that are passed over rather than decoded, so predictor state stays
         * correct; stateless readers keep this no-op.
         */
        protected void advanceState(byte[] data, int offset, int bitOffset, int pixelCount) {
        }

        /**
         * Must decode pixelsCount pixels from the given byte and bit offset into outArgb at
         * outOffset[0], moving it forward one slot per pixel. Callers keep the count within one
         * row and within the room left in outArgb.
         */
        protected abstract void decodePixels(int[] outArgb, int[] outOffset, byte[] data, int offset, int bitOffset,
                                             int pixelsCount);

        /**
         * Decodes as many whole pixels as the chunk holds, row by row. Without a rectangle it runs
         * to each row end; with one, seekBoundary first jumps to the next wanted pixel. It stops
         * when data or output space runs out, then hands the remainder to keepPending.
         */
        private void decodeRow(int[] outArgb, int[] outOffset, byte[] data, int offset, int byteLength) {
            int bitOffset;
            int pixelCount;
            int y = (int)(bitPos / rowBits);
            int x = (int)((bitPos % rowBits) / bitsPerPixel);
            long remaining;

            // Data past the last row, or a position inside the row padding, is ignored and pending
            // is left as it was.
            if (y >= height || x >= width) {
                return;
            }

            bitOffset = (int)(bitPos % 8);
            // Bits available from the current bit inside the byte at offset up to the end of the
            // chunk.
            remaining = ((long)byteLength - offset) * 8 - bitOffset;

            while (remaining >= bitsPerPixel && outOffset[0] < outArgb.length) {
                if (rect.isEmpty()) {
                    // No crop: decode to the end of the row, or as many whole pixels as remain if
                    // that is fewer.
                    pixelCount = MathHelper.min(width - x, (int)(remaining / bitsPerPixel));
                } else {
                    int[] offsetRef = new int[]{offset};
                    int[] xRef = new int[]{x};
                    int[] yRef = new int[]{y};
                    seekBoundary(data, offsetRef, remaining, xRef, yRef);
                    offset = offsetRef[0];
                    x = xRef[0];
                    y = yRef[0];

                    // bitPos equals the boundary only when seekBoundary reached a pixel inside the
                    // rectangle; otherwise the chunk ran out first and nothing is decoded this
                    // round.
                    if (bitPos == boundaryBits) {
                        bitOffset = (int)(bitPos % 8);
                        pixelCount = pixelsUntilBoundary(offset, byteLength, bitOffset, x);
                    } else {
                        pixelCount = 0;
                    }
                }

                pixelCount = MathHelper.min(pixelCount, outArgb.length - outOffset[0]);

                if (pixelCount > 0) {
                    if (x == 0) {
                        startRow();
                    }

                    decodePixels(outArgb, outOffset, data, offset, bitOffset, pixelCount);

                    // Moves forward by the whole bytes crossed; e.g. bitOffset 4 and three 4-bit
                    // pixels give (12 + 4) / 8 = 2 bytes.
                    offset += (pixelCount * bitsPerPixel + bitOffset) / 8;
                    x += pixelCount;
                    bitPos += pixelCount * bitsPerPixel;

                    if (x == width) {
                        x = 0;
                        y++;

                        // The row ended inside its last, padded byte, so that byte is passed and
                        // bitPos is aligned to the next row. Example: width 10 at 1 bit moves 1
                        // byte, then 1 more here.
                        if (rowPadBits > 0) {
                            offset++;
                            bitPos += rowPadBits;
                        }
                    }
                }

                bitOffset = (int)(bitPos % 8);
                remaining = (byteLength - offset) * 8 - bitOffset;
            }

            // Saves unread bytes, or clears pending when the chunk was used up.
            keepPending(data, offset, byteLength, bitOffset, remaining, x, y);
        }

        /**
         * Moves bitPos, offset, x and y forward toward the next pixel inside the rectangle. It
         * goes as far as the data allows, using whole rows first, then the rest of the row, then
         * whole pixels. If it lands inside a rectangle row past x = 0, the skipped pixels of that
         * row are replayed through advanceState. Example: 8-bit pixels, 32-bit rows, rect left 2
         * top 1, from bit 0 with 64 bits: boundary 48, landing at x 2 y 1.
         */
        private void seekBoundary(byte[] data, int[] offset, long remaining, int[] x, int[] y) {
            if (rect.contains(x[0], y[0])) {
                boundaryBits = bitPos;
            } else {
                // A new target is worked out only once the previous one is reached, so a boundary
                // found on an earlier chunk is kept while data arrives piece by piece.
                if (bitPos >= boundaryBits) {
                    if (y[0] < rect.getTop()) {
                        // Above the rectangle the target is its top-left pixel.
                        boundaryBits = rect.getTop() * rowBits + rect.getLeft() * bitsPerPixel;
                    } else if (y[0] >= rect.getBottom()) {
                        // Below the rectangle nothing more is wanted, so the target is the end of
                        // the image.
                        boundaryBits = height * rowBits;
                    } else if (x[0] < rect.getLeft()) {
                        // Left of the rectangle in one of its rows: jump to the left edge of the
                        // same row.
                        boundaryBits = y[0] * rowBits + rect.getLeft() * bitsPerPixel;
                    } else if (y[0] + 1 == rect.getBottom()) {
                        // Right of the rectangle in its last row means no pixels remain, so the
                        // target is the end of the image.
                        boundaryBits = height * rowBits;
                    } else {
                        // Right of the rectangle in an earlier row: jump to the left edge of the
                        // next row.
                        boundaryBits = (y[0] + 1) * rowBits + rect.getLeft() * bitsPerPixel;
                    }
                }

                // First step: cover whole rows of the remaining bits, capped at the target.
                long bitPosition = MathHelper.min(bitPos + (remaining / rowBits) * rowBits, boundaryBits);
                long deltaBits = remaining - (bitPosition - bitPos);

                // If the leftover bits reach past this row's end, move to the next row start,
                // still capped, and spend the bits of the row's tail and padding.
                if (bitPosition % rowBits + deltaBits >= rowBits) {
                    long t = MathHelper.min(bitPosition + (rowBits - bitPosition % rowBits), boundaryBits);
                    deltaBits -= (t - bitPosition);
                    bitPosition = t;
                }

                // Final step: leftover bits rounded down to whole pixels, capped at the target.
                bitPosition = MathHelper.min(bitPosition + (deltaBits / bitsPerPixel) * bitsPerPixel, boundaryBits);

                int currentY = (int)(bitPosition / rowBits);
                int currentX = (int)((bitPosition % rowBits) / bitsPerPixel);
                // Byte distance moved, taken from the byte positions of both bit addresses so a
                // partial first byte is counted correctly.
                int seekLength = (int)(bitPosition / 8 - bitPos / 8);
                offset[0] += seekLength;

                // Replay is only needed when the landing point is inside the rectangle past column
                // 0; at column 0 decodeRow calls startRow itself.
                if (currentY >= rect.getTop() && currentY < rect.getBottom() && currentX < rect.getRight() &&
                        currentX > 0) {
                    if (y[0] < currentY) {
                        // Bytes from the row start to the landing pixel, so advanceState can
                        // replay the row from its first byte.
                        int byteOffset = (int)((bitPosition - currentY * rowBits) / 8);
                        startRow();
                        advanceState(data, offset[0] - byteOffset, 0, currentX);
                    } else {
                        if (x[0] == 0) {
                            startRow();
                        }

                        int count = currentX - x[0];
                        int bitOffset = (int)(bitPos % 8);
                        // Same row: only the pixels between the old and new x are replayed,
                        // starting at the old byte and bit position.
                        advanceState(data, offset[0] - seekLength, bitOffset, count);
                    }
                }

                x[0] = currentX;
                y[0] = currentY;
                bitPos = bitPosition;
            }
        }

        /**
         * Whole pixels left in the chunk from the given byte and bit position, capped at the
         * rectangle's right edge.
         */
        private int pixelsUntilBoundary(long offset, int byteLength, long bitOffset, int x) {
            int count = (int)(((byteLength - offset) * 8 - bitOffset) / bitsPerPixel);
            return MathHelper.min(count, rect.getRight() - x);
        }

        /**
         * Leftover handling. A fully used chunk clears pending. Less than a pixel beyond the
         * wanted area is dropped, and skipBytes skips the rest of that row. Other partial pixels
         * are copied so the next call can finish them. Whole unread pixels, left because the
         * output filled up, keep a reference to the caller's array without copying, so those bytes
         * must stay unchanged until flush.
         */
        private void keepPending(byte[] data, int offset, int byteLength, int bitOffset, long remaining, int x, int y) {
            if (byteLength == offset) {
                pending = null;
                pendingLength = 0;
                pendingOffset = 0;
                pendingBitOffset = 0;
                pendingBits = 0;
            } else if (remaining < bitsPerPixel) {
                if (!rect.isEmpty() && !rect.contains(x, y) &&
                        (y < rect.getTop() || y >= rect.getBottom() || x >= rect.getRight())) {
                    bitPos += remaining;
                    // Bytes up to the end of the current row, skipped when the next chunk arrives;
                    // e.g. 32-bit rows at bit 24 of a row give 1 byte.
                    skipBytes = (int)((rowBits - bitPos % rowBits) / 8);
                    pending = null;
                    pendingLength = 0;
                    pendingOffset = 0;
                    pendingBitOffset = 0;
                    pendingBits = 0;
                } else {
                    // Copied because the caller may reuse its buffer for the next chunk.
                    pendingLength = (int)(byteLength - (long)offset);
                    pending = new byte[pendingLength];

                    for (int i = 0; i < pendingLength; i++) {
                        pending[i] = data[offset++];
                    }

                    pendingOffset = 0;
                    pendingBitOffset = bitOffset;
                    pendingBits = remaining;
                }
            } else if (remaining >= bitsPerPixel) {
                // pendingLength stores the chunk's end index rather than a count, since flush
                // passes it to decodeRow together with pendingOffset.
                pendingLength = byteLength;
                pending = data;
                pendingOffset = offset;
                pendingBitOffset = bitOffset;
                pendingBits = remaining;
            }
        }
    }
}
