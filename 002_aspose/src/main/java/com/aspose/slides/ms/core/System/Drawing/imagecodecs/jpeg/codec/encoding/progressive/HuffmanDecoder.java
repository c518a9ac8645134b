/*
 * Decodes Huffman-coded JPEG symbols from a bit buffer, and gives subclasses the block decoding
 * and reset steps. The bit buffer lives in a BitState that is passed as a one-element array, so
 * helpers can change its bit count in place. refill pulls bytes from the stream's bit reader. It
 * turns stuffed 0xFF 0x00 pairs back into data and stops when it meets a marker. decodeSymbol
 * first tries a table lookup on bitsPerSample bits, then falls back to decodeHuffman, which grows
 * the code one bit at a time.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.codec.encoding.progressive;

import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.codec.encoding.ByteSource;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.codec.encoding.CoefficientBlock;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.HuffmanTable2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.StreamContext;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.markers.JpegLimits;

/**
 * Base class for Huffman decoders reading from a bit buffer.
 */
public abstract class HuffmanDecoder {
    /**
     * Entry n equals 1 - 2^n, so adding it to a raw n-bit value below 2^(n-1) makes that value
     * negative, e.g. size 3, raw 2: 2 + (-7) = -5.
     */
    private static final int[] extendMasks = {
            0, ((-1) << 1) + 1, ((-1) << 2) + 1,
            ((-1) << 3) + 1, ((-1) << 4) + 1,
            ((-1) << 5) + 1, ((-1) << 6) + 1,
            ((-1) << 7) + 1, ((-1) << 8) + 1,
            ((-1) << 9) + 1, ((-1) << 10) + 1,
            ((-1) << 11) + 1, ((-1) << 12) + 1,
            ((-1) << 13) + 1, ((-1) << 14) + 1,
            ((-1) << 15) + 1
    };

    /**
     * Entry n is 2^(n-1), the bound below which an n-bit raw value is negative; entry 0 is 0, so
     * size 0 never changes its value.
     */
    private static final int[] powersOfTwo = {
            0, 1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096, 8192, 16384
    };

    protected static final int BIT_BUFFER_SIZE = 32;
    /**
     * Equals 25: refill adds bytes only while fewer than 25 bits are held, so one more byte leaves
     * at most 32 bits in the buffer.
     */
    protected static final int REFILL_THRESHOLD = BIT_BUFFER_SIZE - 7;

    protected final ByteSource byteSource;

    protected final int[] componentState;

    protected StreamContext streamContext;

    protected HuffmanDecoder(StreamContext streamContext) {
        this.streamContext = streamContext;
        byteSource = streamContext.getBitReader();
        componentState = new int[JpegLimits.limit];
    }

    public StreamContext getStreamContext() {
        return streamContext;
    }

    /**
     * Decodes one symbol, using the table's fast lookup first and the slow path otherwise.
     */
    public boolean decodeSymbol(HuffmanTable2 table, int[] result, BitState[] state) {

        int startLength = 0;
        int refilled = 0;

        // If the buffer is still short after a refill, a marker stopped the read; the lookup is
        // skipped and the slow path starts from a 1-bit code.
        if (state[0].bitCount < JpegLimits.bitsPerSample) {
            if (!refill(state, 0)) {
                result[0] = -1;
                return false;
            }

            if (state[0].bitCount < JpegLimits.bitsPerSample) {
                startLength = 1;
                refilled = 1;
            }
        }

        if (refilled == 0) {
            // peekBits leaves the bit count alone, so on a miss the slow path can take these same
            // bits again from the start.
            int lookup = peekBits(JpegLimits.bitsPerSample, state[0].copy());
            int fastLength;

            // A zero fast length means the code is longer than the lookup width, so decodeHuffman
            // resumes at bitsPerSample + 1 bits.
            if ((fastLength = table.getFastLengths()[lookup]) != 0) {
                int[] count = new int[]{state[0].bitCount};
                consumeBits(fastLength, count);
                state[0].bitCount = count[0];
                result[0] = table.getFastValues()[lookup];
                return true;
            }

            startLength = JpegLimits.bitsPerSample + 1;
        }

        result[0] = decodeHuffman(state, table, startLength);

        if (result[0] < 0)
            return false;

        return true;
    }

    protected int decodeHuffman(BitState[] state, HuffmanTable2 table, int startLength) {
        int length = startLength;

        if (!ensureBits(length, state))
            return -1;

        int code = takeBits(length, state);

        // Canonical codes: while the code is above the largest code of its length, one more bit is
        // appended; a length past 16 yields symbol 0.
        while (code > table.getMaxCodes()[length]) {
            int next = code << 1;

            if (!ensureBits(1, state))
                return -1;

            code = next | takeBits(1, state);
            length++;
        }

        if (length > 16)
            return 0;

        // codeOffsets maps the code to its place in the symbol list; masking keeps the symbol in
        // 0..255.
        return table.getSymbolValues()[code + table.getCodeOffsets()[length]] & 0xff;
    }

    public abstract boolean decodeBlock(CoefficientBlock coef);

    public abstract void reset();

    protected static int unsupported(HuffmanTable2 table) {
        throw new UnsupportedOperation();
    }

    /**
     * Fills the bit buffer byte by byte, skipping stuffed zero bytes and stopping at a marker.
     */
    protected boolean refill(BitState[] state, int needed) {
        boolean markerFound = false;

        // A nonzero peeked byte means a marker was already found, so no bytes are read and only
        // the padding step below can run.
        if (byteSource.getPeekedByte() == 0) {
            while (state[0].bitCount < REFILL_THRESHOLD) {
                int[] holder = new int[]{0};
                byteSource.readByte(holder);
                int value = holder[0];

                // Runs of 0xFF are skipped. A following 0x00 means the 0xFF was a data byte. Any
                // other byte is a marker code, kept as the peeked byte.
                if (value == 0xFF) {
                    do {
                        holder[0] = value;
                        byteSource.readByte(holder);
                        value = holder[0];
                    } while (value == 0xFF);

                    if (value != 0) {
                        byteSource.setPeekedByte(value);
                        markerFound = true;
                        break;
                    } else {
                        value = 0xFF;
                    }
                }

                state[0].bitBuffer = (state[0].bitBuffer << 8) | value;
                state[0].bitCount += 8;
            }
        }

        // at a marker, pad the buffer with zero bits
        if (markerFound && needed > state[0].bitCount) {
            // Zero bits fill the low end up to the threshold, so later takeBits calls still work
            // while the marker blocks further reads.
            state[0].bitBuffer <<= REFILL_THRESHOLD - state[0].bitCount;
            state[0].bitCount = REFILL_THRESHOLD;
        }

        return true;
    }

    protected static int extend(int value, int size) {
        return (value < powersOfTwo[size]) ? value + extendMasks[size] : value;
    }

    protected boolean ensureBits(int n, BitState[] state) {
        return state[0].bitCount >= n || refill(state, n);
    }

    protected static int takeBits(int n, BitState[] state) {
        state[0].bitCount -= n;
        // Returns the next n bits below the old count, e.g. count 10 and n 3 gives buffer bits
        // 9..7 and leaves the count at 7.
        return ((state[0].bitBuffer >> state[0].bitCount) & ((1 << n) - 1));
    }

    protected static int peekBits(int n, BitState state) {
        return ((state.bitBuffer >> (state.bitCount - n)) & ((1 << n) - 1));
    }

    protected static void consumeBits(int n, int[] count) {
        count[0] -= n;
    }
}
