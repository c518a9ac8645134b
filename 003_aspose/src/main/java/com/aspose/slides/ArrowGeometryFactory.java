/*
 * Returns a new FunctionTable for one shape on every call: an empty argument list, seven named
 * function entries, four operator entries, a null fourth argument, one path and two ResultInfo
 * pairs. The path holds only literal coordinates, each between 0 and 5, with extent arguments 5L
 * and 5L.
 */
package com.aspose.slides;

class ArrowGeometryFactory {
    public static FunctionTable buildGeometry()
    {
        // Only x3 and x4 have the flag false, taking ratios 4/5 and 9/10; the other five entries
        // set it. Four fifths of the 5-unit extent is 4, a value that appears among the path
        // coordinates.
        return new FunctionTable(new ArgumentInfo[]{},
                new FunctionEntry[]
                        {
                                new FunctionEntry("x3", (byte) 0, -27273042329602L, 4, 5, false),
                                new FunctionEntry("x4", (byte) 0, -27273042329602L, 9, 10, false),
                                new FunctionEntry("3cd4", (byte) 0, -27273042329601L, 3, 4, true),
                                new FunctionEntry("wd10", (byte) 0, -27273042329602L, 1, 10, true),
                                new FunctionEntry("cd2", (byte) 0, -27273042329601L, 1, 2, true),
                                new FunctionEntry("cd4", (byte) 0, -27273042329601L, 1, 4, true),
                                new FunctionEntry("wd5", (byte) 0, -27273042329602L, 1, 5, true)
                        },
                new OperatorEntry[]
                        {
                                new OperatorEntry(-27273042329606L, -27273042329609L, -27273042329614L),
                                new OperatorEntry(-27273042329615L, -27273042329607L, -27273042329616L),
                                new OperatorEntry(-27273042329606L, -27273042329611L, -27273042329617L),
                                new OperatorEntry(-27273042329613L, -27273042329607L, (long) 0)
                        },
                null,
                new PathData[] {
                        new PathData(new byte[]{1, 2, 2, 2, 0},
                                new long[] { 0L, 0L, 5L, 0L, 4L, 5L, 1L, 5L },
                                5L, 5L, (byte) 1, true, true)
                },
                new ResultInfo(-27273042329618L, -27273042329609L),
                new ResultInfo(-27273042329612L, -27273042329611L)
        );
    }
}
