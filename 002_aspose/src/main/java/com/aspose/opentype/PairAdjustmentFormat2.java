/*
 * Reads a GPOS pair adjustment subtable in format 2 from the font file. read parses the fixed
 * header at the subtable position, then the class1Count by class2Count grid of value-record pairs
 * after it, then the coverage table and the two class definition tables that the header's offsets
 * point to. The getters return what read stored; before read the records array is empty and the
 * tables are null.
 */
package com.aspose.opentype;

/**
 * A pair adjustment positioning subtable in format 2 (GPOS lookup type 2): the adjustments of a
 * pair of glyphs by the classes of the first and the second glyph.
 */
class PairAdjustmentFormat2 extends LookupSubtable
{
    private CoverageTable2 coverage;
    private int valueFormat1;
    private int valueFormat2;
    private ClassDefTable classDef1;
    private ClassDefTable classDef2;
    private int class1Count;
    private int class2Count;
    /**
     * Starts empty, so getRecords never returns null; with a class1Count of 0 it is still empty
     * after read.
     */
    private PairList[] records = new PairList[0];

    PairAdjustmentFormat2(long offset, int format)
    {
        super(offset, format);
    }

    public CoverageTable2 getCoverage()
    {
        return coverage;
    }

    public int getValueFormat1()
    {
        return valueFormat1;
    }

    public int getValueFormat2()
    {
        return valueFormat2;
    }

    public ClassDefTable getClassDef1()
    {
        return classDef1;
    }

    public ClassDefTable getClassDef2()
    {
        return classDef2;
    }

    public int getClass1Count()
    {
        return class1Count;
    }

    public int getClass2Count()
    {
        return class2Count;
    }

    /**
     * Gets the records by the class of the first glyph; each holds one pair of value records per
     * class of the second glyph (a value record is null when its format is 0).
     */
    public PairList[] getRecords()
    {
        return records;
    }

    @Override
    String getTypeName()
    {
        return "Pair adjustment positioning Format2";
    }

    @Override
    void read(BinaryReader reader, Class<? extends Object> type)
    {
        // Skips the 16-bit format field, which the constructor already received.
        reader.seek(offset + 2);
        int coverageOffset = reader.readUInt16Value() & 0xFFFF;
        valueFormat1 = reader.readUInt16Value() & 0xFFFF;
        valueFormat2 = reader.readUInt16Value() & 0xFFFF;
        int classDef1Offset = reader.readUInt16Value() & 0xFFFF;
        int classDef2Offset = reader.readUInt16Value() & 0xFFFF;
        class1Count = reader.readUInt16Value() & 0xFFFF;
        class2Count = reader.readUInt16Value() & 0xFFFF;
        // Each set bit among the low eight format flags adds one 16-bit field. For example, a
        // format of 0x0005 has 2 bits set, giving 4 bytes.
        int size1 = 2 * Integer.bitCount(valueFormat1 & 0xFF);
        int size2 = 2 * Integer.bitCount(valueFormat2 & 0xFF);
        // The header takes 16 bytes: format plus seven 16-bit fields. So the grid of records
        // starts at offset + 16.
        long position = reader.getPosition();
        records = new PairList[class1Count];
        for (int i = 0; i < class1Count; i++)
        {
            com.aspose.slides.Collections.Generic.List<PairRecord> pairs =
                new com.aspose.slides.Collections.Generic.List<PairRecord>(class2Count);
            for (int j = 0; j < class2Count; j++)
            {
                // Record positions are counted by hand from position. The second value record of a
                // pair starts size1 bytes after the first.
                ValueRecord first = valueFormat1 != 0 ? OpenTypeTable.readTable(
                    new ValueRecord(valueFormat1, position, offset, false), reader, ValueRecord.class) : null;
                ValueRecord second = valueFormat2 != 0 ? OpenTypeTable.readTable(
                    new ValueRecord(valueFormat2, position + size1, offset, false), reader, ValueRecord.class) : null;
                pairs.addItem(new PairRecord(first, second));
                // Each Class2Record spans size1 + size2 bytes. With formats 0x0005 and 0, the
                // position moves 4 bytes per record even though the second value is null.
                position += size1 + size2;
            }
            records[i] = new PairList(pairs);
        }
        // Each table is placed at the subtable position plus its 16-bit offset from the header.
        coverage = OpenTypeTable.readTable(new CoverageTable2(offset, coverageOffset), reader, CoverageTable2.class);
        classDef1 = OpenTypeTable.readTable(new ClassDefTable(offset, classDef1Offset), reader, ClassDefTable.class);
        classDef2 = OpenTypeTable.readTable(new ClassDefTable(offset, classDef2Offset), reader, ClassDefTable.class);
    }
}
