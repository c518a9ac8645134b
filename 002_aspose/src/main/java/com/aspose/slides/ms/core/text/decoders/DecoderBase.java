package com.aspose.slides.ms.core.text.decoders;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.text.CharsetCodec;
import com.aspose.slides.ms.convert.text.DecoderFallback;
import com.aspose.slides.ms.convert.text.FallbackBuffer;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

import java.util.Arrays;

/**
 * Base of a hand-written encoding's decoder: calls the subclass once per sequence until the block
 * is used up; the subclass reads the bytes of one sequence from the {@link DecoderState} and
 * writes its characters. Bytes it cannot decode go to the encoding's DecoderFallback; a sequence
 * cut off by the end of a block is kept for the next block, or falls back when the input ends.
 */
public abstract class DecoderBase {

    /** The fallback for bytes this decoder cannot decode. */
    protected final DecoderFallback fallback;

    protected DecoderBase(DecoderFallback fallback) {
        if (fallback == null) {
            throw new ArgumentNullException("fallback");
        }
        this.fallback = fallback;
    }

    /**
     * Gets the most characters that decoding byteCount bytes can give.
     */
    public abstract int getMaxCharCount(int byteCount);

    /**
     * Decodes the sequence that starts at the state's position and moves the position past it.
     */
    protected abstract void convert(DecoderState decoderInfo);

    /**
     * Handles the unfinished sequence from the state's position to the end of the block: kept for
     * the next block, or sent to the fallback when the input ends here.
     */
    protected void handleIncomplete(DecoderState decoderInfo) {
        int start = decoderInfo.position;
        byte[] rest = Arrays.copyOfRange(decoderInfo.bytes, start, decoderInfo.end);
        decoderInfo.position = decoderInfo.end;
        if (decoderInfo.flush) {
            fallbackBytes(decoderInfo, rest, start);
        } else {
            decoderInfo.leftover = rest;
        }
    }

    /**
     * Sends bytes that cannot be decoded to the fallback and writes the characters it gives.
     * index is where the bytes stood in the input.
     */
    protected void fallbackBytes(DecoderState decoderInfo, byte[] bytesUnknown, int index) {
        FallbackBuffer buffer = fallback.createFallbackBuffer();
        if (buffer.fallback(bytesUnknown, index)) {
            while (buffer.getRemaining() > 0) {
                decoderInfo.writeChar(buffer.getNextChar());
            }
        }
    }

    /**
     * Gets how many characters decoding count bytes from index gives, as a complete input.
     */
    public int getCharCount(byte[] bytes, int index, int count) {
        CharsetCodec.checkRange(bytes, index, count);
        DecoderState state = new DecoderState(bytes, index, count, null, 0, true);
        run(state);
        return state.getCharCount();
    }

    /**
     * Decodes byteCount bytes from byteIndex, as a complete input, into chars at charIndex and
     * returns the number of characters written.
     */
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        CharsetCodec.checkRange(bytes, byteIndex, byteCount);
        checkOutput(chars, charIndex);
        DecoderState state = new DecoderState(bytes, byteIndex, byteCount, chars, charIndex, true);
        run(state);
        return state.getCharCount();
    }

    static void checkOutput(char[] chars, int charIndex) {
        if (chars == null) {
            throw new ArgumentNullException("chars");
        }
        if (charIndex < 0 || charIndex > chars.length) {
            throw new ArgumentOutOfRangeException("charIndex", "Index was out of range. Must be non-negative and less than or equal to the size of the collection.");
        }
    }

    void run(DecoderState state) {
        while (state.position < state.end) {
            convert(state);
        }
    }
}
