/*
 * Wraps a font table's byte array together with a TableRecord whose length and checksum are
 * computed from the data at construction. Its protected helpers each move the writer to an offset
 * and write a single value of a fixed width there.
 */
package com.aspose.opentype;

import com.aspose.opentype.FontTableBase;
import com.aspose.slides.ms.diagnostics.Debug;

public class TableWriter {

    public static final int INT_SIZE = 4;

    public TableRecord tableRecord;
    public byte[] data;


    private ByteWriter writer;

    /**
     * Length and checksum are computed once, from the bytes as passed in; the write helpers never
     * update tableRecord.
     */
    public TableWriter(String tag, byte[] data) {
        Debug.checkWithMessage(data != null, "Data cannot be null");
        tableRecord = new TableRecord();
        tableRecord.tag = tag;
        tableRecord.length = data.length;
        tableRecord.checksum = FontTableBase.computeChecksum(data);
        this.data = data;

        writer = new ByteWriter(data);
    }

    protected void writeIntPair(int offset, int value) {
        writer.setPosition(offset);
        writer.writeUInt16(value);
    }

    protected void writeLongValue(int offset, long value) {
        writer.setPosition(offset);
        writer.writeUInt32(value);
    }

    protected void writeShortValue(int offset, short value) {
        writer.setPosition(offset);
        writer.writeInt16(value);
    }

    protected void writeIntValue(int offset, int value) {
        writer.setPosition(offset);
        writer.writeInt32(value);
    }

    protected void writeByteValue(int offset, byte value) {
        writer.setPosition(offset);
        writer.writeByte(value);
    }
}
