/*
 * Converts ARGB pixel ints into the byte layout of TIFF strips for an encoder. createPacker reads
 * the options' bits per sample, photometric interpretation and predictor, and returns a BitPacker
 * subclass, or throws when no combination matches. Each BitPacker owns a byte buffer sized for a
 * run of rows. Its writeSamples repeatedly has packSamples convert as many input pixels as fit,
 * then flushes the filled bytes to a BitState sink and advances the sink by the rows completed.
 * Palette packers store a mapped index in 1, 4, 8 or 16 bits, RGB packers split channels into
 * bytes, and delta packers store each byte as the difference from the previous pixel in the row.
 * Buffer position, bit offset and the remaining pixel and row counts persist between writeSamples
 * calls, so one strip may be fed over several calls.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.compression;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.ByteConverter;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.IntArrayAllocator;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockReader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ByteArrays;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.DefaultPalettes;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.IntArrayBuffer;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.exceptions.ImageException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.io.BitState;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.codecs.Encoder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.TiffOptions;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.enums.PhotometricInterpretation;
import com.aspose.slides.ms.lang.TypeConverter;

import java.awt.Color;

/**
 * Adds to Encoder a constructor that forwards options and size unchanged, plus the static
 * createPacker factory and the packer classes it can return.
 */
public abstract class PixelPacker extends Encoder {
    protected PixelPacker(TiffOptions options, int width, int height) {
        super(options, width, height);
    }

    /**
     * Picks the packer from the sample layout: one sample per pixel gives a palette-index packer,
     * three 8-bit samples an RGB packer, and four or more 8-bit samples an RGBA packer, each in a
     * delta form when predictor is 2. The delta forms ignore rowsPerStrip and buffer one row at a
     * time. Any other layout, including two samples, leaves packer null and ends in
     * ImageOutputException.
     */
    protected static BitPacker createPacker(TiffOptions options, int width, int height, int rowsPerStrip) {

        int predictor = options.getPredictor();
        BitPacker packer = null;
        int[] bitsPerSample = options.getBitsPerSample();
        int bitsPerPixel = options.getTotalBitsPerPixel();
        if (bitsPerSample == null) {
            throw new ArgumentException("TiffImageException: The bits per sample are not specified");
        }

        int photometricInterpretation = options.getPhotometric();

        if (bitsPerSample.length == 1) {

            Palette palette = options.getPalette();

            // Only palettized images must supply a palette; for other photometric values it is
            // replaced below for 1, 4, 8 and 16 bits, and other widths get no packer anyway.
            if (photometricInterpretation == PhotometricInterpretation.PALETTE && palette == null) {
                throw new ArgumentException("TiffImageException: The palette is not defined for palettized tiff image.");
            }

            if (photometricInterpretation != PhotometricInterpretation.PALETTE) {
                switch (bitsPerSample[0]) {
                    case 1:
                        // Entry order fixes which color sits at index 1, the value Palette1Packer
                        // stores as a set bit: black here, white under MIN_IS_BLACK.
                        if (photometricInterpretation != PhotometricInterpretation.MIN_IS_BLACK) {
                            palette = new IntArrayBuffer(new int[]
                                    {
                                            Color.WHITE.getRGB(),
                                            Color.BLACK.getRGB()
                                    });
                        } else {
                            palette = new IntArrayBuffer(new int[]
                                    {
                                            Color.BLACK.getRGB(),
                                            Color.WHITE.getRGB()
                                    });
                        }
                        break;
                    case 4:
                        palette = DefaultPalettes.create4Bit(photometricInterpretation == PhotometricInterpretation.MIN_IS_WHITE);
                        break;
                    case 8:
                    case 16:
                        palette = DefaultPalettes.create8Bit(photometricInterpretation == PhotometricInterpretation.MIN_IS_WHITE);
                        break;
                }
            }

            // Differencing exists only for 8-bit indices, so predictor 2 with 1, 4 or 16 bits
            // leaves packer null and throws below.
            if (predictor == 2) {
                // Here and in the multi-sample checks only the low 16 bits of each value are
                // compared, while the switch below compares the full value.
                switch (bitsPerSample[0] & 0xFFFF) {
                    case 8:
                        packer = new PaletteDeltaPacker(width, height, palette);
                        break;
                }
            } else {
                // rowsPerStrip goes into the slot BitPacker uses as rows per buffer, so each flush
                // normally covers one strip.
                switch (bitsPerSample[0]) {
                    case 1:
                        packer = new Palette1Packer(width, height, rowsPerStrip, palette);
                        break;
                    case 4:
                        packer = new Palette4Packer(width, height, rowsPerStrip, palette);
                        break;
                    case 8:
                        packer = new Palette8Packer(width, height, rowsPerStrip, palette);
                        break;
                    case 16:
                        // Both 16-bit packers store the low 16 bits of the lookup. Palette images
                        // go through ByteConverter, the others through BlockReader.
                        if (photometricInterpretation == PhotometricInterpretation.PALETTE) {
                            packer = new Palette16Packer(width, height, rowsPerStrip, palette);
                        } else {
                            packer = new Palette16Writer(width, height, rowsPerStrip, palette);
                        }
                        break;
                }
            }

        } else if (bitsPerSample.length == 3) {
            // For three samples only 8/8/8 is handled; any other depth falls through to the
            // exception.
            if ((bitsPerSample[0] & 0xFFFF) == 8
                    && (bitsPerSample[1] & 0xFFFF) == 8
                    && (bitsPerSample[2] & 0xFFFF) == 8) {
                if (predictor == 2) {
                    packer = new Rgb24DeltaPacker(width, height);
                } else {
                    packer = new Rgb24Packer(width, height, rowsPerStrip);
                }
            }
        } else if (bitsPerSample.length >= 4) {

            // Every sample, alpha and any extra ones included, must be 8 bits; a single other
            // width disables this branch.
            boolean useRgba32Packer = true;
            for (int i : bitsPerSample) {
                if ((i & 0xFFFF) != 8) {
                    useRgba32Packer = false;
                    break;
                }
            }

            if (useRgba32Packer) {
                if (predictor == 2) {
                    // bitsPerPixel, not 8, is passed as the bit width, so BitPacker sizes and
                    // counts its buffer in whole pixels.
                    packer = new Rgba32DeltaPacker(width, height, bitsPerPixel, bitsPerSample.length);
                } else {
                    // The sample count becomes the byte stride per pixel; five 8-bit samples give
                    // bitsPerPixel 40 and 5 bytes per pixel, of which the first four are written.
                    packer = new MultiSamplePacker(width, height, rowsPerStrip, bitsPerSample.length, bitsPerPixel);
                }
            }
        }


        if (packer == null) {
            // The message lists each bits-per-sample value, separated by commas, so the caller
            // sees the whole rejected layout.
            String message = "TiffImageException: Unsupported bits per sample ";
            for (int i = 0; i < bitsPerSample.length; i++) {
                message = StringHelper.concatValues(message, TypeConverter.toString(bitsPerSample[i]));
                if (i < bitsPerSample.length - 1) {
                    message = StringHelper.concat(message, ", ");
                }
            }
            message = StringHelper.concat(message, " count.");
            throw new ImageOutputException(message);
        }

        return packer;
    }

    /**
     * Two bytes per pixel: maps the pixel to a palette index and copies the first two bytes of
     * ByteConverter's encoding of its low 16 bits.
     */
    private static class Palette16Packer extends BitPacker {
        private final Palette palette;

        public Palette16Packer(int width, int remainingRows, int samplesPerPixel,
                               Palette palette) {
            super(width, remainingRows, samplesPerPixel, 16);

            if (palette == null) {
                throw new ArgumentNullException("palette");
            }
            this.palette = palette;
        }

        @Override
        protected void packSamples(int[] input, int offset, int length) {
            for (int i = 0; i < length; i++) {
                int val = palette.mapColor(input[offset++]);
                IntArrayAllocator.copy(ByteConverter.getBytes(val & 0xFFFF), 0, buffer, bufferPos, 2);
                bufferPos += 2;
            }
        }
    }

    /**
     * Writes the low 16 bits of the lookup with BlockReader.writeShort.
     */
    private static class Palette16Writer extends BitPacker {
        private final Palette palette;

        public Palette16Writer(int width, int remainingRows, int samplesPerPixel,
                               Palette palette) {
            super(width, remainingRows, samplesPerPixel, 16);

            if (palette == null) {
                throw new ArgumentNullException("palette");
            }
            this.palette = palette;
        }

        @Override
        protected void packSamples(int[] input, int offset, int length) {
            for (int i = 0; i < length; i++) {
                int val = palette.mapColor(input[offset++]);
                // Differs from Palette16Packer only in storing the two bytes through
                // BlockReader.writeShort; bufferPos is passed by value, so it is advanced here.
                BlockReader.writeShort(val & 0xFFFF, buffer, bufferPos);
                bufferPos += 2;
            }
        }
    }

    /**
     * Predictor-2 packer for 8-bit palette indices. Each byte holds the index minus the previous
     * pixel's index, modulo 256, and the rows argument is fixed at 1, so the buffer holds one row.
     */
    private static class PaletteDeltaPacker extends BitPacker {
        private final Palette palette;
        /**
         * Index of the previous pixel in the current row; zero at each row start, so the first
         * pixel is stored unchanged.
         */
        private byte previousSample;

        public PaletteDeltaPacker(int width, int remainingRows, Palette palette) {
            super(width, remainingRows, 1, 8);

            if (palette == null) {
                throw new ArgumentNullException("palette");
            }
            this.palette = palette;
        }

        @Override
        protected void packSamples(int[] input, int offset, int length) {
            for (int i = 0; i < length; i++) {

                byte value = (byte) palette.mapColor(input[offset++]);
                // Example: indices 10 then 7 store 10 and 253, since 7 - 10 wraps to 0xFD.
                buffer[bufferPos++] = (byte) ((value & 0xFF) - (previousSample & 0xFF));
                previousSample = value;
            }
            // writeSamples lowers remainingSamples only after packSamples returns, so reaching
            // zero here means this chunk ends the row and the next row must start from zero.
            if (remainingSamples - length == 0) {
                previousSample = 0;
            }
        }
    }

    /**
     * One byte per pixel holding the low 8 bits of the mapped index; rows are byte aligned, so the
     * buffer holds rowsPerStrip rows.
     */
    private static class Palette8Packer extends BitPacker {
        private final Palette palette;


        public Palette8Packer(int width, int remainingRows, int samplesPerPixel,
                              Palette palette) {
            super(width, remainingRows, samplesPerPixel, 8);

            if (palette == null) {
                throw new ArgumentNullException("palette");
            }
            this.palette = palette;
        }

        @Override
        protected void packSamples(int[] input, int offset, int length) {
            for (int i = 0; i < length; i++) {
                byte value = (byte) palette.mapColor(input[offset++]);
                buffer[bufferPos++] = value;
            }
        }
    }

    /**
     * Packs two indices per byte, high nibble first, with bitOffset 7 for the high half and 3 for
     * the low half. The current byte is read before writing, so a byte half filled by one call is
     * completed by the next.
     */
    private static class Palette4Packer extends BitPacker {
        private final Palette palette;


        public Palette4Packer(int width, int remainingRows, int samplesPerPixel,
                              Palette palette) {
            super(width, remainingRows, samplesPerPixel, 4);

            if (palette == null) {
                throw new ArgumentNullException("palette");
            }
            this.palette = palette;
        }

        @Override
        protected void packSamples(int[] input, int offset, int length) {
            while (length > 0) {
                // (bitOffset + 1) / 4 is the number of free nibbles in this byte: 2 at offset 7, 1
                // at offset 3.
                int size = MathHelper.min((bitOffset + 1) / 4, length);
                byte val = buffer[bufferPos];
                for (int i = 0; i < size; i++) {
                    int index = palette.mapColor(input[offset++]);
                    // bitPos is 4 for the high nibble and 0 for the low one; the mask clears that
                    // nibble before the index is ORed in, so indices 5 then 10 give 0x5A.
                    int bitPos = bitOffset - 3;
                    byte clear = (byte) (0xFF & (~(15 << bitPos)) & 0xFF);
                    val = (byte) ((val & 0xFF & clear & 0xFF) | (byte) (index << bitPos) & 0xFF);
                    bitOffset -= 4;
                }
                buffer[bufferPos] = val;
                length -= size;
                // After the low nibble bitOffset is -1, so the byte is full and packing moves to
                // the next one.
                if (bitOffset < 0) {
                    bitOffset = 7;
                    bufferPos++;
                }
            }
        }
    }

    /**
     * Packs eight pixels per byte, most significant bit first; a mapped index of 1 sets the bit
     * and any other index clears it. Like Palette4Packer, it resumes inside a partly filled byte
     * across calls.
     */
    private static class Palette1Packer extends BitPacker {
        private final Palette palette;


        public Palette1Packer(int width, int remainingRows, int samplesPerPixel,
                              Palette palette) {
            super(width, remainingRows, samplesPerPixel, 1);

            if (palette == null) {
                throw new ArgumentNullException("palette");
            }
            this.palette = palette;
        }

        @Override
        protected void packSamples(int[] input, int offset, int length) {
            while (length > 0) {
                // bitOffset + 1 is the number of bits still free in the current byte.
                int size = MathHelper.min(bitOffset + 1, length);
                byte val = buffer[bufferPos];
                for (int i = 0; i < size; i++) {
                    int index = palette.mapColor(input[offset++]);
                    byte bitPos = (byte) (1 << bitOffset);
                    // Example: indices 1,0,1,1,0,0,0,0 written from bit 7 down give 0xB0.
                    if (index == 1) {
                        val = (byte) (val & 0xFF | (bitPos & 0xFF));
                    } else {
                        byte clear = (byte) (~(bitPos & 0xFF) & 0xFF);
                        val = (byte) (val & 0xFF & clear);
                    }
                    bitOffset--;
                }
                buffer[bufferPos] = val;
                length -= size;
                if (bitOffset < 0) {
                    bitOffset = 7;
                    bufferPos++;
                }
            }
        }
    }

    /**
     * Predictor-2 packer for four or more 8-bit samples: writes R, G, B, A differences from the
     * previous pixel in the row, then steps by the full sample count, leaving any bytes past the
     * fourth unwritten.
     */
    private static class Rgba32DeltaPacker extends DeltaPredictorPacker {
        private final int channelCount;

        public Rgba32DeltaPacker(int width, int height, int bpp, int samplesPerPixel) {
            super(width, height, bpp);
            channelCount = samplesPerPixel;
        }

        @Override
        protected void packSamples(int[] input, int offset, int length) {
            for (int i = 0; i < length; i++) {
                int val = input[offset++];
                byte a = (byte) (val >> 24);
                byte r = (byte) ((val >> 16) & 0xFF);
                byte g = (byte) ((val >> 8) & 0xFF);
                byte b = (byte) (val & 0xFF);
                // Differences use unsigned values truncated to a byte, so red 5 after 250 stores
                // 11 (5 - 250 + 256).
                buffer[bufferPos] = (byte) ((r & 0xFF) - (prevRed & 0xFF));
                buffer[bufferPos + 1] = (byte) ((g & 0xFF) - (prevGreen & 0xFF));
                buffer[bufferPos + 2] = (byte) ((b & 0xFF) - (prevBlue & 0xFF));
                buffer[bufferPos + 3] = (byte) ((a & 0xFF) - (prevAlpha & 0xFF));
                bufferPos += channelCount;
                prevAlpha = a;
                prevRed = r;
                prevGreen = g;
                prevBlue = b;
            }

            resetAtRowEnd(length);
        }
    }

    /**
     * Same differencing as Rgba32DeltaPacker for three 8-bit channels; the int's top byte is
     * ignored and each pixel takes exactly 3 bytes.
     */
    private static class Rgb24DeltaPacker extends DeltaPredictorPacker {
        public Rgb24DeltaPacker(int width, int height) {
            super(width, height, 24);
        }

        @Override
        protected void packSamples(int[] input, int offset, int length) {
            for (int i = 0; i < length; i++) {
                int val = input[offset++];
                byte r = (byte) ((val >> 16) & 0xFF);
                byte g = (byte) ((val >> 8) & 0xFF);
                byte b = (byte) (val & 0xFF);
                buffer[bufferPos] = (byte) ((r & 0xFF) - (prevRed & 0xFF));
                buffer[bufferPos + 1] = (byte) ((g & 0xFF) - (prevGreen & 0xFF));
                buffer[bufferPos + 2] = (byte) ((b & 0xFF) - (prevBlue & 0xFF));
                bufferPos += 3;
                prevRed = r;
                prevGreen = g;
                prevBlue = b;
            }

            resetAtRowEnd(length);
        }
    }

    /**
     * Holds the previous pixel's channel bytes for the RGB delta packers. It passes 1 as the rows
     * argument, so BitPacker buffers and flushes exactly one row, which matches the per-row reset
     * of the predictor.
     */
    private abstract static class DeltaPredictorPacker extends BitPacker {

        protected byte prevRed;
        protected byte prevGreen;
        protected byte prevBlue;
        protected byte prevAlpha;


        protected DeltaPredictorPacker(int width, int height, int bpp) {
            super(width, height, 1, bpp);
            remainingSamples = width;
        }


        // resets the predictor state once the current row is complete
        protected void resetAtRowEnd(int length) {
            // Callers pass the chunk length before writeSamples subtracts it, so equality means
            // the row ends in this chunk; zeroing makes the next row's first pixel store its raw
            // values.
            if (remainingSamples - length == 0) {
                prevAlpha = 0;
                prevRed = 0;
                prevGreen = 0;
                prevBlue = 0;
            }
        }
    }

    /**
     * Unpredicted packer for four or more 8-bit samples: stores R, G, B, A in that order, then
     * advances by the sample count. BitPacker receives the total bits per pixel as its bit width,
     * so its capacity counts whole pixels.
     */
    private static class MultiSamplePacker extends BitPacker {
        private final int samplesPerPixel2;

        public MultiSamplePacker(int width, int remainingRows, int samplesPerPixel,
                                 int samplesPerPixel2, int bpp) {
            super(width, remainingRows, samplesPerPixel, bpp);

            this.samplesPerPixel2 = samplesPerPixel2;
        }

        @Override
        protected void packSamples(int[] input, int offset, int length) {
            for (int i = 0; i < length; i++) {
                int val = input[offset++];
                byte a = (byte) (val >> 24);
                byte r = (byte) ((val >> 16) & 0xFF);
                byte g = (byte) ((val >> 8) & 0xFF);
                byte b = (byte) (val & 0xFF);
                buffer[bufferPos] = r;
                buffer[bufferPos + 1] = g;
                buffer[bufferPos + 2] = b;
                buffer[bufferPos + 3] = a;
                bufferPos += samplesPerPixel2;
            }
        }
    }

    /**
     * Writes each pixel as three bytes R, G, B and drops the int's top byte.
     */
    private static class Rgb24Packer extends BitPacker {
        public Rgb24Packer(int width, int remainingRows, int samplesPerPixel) {
            super(width, remainingRows, samplesPerPixel, 24);
        }

        @Override
        protected void packSamples(int[] input, int offset, int length) {
            for (int i = 0; i < length; i++) {
                int val = input[offset++];
                byte r = (byte) ((val >> 16) & 0xFF);
                byte g = (byte) ((val >> 8) & 0xFF);
                byte b = (byte) (val & 0xFF);

                buffer[bufferPos++] = r;
                buffer[bufferPos++] = g;
                buffer[bufferPos++] = b;
            }
        }
    }

    /**
     * Base of every packer. It owns a byte buffer holding a fixed number of rows and tracks the
     * write position as bufferPos plus bitOffset, where 7 means the current byte is untouched and
     * lower values mean its high bits are filled. It also counts pixels left in the current strip
     * and rows left in the image. Subclasses implement only packSamples, and writeSamples drives
     * them.
     */
    protected abstract static class BitPacker {
        protected final int width;
        protected final byte[] buffer;
        protected int bufferPos;
        protected int remainingSamples;
        protected int bitOffset = 7;
        private int remainingRows;
        private final int bitsPerSample;
        /**
         * Rows held per buffer and flushed together; taken from the third constructor argument but
         * forced to 1 when a row does not end on a byte boundary.
         */
        private int samplesPerPixel;

        protected BitPacker(int width, int remainingRows, int samplesPerPixel, int bitsPerSample) {
            this.bitsPerSample = bitsPerSample;
            this.width = width;
            this.samplesPerPixel = samplesPerPixel;
            this.remainingRows = remainingRows;
            // Such rows would share a byte with the next row, so each row is buffered alone and
            // its last byte padded; width 10 at 1 bit is 10 bits, giving one row and a 2-byte
            // buffer.
            if ((width * bitsPerSample % 8) != 0) //Small image or otherwise samples not aligned on 1-byte boundaries
            {
                this.samplesPerPixel = 1;
            }

            remainingSamples = this.samplesPerPixel * width;
            // Bytes per row rounded up, times rows: width 100 at 4 bits with 16 rows gives 50 * 16
            // = 800 bytes.
            buffer = ByteArrays.allocate(((width * bitsPerSample + 7) / 8) * this.samplesPerPixel);
            // Throws when not even one sample fits, as with width 0, which yields an empty buffer.
            if (buffer.length * 8 / bitsPerSample == 0) {
                throw new ImageException("The buffer allocated is too small. Cannot continue execution.");
            }
        }

        /**
         * Consumes the input in pieces sized by availableSamples and flushes when the strip is
         * complete or no whole sample fits. Example: width 3, 8 bits, 2 rows per buffer, height 3,
         * one call with 9 pixels. First 6 are packed, 6 bytes written and the sink advanced 2
         * rows; then 3 are packed, 3 bytes written and it advances 1 row. Input left after the
         * last row is not packed, because remainingSamples becomes 0.
         */
        public void writeSamples(int[] samples, BitState sink) {
            int inputPos = 0;
            int totalSamples = samples.length;
            int bufferLen = buffer.length;

            int avail = availableSamples(totalSamples - inputPos);
            while (avail > 0) {
                packSamples(samples, inputPos, avail);
                inputPos += avail;
                remainingSamples -= avail;

                // Free bits: whole free bytes times 8, minus the bits already used in the current
                // byte.
                int remaining = (bufferLen - bufferPos) * 8 - (7 - bitOffset); //remaining bits in buffer
                int sampleCount = remaining / bitsPerSample;
                if (remainingSamples == 0 || sampleCount == 0) {
                    // A strip ending mid-byte still emits that byte, so its last byte is included
                    // in the write.
                    if (remainingSamples == 0 && bitOffset != 7) {
                        bufferPos++; //include the partially filled byte
                    }
                    // Only bytes before bufferPos are written, so a partly filled byte is held
                    // back unless the strip ended.
                    sink.write(buffer, bufferPos);
                    if (remainingSamples == 0) {
                        // The last strip may hold fewer rows than the buffer. Using min keeps
                        // remainingRows from going below zero and sizes the next strip's pixel
                        // count, which becomes 0 after the last row and stops the loop.
                        int stripHeight = MathHelper.min(remainingRows, samplesPerPixel);
                        sink.advance(stripHeight);
                        remainingRows -= stripHeight;
                        remainingSamples = width * MathHelper.min(remainingRows, samplesPerPixel);
                        bitOffset = 7;
                    } else if (bufferPos > 0 && bufferPos < bufferLen && bitOffset < 7) // incomplete pixel data remaining
                    {
                        // The partly filled byte moves to the front, and bitOffset is left
                        // unchanged, so packing continues inside it once bufferPos resets.
                        buffer[0] = buffer[bufferPos];    // copy the bits

                    }
                    bufferPos = 0;
                }

                avail = availableSamples(totalSamples - inputPos);
            }
        }

        /**
         * Returns the smallest of three limits: input left, whole samples fitting in the free
         * bits, and pixels left in the strip. Example: a 2-byte buffer with bufferPos 1, bitOffset
         * 3 and 4-bit samples has 8 - 4 = 4 free bits, so at most 1 sample.
         */
        private int availableSamples(int bufferedSamples) {
            int remaining = (buffer.length - bufferPos) * 8 - (7 - bitOffset); //remaining bits in buffer
            int canWrite = remaining / bitsPerSample;
            return MathHelper.min(MathHelper.min(bufferedSamples, canWrite), remainingSamples);
        }

        /**
         * Implementations write avail pixels from pos and advance bufferPos and bitOffset; avail
         * never exceeds what the buffer can take.
         */
        protected abstract void packSamples(int[] samples, int pos, int avail);
    }
}
