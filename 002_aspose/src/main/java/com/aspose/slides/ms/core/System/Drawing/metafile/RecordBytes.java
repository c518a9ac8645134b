package com.aspose.slides.ms.core.System.Drawing.metafile;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * Reads and writes the little-endian values of metafile record bodies: 16-bit values, and
 * rectangles and points of 32-bit coordinates.
 */
final class RecordBytes {
    private RecordBytes() {
    }

    static short readShort(byte[] buffer, int offset) {
        return (short) ((buffer[offset] & 0xFF) | (buffer[offset + 1] & 0xFF) << 8);
    }

    static int readUnsignedShort(byte[] buffer, int offset) {
        return readShort(buffer, offset) & 0xFFFF;
    }

    static void writeShort(byte[] buffer, int offset, short value) {
        buffer[offset] = (byte) value;
        buffer[offset + 1] = (byte) (value >> 8);
    }

    private static int readInt(byte[] buffer, int offset) {
        return (buffer[offset] & 0xFF) | (buffer[offset + 1] & 0xFF) << 8
                | (buffer[offset + 2] & 0xFF) << 16 | (buffer[offset + 3] & 0xFF) << 24;
    }

    private static void writeInt(byte[] buffer, int offset, int value) {
        buffer[offset] = (byte) value;
        buffer[offset + 1] = (byte) (value >> 8);
        buffer[offset + 2] = (byte) (value >> 16);
        buffer[offset + 3] = (byte) (value >> 24);
    }

    /**
     * A rectangle stored as left, top, right and bottom, 16 bytes.
     */
    static Rectangle readRect(byte[] buffer, int offset) {
        int left = readInt(buffer, offset);
        int top = readInt(buffer, offset + 4);
        int right = readInt(buffer, offset + 8);
        int bottom = readInt(buffer, offset + 12);
        return new Rectangle(left, top, right - left, bottom - top);
    }

    static void writeRect(byte[] buffer, int offset, Rectangle rect) {
        writeInt(buffer, offset, rect.x);
        writeInt(buffer, offset + 4, rect.y);
        writeInt(buffer, offset + 8, rect.x + rect.width);
        writeInt(buffer, offset + 12, rect.y + rect.height);
    }

    /**
     * A point stored as x and y, 8 bytes.
     */
    static Point readPoint(byte[] buffer, int offset) {
        return new Point(readInt(buffer, offset), readInt(buffer, offset + 4));
    }

    static void writePoint(byte[] buffer, int offset, Point point) {
        writeInt(buffer, offset, point.x);
        writeInt(buffer, offset + 4, point.y);
    }

    /**
     * Rounds a byte count up to whole 16-bit words: 5 gives 6, 6 stays 6.
     */
    static int alignToWord(int size) {
        return (size + 1) & ~1;
    }
}
