/*
 * Holds a fixed 20-byte record body: three unsigned 32-bit values followed by two signed 32-bit
 * flags, read and written in that same order. The constructor stamps the header with type 11003,
 * the same value as RECORD_TYPE. The int accessors convert between the stored longs and ints.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.lang.TypeConverter;

public class ExtendedRecord2 extends ExtendedRecord implements ValueRecord
{
    static final int RECORD_TYPE = 11003;

    /**
     * Stored as long so that an unsigned 32-bit value read from the stream keeps its full range.
     */
    protected long valueOne;
    protected long valueTwo;
    protected long valueThree;
    protected int flagOne;
    protected int flagTwo;

    ExtendedRecord2()
    {
        super();
        this.getHeader().setType(TypeConverter.convertInt(11003, 9));
    }

    @Override
    protected void readFrom(com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader reader)
    {
        // The field order here must match writeTo exactly, or a round trip shifts every value into
        // the wrong field.
        this.valueOne = reader.readUInt32();
        this.valueTwo = reader.readUInt32();
        this.valueThree = reader.readUInt32();
        this.flagOne = reader.readInt32();
        this.flagTwo = reader.readInt32();
    }

    @Override
    public void writeTo(com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream writer)
    {
        writer.writeUInt32(TypeConverter.convertLong(valueOne, 10));
        writer.writeUInt32(TypeConverter.convertLong(valueTwo, 10));
        writer.writeUInt32(TypeConverter.convertLong(valueThree, 10));
        writer.writeInt32(flagOne);
        writer.writeInt32(flagTwo);
    }

    @Override
    public int getSize()
    {
        // 20 = 3 × 4 (values) + 2 × 4 (flags); keep in step with readFrom and writeTo.
        return 20;
    }

    public int getValueOne()
    {
        return TypeConverter.convertToInt(valueOne, 10);
    }

    public void setValueOne(int value)
    {
        this.valueOne = value;
    }

    public int getValueTwo()
    {
        return TypeConverter.convertToInt(valueTwo, 10);
    }

    protected void setValueTwo(int value)
    {
        this.valueTwo = value;
    }

}
