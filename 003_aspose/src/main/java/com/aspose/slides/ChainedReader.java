package com.aspose.slides;

import com.aspose.slides.internal.io.MemoryStream;

/**
 * Reads a stream one value at a time for the tokenizer. A subclass can decode the bytes (read is
 * the step to override) and can take over a reader already in use, continuing at its position.
 * End of input reads as 0x10000, above any byte or char value. The position can be saved
 * (getLastChar) and restored to re-read text.
 */
class ChainedReader
{
    /**
     * The value read at the end of the input.
     */
    static final int END = 0x10000;

    private final MemoryStream stream;

    /**
     * Reads the stream from its current position. The reader never closes the stream, whether or
     * not the caller keeps using it (isUserStream).
     */
    public ChainedReader(MemoryStream stream, boolean isUserStream)
    {
        this.stream = stream;
    }

    /**
     * Reads the stream of the source reader, from where the source stands.
     */
    public ChainedReader(ChainedReader source)
    {
        this.stream = source.stream;
    }

    /**
     * The next byte, END at the end of the stream.
     */
    public int read()
    {
        int b = stream.readByte();
        return b < 0 ? END : b;
    }

    /**
     * The next value, as read returns it.
     */
    public final int readChar()
    {
        return read();
    }

    /**
     * The value readChar would return next; the position does not move.
     */
    public final int peekChar()
    {
        long position = stream.getPosition();
        int c = read();
        stream.setPosition(position);
        return c;
    }

    /**
     * The position of the next value to read, saved before each read so a token can be re-read.
     */
    public final int getLastChar()
    {
        return (int) stream.getPosition();
    }

    /**
     * Moves back (or on) to a position given by getLastChar.
     */
    public final void restore(int position)
    {
        stream.setPosition(position);
    }
}
