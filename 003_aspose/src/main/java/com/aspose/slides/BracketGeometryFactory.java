/*
 * Returns a new FunctionTable for one shape on every call, with five named function entries, four
 * operator entries, three paths and two ResultInfo pairs, around an empty argument list and a null
 * fourth argument. Only x4, a 3/4 ratio, has its flag false.
 */
package com.aspose.slides;

class BracketGeometryFactory {
    public static FunctionTable buildGeometry()
    {
        // The first and third paths share the same command bytes and coordinates on a 2-unit
        // extent and differ only in the byte (1 versus 0) and in both flags (false versus true).
        // The middle path has two commands, four coordinates on a 5-unit extent and flags true,
        // false. The second ResultInfo repeats the pair that opens the first operator entry.
        return new FunctionTable(new ArgumentInfo[]{},
                new FunctionEntry[]
                        {
                                new FunctionEntry("x4", (byte) 0, -27273042329602L, 3, 4, false),
                                new FunctionEntry("cd4", (byte) 0, -27273042329601L, 1, 4, true),
                                new FunctionEntry("wd4", (byte) 0, -27273042329602L, 1, 4, true),
                                new FunctionEntry("cd2", (byte) 0, -27273042329601L, 1, 2, true),
                                new FunctionEntry("3cd4", (byte) 0, -27273042329601L, 3, 4, true)
                        },
                new OperatorEntry[]
                        {
                                new OperatorEntry(-27273042329612L, -27273042329607L, (long) 0),
                                new OperatorEntry(-27273042329606L, -27273042329611L, -27273042329613L),
                                new OperatorEntry(-27273042329614L, -27273042329607L, -27273042329615L),
                                new OperatorEntry(-27273042329606L, -27273042329609L, -27273042329616L)
                        },
                null,
                new PathData[] {
                        new PathData(new byte[]{1, 2, 2, 0},
                                new long[] { 0L, 0L, 2L, 0L, 1L, 2L },
                                2L, 2L, (byte) 1, false, false),
                        new PathData(new byte[] {1, 2},
                                new long[] { 2, 4, 3, 4 },
                                5L, 5L, (byte) 0, true, false),
                        new PathData(new byte[] {1, 2, 2, 0},
                                new long[] { 0L, 0L, 2L, 0L, 1L, 2L },
                                2L, 2L, (byte) 0, true, true)
                },
                new ResultInfo(-27273042329614L, -27273042329609L),
                new ResultInfo(-27273042329612L, -27273042329607L)
        );
    }
}
