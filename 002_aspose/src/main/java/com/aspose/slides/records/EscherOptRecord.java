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

    /**
     * Fills the table with the properties of a frame of a sample master: frame 0 is the
     * background (filled with the background color of the scheme, no line, no shadow), the other
     * frames are placeholders (locked against grouping, not filled, no line, no shadow, text
     * anchored in the middle for the title of either master, at the top otherwise). Layout 1 is
     * the main master, layout 2 the title master.
     */
    public void buildDefaults(int layout, int frame)
    {
        records.clear();
        if (frame == 0)
        {
            addOption(0x0181, 0x08000000L);
            addOption(0x0183, 0x08000005L);
            addOption(0x01BF, 0x00110010L);
            addOption(0x01FF, 0x00080000L);
            addOption(0x023F, 0x00020000L);
            addOption(0x033F, 0x00010001L);
            return;
        }
        boolean title = frame == 1 && (layout == 1 || layout == 2);
        addOption(0x007F, 0x00010001L);
        addOption(0x0087, title ? 1 : 0);
        addOption(0x0181, 0x08000004L);
        addOption(0x0183, 0x08000000L);
        addOption(0x01BF, 0x00100000L);
        addOption(0x01C0, 0x08000001L);
        addOption(0x01FF, 0x00080000L);
        addOption(0x023F, 0x00020000L);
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
