/*
 * Holds a fixed 16-byte record body with a created time, a modified time, a revision counter and
 * two single-byte values. The constructor stamps the record type on the header, readFields and
 * writeFields move the fields in the same order, and getRecordSize reports the byte count the body
 * always has.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class DocumentHeaderAtom extends EscherRecord
{
    static final int recordType = 0x2B03;
    public DocumentHeaderAtom()
    {
        super();
        getHeader().setRecordType(DocumentHeaderAtom.recordType);
    }

    private long createdTime;

    public long getCreatedTime()
    {
        return createdTime;
    }

    public void setCreatedTime(long value)
    {
         createdTime = value;
    }

    private long modifiedTime;

    public long getModifiedTime()
    {
        return this.modifiedTime;
    }

    public void setModifiedTime(long value)
    {
        this.modifiedTime = value;
    }

    private long revision;

    public long getRevision()
    {
        return this.revision;
    }

    public void setRevision(long value)
    {
        this.revision = value;
    }

    private byte flags;

    public byte getFlags()
    {
        return this.flags;
    }

    public void setFlags(byte value)
    {
        this.flags = value;
    }

    private byte extra;

    public byte getExtra()
    {
        return this.extra;
    }

    public void setExtra(byte value)
    {
        this.extra = value;
    }


    @Override
    protected void readFields(BinaryReader freader)
    {
        // Each of the three counters is read as an unsigned 32-bit value into a long, so a value
        // above Integer.MAX_VALUE stays positive.
        createdTime = freader.readUInt32();
        modifiedTime = freader.readUInt32();
        revision = freader.readUInt32();
        flags = freader.readByte();
        extra = freader.readByte();
        // skip the two trailing bytes
        freader.getBaseStream().seek(2L, 1);
    }

    @Override
    public void writeFields(CipherOutputStream fwriter)
    {
        fwriter.writeUInt32(createdTime);
        fwriter.writeUInt32(modifiedTime);
        fwriter.writeUInt32(revision);
        fwriter.writeByte(flags);
        fwriter.writeByte(extra);
        // Two trailing bytes follow the two single-byte fields, mirroring the two bytes readFields
        // skips over.
        fwriter.writeByte(com.aspose.slides.ms.lang.TypeConverter.toByte(0, 9));
        fwriter.writeByte(com.aspose.slides.ms.lang.TypeConverter.toByte(0, 9));
    }

    @Override
    public int getRecordSize()
    {
        // 4 + 4 + 4 for the counters, 1 + 1 for flags and extra, plus 2 trailing bytes gives 16.
        return 16;
    }
}
