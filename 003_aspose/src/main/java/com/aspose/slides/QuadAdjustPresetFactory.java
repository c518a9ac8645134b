/*
 * Builds the FunctionTable definition of a preset shape with four adjust values and one path. The
 * table bundles the adjust arguments and their defaults, thirty named function entries, four
 * OperatorEntry pairs, four EncryptionRecord entries, one PathData and two ResultInfo pairs. These
 * parts refer to one another through shared large long constants rather than by name, so the same
 * constant recurs across function operands, records and path coordinates. Each call builds new
 * arrays and objects, so no table instance is shared between callers.
 */
package com.aspose.slides;

/**
 * Edits must keep the shared constants aligned across tables: each EncryptionRecord repeats the
 * three operands of the matching a1 to a4 entry with the first two swapped, so a1 (0,
 * 27273042316901L, -27273042329613L) reappears in the first record as (27273042316901L, 0,
 * -27273042329613L).
 */
class QuadAdjustPresetFactory {
    /**
     * The adjust defaults are 18515 for adj1 to adj3 and 48123 for adj4. Records one and two fill
     * their first group of three values and set the second group to Long.MAX_VALUE, while records
     * three and four do the reverse. Only the last three entries, 3cd4, cd2 and cd4, pass true as
     * their final flag; they share one first operand and take the integer pairs 3 and 4, 1 and 2,
     * and 1 and 4.
     */
    public static FunctionTable createPresetDefinition() {
        // The PathData byte array has 33 entries, a 1, thirty-one 2s and a closing 0, and its long
        // array holds 64 values, which is 32 pairs, one for each byte before the 0; adding or
        // removing a point means changing both arrays together. Each of the four OperatorEntry
        // coordinate pairs recurs in the path, as its 1st, 9th, 17th and 25th points, and the two
        // ResultInfo pairs are its 5th and 21st points, so moving a path point can break those
        // matches.
        return new FunctionTable(new ArgumentInfo[] { new ArgumentInfo("adj1", 18515), new ArgumentInfo("adj2", 18515),
                new ArgumentInfo("adj3", 18515), new ArgumentInfo("adj4", 48123) },

                new FunctionEntry[] { new FunctionEntry("a2", (byte) 11, 0, 27273042316902L, 50000, false),

                        new FunctionEntry("maxAdj1", (byte) 0, -27273042329612L, 2, 1, false),

                        new FunctionEntry("a1", (byte) 11, 0, 27273042316901L, -27273042329613L, false),

                        new FunctionEntry("maxAdj3", (byte) 1, 50000, 0, -27273042329612L, false),

                        new FunctionEntry("a3", (byte) 11, 0, 27273042316903L, -27273042329615L, false),

                        new FunctionEntry("q2", (byte) 0, -27273042329616L, 2, 1, false),

                        new FunctionEntry("maxAdj4", (byte) 1, 100000, 0, -27273042329617L, false),

                        new FunctionEntry("a4", (byte) 11, -27273042329614L, 27273042316904L, -27273042329618L, false),

                        new FunctionEntry("dx2", (byte) 0, -27273042329604L, -27273042329612L, 100000, false),

                        new FunctionEntry("dx3", (byte) 0, -27273042329604L, -27273042329614L, 200000, false),

                        new FunctionEntry("ah", (byte) 0, -27273042329604L, -27273042329616L, 100000, false),

                        new FunctionEntry("dx1", (byte) 0, -27273042329602L, -27273042329619L, 200000, false),

                        new FunctionEntry("dy1", (byte) 0, -27273042329603L, -27273042329619L, 200000, false),

                        new FunctionEntry("x8", (byte) 1, -27273042329610L, 0, -27273042329622L, false),

                        new FunctionEntry("x2", (byte) 1, -27273042329606L, 0, -27273042329623L, false),

                        new FunctionEntry("x7", (byte) 1, -27273042329606L, -27273042329623L, 0, false),

                        new FunctionEntry("x3", (byte) 1, -27273042329606L, 0, -27273042329620L, false),

                        new FunctionEntry("x6", (byte) 1, -27273042329606L, -27273042329620L, 0, false),

                        new FunctionEntry("x4", (byte) 1, -27273042329606L, 0, -27273042329621L, false),

                        new FunctionEntry("x5", (byte) 1, -27273042329606L, -27273042329621L, 0, false),

                        new FunctionEntry("y8", (byte) 1, -27273042329611L, 0, -27273042329622L, false),

                        new FunctionEntry("y2", (byte) 1, -27273042329607L, 0, -27273042329624L, false),

                        new FunctionEntry("y7", (byte) 1, -27273042329607L, -27273042329624L, 0, false),

                        new FunctionEntry("y3", (byte) 1, -27273042329607L, 0, -27273042329620L, false),

                        new FunctionEntry("y6", (byte) 1, -27273042329607L, -27273042329620L, 0, false),

                        new FunctionEntry("y4", (byte) 1, -27273042329607L, 0, -27273042329621L, false),

                        new FunctionEntry("y5", (byte) 1, -27273042329607L, -27273042329621L, 0, false),

                        new FunctionEntry("3cd4", (byte) 0, -27273042329601L, 3, 4, true),

                        new FunctionEntry("cd2", (byte) 0, -27273042329601L, 1, 2, true),

                        new FunctionEntry("cd4", (byte) 0, -27273042329601L, 1, 4, true) },

                new OperatorEntry[] { new OperatorEntry(-27273042329606L, -27273042329609L, -27273042329639L),

                        new OperatorEntry(-27273042329608L, -27273042329607L, -27273042329640L),

                        new OperatorEntry(-27273042329606L, -27273042329611L, -27273042329641L),

                        new OperatorEntry(-27273042329610L, -27273042329607L, 0) },

                new EncryptionRecord[] { new EncryptionRecord(false, 27273042316901L, 0, -27273042329613L,
                        Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329630L, -27273042329622L),

                        new EncryptionRecord(false, 27273042316902L, 0, 50000, Long.MAX_VALUE, Long.MAX_VALUE,
                                Long.MAX_VALUE, -27273042329628L, -27273042329609L),

                        new EncryptionRecord(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316903L, 0,
                                -27273042329615L, -27273042329610L, -27273042329622L),

                        new EncryptionRecord(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316904L,
                                -27273042329614L, -27273042329618L, -27273042329608L, -27273042329633L) },

                new PathData[] { new PathData(new byte[] { (byte) 1, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2,
                        (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2,
                        (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2,
                        (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 0 },
                        new long[] { -27273042329608L, -27273042329607L, -27273042329622L, -27273042329635L,
                                -27273042329622L, -27273042329637L, -27273042329626L, -27273042329637L, -27273042329626L,
                                -27273042329633L, -27273042329630L, -27273042329633L, -27273042329630L, -27273042329622L,
                                -27273042329628L, -27273042329622L, -27273042329606L, -27273042329609L,
                                -27273042329629L, -27273042329622L, -27273042329631L, -27273042329622L,
                                -27273042329631L, -27273042329633L, -27273042329627L, -27273042329633L,
                                -27273042329627L, -27273042329637L, -27273042329625L, -27273042329637L,
                                -27273042329625L, -27273042329635L, -27273042329610L, -27273042329607L,
                                -27273042329625L, -27273042329636L, -27273042329625L, -27273042329638L,
                                -27273042329627L, -27273042329638L, -27273042329627L, -27273042329634L,
                                -27273042329631L, -27273042329634L, -27273042329631L, -27273042329632L,
                                -27273042329629L, -27273042329632L, -27273042329606L, -27273042329611L,
                                -27273042329628L, -27273042329632L, -27273042329630L, -27273042329632L,
                                -27273042329630L, -27273042329634L, -27273042329626L, -27273042329634L,
                                -27273042329626L, -27273042329638L, -27273042329622L, -27273042329638L,
                                -27273042329622L, -27273042329636L },
                        0L, 0, (byte) 1, true, true) },

                new ResultInfo(-27273042329626L, -27273042329633L), new ResultInfo(-27273042329627L, -27273042329634L));
    }
}
