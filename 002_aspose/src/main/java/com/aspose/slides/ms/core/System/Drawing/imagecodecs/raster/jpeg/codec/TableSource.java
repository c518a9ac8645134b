package com.aspose.slides.ms.core.System.Drawing.imagecodecs.raster.jpeg.codec;

/**
 * The sample range-limiting table of the JPEG colour converters: the entry at getOffset() + v is
 * v clamped to 0..255, for every v from -getOffset() up to the end of the table. A converter adds
 * a luma value and a signed chroma term to the offset and reads the clamped sample.
 */
public class TableSource {
    /**
     * How far below zero the table reaches.
     */
    private static final int OFFSET = 384;
    /**
     * Entries for -384..639: the sums of the YCbCr converters lie between about -227 and 480.
     */
    private static final int LENGTH = 1024;

    private final byte[] table;

    public TableSource() {
        table = new byte[LENGTH];
        for (int i = 0; i < LENGTH; i++) {
            int v = i - OFFSET;
            table[i] = (byte) (v < 0 ? 0 : (v > 255 ? 255 : v));
        }
    }

    /**
     * The index of the entry for the value 0.
     */
    public int getOffset() {
        return OFFSET;
    }

    /**
     * The table itself, shared: callers read it and must not change it.
     */
    public byte[] getTable() {
        return table;
    }
}
