/*
 * Builds one FunctionTable entirely from literal constants passed straight to its constructors,
 * with no computation and no input. The table is made of an empty argument array, a list of named
 * function entries, four operator entries, a null slot, five path records and two result records.
 * Each call constructs a new set of objects with identical content. The same negative long values
 * recur across the function, operator, path and result arrays, so changing one occurrence alters
 * how entries in different arrays line up with one another.
 */
package com.aspose.slides;

/**
 * Holds a single static factory method and no fields.
 */
class ZoneRulesFactory {
    /**
     * The method takes no arguments and reads no state, so every call returns a table with the
     * same contents, built from fresh arrays and objects.
     */
    public static FunctionTable createFunctionTable() {
        // Argument order matters to the constructor: arguments, functions, operators, null, paths,
        // then two ResultInfo values. There are twenty-five function entries, each with a unique
        // name, a byte, three longs and a flag; only the last three entries set the flag to true.
        // Each of the four operator entries holds three longs. Each of the five path records pairs
        // a byte array with a long array, then two zero longs, a byte and two flags; only the
        // fourth and fifth set the first flag, and only the fifth sets the second.
        return new FunctionTable(
                new ArgumentInfo[]{},
                new FunctionEntry[]{
                        new FunctionEntry("dx2", (byte) 0, -27273042329604L, 3L, 8L, false),
                        new FunctionEntry("g9", (byte) 1, -27273042329607L, 0L, -27273042329612L, false),
                        new FunctionEntry("g11", (byte) 1, -27273042329606L, 0L, -27273042329612L, false),
                        new FunctionEntry("g13", (byte) 0, -27273042329604L, 3L, 4L, false),
                        new FunctionEntry("g14", (byte) 0, -27273042329615L, 1L, 32L, false),
                        new FunctionEntry("g17", (byte) 0, -27273042329615L, 5L, 16L, false),
                        new FunctionEntry("g18", (byte) 0, -27273042329615L, 3L, 8L, false),
                        new FunctionEntry("g19", (byte) 0, -27273042329615L, 13L, 32L, false),
                        new FunctionEntry("g20", (byte) 0, -27273042329615L, 19L, 32L, false),
                        new FunctionEntry("g22", (byte) 0, -27273042329615L, 11L, 16L, false),
                        new FunctionEntry("g23", (byte) 0, -27273042329615L, 13L, 16L, false),
                        new FunctionEntry("g24", (byte) 0, -27273042329615L, 7L, 8L, false),
                        new FunctionEntry("g25", (byte) 1, -27273042329613L, -27273042329616L, 0L, false),
                        new FunctionEntry("g28", (byte) 1, -27273042329613L, -27273042329617L, 0L, false),
                        new FunctionEntry("g29", (byte) 1, -27273042329613L, -27273042329618L, 0L, false),
                        new FunctionEntry("g30", (byte) 1, -27273042329613L, -27273042329622L, 0L, false),
                        new FunctionEntry("g31", (byte) 1, -27273042329613L, -27273042329623L, 0L, false),
                        new FunctionEntry("g32", (byte) 1, -27273042329614L, -27273042329617L, 0L, false),
                        new FunctionEntry("g34", (byte) 1, -27273042329614L, -27273042329619L, 0L, false),
                        new FunctionEntry("g35", (byte) 1, -27273042329614L, -27273042329620L, 0L, false),
                        new FunctionEntry("g37", (byte) 1, -27273042329614L, -27273042329621L, 0L, false),
                        new FunctionEntry("g38", (byte) 0, -27273042329615L, 3L, 32L, false),
                        new FunctionEntry("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                        new FunctionEntry("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                        new FunctionEntry("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
                },
                new OperatorEntry[]{
                        new OperatorEntry(-27273042329610L, -27273042329607L, 0L),
                        new OperatorEntry(-27273042329606L, -27273042329611L, -27273042329634L),
                        new OperatorEntry(-27273042329608L, -27273042329607L, -27273042329635L),
                        new OperatorEntry(-27273042329606L, -27273042329609L, -27273042329636L),
                },
                null,
                new PathData[]{
                        new PathData(
                                new byte[]{1, 2, 2, 2, 0, 1, 3, 0},
                                new long[]{
                                        -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L,
                                        -27273042329611L, -27273042329608L, -27273042329611L, -27273042329606L, -27273042329613L,
                                        -27273042329612L, -27273042329612L, -27273042329636L, 21600000L
                                },
                                0L, 0L, (byte) 1, false, false),
                        new PathData(
                                new byte[]{1, 3, 0, 1, 3, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0},
                                new long[]{-27273042329606L, -27273042329613L, -27273042329612L, -27273042329612L, -27273042329636L,
                                        21600000L, -27273042329606L, -27273042329624L, -27273042329633L, -27273042329633L, -27273042329636L,
                                        21600000L, -27273042329629L, -27273042329625L, -27273042329629L, -27273042329626L, -27273042329630L,
                                        -27273042329626L, -27273042329630L, -27273042329627L, -27273042329629L, -27273042329627L,
                                        -27273042329629L, -27273042329628L, -27273042329632L, -27273042329628L, -27273042329632L,
                                        -27273042329627L, -27273042329631L, -27273042329627L, -27273042329631L, -27273042329625L
                                },
                                0L, 0L, (byte) 4, false, false),
                        new PathData(
                                new byte[]{1, 3, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0},
                                new long[]{-27273042329606L, -27273042329624L, -27273042329633L, -27273042329633L, -27273042329636L,
                                        21600000L, -27273042329629L, -27273042329625L, -27273042329631L, -27273042329625L, -27273042329631L,
                                        -27273042329627L, -27273042329632L, -27273042329627L, -27273042329632L, -27273042329628L,
                                        -27273042329629L, -27273042329628L, -27273042329629L, -27273042329627L, -27273042329630L,
                                        -27273042329627L, -27273042329630L, -27273042329626L, -27273042329629L, -27273042329626L},
                                0L, 0L, (byte) 2, false, false),
                        new PathData(
                                new byte[]{1, 3, 0, 1, 3, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0},
                                new long[]{-27273042329606L, -27273042329613L, -27273042329612L, -27273042329612L, -27273042329636L,
                                        21600000L, -27273042329606L, -27273042329624L, -27273042329633L, -27273042329633L, -27273042329636L,
                                        21600000L, -27273042329629L, -27273042329625L, -27273042329631L, -27273042329625L, -27273042329631L,
                                        -27273042329627L, -27273042329632L, -27273042329627L, -27273042329632L, -27273042329628L,
                                        -27273042329629L, -27273042329628L, -27273042329629L, -27273042329627L, -27273042329630L,
                                        -27273042329627L, -27273042329630L, -27273042329626L, -27273042329629L, -27273042329626L},
                                0L, 0L, (byte) 0, true, false),
                        new PathData(new byte[]{1, 2, 2, 2, 0},
                                new long[]{-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L,
                                        -27273042329611L, -27273042329608L, -27273042329611L},
                                0L, 0L, (byte) 0, true, true)},
                new ResultInfo(-27273042329608L, -27273042329609L),
                new ResultInfo(-27273042329610L, -27273042329611L));
    }
}
