/*
 * Returns a new FunctionTable for one shape on every call: five named function entries, five
 * operator entries, three paths on a 6-unit extent and two ResultInfo pairs, with an empty
 * argument list and a null fourth argument.
 */
package com.aspose.slides;

class PentagonGeometryFactory
{
    public static FunctionTable buildGeometry()
    {
        // Only x2, a 2/3 ratio, has its flag false; wd6 takes 1/6, and 1/6 of 6 is the literal 1
        // found in the paths. The paths mix literals with -27273042329613L, -27273042329614L and
        // -27273042329615L, the third arguments of the first three operator entries; the last two
        // operator entries have 0 there. The first and third paths are identical apart from the
        // byte (1 versus 0) and both flags (false versus true).
        return new FunctionTable(new ArgumentInfo[]{},
                new FunctionEntry[]
                        {
                                new FunctionEntry("x2", (byte) 0, -27273042329602L, 2, 3, false),
                                new FunctionEntry("3cd4", (byte) 0, -27273042329601L, 3, 4, true),
                                new FunctionEntry("cd2", (byte) 0, -27273042329601L, 1, 2, true),
                                new FunctionEntry("cd4", (byte) 0, -27273042329601L, 1, 4, true),
                                new FunctionEntry("wd6", (byte) 0, -27273042329602L, 1, 6, true)
                        },
                new OperatorEntry[]
                        {
                                new OperatorEntry(-27273042329606L, -27273042329609L, -27273042329613L),
                                new OperatorEntry(-27273042329608L, -27273042329607L, -27273042329614L),
                                new OperatorEntry(-27273042329606L, -27273042329611L, -27273042329615L),
                                new OperatorEntry(-27273042329612L, -27273042329607L, 0),
                                new OperatorEntry(-27273042329610L, -27273042329607L, 0)
                        },
                null,
                new PathData[] {
                        new PathData(new byte[]{1, 2, 3, 2, 3, 0},
                                new long[]{1, 0, 5, 0, 1, 3, -27273042329613L, -27273042329614L, 1, 6, 1, 3, -27273042329615L, -27273042329614L},
                                6L, 6L, (byte) 1, false, false),
                        new PathData(new byte[] {1, 3},
                                new long[] {5L, 6L, 1, 3, -27273042329615L, -27273042329614L},
                                6L, 6L, (byte) 0, true, false),
                        new PathData(new byte[] {1, 2, 3, 2, 3, 0},
                                new long[] {1, 0, 5, 0, 1, 3, -27273042329613L, -27273042329614L, 1, 6, 1, 3, -27273042329615L, -27273042329614L},
                                6L, 6L, (byte) 0, true, true)
                },
                new ResultInfo(-27273042329616L, -27273042329609L),
                new ResultInfo(-27273042329612L, -27273042329611L));
    }
}
