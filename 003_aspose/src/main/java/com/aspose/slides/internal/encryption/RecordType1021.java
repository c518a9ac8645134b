package com.aspose.slides.internal.encryption;

/**
 * A ViewInfoAtom record (ZoomViewInfoAtom, type 0x03FD) as the record factory creates it: the
 * current scale as two ratios (x then y, each a 32-bit numerator and denominator), 24 unused bytes,
 * the origin (two 32-bit integers), a byte that says whether the view scales to fit the window, a
 * draft-mode byte and two unused bytes. The body is kept as read and the accessors read and write
 * it in place.
 */
public class RecordType1021 extends RecordNode {
    public RecordType1021() {
        super(0x03FD, false);
    }

    private static final int SIZE = 52;
    private static final int RATIO_BASE = 100;

    /**
     * The zoom of the view in percent, from the horizontal scale ratio.
     */
    public final int getScale() {
        return Math.round(readRatio(0) * 100);
    }

    /**
     * Sets both scale ratios to the given zoom in percent.
     */
    public final void setScale(int value) {
        writeRatio(0, value / 100f);
        writeRatio(8, value / 100f);
    }

    /**
     * Whether the view scales to fit the window instead of using the fixed scale.
     */
    public final boolean isVariableScale() {
        return readByte(48) != 0;
    }

    public final void setVariableScale(boolean value) {
        body()[48] = (byte) (value ? 1 : 0);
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
