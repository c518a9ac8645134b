package com.aspose.opentype;

/**
 * A single adjustment positioning subtable (GPOS lookup type 1): one value record for every
 * covered glyph (format 1) or one per covered glyph, by coverage index (format 2).
 */
class SingleAdjustmentSubtable extends LookupSubtable
{
    private CoverageTable2 coverage;
    private int valueFormat;
    private ValueRecord[] values = new ValueRecord[0];

    SingleAdjustmentSubtable(long offset, int format)
    {
        super(offset, format);
    }

    public CoverageTable2 getCoverage()
    {
        return coverage;
    }

    /**
     * Gets the value record of the glyph at a coverage index, or null when the subtable has no
     * values (value format 0).
     */
    public ValueRecord getValue(int coverageIndex)
    {
        if (values.length == 0)
        {
            return null;
        }
        return format == 1 ? values[0] : values[coverageIndex];
    }

    @Override
    String getTypeName()
    {
        return "Single adjustment positioning";
    }

    @Override
    void read(BinaryReader reader, Class<? extends Object> type)
    {
        reader.seek(offset + 2);
        int coverageOffset = reader.readUInt16Value() & 0xFFFF;
        valueFormat = reader.readUInt16Value() & 0xFFFF;
        int count = format == 1 ? 1 : reader.readUInt16Value() & 0xFFFF;
        // Each record is two bytes per bit set in the value format.
        int size = 2 * Integer.bitCount(valueFormat & 0xFF);
        long start = reader.getPosition();
        if (valueFormat != 0)
        {
            values = new ValueRecord[count];
            for (int i = 0; i < count; i++)
            {
                values[i] = OpenTypeTable.readTable(new ValueRecord(valueFormat, start + (long) i * size, offset, false),
                    reader, ValueRecord.class);
            }
        }
        coverage = OpenTypeTable.readTable(new CoverageTable2(offset, coverageOffset), reader, CoverageTable2.class);
    }
}
