/*
 * Builds one FunctionTable from constant descriptor arrays: an empty argument list, seven function
 * entries, sixteen operator entries, four path patterns and two path entries. Each call creates
 * new arrays and a new table. The fourth constructor argument is passed as null, and the long
 * constants are handed to the descriptor types unchanged.
 */
package com.aspose.slides;

class FunctionTableFactory2 {
    public static FunctionTable create() {
        // No arguments are described, so the table gets an empty array rather than null.
        FunctionArg[] args = new FunctionArg[0];
        // Each function entry takes a name, a byte code, three long values and a flag. The first
        // four entries set the flag to false and the last three set it to true.
        FunctionInfo[] functions = new FunctionInfo[]{
                new FunctionInfo("md", (byte) 10, -27273042329602L, -27273042329603L, 0L, false),
                new FunctionInfo("dx", (byte) 0, 1L, -27273042329612L, 20L, false),
                new FunctionInfo("y1", (byte) 1, 0L, -27273042329611L, -27273042329613L, false),
                new FunctionInfo("x1", (byte) 1, 0L, -27273042329610L, -27273042329613L, false),
                new FunctionInfo("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                new FunctionInfo("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
                new FunctionInfo("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
        };
        // Each operator entry holds three long values. The last six entries have 0 as their third
        // value, and the first ten do not.
        OperatorInfo[] operators = new OperatorInfo[]{
                new OperatorInfo(-27273042329608L, -27273042329609L, -27273042329616L),
                new OperatorInfo(-27273042329608L, -27273042329613L, -27273042329616L),
                new OperatorInfo(-27273042329608L, -27273042329614L, -27273042329616L),
                new OperatorInfo(-27273042329608L, -27273042329611L, -27273042329616L),
                new OperatorInfo(-27273042329613L, -27273042329613L, -27273042329616L),
                new OperatorInfo(-27273042329613L, -27273042329615L, -27273042329616L),
                new OperatorInfo(-27273042329613L, -27273042329609L, -27273042329617L),
                new OperatorInfo(-27273042329615L, -27273042329609L, -27273042329617L),
                new OperatorInfo(-27273042329613L, -27273042329611L, -27273042329618L),
                new OperatorInfo(-27273042329615L, -27273042329611L, -27273042329618L),
                new OperatorInfo(-27273042329610L, -27273042329609L, 0L),
                new OperatorInfo(-27273042329610L, -27273042329613L, 0L),
                new OperatorInfo(-27273042329610L, -27273042329614L, 0L),
                new OperatorInfo(-27273042329610L, -27273042329611L, 0L),
                new OperatorInfo(-27273042329615L, -27273042329613L, 0L),
                new OperatorInfo(-27273042329615L, -27273042329614L, 0L),
        };

        // All four patterns share the command bytes {1, 2, 2, 2, 0}, zero for both of the
        // following longs, byte 1 and two true flags. They differ only in their eight long values.
        PathData[] patterns = new PathData[]{
                new PathData(new byte[]{1, 2, 2, 2, 0},
                        new long[]{-27273042329608L, -27273042329609L, -27273042329613L, -27273042329609L, -27273042329613L,
                                -27273042329613L, -27273042329608L, -27273042329613L}, 0L, 0L, (byte) 1, true, true),
                new PathData(new byte[]{1, 2, 2, 2, 0},
                        new long[]{-27273042329608L, -27273042329614L, -27273042329613L, -27273042329614L, -27273042329613L,
                                -27273042329611L, -27273042329608L, -27273042329611L}, 0L, 0L, (byte) 1, true, true),
                new PathData(new byte[]{1, 2, 2, 2, 0},
                        new long[]{-27273042329615L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L,
                                -27273042329613L, -27273042329615L, -27273042329613L}, 0L, 0L, (byte) 1, true, true),
                new PathData(new byte[]{1, 2, 2, 2, 0},
                        new long[]{-27273042329615L, -27273042329614L, -27273042329610L, -27273042329614L, -27273042329610L,
                                -27273042329611L, -27273042329615L, -27273042329611L}, 0L, 0L, (byte) 1, true, true),
        };

        // Each path entry takes two long values; simpleTable repeats the same value in both.
        PathInfo simpleTable = new PathInfo(-27273042329613L, -27273042329613L);

        PathInfo arrayTable = new PathInfo(-27273042329615L, -27273042329614L);

        // The arguments go in this order: args, functions, operators, null, patterns, then the two
        // path entries.
        return new FunctionTable(args, functions, operators, null, patterns, simpleTable, arrayTable);
    }
}
