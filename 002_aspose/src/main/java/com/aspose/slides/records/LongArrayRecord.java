/*
 * Type-1042 record with instance 0 whose body is an array of unsigned 32-bit values held in longs.
 * readFrom sizes the array from the header length, and getSize and writeTo use the array's length.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

class LongArrayRecord extends EscherRecord
{
    static final int ARRAY_TYPE = 1042;

    LongArrayRecord()
    {
        getHeader().setType(ARRAY_TYPE);
        getHeader().setInstance((short)0);
    }

    long[] values;
    public long[] getValues() {
        return values;
    }

    public void setValues(long[] value)
    {
        this.values = value;
    }

    @Override
    public int getSize()
    {
        // Four bytes per value; values must be set before getSize or writeTo, or they throw
        // NullPointerException.
        return values.length * 4;
    }

    @Override
    protected void readFrom(BinaryReader r) {
        // Integer division drops trailing bytes; for example, length 10 gives two values and
        // leaves 2 bytes unread.
        values = new long[getHeader().getLength() / 4];
        for (int i = 0; i < values.length; i++) {
            values[i] = r.readUInt32();
        }
    }

    @Override
    public void writeTo(CipherOutputStream w) {
        for (int i = 0; i < values.length; i++) {
            w.writeUInt32(values[i]);
        }
    }
}
