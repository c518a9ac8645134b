/*
 * Builds one fixed preset shape definition as a FunctionTable. The table holds two named arguments
 * with default values, eighteen named formula entries, six operator entries, two records, one path
 * and two result entries. Each call builds a new table from the same literal constants.
 */
package com.aspose.slides;

class PresetArrowGeometryFactory
{
    public static FunctionTable createPresetArrow()
    {
        // The table is pure literal data read by FunctionTable, so the order and values of its
        // entries define the shape. The final boolean is set only on the last three formula
        // entries (cd4, cd2 and 3cd4). The single path lists ten command bytes followed by sixteen
        // coordinate values, and it is passed two zero values, a command byte and two true flags.
        return new FunctionTable(new ArgumentInfo[] {new ArgumentInfo("adj1", 23520L), new ArgumentInfo("adj2", 11760L)}, new FunctionEntry[] {new FunctionEntry("a1", (byte)(0x0B), 0L, 27273042316901L, 36745L, false), new FunctionEntry("2a1", (byte)(0), -27273042329612L, 2L, 1L, false), new FunctionEntry("mAdj2", (byte)(0x01), 100000L, 0L, -27273042329613L, false), new FunctionEntry("a2", (byte)(0x0B), 0L, 27273042316902L, -27273042329614L, false), new FunctionEntry("dy1", (byte)(0), -27273042329603L, -27273042329612L, 100000L, false), new FunctionEntry("dy2", (byte)(0), -27273042329603L, -27273042329615L, 200000L, false), new FunctionEntry("dx1", (byte)(0), -27273042329602L, 73490L, 200000L, false), new FunctionEntry("y2", (byte)(0x01), -27273042329607L, 0L, -27273042329617L, false), new FunctionEntry("y3", (byte)(0x01), -27273042329607L, -27273042329617L, 0L, false), new FunctionEntry("y1", (byte)(0x01), -27273042329619L, 0L, -27273042329616L, false), new FunctionEntry("y4", (byte)(0x01), -27273042329620L, -27273042329616L, 0L, false), new FunctionEntry("x1", (byte)(0x01), -27273042329606L, 0L, -27273042329618L, false), new FunctionEntry("x2", (byte)(0x01), -27273042329606L, -27273042329618L, 0L, false), new FunctionEntry("yC1", (byte)(0x02), -27273042329621L, -27273042329619L, 2L, false), new FunctionEntry("yC2", (byte)(0x02), -27273042329620L, -27273042329622L, 2L, false), new FunctionEntry("cd4", (byte)(0), -27273042329601L, 1L, 4L, true), new FunctionEntry("cd2", (byte)(0), -27273042329601L, 1L, 2L, true), new FunctionEntry("3cd4", (byte)(0), -27273042329601L, 3L, 4L, true)}, new OperatorEntry[] {new OperatorEntry(-27273042329624L, -27273042329625L, 0L), new OperatorEntry(-27273042329624L, -27273042329626L, 0L), new OperatorEntry(-27273042329606L, -27273042329622L, -27273042329627L), new OperatorEntry(-27273042329623L, -27273042329625L, -27273042329628L), new OperatorEntry(-27273042329623L, -27273042329626L, -27273042329628L), new OperatorEntry(-27273042329606L, -27273042329621L, -27273042329629L)}, new EncryptionRecord[] {new EncryptionRecord(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 36745L, -27273042329608L, -27273042329621L), new EncryptionRecord(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 0L, -27273042329614L, -27273042329610L, -27273042329619L)}, new PathData[] {new PathData(new byte[] {
     (byte)(0x01),
     (byte)(0x02),
     (byte)(0x02),
     (byte)(0x02),
     (byte)(0),
     (byte)(0x01),
     (byte)(0x02),
     (byte)(0x02),
     (byte)(0x02),
     (byte)(0)
 }, new long[] {
     -27273042329623L,
     -27273042329621L,
     -27273042329624L,
     -27273042329621L,
     -27273042329624L,
     -27273042329619L,
     -27273042329623L,
     -27273042329619L,
     -27273042329623L,
     -27273042329620L,
     -27273042329624L,
     -27273042329620L,
     -27273042329624L,
     -27273042329622L,
     -27273042329623L,
     -27273042329622L
 }, 0L, 0L, (byte)(0x01), true, true)}, new ResultInfo(-27273042329623L, -27273042329621L), new ResultInfo(-27273042329624L, -27273042329622L));
    }
}
