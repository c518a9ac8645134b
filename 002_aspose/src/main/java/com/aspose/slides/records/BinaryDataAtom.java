/*
 * Holds a record body as an opaque byte array. readFrom takes exactly the header's length in
 * bytes, writeTo emits the same array unchanged, and getSize reports the array's length.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

public class BinaryDataAtom extends EscherRecord
{
    static final int recordType = 0x0FB8;
    private byte[] data;

    public BinaryDataAtom()
    {
        getHeader().setType(TypeConverter.convert(recordType, 9));
        // Starting with an empty array keeps getSize at 0 before any read or setData call.
        data = new byte[0];
    }

    public byte[] getData()
    {
        return data;
    }
    public void setData(byte[] value)
    {
        data = value;
    }

    @Override
    protected void readFrom(com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader reader)
    {
        data = reader.readBytes(getHeader().getLength());
    }

    @Override
    public void writeTo(CipherOutputStream writer)
    {
        writer.writeBytes(data);
    }

    @Override
    public int getSize()
    {
        return data.length;
    }
}
