package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.io;

/**
 * Receives the encoded bytes of a TIFF image, strip by strip: write hands over bytes of the
 * current strip, advance reports how many image rows those bytes completed, and flush ends the
 * rows still open.
 */
public interface BitState {
    /**
     * Takes the first length bytes of data as the next encoded bytes of the current strip.
     */
    void write(byte[] data, int length);

    /**
     * Reports that the given number of image rows has been written completely.
     */
    void advance(int rows);

    /**
     * Ends the rows still open, so that everything written so far is complete.
     */
    void flush();
}
