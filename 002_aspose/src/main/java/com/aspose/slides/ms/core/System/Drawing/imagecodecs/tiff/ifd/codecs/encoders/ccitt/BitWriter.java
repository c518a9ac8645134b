package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.codecs.encoders.ccitt;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.io.BitState;

/**
 * Writes CCITT codes as a bit stream, top bit first, and hands the bytes of each finished row to
 * the sink. A byte that a row leaves partly filled is kept and completed by the next row unless
 * the row is aligned.
 */
public class BitWriter {
    private final BitState sink;
    private byte[] buffer;
    private int bytePos;
    /**
     * Bits still free in the byte at bytePos: 8 at a byte boundary, 1 when only the last bit is
     * free.
     */
    private int freeBits = 8;

    /**
     * @param sink  receives the bytes of each finished row
     * @param width the row width in pixels, which sizes the row buffer
     */
    public BitWriter(BitState sink, int width) {
        this.sink = sink;
        // A row of width pixels rarely needs more than two bytes a pixel; the buffer grows when
        // it does.
        this.buffer = new byte[width * 2 + 16];
    }

    /**
     * The bits still free in the current byte: 8 at a byte boundary, otherwise 1 to 7.
     */
    public int getBitPosition() {
        return freeBits;
    }

    /**
     * Appends the code's bits.
     */
    public void write(CodeWord word) {
        int bits = word.getLength();
        for (int i = word.getCode() - 1; i >= 0; i--) {
            writeBit((bits >> i) & 1);
        }
    }

    /**
     * Fills the current byte with zero bits, so the next code starts on a byte boundary.
     */
    public void alignRow() {
        if (freeBits != 8) {
            bytePos++;
            freeBits = 8;
            ensureCapacity();
        }
    }

    /**
     * Ends a row: the completed bytes go to the sink and the sink advances by one row.
     */
    public void endRow() {
        if (bytePos > 0) {
            sink.write(buffer, bytePos);
            // The written bytes are cleared; a partly filled byte moves to the front for the
            // next row.
            byte partial = buffer[bytePos];
            java.util.Arrays.fill(buffer, 0, bytePos + 1, (byte) 0);
            buffer[0] = partial;
            bytePos = 0;
        }

        sink.advance(1);
    }

    private void writeBit(int bit) {
        freeBits--;
        if (bit != 0) {
            buffer[bytePos] |= (byte) (1 << freeBits);
        }

        if (freeBits == 0) {
            bytePos++;
            freeBits = 8;
            ensureCapacity();
        }
    }

    private void ensureCapacity() {
        if (bytePos >= buffer.length) {
            byte[] grown = new byte[buffer.length * 2];
            System.arraycopy(buffer, 0, grown, 0, buffer.length);
            buffer = grown;
        }
    }
}
