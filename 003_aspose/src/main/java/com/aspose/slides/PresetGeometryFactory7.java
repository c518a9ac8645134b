/*
 * Builds one fixed geometry description as a new FunctionTable on each call, from literal arrays:
 * named adjust arguments with defaults, function entries, operator entries, records, path data and
 * two result entries. All values are constants, so every call gives an equal but separate table.
 */
package com.aspose.slides;

class PresetGeometryFactory7
{
    /**
     * Takes no input; a caller that changes the returned table does not affect later calls.
     */
    public static FunctionTable createPresetGeometry()
    {

        // Arguments in order: six ArgumentInfo adj1 to adj6 with defaults, for example adj1 18750
        // and adj2 -8333; nine FunctionEntry, where y1 to x3 carry 100000 and false, while cd4,
        // cd2 and 3cd4 carry the pairs 1 and 4, 1 and 2, 3 and 4 with true; four OperatorEntry;
        // three EncryptionRecord; three PathData; and two ResultInfo. In each PathData the long
        // array holds two values per non-zero command byte: 8 for {1,2,2,2,0}, 4 for {1,2,0} and 6
        // for {1,2,2}.
        return (new FunctionTable(
                new ArgumentInfo[] { new ArgumentInfo("adj1", 18750L), new ArgumentInfo("adj2", -8333L),
                        new ArgumentInfo("adj3", 18750L), new ArgumentInfo("adj4", -16667L),
                        new ArgumentInfo("adj5", 112500L), new ArgumentInfo("adj6", -46667L) },

                new FunctionEntry[] { new FunctionEntry("y1", (byte) 0, -27273042329603L, 27273042316901L, 100000L, false),
                        new FunctionEntry("x1", (byte) 0, -27273042329602L, 27273042316902L, 100000L, false),
                new FunctionEntry("y2", (byte) 0, -27273042329603L, 27273042316903L, 100000L, false),
                new FunctionEntry("x2", (byte) 0, -27273042329602L, 27273042316904L, 100000L, false),
                new FunctionEntry("y3", (byte) 0, -27273042329603L, 27273042316905L, 100000L, false),
                        new FunctionEntry("x3", (byte) 0, -27273042329602L, 27273042316906L, 100000L, false),
                new FunctionEntry("cd4", (byte) 0, -27273042329601L, 1L, 4L, true), new FunctionEntry("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                new FunctionEntry("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true) },

                new OperatorEntry[] { new OperatorEntry(-27273042329610L, -27273042329607L, 0L), new OperatorEntry(-27273042329606L, -27273042329611L,
                        -27273042329618L),
                        new OperatorEntry(-27273042329608L, -27273042329607L, -27273042329619L), new OperatorEntry(-27273042329606L, -27273042329609L,
                                -27273042329620L) },

                new EncryptionRecord[] { new EncryptionRecord(false, 27273042316902L, -2147483647L, 2147483647L, 27273042316901L, -2147483647L,
                        2147483647L, -27273042329613L, -27273042329612L), new EncryptionRecord(false, 27273042316904L, -2147483647L, 2147483647L,
                        27273042316903L, -2147483647L, 2147483647L, -27273042329615L,
                        -27273042329614L),
                        new EncryptionRecord(false, 27273042316906L, -2147483647L, 2147483647L, 27273042316905L, -2147483647L, 2147483647L,
                                -27273042329617L, -27273042329616L) },

                new PathData[] { new PathData(new byte[] { 1, 2, 2, 2, 0 }, new long[] { -27273042329608L, -27273042329609L, -27273042329610L,
                        -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L }, 0L, 0L, (byte) 1, true, false),
                        new PathData(new byte[] { 1, 2, 0 }, new long[] { -27273042329613L, -27273042329609L, -27273042329613L, -27273042329611L }, 0L, 0L,
                                (byte) 0, true, false),
                        new PathData(new byte[] { 1, 2, 2 }, new long[] { -27273042329613L, -27273042329612L, -27273042329615L, -27273042329614L,
                                -27273042329617L, -27273042329616L }, 0L, 0L, (byte) 0, true, false) },

                new ResultInfo(-27273042329608L, -27273042329609L), new ResultInfo(-27273042329610L, -27273042329611L)));
    }
}
