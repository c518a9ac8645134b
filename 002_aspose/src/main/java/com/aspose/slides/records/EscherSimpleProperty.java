package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * Office Drawing property whose whole value is the 32-bit number in the table entry. The value
 * is held unsigned in a long.
 */
public class EscherSimpleProperty extends EscherProperty
{
    private long value;

    public EscherSimpleProperty(int propertyId, long value)
    {
        this(propertyId, false, value);
    }

    public EscherSimpleProperty(int propertyId, boolean isBlipId, long value)
    {
        super(propertyId, isBlipId);
        this.value = value;
    }

    public long getValue()
    {
        return value;
    }

    public void setValue(long value)
    {
        this.value = value;
    }

    @Override
    void writeHeader(CipherOutputStream writer)
    {
        writer.writeInt16((short) ((getRecordType() & 0x3FFF) | (isComplex() ? 0x4000 : 0)));
        writer.writeUInt32(value & 0xFFFFFFFFL);
    }

    @Override
    int computeSize()
    {
        return 6;
    }

    @Override
    public String toString()
    {
        return "Property " + getRecordType() + " = 0x" + Long.toHexString(value & 0xFFFFFFFFL);
    }
}
