/*
 * Builds one fixed shape specification as a FunctionTable from literal data. The data is an empty
 * argument list, thirty named function entries, four operator entries, a null fourth component,
 * five paths and two result pairs. Nothing is computed at run time, and each call to
 * createChartSpec constructs the same structure from new objects and arrays. The same large
 * negative long constants recur across entries, operators, paths and result pairs. Editing one
 * occurrence therefore leaves every other occurrence of that value as it was.
 */
package com.aspose.slides;

/**
 * Holds no state; its only member is the static factory below, so the table exists only as the
 * values each call returns.
 */
class ChartSpecTable
{
    /**
     * Returns a newly allocated FunctionTable on every call, so no instance is shared between
     * callers through this method. In the entries, byte 0 is paired with a large negative constant
     * followed by two small positive longs, such as 3 and 8 or 1 and 16. Byte 1 is paired with a
     * large negative constant, then a constant in one of the two remaining slots and 0 in the
     * other. Only the last three entries, cd4, cd2 and 3cd4, pass true as the final argument, and
     * those three share one leading constant.
     */
    public static FunctionTable createChartSpec()
    {
        // Of the four operators, only the first has 0 as its third value. Each path pairs a byte
        // array of codes 0, 1 and 2 with a long array. In all five paths the long array holds two
        // values for every non-zero code and none for a 0: the last path has four non-zero codes
        // and eight values. That last path is built only from the four constants that also form
        // the two ResultInfo pairs. Only the last two paths pass true as their first flag, and
        // only the last passes true as its second.
        return new FunctionTable(new ArgumentInfo[0], new FunctionEntry[] {
                        new FunctionEntry("dx2", (byte)0, -27273042329604L, 3L, 8L, false),
                        new FunctionEntry("g9", (byte)1, -27273042329607L, 0L, -27273042329612L, false),
                        new FunctionEntry("g10", (byte)1, -27273042329607L, -27273042329612L, 0L, false),
                        new FunctionEntry("g11", (byte)1, -27273042329606L, 0L, -27273042329612L, false),
                        new FunctionEntry("g12", (byte)1, -27273042329606L, -27273042329612L, 0L, false),
                        new FunctionEntry("g13", (byte)0, -27273042329604L, 3L, 4L, false),
                        new FunctionEntry("g14", (byte)0, -27273042329617L, 1L, 16L, false),
                        new FunctionEntry("g15", (byte)0, -27273042329617L, 1L, 8L, false),
                        new FunctionEntry("g16", (byte)0, -27273042329617L, 3L, 16L, false),
                        new FunctionEntry("g17", (byte)0, -27273042329617L, 5L, 16L, false),
                        new FunctionEntry("g18", (byte)0, -27273042329617L, 7L, 16L, false),
                        new FunctionEntry("g19", (byte)0, -27273042329617L, 9L, 16L, false),
                        new FunctionEntry("g20", (byte)0, -27273042329617L, 11L, 16L, false),
                        new FunctionEntry("g21", (byte)0, -27273042329617L, 3L, 4L, false),
                        new FunctionEntry("g22", (byte)0, -27273042329617L, 13L, 16L, false),
                        new FunctionEntry("g23", (byte)0, -27273042329617L, 7L, 8L, false),
                        new FunctionEntry("g24", (byte)1, -27273042329613L, -27273042329618L, 0L, false),
                        new FunctionEntry("g25", (byte)1, -27273042329613L, -27273042329620L, 0L, false),
                        new FunctionEntry("g26", (byte)1, -27273042329613L, -27273042329621L, 0L, false),
                        new FunctionEntry("g27", (byte)1, -27273042329613L, -27273042329625L, 0L, false),
                        new FunctionEntry("g28", (byte)1, -27273042329615L, -27273042329619L, 0L, false),
                        new FunctionEntry("g29", (byte)1, -27273042329615L, -27273042329622L, 0L, false),
                        new FunctionEntry("g30", (byte)1, -27273042329615L, -27273042329623L, 0L, false),
                        new FunctionEntry("g31", (byte)1, -27273042329615L, -27273042329624L, 0L, false),
                        new FunctionEntry("g32", (byte)1, -27273042329615L, -27273042329626L, 0L, false),
                        new FunctionEntry("g33", (byte)1, -27273042329615L, -27273042329627L, 0L, false),
                        new FunctionEntry("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
                        new FunctionEntry("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                        new FunctionEntry("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                },
                new OperatorEntry[] {
                        new OperatorEntry(-27273042329610L, -27273042329607L, 0L),
                        new OperatorEntry(-27273042329606L, -27273042329611L, -27273042329638L),
                        new OperatorEntry(-27273042329608L, -27273042329607L, -27273042329639L),
                        new OperatorEntry(-27273042329606L, -27273042329609L, -27273042329640L),
                }, null, new PathData[] {
                        new PathData(new byte[] {1, 2, 2, 2, 0, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0},
                                new long[] {-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L, -27273042329606L, -27273042329613L, -27273042329615L, -27273042329607L, -27273042329632L, -27273042329607L, -27273042329632L, -27273042329614L, -27273042329637L, -27273042329614L, -27273042329637L, -27273042329607L, -27273042329616L, -27273042329607L, -27273042329636L, -27273042329630L, -27273042329636L, -27273042329628L, -27273042329635L, -27273042329628L, -27273042329635L, -27273042329629L}, 0L, 0L, (byte)1, false, false),
                        new PathData(new byte[] {1, 2, 2, 2, 0, 1, 2, 2, 2, 2, 2, 2, 2, 0},
                                new long[] {-27273042329636L, -27273042329630L, -27273042329636L, -27273042329628L, -27273042329635L, -27273042329628L, -27273042329635L, -27273042329629L, -27273042329632L, -27273042329607L, -27273042329632L, -27273042329614L, -27273042329633L, -27273042329614L, -27273042329633L, -27273042329631L, -27273042329634L, -27273042329631L, -27273042329634L, -27273042329614L, -27273042329637L, -27273042329614L, -27273042329637L, -27273042329607L}, 0L, 0L, (byte)5, false, false),
                        new PathData(new byte[] {1, 2, 2, 0, 1, 2, 2, 2, 0},
                                new long[] {-27273042329606L, -27273042329613L, -27273042329615L, -27273042329607L, -27273042329616L, -27273042329607L, -27273042329633L, -27273042329631L, -27273042329634L, -27273042329631L, -27273042329634L, -27273042329614L, -27273042329633L, -27273042329614L}, 0L, 0L, (byte)4, false, false),
                        new PathData(new byte[] {1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0, 1, 2, 1, 2, 1, 2, 2, 2},
                                new long[] {-27273042329606L, -27273042329613L, -27273042329635L, -27273042329629L, -27273042329635L, -27273042329628L, -27273042329636L, -27273042329628L, -27273042329636L, -27273042329630L, -27273042329616L, -27273042329607L, -27273042329637L, -27273042329607L, -27273042329637L, -27273042329614L, -27273042329632L, -27273042329614L, -27273042329632L, -27273042329607L, -27273042329615L, -27273042329607L, -27273042329635L, -27273042329629L, -27273042329636L, -27273042329630L, -27273042329637L, -27273042329607L, -27273042329632L, -27273042329607L, -27273042329633L, -27273042329614L, -27273042329633L, -27273042329631L, -27273042329634L, -27273042329631L, -27273042329634L, -27273042329614L}, 0L, 0L, (byte)0, true, false),
                        new PathData(new byte[] {1, 2, 2, 2, 0},
                                new long[] {-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L}, 0L, 0L, (byte)0, true, true),
                }, new ResultInfo(-27273042329608L, -27273042329609L), new ResultInfo(-27273042329610L, -27273042329611L));
    }
}
