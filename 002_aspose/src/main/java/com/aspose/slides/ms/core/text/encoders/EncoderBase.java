package com.aspose.slides.ms.core.text.encoders;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.text.CharsetCodec;
import com.aspose.slides.ms.convert.text.EncoderFallback;
import com.aspose.slides.ms.convert.text.FallbackBuffer;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

/**
 * Base of a hand-written encoding's encoder: walks the characters, pairs surrogates, and hands
 * each character or pair to the subclass, which writes its bytes into the {@link EncoderState}.
 * Characters the subclass cannot encode go to the encoding's EncoderFallback, whose replacement
 * characters are encoded in their place (or which throws).
 */
public abstract class EncoderBase {

    /** The fallback for characters this encoder cannot represent. */
    protected final EncoderFallback fallback;

    protected EncoderBase(EncoderFallback fallback) {
        if (fallback == null) {
            throw new ArgumentNullException("fallback");
        }
        this.fallback = fallback;
    }

    /**
     * Gets the most bytes that encoding charCount characters can give.
     */
    protected abstract int getMaxByteCount(int charCount);

    /**
     * Encodes one character that is not a surrogate.
     */
    protected abstract void encodeChar(EncoderState encoderInfo, char ch);

    /**
     * Encodes a character outside the BMP, given as its high and low surrogates.
     */
    protected abstract void encodeSurrogatePair(EncoderState encoderInfo, char highSurrogate, char lowSurrogate);

    /**
     * Encodes one UTF-16 code unit: surrogates go through {@link #encodeSurrogate}, other
     * characters to {@link #encodeChar}.
     */
    protected void encodeCodeUnit(EncoderState encoderInfo, int codeUnit) {
        char ch = (char) codeUnit;
        if (Character.isSurrogate(ch)) {
            encodeSurrogate(encoderInfo, ch);
        } else {
            encodeChar(encoderInfo, ch);
        }
    }

    /**
     * Handles a surrogate just read (at position - 1): a high surrogate followed by a low one is
     * encoded as a pair; a high surrogate at the end of a block that does not end the input is kept
     * for the next block; any other surrogate goes to the fallback.
     */
    protected void encodeSurrogate(EncoderState encoderInfo, char surrogate) {
        if (Character.isHighSurrogate(surrogate)) {
            if (encoderInfo.position < encoderInfo.end) {
                char next = encoderInfo.chars[encoderInfo.position];
                if (Character.isLowSurrogate(next)) {
                    encoderInfo.position++;
                    encodeSurrogatePair(encoderInfo, surrogate, next);
                    return;
                }
            } else if (!encoderInfo.flush && !encoderInfo.inFallback) {
                encoderInfo.pendingHighSurrogate = surrogate;
                return;
            }
        }
        fallbackChar(encoderInfo, surrogate, encoderInfo.position - 1);
    }

    /**
     * Sends a character that cannot be encoded to the fallback and encodes the replacement
     * characters it gives. index is where the character stood in the input.
     */
    protected void fallbackChar(EncoderState encoderInfo, char ch, int index) {
        if (encoderInfo.inFallback) {
            throw new ArgumentException(String.format(
                    "Recursive fallback not allowed for character \\u%04X.", (int) ch));
        }
        FallbackBuffer buffer = fallback.createFallbackBuffer();
        if (!buffer.fallback(ch, index)) {
            return;
        }
        encoderInfo.inFallback = true;
        try {
            while (buffer.getRemaining() > 0) {
                encodeCodeUnit(encoderInfo, buffer.getNextChar());
            }
        } finally {
            encoderInfo.inFallback = false;
        }
    }

    /**
     * Gets how many bytes encoding count characters from index gives, as a complete input.
     */
    public int getByteCount(char[] chars, int index, int count) {
        CharsetCodec.checkRange(chars, "chars", index, count);
        EncoderState state = new EncoderState(chars, index, count, null, 0, true);
        run(state, (char) 0);
        return state.getByteCount();
    }

    /**
     * Encodes charCount characters from charIndex, as a complete input, into bytes at byteIndex
     * and returns the number of bytes written.
     */
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        CharsetCodec.checkRange(chars, "chars", charIndex, charCount);
        checkOutput(bytes, byteIndex);
        EncoderState state = new EncoderState(chars, charIndex, charCount, bytes, byteIndex, true);
        run(state, (char) 0);
        return state.getByteCount();
    }

    static void checkOutput(byte[] bytes, int byteIndex) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }
        if (byteIndex < 0 || byteIndex > bytes.length) {
            throw new ArgumentOutOfRangeException("byteIndex", "Index was out of range. Must be non-negative and less than or equal to the size of the collection.");
        }
    }

    /**
     * Encodes the block of the state, first finishing a high surrogate kept from the previous
     * block. Afterwards the state's pendingHighSurrogate holds what is kept for the next block.
     */
    void run(EncoderState state, char pendingHighSurrogate) {
        if (pendingHighSurrogate != 0) {
            if (state.position < state.end && Character.isLowSurrogate(state.chars[state.position])) {
                char low = state.chars[state.position++];
                encodeSurrogatePair(state, pendingHighSurrogate, low);
            } else if (state.position < state.end || state.flush) {
                fallbackChar(state, pendingHighSurrogate, -1);
            } else {
                state.pendingHighSurrogate = pendingHighSurrogate;
                return;
            }
        }
        while (state.position < state.end) {
            char ch = state.chars[state.position++];
            encodeCodeUnit(state, ch);
        }
    }
}
