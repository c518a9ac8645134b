package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * Office Drawing shape-order record of a shape (record type 0xF11D): one 32-bit value holding the
 * id of the shape it follows (30 bits) and two flags; kept as read.
 */
public class EscherBseRecord extends EscherRecord
{
    public static final int RECORD_TYPE = 0xF11D;

    private int value;

    public EscherBseRecord()
    {
        super(RECORD_TYPE, (byte) 0);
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

    @Override
    public int getRecordSize()
    {
        return 4;
    }
}
