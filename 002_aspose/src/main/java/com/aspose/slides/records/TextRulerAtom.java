/*
 * A fixed 16-byte record. It holds two unsigned 32-bit values, four single bytes and a third
 * unsigned 32-bit value, read and written in that same order, with a plain getter and setter for
 * each field.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class TextRulerAtom extends EscherRecord {

    static final int TYPE_ID = 11017;

    /**
     * Unsigned 32-bit values are held in long fields so that values up to 4294967295 stay
     * positive.
     */
    private long left;
    private long top;

    private byte flag1;
    private byte flag2;
    private byte flag3;
    private byte flag4;

    private long extent;

    /**
     * Only the header type is set here; every field starts at zero until readFrom or a setter
     * fills it.
     */
    public TextRulerAtom() {
        getHeader().setRecordType(TYPE_ID);
    }

    /**
     * readFrom and writeTo must keep the same field order; swapping any two fields would misplace
     * every byte after them.
     */
    @Override
    protected void readFrom(BinaryReader reader) {
        left = reader.readUInt32();
        top = reader.readUInt32();
        flag1 = reader.readByte();
        flag2 = reader.readByte();
        flag3 = reader.readByte();
        flag4 = reader.readByte();
        extent = reader.readUInt32();
    }

    @Override
    public void writeTo(CipherOutputStream stream) {

        stream.writeUInt32(left);
        stream.writeUInt32(top);

        stream.writeByte(flag1);

        stream.writeByte(flag2);

        stream.writeByte(flag3);

        stream.writeByte(flag4);

        stream.writeUInt32(extent);

    }

    /**
     * 4 + 4 + 1 + 1 + 1 + 1 + 4 = 16, the bytes writeTo emits. Change it whenever a field is added
     * or removed.
     */
    @Override
    public int getRecordSize() {
        return 16;
    }

    public long getLeft() {
        return left;
    }

    public void setLeft(long left) {
        this.left = left;
    }

    public long getTop() {
        return top;
    }

    public void setTop(long top) {
        this.top = top;
    }

    public byte getFlag1() {
        return flag1;
    }

    public void setFlag1(byte flag1) {
        this.flag1 = flag1;
    }

    public byte getFlag2() {
        return flag2;
    }

    public void setFlag2(byte flag2) {
        this.flag2 = flag2;
    }

    public byte getFlag3() {
        return flag3;
    }

    public void setFlag3(byte flag3) {
        this.flag3 = flag3;
    }

    public byte getFlag4() {
        return flag4;
    }

    public void setFlag4(byte flag4) {
        this.flag4 = flag4;
    }

    public long getExtent() {
        return extent;
    }

    public void setExtent(long extent) {
        this.extent = extent;
    }

}
