package com.aspose.slides.ms.core.text.encoders;

import com.aspose.slides.ms.convert.text.CharsetCodec;
import com.aspose.slides.ms.convert.text.Encoder;

/**
 * The runtime's Encoder over an {@link EncoderBase}: a high surrogate that ends one block is kept
 * and paired with the start of the next, until a block with flush ends the input.
 */
public class StatefulEncoder extends Encoder {

    private final EncoderBase encoder;
    private char pendingHighSurrogate;

    public StatefulEncoder(EncoderBase encoder) {
        this.encoder = encoder;
    }

    @Override
    public int getByteCount(char[] chars, int index, int count, boolean flush) {
        CharsetCodec.checkRange(chars, "chars", index, count);
        EncoderState state = new EncoderState(chars, index, count, null, 0, flush);
        encoder.run(state, pendingHighSurrogate);
        return state.getByteCount();
    }

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush) {
        CharsetCodec.checkRange(chars, "chars", charIndex, charCount);
        EncoderBase.checkOutput(bytes, byteIndex);
        EncoderState state = new EncoderState(chars, charIndex, charCount, bytes, byteIndex, flush);
        encoder.run(state, pendingHighSurrogate);
        pendingHighSurrogate = state.pendingHighSurrogate;
        return state.getByteCount();
    }

    /**
     * Drops a high surrogate kept from the last block.
     */
    @Override
    public void flush() {
        pendingHighSurrogate = 0;
    }
}
