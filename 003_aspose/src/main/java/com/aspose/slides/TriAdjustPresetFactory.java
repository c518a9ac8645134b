/*
 * Builds the FunctionTable definition of a preset shape with three adjust values, all defaulting
 * to 22500, and one path. It pairs twenty-four named function entries with four OperatorEntry
 * pairs, three EncryptionRecord entries, one PathData and two ResultInfo pairs, linked to one
 * another through shared large long constants. Each call builds a new table with new arrays.
 */
package com.aspose.slides;

/**
 * Each EncryptionRecord repeats the operands of the matching a1, a2 or a3 entry with the first two
 * swapped: a3 (0, 27273042316903L, -27273042329616L) reappears in the third record as
 * (27273042316903L, 0, -27273042329616L), so both must be edited together.
 */
class TriAdjustPresetFactory {
    /**
     * Records one and two fill their first group of three values and set the second group to
     * Long.MAX_VALUE, while the third record does the reverse. Only 3cd4, cd2 and cd4 pass true as
     * their last flag, with the integer pairs 3 and 4, 1 and 2, and 1 and 4.
     */
    public static FunctionTable createPresetDefinition() {
        // The path's byte array has 25 entries, a 1, twenty-three 2s and a closing 0, against 48
        // longs, which is 24 pairs, one for each byte before the 0. The four OperatorEntry pairs
        // recur in the path as its 1st, 7th, 13th and 19th points, so changing one side alone
        // breaks those matches.
        return new FunctionTable(
                new ArgumentInfo[] { new ArgumentInfo("adj1", 22500), new ArgumentInfo("adj2", 22500),
                        new ArgumentInfo("adj3", 22500) },

                new FunctionEntry[] { new FunctionEntry("a2", (byte) 11, 0, 27273042316902L, 50000, false),

                        new FunctionEntry("maxAdj1", (byte) 0, -27273042329612L, 2, 1, false),

                        new FunctionEntry("a1", (byte) 11, 0, 27273042316901L, -27273042329613L, false),

                        new FunctionEntry("q1", (byte) 1, 100000, 0, -27273042329613L, false),

                        new FunctionEntry("maxAdj3", (byte) 0, -27273042329615L, 1, 2, false),

                        new FunctionEntry("a3", (byte) 11, 0, 27273042316903L, -27273042329616L, false),

                        new FunctionEntry("x1", (byte) 0, -27273042329604L, -27273042329617L, 100000, false),

                        new FunctionEntry("dx2", (byte) 0, -27273042329604L, -27273042329612L, 100000, false),

                        new FunctionEntry("x2", (byte) 1, -27273042329606L, 0, -27273042329619L, false),

                        new FunctionEntry("x5", (byte) 1, -27273042329606L, -27273042329619L, 0, false),

                        new FunctionEntry("dx3", (byte) 0, -27273042329604L, -27273042329614L, 200000, false),

                        new FunctionEntry("x3", (byte) 1, -27273042329606L, 0, -27273042329622L, false),

                        new FunctionEntry("x4", (byte) 1, -27273042329606L, -27273042329622L, 0, false),

                        new FunctionEntry("x6", (byte) 1, -27273042329610L, 0, -27273042329618L, false),

                        new FunctionEntry("y2", (byte) 1, -27273042329607L, 0, -27273042329619L, false),

                        new FunctionEntry("y5", (byte) 1, -27273042329607L, -27273042329619L, 0, false),

                        new FunctionEntry("y3", (byte) 1, -27273042329607L, 0, -27273042329622L, false),

                        new FunctionEntry("y4", (byte) 1, -27273042329607L, -27273042329622L, 0, false),

                        new FunctionEntry("y6", (byte) 1, -27273042329611L, 0, -27273042329618L, false),

                        new FunctionEntry("il", (byte) 0, -27273042329622L, -27273042329618L, -27273042329619L, false),

                        new FunctionEntry("ir", (byte) 1, -27273042329610L, 0, -27273042329631L, false),

                        new FunctionEntry("3cd4", (byte) 0, -27273042329601L, 3, 4, true),

                        new FunctionEntry("cd2", (byte) 0, -27273042329601L, 1, 2, true),

                        new FunctionEntry("cd4", (byte) 0, -27273042329601L, 1, 4, true) },

                new OperatorEntry[] { new OperatorEntry(-27273042329606L, -27273042329609L, -27273042329633L),

                        new OperatorEntry(-27273042329608L, -27273042329607L, -27273042329634L),

                        new OperatorEntry(-27273042329606L, -27273042329611L, -27273042329635L),

                        new OperatorEntry(-27273042329610L, -27273042329607L, 0) },

                new EncryptionRecord[] { new EncryptionRecord(false, 27273042316901L, 0, -27273042329613L,
                        Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329623L, -27273042329618L),

                        new EncryptionRecord(false, 27273042316902L, 0, 50000, Long.MAX_VALUE, Long.MAX_VALUE,
                                Long.MAX_VALUE, -27273042329620L, -27273042329609L),

                        new EncryptionRecord(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316903L, 0,
                                -27273042329616L, -27273042329610L, -27273042329618L) },

                new PathData[] { new PathData(new byte[] { (byte) 1, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2,
                        (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2,
                        (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2,
                        (byte) 0 },
                        new long[] { -27273042329608L, -27273042329607L, -27273042329618L, -27273042329626L,
                                -27273042329618L, -27273042329628L, -27273042329623L, -27273042329628L,
                                -27273042329623L, -27273042329618L, -27273042329620L, -27273042329618L,
                                -27273042329606L, -27273042329609L, -27273042329621L, -27273042329618L,
                                -27273042329624L, -27273042329618L, -27273042329624L, -27273042329628L,
                                -27273042329625L, -27273042329628L, -27273042329625L, -27273042329626L,
                                -27273042329610L, -27273042329607L, -27273042329625L, -27273042329627L,
                                -27273042329625L, -27273042329629L, -27273042329624L, -27273042329629L,
                                -27273042329624L, -27273042329630L, -27273042329621L, -27273042329630L,
                                -27273042329606L, -27273042329611L, -27273042329620L, -27273042329630L,
                                -27273042329623L, -27273042329630L, -27273042329623L, -27273042329629L,
                                -27273042329618L, -27273042329629L, -27273042329618L, -27273042329627L },
                        0L, 0, (byte) 1, true, true) },

                new ResultInfo(-27273042329631L, -27273042329628L), new ResultInfo(-27273042329632L, -27273042329629L));
    }
}
