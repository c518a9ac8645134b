package com.aspose.opentype;

/**
 * The attachment point list of a GDEF table (AttachList): for each covered glyph the contour
 * points marks may attach to.
 */
class MarkArrayTable extends OpenTypeTable
{
    private CoverageTable2 coverage;
    private int[][] points = new int[0][];

    /**
     * @param parentOffset Where the GDEF table starts.
     * @param offset The offset of the list from there.
     */
    MarkArrayTable(long parentOffset, long offset)
    {
        super(parentOffset, offset);
    }

    @Override
    void read(BinaryReader reader, Class<?> type)
    {
        reader.seek(offset);
        int coverageOffset = reader.readUInt16Value() & 0xFFFF;
        int glyphCount = reader.readUInt16Value() & 0xFFFF;
        int[] pointOffsets = new int[glyphCount];
        for (int i = 0; i < glyphCount; i++)
        {
            pointOffsets[i] = reader.readUInt16Value() & 0xFFFF;
        }
        points = new int[glyphCount][];
        for (int i = 0; i < glyphCount; i++)
        {
            reader.seek(offset + pointOffsets[i]);
            int count = reader.readUInt16Value() & 0xFFFF;
            points[i] = new int[count];
            for (int j = 0; j < count; j++)
            {
                points[i][j] = reader.readUInt16Value() & 0xFFFF;
            }
        }
        coverage = OpenTypeTable.readTable(new CoverageTable2(offset, coverageOffset), reader, CoverageTable2.class);
    }
}
