/*
 * Returns a new FunctionTable for one shape on every call: five named function entries, four
 * operator entries, one path and two ResultInfo pairs, with an empty argument list and a null
 * fourth argument.
 */
package com.aspose.slides;

class ChevronGeometryFactory
{
    public static FunctionTable buildGeometry()
    {
        // Only x2, a 3/4 ratio, has its flag false. The path's three commands and six literal
        // coordinates on a 2-unit extent match the first bracket path, but here byte 1 comes with
        // both flags true. The second ResultInfo repeats the pair that opens the last operator
        // entry.
        return new FunctionTable(new ArgumentInfo[]{},
                new FunctionEntry[]
                        {
                                new FunctionEntry("x2", (byte) 0, -27273042329602L, 3, 4, false),
                                new FunctionEntry("3cd4", (byte) 0, -27273042329601L, 3, 4, true),
                                new FunctionEntry("wd4", (byte) 0, -27273042329602L, 1, 4, true),
                                new FunctionEntry("cd2", (byte) 0, -27273042329601L, 1, 2, true),
                                new FunctionEntry("cd4", (byte) 0, -27273042329601L, 1, 4, true)
                        },
                new OperatorEntry[]
                        {
                                new OperatorEntry(-27273042329606L, -27273042329609L, -27273042329613L),
                                new OperatorEntry(-27273042329614L, -27273042329607L, -27273042329615L),
                                new OperatorEntry(-27273042329606L, -27273042329611L, -27273042329616L),
                                new OperatorEntry(-27273042329612L, -27273042329607L, (long) 0)
                        },
                null,
                new PathData[]
                        {
                                new PathData(new byte[]{1, 2, 2, 0},
                                        new long[] { 0L, 0L, 2L, 0L, 1L, 2L },
                                        2L, 2L, (byte) 1, true, true)
                        },
                new ResultInfo(-27273042329614L, -27273042329609L),
                new ResultInfo(-27273042329612L, -27273042329607L)
        );
    }
}
