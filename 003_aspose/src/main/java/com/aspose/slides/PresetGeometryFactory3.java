/*
 * Builds one fixed preset shape definition as a FunctionTable. The table holds three named
 * adjustable arguments with default values, twenty-five named formula entries, four operator
 * entries, three records, one path and two result entries.
 */
package com.aspose.slides;

/**
 *  Creates the preset geometry definition.
*/
class PresetGeometryFactory3
{
    /**
     * Each call returns a new table built from the same constants, and nothing is cached or shared
     * between calls. The final boolean is set only on the last three formula entries (cd4, cd2 and
     * 3cd4). The first two records fill their second to fourth numeric slots with Long.MAX_VALUE,
     * while the third record does so in its fifth to seventh slots instead. The single path lists
     * eleven command bytes followed by twenty values.
     */
    public static FunctionTable createPresetGeometry()
    {
        return new FunctionTable(new ArgumentInfo[] {new ArgumentInfo("adj1", 23520L), new ArgumentInfo("adj2", 5880L), new ArgumentInfo("adj3", 11760L)}, new FunctionEntry[] {new FunctionEntry("a1", (byte)(0x0B), 1000L, 27273042316901L, 36745L, false), new FunctionEntry("ma1", (byte)(0x01), 0L, 0L, -27273042329612L, false), new FunctionEntry("ma3h", (byte)(0x02), 73490L, -27273042329613L, 4L, false), new FunctionEntry("ma3w", (byte)(0), 36745L, -27273042329602L, -27273042329603L, false), new FunctionEntry("maxAdj3", (byte)(0x09), -27273042329614L, -27273042329615L, 0L, false), new FunctionEntry("a3", (byte)(0x0B), 1000L, 27273042316903L, -27273042329616L, false), new FunctionEntry("m4a3", (byte)(0), -4L, -27273042329617L, 1L, false), new FunctionEntry("maxAdj2", (byte)(0x01), 73490L, -27273042329618L, -27273042329612L, false), new FunctionEntry("a2", (byte)(0x0B), 0L, 27273042316902L, -27273042329619L, false), new FunctionEntry("dy1", (byte)(0), -27273042329603L, -27273042329612L, 200000L, false), new FunctionEntry("yg", (byte)(0), -27273042329603L, -27273042329620L, 100000L, false), new FunctionEntry("rad", (byte)(0), -27273042329603L, -27273042329617L, 100000L, false), new FunctionEntry("dx1", (byte)(0), -27273042329602L, 73490L, 200000L, false), new FunctionEntry("y3", (byte)(0x01), -27273042329607L, 0L, -27273042329621L, false), new FunctionEntry("y4", (byte)(0x01), -27273042329607L, -27273042329621L, 0L, false), new FunctionEntry("a", (byte)(0x01), -27273042329622L, -27273042329623L, 0L, false), new FunctionEntry("y2", (byte)(0x01), -27273042329625L, 0L, -27273042329627L, false), new FunctionEntry("y1", (byte)(0x01), -27273042329628L, 0L, -27273042329623L, false), new FunctionEntry("y5", (byte)(0x01), -27273042329611L, 0L, -27273042329629L, false), new FunctionEntry("x1", (byte)(0x01), -27273042329606L, 0L, -27273042329624L, false), new FunctionEntry("x3", (byte)(0x01), -27273042329606L, -27273042329624L, 0L, false), new FunctionEntry("x2", (byte)(0x01), -27273042329606L, 0L, -27273042329623L, false), new FunctionEntry("cd4", (byte)(0), -27273042329601L, 1L, 4L, true), new FunctionEntry("cd2", (byte)(0), -27273042329601L, 1L, 2L, true), new FunctionEntry("3cd4", (byte)(0), -27273042329601L, 3L, 4L, true)}, new OperatorEntry[] {new OperatorEntry(-27273042329632L, -27273042329607L, 0L), new OperatorEntry(-27273042329606L, -27273042329630L, -27273042329634L), new OperatorEntry(-27273042329631L, -27273042329607L, -27273042329635L), new OperatorEntry(-27273042329606L, -27273042329629L, -27273042329636L)}, new EncryptionRecord[] {new EncryptionRecord(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 1000L, 36745L, -27273042329608L, -27273042329625L), new EncryptionRecord(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 0L, -27273042329619L, -27273042329610L, -27273042329628L), new EncryptionRecord(false, 27273042316903L, 1000L, -27273042329616L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329633L, -27273042329609L)}, new PathData[] {new PathData(new byte[] {
     (byte)(0x01),
     (byte)(0x03),
     (byte)(0),
     (byte)(0x01),
     (byte)(0x03),
     (byte)(0),
     (byte)(0x01),
     (byte)(0x02),
     (byte)(0x02),
     (byte)(0x02),
     (byte)(0)
 }, new long[] {
     -27273042329606L,
     -27273042329629L,
     -27273042329623L,
     -27273042329623L,
     -27273042329636L,
     21600000L,
     -27273042329606L,
     -27273042329630L,
     -27273042329623L,
     -27273042329623L,
     -27273042329634L,
     21600000L,
     -27273042329631L,
     -27273042329625L,
     -27273042329632L,
     -27273042329625L,
     -27273042329632L,
     -27273042329626L,
     -27273042329631L,
     -27273042329626L
 }, 0L, 0L, (byte)(0x01), true, true)}, new ResultInfo(-27273042329631L, -27273042329625L), new ResultInfo(-27273042329632L, -27273042329626L));
    }
}
