/*
 * Returns a new FunctionTable for one shape on every call: five named function entries, four
 * operator entries, one path and two ResultInfo pairs, with an empty argument list and a null
 * fourth argument.
 */
package com.aspose.slides;

class TrapezoidGeometryFactory {
    public static FunctionTable buildGeometry()
    {
        // Unlike the other factories here, every entry has its flag true. hd5 takes 1/5, which on
        // the path's 5-unit extent is the literal 1 among its eight coordinates. Each ResultInfo
        // begins with the reference that starts the second or fourth operator entry.
        return new FunctionTable(new ArgumentInfo[]{},
                new FunctionEntry[]
                        {
                                new FunctionEntry("hd10", (byte) 0, -27273042329603L, 1, 10, true),
                                new FunctionEntry("3cd4", (byte) 0, -27273042329601L, 3, 4, true),
                                new FunctionEntry("cd2", (byte) 0, -27273042329601L, 1, 2, true),
                                new FunctionEntry("cd4", (byte) 0, -27273042329601L, 1, 4, true),
                                new FunctionEntry("hd5", (byte) 0, -27273042329603L, 1, 5, true)
                        },
                new OperatorEntry[]
                        {
                                new OperatorEntry(-27273042329606L, -27273042329612L, -27273042329613L),
                                new OperatorEntry(-27273042329608L, -27273042329607L, -27273042329614L),
                                new OperatorEntry(-27273042329606L, -27273042329611L, -27273042329615L),
                                new OperatorEntry(-27273042329610L, -27273042329607L, (long) 0)
                        },
                null,
                new PathData[] {
                        new PathData(new byte[]{1, 2, 2, 2, 0},
                                new long[] {0L, 1L, 5L, 0L, 5L, 5L, 0L, 5L},
                                5L, 5L, (byte) 1, true, true)
                },
                new ResultInfo(-27273042329608L, -27273042329616L),
                new ResultInfo(-27273042329610L, -27273042329611L)
        );
    }
}
