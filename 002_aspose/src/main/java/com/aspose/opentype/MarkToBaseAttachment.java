package com.aspose.opentype;

/**
 * A mark-to-base attachment positioning subtable (GPOS lookup type 4): the marks and the base
 * glyphs it covers, the anchor and class of each mark ({@link PairSetTable}, a MarkArray) and the
 * anchor of each base glyph for each mark class.
 */
class MarkToBaseAttachment extends LookupSubtable
{
    private CoverageTable2 markCoverage;
    private CoverageTable2 baseCoverage;
    private int markClassCount;
    private PairSetTable markArray;
    private BaseArray baseArray;

    MarkToBaseAttachment(long offset, int format)
    {
        super(offset, format);
    }

    public CoverageTable2 getMarkCoverage()
    {
        return markCoverage;
    }

    public CoverageTable2 getBaseCoverage()
    {
        return baseCoverage;
    }

    /**
     * Gets the marks: the class and anchor of each mark, by mark coverage index.
     */
    public PairSetTable getMarkArray()
    {
        return markArray;
    }

    /**
     * Gets the base glyphs: an anchor per mark class, by base coverage index.
     */
    public BaseArray getBaseArray()
    {
        return baseArray;
    }

    @Override
    String getTypeName()
    {
        return "Mark to base attachment positioning";
    }

    @Override
    void read(BinaryReader reader, Class<? extends Object> type)
    {
        reader.seek(offset + 2);
        int markCoverageOffset = reader.readUInt16Value() & 0xFFFF;
        int baseCoverageOffset = reader.readUInt16Value() & 0xFFFF;
        markClassCount = reader.readUInt16Value() & 0xFFFF;
        int markArrayOffset = reader.readUInt16Value() & 0xFFFF;
        int baseArrayOffset = reader.readUInt16Value() & 0xFFFF;
        markCoverage = OpenTypeTable.readTable(new CoverageTable2(offset, markCoverageOffset), reader, CoverageTable2.class);
        baseCoverage = OpenTypeTable.readTable(new CoverageTable2(offset, baseCoverageOffset), reader, CoverageTable2.class);
        markArray = OpenTypeTable.readTable(new PairSetTable(offset + markArrayOffset), reader, PairSetTable.class);
        baseArray = new BaseArray(offset + baseArrayOffset, markClassCount);
        OpenTypeTable.readTable(baseArray, reader, BaseArray.class);
    }

    /**
     * The BaseArray of a mark-to-base subtable: for each base glyph one anchor per mark class.
     */
    static final class BaseArray extends OpenTypeTable
    {
        private final int markClassCount;
        private BaseRecord[] records = new BaseRecord[0];

        BaseArray(long offset, int markClassCount)
        {
            super(offset);
            this.markClassCount = markClassCount;
        }

        /**
         * Gets the anchors of the base glyph at a base coverage index.
         */
        public BaseRecord getBaseRecord(int index)
        {
            return records[index];
        }

        @Override
        void read(BinaryReader reader, Class<?> type)
        {
            reader.seek(offset);
            int count = reader.readUInt16Value() & 0xFFFF;
            int[][] anchorOffsets = new int[count][markClassCount];
            for (int i = 0; i < count; i++)
            {
                for (int j = 0; j < markClassCount; j++)
                {
                    anchorOffsets[i][j] = reader.readUInt16Value() & 0xFFFF;
                }
            }
            records = new BaseRecord[count];
            for (int i = 0; i < count; i++)
            {
                AnchorTable[] anchors = new AnchorTable[markClassCount];
                for (int j = 0; j < markClassCount; j++)
                {
                    // An offset of 0 means the base glyph has no anchor for that class.
                    if (anchorOffsets[i][j] != 0)
                    {
                        anchors[j] = OpenTypeTable.readTable(new AnchorTable(offset + anchorOffsets[i][j]), reader, AnchorTable.class);
                    }
                }
                records[i] = new BaseRecord(anchors);
            }
        }
    }
}
