/*
 * Each call prepends the kept bytes to the new block and runs the wrapped decoder on the joined
 * array with flush false. getChars then saves what the run left unfinished, while getCharCount
 * only counts and changes nothing.
 */
package com.aspose.slides.ms.core.text.decoders;

import com.aspose.slides.ms.convert.text.CharsetCodec;
import com.aspose.slides.ms.convert.text.Decoder;

/**
 * The runtime's Decoder over a {@link DecoderBase}: the bytes of a sequence cut off at the end of
 * one block are kept and decoded together with the next block.
 */
public class StatefulDecoder extends Decoder {

    private final DecoderBase decoder;
    /**
     * Starts empty, so the first block is decoded as given.
     */
    private byte[] leftover = new byte[0];

    public StatefulDecoder(DecoderBase decoder) {
        this.decoder = decoder;
    }

    @Override
    public int getCharCount(byte[] bytes, int index, int count) {
        CharsetCodec.checkRange(bytes, index, count);
        byte[] input = join(bytes, index, count);
        // The joined array begins with the kept bytes, so the run starts at 0 and covers all of
        // it.
        DecoderState state = new DecoderState(input, 0, input.length, null, 0, false);
        decoder.run(state);
        return state.getCharCount();
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        CharsetCodec.checkRange(bytes, byteIndex, byteCount);
        DecoderBase.checkOutput(chars, charIndex);
        byte[] input = join(bytes, byteIndex, byteCount);
        DecoderState state = new DecoderState(input, 0, input.length, chars, charIndex, false);
        decoder.run(state);
        // A run that ends on a complete sequence leaves state.leftover empty, which clears the
        // bytes kept from the previous block.
        leftover = state.leftover;
        return state.getCharCount();
    }

    /**
     * With 1 kept byte and count 3, the result has 4 bytes: the kept byte at 0 and the new bytes
     * at 1..3.
     */
    private byte[] join(byte[] bytes, int index, int count) {
        byte[] all = new byte[leftover.length + count];
        System.arraycopy(leftover, 0, all, 0, leftover.length);
        System.arraycopy(bytes, index, all, leftover.length, count);
        return all;
    }
}
