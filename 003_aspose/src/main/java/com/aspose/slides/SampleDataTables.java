/*
 * Builds one FunctionTable from literal data: an empty argument array, thirteen named function
 * entries, four operator entries, a null fourth argument, four paths and two result entries.
 */
package com.aspose.slides;

class SampleDataTables {
    /**
     * Every call builds new arrays and a new table, so callers never share an instance through
     * this method.
     */
    public static FunctionTable buildSampleTable() {
        // Each function entry holds a name, a flag byte, three longs and a boolean. Flag-0 entries
        // have small positive last two longs; flag-1 entries have 0 in one of them; only the last
        // three set the boolean. In every path the long array holds two values per non-zero byte:
        // 22 for 11, 14 for 7, 14 for 7 and 8 for 4. The last two paths set the first boolean, and
        // only the last sets the second.
        return new FunctionTable(
                new ArgumentInfo[0],
                new FunctionEntry[] {
                        new FunctionEntry("dx2", (byte) 0, -27273042329604L, 3L, 8L, false),
                        new FunctionEntry("g9", (byte) 1, -27273042329607L, 0L, -27273042329612L, false),
                        new FunctionEntry("g10", (byte) 1, -27273042329607L, -27273042329612L, 0L, false),
                        new FunctionEntry("g11", (byte) 1, -27273042329606L, 0L, -27273042329612L, false),
                        new FunctionEntry("g12", (byte) 1, -27273042329606L, -27273042329612L, 0L, false),
                        new FunctionEntry("g13", (byte) 0, -27273042329604L, 3L, 4L, false),
                        new FunctionEntry("g14", (byte) 0, -27273042329617L, 1L, 8L, false),
                        new FunctionEntry("g15", (byte) 0, -27273042329617L, 1L, 4L, false),
                        new FunctionEntry("g16", (byte) 1, -27273042329615L, -27273042329618L, 0L, false),
                        new FunctionEntry("g17", (byte) 1, -27273042329615L, -27273042329619L, 0L, false),
                        new FunctionEntry("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                        new FunctionEntry("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                        new FunctionEntry("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)
                },
                new OperatorEntry[] {
                        new OperatorEntry(-27273042329610L, -27273042329607L, 0L),
                        new OperatorEntry(-27273042329606L, -27273042329611L, -27273042329622L),
                        new OperatorEntry(-27273042329608L, -27273042329607L, -27273042329623L),
                        new OperatorEntry(-27273042329606L, -27273042329609L, -27273042329624L)
                },
                null,
                new PathData[]{
                        new PathData(new byte[]{1, 2, 2, 2, 0, 1, 2, 2, 0, 1, 2, 2, 2, 0},
                                new long[]{-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L, -27273042329621L, -27273042329607L, -27273042329616L, -27273042329613L, -27273042329616L, -27273042329614L, -27273042329620L, -27273042329613L, -27273042329615L, -27273042329613L, -27273042329615L, -27273042329614L, -27273042329620L, -27273042329614L},
                                0, 0, (byte) 1, false, false),
                        new PathData(new byte[]{ 1, 2, 2, 0, 1, 2, 2, 2, 0 },
                                new long[]{ -27273042329621L, -27273042329607L, -27273042329616L, -27273042329613L, -27273042329616L, -27273042329614L, -27273042329620L, -27273042329613L, -27273042329615L, -27273042329613L, -27273042329615L, -27273042329614L, -27273042329620L, -27273042329614L },
                                0, 0, (byte) 4, false, false),
                        new PathData(new byte[]{ 1, 2, 2, 0, 1, 2, 2, 2, 0 },
                                new long[]{ -27273042329621L, -27273042329607L, -27273042329616L, -27273042329613L, -27273042329616L, -27273042329614L, -27273042329620L, -27273042329613L, -27273042329620L, -27273042329614L, -27273042329615L, -27273042329614L, -27273042329615L, -27273042329613L },
                                0, 0, (byte) 0, true, false),
                        new PathData(new byte[]{ 1, 2, 2, 2, 0 },
                                new long[]{ -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L },
                                0, 0, (byte) 0, true, true)
                },
                new ResultInfo(-27273042329608L, -27273042329609L),
                new ResultInfo(-27273042329610L, -27273042329611L));
    }
}
