package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * Base of the picture records of the Office Drawing format (the picture store entry and the
 * picture records of each format). The body is read by readBody and written by writeRecordData;
 * a record that overrides neither keeps its body as raw bytes.
 */
public abstract class EscherBlipBase extends EscherRecord
{
    protected EscherBlipBase()
    {
    }

    protected EscherBlipBase(int recordType, byte version)
    {
        super(recordType, version);
    }

    @Override
    protected void readFrom(BinaryReader reader)
    {
        readBody(reader);
    }

    /**
     * Body reader of a picture record; the default keeps the body as raw bytes.
     */
    protected void readBody(BinaryReader reader)
    {
        super.readFrom(reader);
    }

    @Override
    public void writeTo(CipherOutputStream writer)
    {
        writeRecordData(writer);
    }

    /**
     * Body writer of a picture record; the default writes the raw body bytes read.
     */
    public void writeRecordData(CipherOutputStream writer)
    {
        super.writeTo(writer);
    }
}
