/*
 * Container record of type 0x2F14 whose body is a single EncryptionInfo2 payload instead of child
 * records. Reading, writing and size calculation all go to that payload. It is either built from a
 * password or read from a stream.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.lang.Operators;

import java.io.InputStream;

public class EmbeddedFileRecord extends ContainerRecord implements IdentifiedRecord
{
    static final int TYPE = 0x2F14;

    /**
     * Stays null after the package-private constructor until readRecords runs; writeRecords and
     * getRecordSize use it directly.
     */
    private EncryptionInfo2 payload;

    public EncryptionInfo2 getPayload()
    {
        return payload;
    }

    /**
     * Holds the persist identifier exposed through getPersistId and setPersistId.
     */
    private long position;

    public long getPersistId()
    {
        return position;
    }

    public void setPersistId(long value)
    {
        position = value;
    }

    EmbeddedFileRecord()
    {
        getHeader().setRecordType(Operators.castToInt32(TYPE, 9));
    }

    public EmbeddedFileRecord(String password)
    {
        getHeader().setRecordType(TYPE);
        getHeader().setInstance((short) 0);
        getHeader().setVersion((byte) 0xF);
        payload = new EncryptionInfo2(password);
    }

    static EmbeddedFileRecord fromStream(FontSource stream)
    {
        // Reads one record with no parent and casts it; a stream that starts with another record
        // type raises ClassCastException.
        return (EmbeddedFileRecord) RecordFactory.readRecord(new BinaryReader(stream), null);
    }

    public static EmbeddedFileRecord load(InputStream stream)
    {
        return fromStream(FontSource.fromJava(stream));
    }

    protected void readRecords(BinaryReader reader)
    {
        // Parses from the reader's base stream rather than through the reader.
        payload = EncryptionInfo2.parse(reader.getBaseStream());
    }

    public void writeRecords(CipherOutputStream writer)
    {
        payload.write(writer);
    }

    public int getRecordSize()
    {
        return payload.size();
    }
}
