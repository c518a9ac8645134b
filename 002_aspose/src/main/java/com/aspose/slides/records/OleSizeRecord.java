package com.aspose.slides.records;

import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * An OLE stream internal data record that holds a single size value.
 *
 */
public class OleSizeRecord extends OleRecord {
    private long size;
    /**
     * The record type of the object.
     *
     * @return RandomSource
     */
    @Override
    public Guid getTypeId() {
        return OleRecordTypes.SIZE;
    }

    /**
     * The stored size value.
     *
     * @return long
     */
    public long getSize2() {
        return size;
    }

    public void setSize(long value) {
        size = value;
    }

    /**
     * The size of the record data in bytes.
     *
     * @return long
     */
    @Override
    public long getSize() {
        return 4;
    }

    /**
     * Reads prop data from reader.
     *
     * @param reader BinaryReader
     */
    @Override
    public void readout(BinaryReader reader) {
        setSize(reader.readUInt32());
    }

    /**
     * Writes prop data to writer.
     *
     * @param writer CipherOutputStream
     */
    @Override
    public void writeTo(CipherOutputStream writer) {
        writer.writeUInt32(getSize2());
    }

    /**
     * Returns the path fragment of this record.
     *
     * @return String
     */
    @Override
    public String getPath() {
        return "\\..";
    }
}
