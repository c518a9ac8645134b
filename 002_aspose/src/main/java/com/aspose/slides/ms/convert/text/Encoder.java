package com.aspose.slides.ms.convert.text;

/**
 * Turns a sequence of character blocks into bytes (the runtime's Encoder). It keeps a surrogate
 * pair split across blocks, so successive calls encode one continuous input.
 */
public abstract class Encoder {

    /**
     * Gets how many bytes encoding count characters from index would give; flush says the input
     * ends there.
     */
    public abstract int getByteCount(char[] chars, int index, int count, boolean flush);

    /**
     * Encodes charCount characters from charIndex into bytes at byteIndex and returns the number of
     * bytes written; flush says the input ends there.
     */
    public abstract int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush);

    /**
     * Puts the encoder back in its starting state, dropping anything kept from earlier blocks (the
     * runtime's Encoder.Reset). This base keeps nothing between calls; encoders that do override
     * it.
     */
    public void flush() {
    }
}
