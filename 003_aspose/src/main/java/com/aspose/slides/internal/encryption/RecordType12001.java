/*
 * Reads and writes a fixed 28-byte comment body: readContent replaces the index, time and position
 * fields from the stream, writeContent emits them back in the same order, and getContentSize
 * reports the matching length, so a body read and written again keeps its field order.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.imaging3.Point;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.System.SystemTime;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A comment atom (Comment10Atom, record type 0x2EE1): the comment's index (32-bit), its time as a
 * SYSTEMTIME (eight 16-bit fields) and its position on the slide in master units divided by 8
 * (two 32-bit coordinates), 28 bytes in all.
 */
public class RecordType12001 extends Record {
    private int commentIndex;
    /**
     * Until readContent runs, the time is year 1601, month 1, day-of-week 1, day 1 and zero clock
     * fields, following the argument order readContent uses.
     */
    private SystemTime dateTime = new SystemTime(1601, 1, 1, 1, 0, 0, 0, 0);
    private Point position = new Point();

    public RecordType12001() {
        super(0x2EE1, (byte) 0);
    }

    public final int getCommentIndex() {
        return commentIndex;
    }

    public final void setCommentIndex(int value) {
        commentIndex = value;
    }

    public final SystemTime getDateTime() {
        return dateTime;
    }

    /**
     * Keeps the given reference as is; writeContent reads its fields later, so it must be non-null
     * by then.
     */
    public final void setDateTime(SystemTime value) {
        dateTime = value;
    }

    public final Point getPosition() {
        return position;
    }

    public final void setPosition(Point value) {
        position = value;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        commentIndex = reader.readInt32();
        int year = reader.readUInt16();
        int month = reader.readUInt16();
        // SYSTEMTIME puts the day of the week before the day of the month, and the constructor
        // takes them in that order.
        int dayOfWeek = reader.readUInt16();
        int day = reader.readUInt16();
        int hour = reader.readUInt16();
        int minute = reader.readUInt16();
        int second = reader.readUInt16();
        int milliseconds = reader.readUInt16();
        // A new object is built, so a SystemTime a caller got before this read is left unchanged.
        dateTime = new SystemTime(year, month, dayOfWeek, day, hour, minute, second, milliseconds);
        int x = reader.readInt32();
        int y = reader.readInt32();
        position = new Point(x, y);
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeInt32(commentIndex);
        writer.writeUInt16(dateTime.getYear());
        writer.writeUInt16(dateTime.getMonth());
        writer.writeUInt16(dateTime.getDayOfWeek());
        writer.writeUInt16(dateTime.getDay());
        writer.writeUInt16(dateTime.getHour());
        writer.writeUInt16(dateTime.getMinute());
        writer.writeUInt16(dateTime.getSecond());
        writer.writeUInt16(dateTime.getMilliseconds());
        writer.writeInt32(position.getX());
        writer.writeInt32(position.getY());
    }

    @Override
    public int getContentSize() {
        // 4 for the index, 8 × 2 for the time and 2 × 4 for the point give 28, the bytes
        // writeContent writes.
        return 28;
    }
}
