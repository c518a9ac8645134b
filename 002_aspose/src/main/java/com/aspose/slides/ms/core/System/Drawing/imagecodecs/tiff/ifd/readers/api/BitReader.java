package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.readers.api;

/**
 * Splits packed pixels into their channels, one byte per channel, whatever the bits of each.
 */
public interface BitReader {
    /**
     * Forgets any partly read byte.
     */
    void reset();

    /**
     * Reads one pixel from src at readPos[0], returns one byte per channel and moves readPos[0]
     * past the bytes used.
     */
    byte[] readBytes(byte[] src, int[] readPos);

    /**
     * The bits of each channel.
     */
    int[] getChannelBits();

    /**
     * Moves the bit position past pixelCount pixels read from byteOffset and bitOffset of data.
     */
    void advance(byte[] data, int byteOffset, int bitOffset, int pixelCount);
}
