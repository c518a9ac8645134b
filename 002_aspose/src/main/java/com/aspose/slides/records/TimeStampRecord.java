/*
 * An 8-byte record of two unsigned 32-bit values, time then date, held in long fields and read and
 * written in that order.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

class TimeStampRecord extends EscherRecord {
    static final int TYPE_ID = 4015;

    private long time;
    private long date;

    TimeStampRecord() {
        getHeader().setRecordType(TYPE_ID);
    }

    @Override
    public void writeTo(CipherOutputStream stream) {
        stream.writeUInt32(this.time);
        stream.writeUInt32(this.date);
    }

    @Override
    public int getRecordSize() {
        return 8;
    }

    @Override
    protected void readFrom(BinaryReader reader) {
        this.time = reader.readUInt32();
        this.date = reader.readUInt32();
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long value) {
        this.time = value;
    }

    /**
     * Masking with 0xFFFFFFFF keeps the low 32 bits, and the int cast reads them as signed, so a
     * stored 3000000000 comes back as -1294967296.
     */
    public int getDateLow() {
        return (int) (this.date & 4294967295L);
    }

    public void setDate(int value) {
        this.date = value;
    }
}
