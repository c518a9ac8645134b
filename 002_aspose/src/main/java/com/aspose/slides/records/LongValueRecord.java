/*
 * Wraps a single unsigned 32-bit value as a 4-byte record body, with header type 11009 matching
 * RECORD_TYPE. readFrom and writeTo move the value as unsigned, while getValue and setValue expose
 * it as an int.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.lang.TypeConverter;

public class LongValueRecord extends ExtendedRecord implements ValueRecord
{
    static final int RECORD_TYPE = 11009;
    private long value;

    public LongValueRecord()
    {
        super();
        this.getHeader().setType(TypeConverter.convertInt(11009, 9));
        // A fresh record holds 1 until readFrom replaces it.
        setValue(1);
    }

    @Override
    protected void readFrom(com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader reader)
    {
        // Kept as a long so the full unsigned range read here is not lost before getValue converts
        // it.
        this.value = reader.readUInt32();
    }

    @Override
    public void writeTo(com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream writer)
    {
        writer.writeUInt32(TypeConverter.convertLong(value, 10));
    }

    @Override
    public int getSize()
    {
        return 4;
    }

    public int getValue()
    {
        return TypeConverter.convertToInt(value, 10);
    }

    public void setValue(int value)
    {
        this.value = value;
    }

}
