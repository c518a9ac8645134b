/*
 * Reads and writes a record body holding a single signed 32-bit int; RunGroupContainer treats each
 * IntRecord child as the start of a run group.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

public class IntRecord extends EscherRecord
{
    static final int TYPE = 0xF143;

    private int value;

    public IntRecord()
    {
        getHeader().setType(TypeConverter.convertInt(TYPE, 9));
    }

    @Override
    protected void readFrom(BinaryReader reader)
    {
        value = reader.readInt32();
    }

    @Override
    public void writeTo(CipherOutputStream writer)
    {
        writer.writeInt32(value);
    }

    /**
     * Four bytes, matching the single writeInt32 in writeTo.
     */
    @Override
    public int getRecordSize() { return 4; }

    public int getValue() { return value; }

    public void setValue(int value) { this.value = value; }
}
