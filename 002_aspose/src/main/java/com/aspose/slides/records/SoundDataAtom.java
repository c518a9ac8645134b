/*
 * Holds raw sound bytes, whose count is the header length on read and the array length on write; a
 * new atom starts with an empty array.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class SoundDataAtom extends EscherRecord
{
    static final int recordType = 0x7E7;
    SoundDataAtom()
    {
        super();
        getHeader().setRecordType(SoundDataAtom.recordType);
        data = new byte[0];
    }

    private byte[] data;

    public byte[] getData()
    {
        return data;
    }

    public void setData(byte[] value)
    {
         data = value;
    }


    @Override
    protected void readFields(BinaryReader reader)
    {
        // Relies on the header length already being set from the stream, since it decides how many
        // bytes are taken.
        data = reader.readBytes(getHeader().getLength());
    }

    @Override
    public void writeFields(CipherOutputStream writer)
    {
        writer.writeBytes(data);
    }


    @Override
    public int getRecordSize()
    {
        return data.length;
    }
}
