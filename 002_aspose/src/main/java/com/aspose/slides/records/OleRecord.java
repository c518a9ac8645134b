package com.aspose.slides.records;

import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * Base of the moniker records of an OLE link source: the data that follows the moniker's class id.
 * Each kind gives its class id, the size of its data, reads and writes the data, and the part of
 * the link path it stands for.
 */
public abstract class OleRecord
{
    /**
     * The class id of the moniker kind (one of OleRecordTypes).
     */
    public abstract Guid getTypeId();

    /**
     * The number of bytes writeTo writes.
     */
    public abstract long getSize();

    public abstract void readout(BinaryReader reader);

    public abstract void writeTo(CipherOutputStream writer);

    /**
     * The part of the link path this moniker stands for.
     */
    public abstract String getPath();

    /**
     * An empty moniker record for the class id; an unknown id throws OleFormatException.
     */
    static OleRecord create(Guid typeId)
    {
        if (typeId.equals(OleRecordTypes.ARRAY))
        {
            return new OleArrayRecord();
        }
        if (typeId.equals(OleRecordTypes.PATH))
        {
            return new OlePathRecord();
        }
        if (typeId.equals(OleRecordTypes.SIZE))
        {
            return new OleSizeRecord();
        }
        if (typeId.equals(OleRecordTypes.MONIKER))
        {
            return new OleMonikerRecord();
        }
        throw new OleFormatException("Unknown moniker class id in OLE stream.");
    }
}
