package com.aspose.slides.internal.encryption;

/**
 * The normal view atom (NormalViewSetInfoAtom, type 0x0415) as the record factory creates it: the
 * left and top pane sizes as ratios of the window (two 32-bit integers each, numerator then
 * denominator), the states of the vertical and the horizontal splitter bars (0 minimized, 1
 * restored, 2 maximized), a prefer-single-set byte and a byte whose lowest bit hides the
 * thumbnails. The body is kept as read and the accessors read and write it in place.
 */
public class RecordType1045 extends RecordNode {
    public RecordType1045() {
        super(0x0415, false);
    }

    private static final int SIZE = 20;
    private static final int RATIO_BASE = 10000;

    /**
     * The size of the left pane as a ratio of the window (0 to 1).
     */
    public final float getLeftPortion() {
        return readRatio(0);
    }

    public final void setLeftPortion(float value) {
        writeRatio(0, value);
    }

    /**
     * The size of the top pane as a ratio of the window (0 to 1).
     */
    public final float getTopPortion() {
        return readRatio(8);
    }

    public final void setTopPortion(float value) {
        writeRatio(8, value);
    }

    /**
     * The state of the vertical splitter bar (0 minimized, 1 restored, 2 maximized).
     */
    public final int getVerticalBarState() {
        return readByte(16);
    }

    public final void setVerticalBarState(int value) {
        body()[16] = (byte) value;
    }

    /**
     * The state of the horizontal splitter bar (0 minimized, 1 restored, 2 maximized).
     */
    public final int getHorizontalBarState() {
        return readByte(17);
    }

    public final void setHorizontalBarState(int value) {
        body()[17] = (byte) value;
    }

    private int readInt(int offset) {
        byte[] d = getData();
        if (d == null || d.length < offset + 4) {
            return 0;
        }
        return (d[offset] & 0xFF) | (d[offset + 1] & 0xFF) << 8 | (d[offset + 2] & 0xFF) << 16
                | (d[offset + 3] & 0xFF) << 24;
    }

    private int readByte(int offset) {
        byte[] d = getData();
        return d == null || d.length <= offset ? 0 : d[offset] & 0xFF;
    }

    private byte[] body() {
        byte[] d = getData();
        if (d == null || d.length < SIZE) {
            byte[] grown = new byte[SIZE];
            if (d != null) {
                System.arraycopy(d, 0, grown, 0, d.length);
            }
            setData(grown);
            d = grown;
        }
        return d;
    }

    private void writeInt(int offset, int value) {
        byte[] d = body();
        d[offset] = (byte) value;
        d[offset + 1] = (byte) (value >> 8);
        d[offset + 2] = (byte) (value >> 16);
        d[offset + 3] = (byte) (value >> 24);
    }

    private float readRatio(int offset) {
        int denominator = readInt(offset + 4);
        return denominator == 0 ? 0f : (float) readInt(offset) / denominator;
    }

    private void writeRatio(int offset, float value) {
        writeInt(offset, Math.round(value * RATIO_BASE));
        writeInt(offset + 4, RATIO_BASE);
    }
}
