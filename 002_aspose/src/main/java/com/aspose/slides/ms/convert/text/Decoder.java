package com.aspose.slides.ms.convert.text;

/**
 * Turns a sequence of byte blocks into characters (the runtime's Decoder). It keeps the bytes of a
 * character split across blocks, so successive calls decode one continuous input.
 */
public abstract class Decoder {

    /**
     * Gets how many characters decoding count bytes from index would give.
     */
    public abstract int getCharCount(byte[] bytes, int index, int count);

    /**
     * Decodes byteCount bytes from byteIndex into chars at charIndex and returns the number of
     * characters written.
     */
    public abstract int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex);
}
