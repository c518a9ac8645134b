package com.aspose.slides.records;

import com.aspose.slides.internal.RecordVisitor;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * Base of every record of the binary presentation format and of the Office Drawing format: an
 * 8-byte header (version and instance, type, body length, little-endian) followed by a body of
 * the length the header gives. Atoms read and write their own body; containers hold child
 * records.
 * <p>
 * Subclasses override the body hooks: readFrom (or readFields), writeTo (or writeFields) and
 * getRecordSize (or getSize). readRecord and writeRecord read and write the whole record, header
 * included. A record that overrides none of the hooks keeps its body as raw bytes, or its
 * children when it is a container, so it is written back unchanged.
 */
public abstract class EscherRecord
{
    private RecordHeader header = new RecordHeader();
    private EscherRecord parent;
    private byte[] rawBody;

    protected EscherRecord()
    {
    }

    protected EscherRecord(int recordType, byte version)
    {
        header.setRecordType(recordType);
        header.setVersion(version);
    }

    public RecordHeader getHeader()
    {
        return header;
    }

    /**
     * The record type from the header, as an unsigned 16-bit value.
     */
    public int getRecordType()
    {
        return header.getRecordType();
    }

    /**
     * The record that holds this one, or null for a top-level record.
     */
    public EscherRecord getParent()
    {
        return parent;
    }

    public void setParent(EscherRecord value)
    {
        parent = value;
    }

    /**
     * Reads the body of a record whose header has already been read. When the body reader
     * consumes fewer bytes than the header declares, the rest is skipped, so the stream always
     * ends up at the start of the next record.
     */
    public void readRecord(BinaryReader reader, RecordHeader recordHeader)
    {
        if (recordHeader != null)
        {
            header = recordHeader;
        }
        long start = reader.getBaseStream().getPosition();
        readFrom(reader);
        long end = start + (header.getLength() & 0xFFFFFFFFL);
        long position = reader.getBaseStream().getPosition();
        if (position < end && end <= reader.getBaseStream().getLength())
        {
            reader.getBaseStream().setPosition(end);
        }
    }

    /**
     * Writes the header and then the body, and returns the number of bytes written, header
     * included. On a seekable stream the header is written again after the body, with the length
     * of the body as written and whatever the body writer set (such as the instance); otherwise
     * the length comes from getRecordSize.
     */
    public int writeRecord(CipherOutputStream writer)
    {
        int size = getRecordSize();
        header.setLength(size);
        if (!writer.getBaseStream().canSeek())
        {
            header.write(writer);
            writeTo(writer);
            return size + 8;
        }
        long start = writer.getBaseStream().getPosition();
        header.write(writer);
        writeTo(writer);
        long end = writer.getBaseStream().getPosition();
        header.setLength((int) (end - start - 8));
        writer.getBaseStream().setPosition(start);
        header.write(writer);
        writer.getBaseStream().setPosition(end);
        return (int) (end - start);
    }

    /**
     * Body reader. The default hands over to readFields.
     */
    protected void readFrom(BinaryReader reader)
    {
        readFields(reader);
    }

    /**
     * Body reader. The default reads the children of a container, and keeps the body of any
     * other record as raw bytes.
     */
    protected void readFields(BinaryReader reader)
    {
        if (this instanceof ContainerRecord)
        {
            ((ContainerRecord) this).readRecords(reader);
        }
        else
        {
            rawBody = reader.readBytes(header.getLength());
        }
    }

    /**
     * Body writer. The default hands over to writeFields.
     */
    public void writeTo(CipherOutputStream writer)
    {
        writeFields(writer);
    }

    /**
     * Body writer. The default writes the children of a container, and the raw body bytes read
     * for any other record.
     */
    public void writeFields(CipherOutputStream writer)
    {
        if (this instanceof ContainerRecord)
        {
            ((ContainerRecord) this).writeRecords(writer);
        }
        else if (rawBody != null)
        {
            writer.writeBytes(rawBody);
        }
    }

    /**
     * Size of the body in bytes, without the 8-byte header. The default hands over to getSize.
     */
    public int getRecordSize()
    {
        return getSize();
    }

    /**
     * Size of the body in bytes, without the 8-byte header. The default gives the size of the
     * raw body bytes, 0 when there are none.
     */
    public int getSize()
    {
        return rawBody == null ? 0 : rawBody.length;
    }

    /**
     * A deep copy of this record: the record is written to memory and read back, so the copy has
     * its own header, fields and children. The copy has the same parent but is not a child of it.
     */
    public EscherRecord cloneRecord()
    {
        ByteStream buffer = new ByteStream();
        writeRecord(new CipherOutputStream(buffer));
        buffer.setPosition(0);
        EscherRecord copy = RecordFactory.readRecord(new BinaryReader(buffer), parent);
        copy.setParent(parent);
        return copy;
    }

    /**
     * Drops what the record keeps at hand from its fields or children, so that its getters look
     * them up again. A record keeps nothing by default.
     */
    void reset()
    {
    }

    /**
     * The record that stands for this one when it is looked up in a container; a record is
     * itself unless a subclass refers elsewhere.
     */
    public EscherRecord resolve()
    {
        return this;
    }

    /**
     * Hands this record to the visitor; a null visitor visits nothing.
     */
    public void accept(RecordVisitor visitor)
    {
        if (visitor != null)
        {
            visitor.visit(this);
        }
    }

    @Override
    public String toString()
    {
        return header.toString();
    }
}
