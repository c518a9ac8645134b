package com.aspose.slides.ms.core.text.decoders;

import com.aspose.slides.runtime.system.ArgumentException;

/**
 * One run of a {@link DecoderBase} over a block of bytes: the input, the position of the next byte
 * to read, and the output characters. With no output array the run only counts the characters it
 * would write.
 */
public class DecoderState {

    /** The bytes being decoded. */
    public final byte[] bytes;
    /** Index of the next byte to read. */
    public int position;
    /** Index just past the last byte of the block. */
    public final int end;
    /** Whether the input ends with this block, so nothing may be kept for a later one. */
    public final boolean flush;

    private final char[] chars;
    private final int charStart;
    private int charIndex;
    /** The bytes of an unfinished sequence kept for the next block. */
    byte[] leftover = new byte[0];

    DecoderState(byte[] bytes, int index, int count, char[] chars, int charIndex, boolean flush) {
        this.bytes = bytes;
        this.position = index;
        this.end = index + count;
        this.chars = chars;
        this.charStart = charIndex;
        this.charIndex = charIndex;
        this.flush = flush;
    }

    /**
     * Whether at least one more byte is left in the block.
     */
    public boolean hasMoreBytes() {
        return position < end;
    }

    /**
     * Whether at least count more bytes are left in the block.
     */
    public boolean hasBytes(int count) {
        return end - position >= count;
    }

    /**
     * Writes one character of output, or only counts it when the run has no output array.
     */
    public void writeChar(char value) {
        if (chars != null) {
            if (charIndex >= chars.length) {
                throw new ArgumentException("The output char buffer is too small to contain the decoded characters.",
                        "chars");
            }
            chars[charIndex] = value;
        }
        charIndex++;
    }

    /**
     * Gets the number of characters written (or counted) so far.
     */
    public int getCharCount() {
        return charIndex - charStart;
    }
}
