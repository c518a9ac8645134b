package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * Office Drawing property table of a shape or drawing group (record type 0xF00B): the header
 * instance is the number of properties, the body is the table entries followed by the data of
 * the complex properties.
 */
public class EscherOptRecord extends EscherRecord
{
    public static final int RECORD_TYPE = 0xF00B;

    private final RecordCollection records = new RecordCollection();

    public EscherOptRecord()
    {
        super(RECORD_TYPE, (byte) 3);
    }

    /**
     * The properties, one per id, in ascending id order.
     */
    public RecordCollection getRecords()
    {
        return records;
    }

    /**
     * Sets a simple property, replacing one with the same id.
     */
    public void addOption(int propertyId, long value)
    {
        records.putRecord(new EscherSimpleProperty(propertyId, value));
    }

    @Override
    protected void readFrom(BinaryReader reader)
    {
        records.clear();
        records.readRecords(reader, getHeader().getLength(), getHeader().getInstance() & 0xFFF);
    }

    @Override
    public void writeTo(CipherOutputStream writer)
    {
        getHeader().setInstance((short) records.count());
        records.writeRecords(writer);
    }

    @Override
    public int getRecordSize()
    {
        // The instance is the property count; it is set here too, since the header is written
        // before the body.
        getHeader().setInstance((short) records.count());
        return records.getTotalSize();
    }
}
