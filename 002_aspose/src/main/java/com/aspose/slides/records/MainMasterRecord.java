package com.aspose.slides.records;

/**
 * The handout container (record type 0x0FC9), a persist object of the document stream: the
 * drawing, color scheme and programmable tags of the handout master. Its children are read and
 * written in file order.
 */
public class MainMasterRecord extends ContainerRecord implements IdentifiedRecord
{
    public static final int RECORD_TYPE = 0x0FC9;

    private long persistId;

    public MainMasterRecord()
    {
        super(RECORD_TYPE);
    }

    @Override
    public long getPersistId()
    {
        return persistId;
    }

    @Override
    public void setPersistId(long value)
    {
        persistId = value;
    }
}
