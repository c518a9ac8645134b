/*
 * Returns a new FunctionTable for one shape on every call: eleven named function entries, eight
 * operator entries, three paths and two ResultInfo pairs, plus an empty argument list and a null
 * fourth argument. The entries match those of AngledCalloutGeometryFactory, except that there is
 * no ang1 entry and idx and idy reference -27273042329618L and -27273042329619L instead. Every
 * path has zero extents and gives its coordinates as shared references, apart from a single zero
 * in the first and third paths.
 */
package com.aspose.slides;

class CalloutGeometryFactory
{
    /**
     * Has no parameters and touches no fields, so the result depends on nothing but these
     * constants.
     */
    public static FunctionTable buildGeometry()
    {
        // The operator entries cover all four pairings of -27273042329614L or -27273042329615L
        // with -27273042329616L or -27273042329617L, the same references that make up the two
        // ResultInfo pairs. -27273042329620L and -27273042329622L each occur three times as a
        // third argument. The middle path's four coordinate pairs equal the first two arguments of
        // operator entries one, five, three and seven, in that order. The first and third paths
        // match in commands and in all eighteen coordinates, and differ only in the byte (1 versus
        // 0) and both flags (false versus true).
        return new FunctionTable(new ArgumentInfo[]{},
                new FunctionEntry[]
                        {
                                new FunctionEntry("idx", (byte) 7, -27273042329618L, 2700000L, (long) 0, false),
                                new FunctionEntry("idy", (byte) 13, -27273042329619L, 2700000L, (long) 0, false),
                                new FunctionEntry("il", (byte) 1, -27273042329606L, (long) 0, -27273042329612L, false),
                                new FunctionEntry("ir", (byte) 1, -27273042329606L, -27273042329612L, (long) 0, false),
                                new FunctionEntry("it", (byte) 1, -27273042329607L, (long) 0, -27273042329613L, false),
                                new FunctionEntry("ib", (byte) 1, -27273042329607L, -27273042329613L, (long) 0, false),
                                new FunctionEntry("wd2", (byte) 0, -27273042329602L, (long) 1, 2, true),
                                new FunctionEntry("hd2", (byte) 0, -27273042329603L, (long) 1, (long) 2, true),
                                new FunctionEntry("3cd4", (byte) 0, -27273042329601L, (long) 3, 4, true),
                                new FunctionEntry("cd2", (byte) 0, -27273042329601L, (long) 1, (long) 2, true),
                                new FunctionEntry("cd4", (byte) 0, -27273042329601L, (long) 1, 4, true)
                        },
                new OperatorEntry[]
                        {
                                new OperatorEntry(-27273042329606L, -27273042329609L, -27273042329620L),
                                new OperatorEntry(-27273042329614L, -27273042329616L, -27273042329620L),
                                new OperatorEntry(-27273042329608L, -27273042329607L, -27273042329621L),
                                new OperatorEntry(-27273042329614L, -27273042329617L, -27273042329622L),
                                new OperatorEntry(-27273042329606L, -27273042329611L, -27273042329622L),
                                new OperatorEntry(-27273042329615L, -27273042329617L, -27273042329622L),
                                new OperatorEntry(-27273042329610L, -27273042329607L, (long) 0),
                                new OperatorEntry(-27273042329615L, -27273042329616L, -27273042329620L)
                        },
                null,
                new PathData[]
                        {
                                new PathData(new byte[]{1, 3, 3, 3, 3, 0},
                                        new long[]
                                                {
                                                        -27273042329608L, -27273042329607L, -27273042329618L, -27273042329619L, -27273042329621L,
                                                        -27273042329622L, -27273042329618L, -27273042329619L, -27273042329620L, -27273042329622L,
                                                        -27273042329618L, -27273042329619L, (long) 0, -27273042329622L, -27273042329618L, -27273042329619L,
                                                        -27273042329622L, -27273042329622L,
                                                }, (long) 0, (long) 0, (byte) 1, false, false),
                                new PathData(new byte[]{1, 2, 1, 2},
                                        new long[]{-27273042329606L, -27273042329609L, -27273042329606L, -27273042329611L,
                                                -27273042329608L, -27273042329607L, -27273042329610L, -27273042329607L},
                                        (long) 0, (long) 0, (byte) 0, true, false),
                                new PathData(new byte[]{1, 3, 3, 3, 3, 0},
                                        new long[]
                                                {
                                                        -27273042329608L, -27273042329607L, -27273042329618L, -27273042329619L, -27273042329621L,
                                                        -27273042329622L, -27273042329618L, -27273042329619L, -27273042329620L, -27273042329622L,
                                                        -27273042329618L, -27273042329619L, (long) 0, -27273042329622L, -27273042329618L, -27273042329619L,
                                                        -27273042329622L, -27273042329622L,
                                                }, (long) 0, (long) 0, (byte) 0, true, true)
                        },
                new ResultInfo(-27273042329614L, -27273042329616L),
                new ResultInfo(-27273042329615L, -27273042329617L));
    }
}
