package com.aspose.slides.records;

import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * A moniker as stored in an OLE stream: the 16-byte class id of its kind followed by the kind's
 * data.
 */
public class OleEntry
{
    private OleRecord record;

    public OleEntry(OleRecord record)
    {
        this.record = record;
    }

    /**
     * Reads the class id and then the data of the moniker kind it names.
     */
    public OleEntry(BinaryReader reader)
    {
        Guid typeId = new Guid(reader.readBytes(16));
        record = OleRecord.create(typeId);
        record.readout(reader);
    }

    public OleRecord getRecord()
    {
        return record;
    }

    public void setRecord(OleRecord value)
    {
        record = value;
    }

    /**
     * The class id and the data, in bytes.
     */
    public long getSize()
    {
        return 16 + record.getSize();
    }

    public void writeTo(CipherOutputStream writer)
    {
        writer.writeBytes(record.getTypeId().toByteArray());
        record.writeTo(writer);
    }
}
