/*
 * Returns a new FunctionTable for one shape on every call: four named function entries, four
 * operator entries, one path and two ResultInfo pairs, with an empty argument list and a null
 * fourth argument.
 */
package com.aspose.slides;

class RibbonGeometryFactory {
    public static FunctionTable buildGeometry()
    {
        // y1 is the only entry with its flag false; its ratio 4/5 equals 8/10, and 8 appears among
        // the path's ten literal coordinates on its 10-unit extent. Each ResultInfo begins with
        // the reference that starts the second or fourth operator entry.
        return new FunctionTable(new ArgumentInfo[]{},
                new FunctionEntry[]
                        {
                                new FunctionEntry("y1", (byte) 0, -27273042329603L, 4, 5, false),
                                new FunctionEntry("3cd4", (byte) 0, -27273042329601L, 3, 4, true),
                                new FunctionEntry("cd2", (byte) 0, -27273042329601L, 1, 2, true),
                                new FunctionEntry("cd4", (byte) 0, -27273042329601L, 1, 4, true)
                        },
                new OperatorEntry[]
                        {
                                new OperatorEntry(-27273042329606L, -27273042329609L, -27273042329613L),
                                new OperatorEntry(-27273042329608L, -27273042329607L, -27273042329614L),
                                new OperatorEntry(-27273042329606L, -27273042329611L, -27273042329615L),
                                new OperatorEntry(-27273042329610L, -27273042329607L, (long) 0)
                        },
                null,
                new PathData[] {
                        new PathData(new byte[]{1, 2, 2, 2, 2, 0},
                                new long[] {0L, 0L, 10L, 0L, 10L, 8L, 5L, 10L, 0L, 8L },
                                10L, 10L, (byte) 1, true, true)
                },
                new ResultInfo(-27273042329608L, -27273042329609L),
                new ResultInfo(-27273042329610L, -27273042329612L)
        );
    }
}
