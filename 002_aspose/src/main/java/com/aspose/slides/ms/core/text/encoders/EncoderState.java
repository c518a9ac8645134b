package com.aspose.slides.ms.core.text.encoders;

import com.aspose.slides.runtime.system.ArgumentException;

/**
 * One run of an {@link EncoderBase} over a block of characters: the input, the position of the
 * next character to read, and the output bytes. With no output array the run only counts the
 * bytes it would write.
 */
public class EncoderState {

    /** The characters being encoded. */
    public final char[] chars;
    /** Index of the next character to read. */
    public int position;
    /** Index just past the last character of the block. */
    public final int end;
    /** Whether the input ends with this block, so nothing may be kept for a later one. */
    public final boolean flush;

    private final byte[] bytes;
    private final int byteStart;
    private int byteIndex;
    /** A high surrogate that ended the previous block and waits for its low half, or 0. */
    char pendingHighSurrogate;
    boolean inFallback;

    EncoderState(char[] chars, int index, int count, byte[] bytes, int byteIndex, boolean flush) {
        this.chars = chars;
        this.position = index;
        this.end = index + count;
        this.bytes = bytes;
        this.byteStart = byteIndex;
        this.byteIndex = byteIndex;
        this.flush = flush;
    }

    /**
     * Writes one byte of output, or only counts it when the run has no output array.
     */
    public void writeByte(byte value) {
        if (bytes != null) {
            if (byteIndex >= bytes.length) {
                throw new ArgumentException("The output byte buffer is too small to contain the encoded data.",
                        "bytes");
            }
            bytes[byteIndex] = value;
        }
        byteIndex++;
    }

    /**
     * Gets the number of bytes written (or counted) so far.
     */
    public int getByteCount() {
        return byteIndex - byteStart;
    }
}
