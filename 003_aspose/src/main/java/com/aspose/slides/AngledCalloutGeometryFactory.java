/*
 * Builds a fresh FunctionTable each time it is called, describing one shape purely as data. The
 * table has an empty argument list, twelve named FunctionEntry items, four OperatorEntry items, a
 * null fourth argument, one PathData and two ResultInfo pairs. The large negative longs are
 * references shared among these parts. For example, -27273042329621L, -27273042329622L and
 * -27273042329623L are the third arguments of the first three operator entries, and they reappear
 * among the path's coordinates, as do the references given to idx and idy.
 */
package com.aspose.slides;

class AngledCalloutGeometryFactory {

    /**
     * Takes no input and reads no fields, so every call yields a separate table with identical
     * contents, and a table one caller holds is never the object another call returns.
     */
    public static FunctionTable buildGeometry()
    {
        // Only the last five entries, wd2 through cd4, use byte code 0 with small literal pairs
        // and the flag true; the first seven use codes 7, 13, 1 and 5 with the flag false. il and
        // ir pass the same two references in swapped operand order, as do it and ib, and idx and
        // idy both take 2700000L. The single path has eight command bytes, twenty-two coordinate
        // values, zero extents, byte 1 and both flags true.
        return new FunctionTable(new ArgumentInfo[]{},
                new FunctionEntry[]
                        {
                                new FunctionEntry("idx", (byte) 7, -27273042329619L, 2700000L, (long) 0, false),
                                new FunctionEntry("idy", (byte) 13, -27273042329620L, 2700000L, (long) 0, false),
                                new FunctionEntry("il", (byte) 1, -27273042329606L, (long) 0, -27273042329612L, false),
                                new FunctionEntry("ir", (byte) 1, -27273042329606L, -27273042329612L, (long) 0, false),
                                new FunctionEntry("it", (byte) 1, -27273042329607L, (long) 0, -27273042329613L, false),
                                new FunctionEntry("ib", (byte) 1, -27273042329607L, -27273042329613L, (long) 0, false),
                                new FunctionEntry("ang1", (byte) 5, -27273042329602L, -27273042329603L, (long) 0, false),
                                new FunctionEntry("wd2", (byte) 0, -27273042329602L, (long) 1, (long) 2, true),
                                new FunctionEntry("hd2", (byte) 0, -27273042329603L, (long) 1, (long) 2, true),
                                new FunctionEntry("3cd4", (byte) 0, -27273042329601L, (long) 3, (long) 4, true),
                                new FunctionEntry("cd2", (byte) 0, -27273042329601L, (long) 1, (long) 2, true),
                                new FunctionEntry("cd4", (byte) 0, -27273042329601L, (long) 1, (long) 4, true)
                        },
                new OperatorEntry[]
                        {
                                new OperatorEntry(-27273042329606L, -27273042329609L, -27273042329621L),
                                new OperatorEntry(-27273042329608L, -27273042329607L, -27273042329622L),
                                new OperatorEntry(-27273042329606L, -27273042329611L, -27273042329623L),
                                new OperatorEntry(-27273042329610L, -27273042329607L, (long) 0)
                        },
                null,
                new PathData[]
                        {
                                new PathData(new byte[]{1, 3, 3, 3, 3, 2, 2, 0},
                                        new long[]
                                                {
                                                        -27273042329606L, -27273042329611L, -27273042329619L, -27273042329620L, -27273042329623L,
                                                        -27273042329623L, -27273042329619L, -27273042329620L, -27273042329622L, -27273042329623L,
                                                        -27273042329619L, -27273042329620L, -27273042329621L, -27273042329623L, -27273042329619L,
                                                        -27273042329620L, (long) 0, -27273042329618L, -27273042329610L, -27273042329617L,
                                                        -27273042329610L, -27273042329611L
                                                }, (long) 0, (long) 0, (byte) 1, true, true),
                        },
                new ResultInfo(-27273042329614L, -27273042329616L),
                new ResultInfo(-27273042329615L, -27273042329617L)
        );
    }
}
