/*
 * Builds the data table for one preset callout geometry in a single static call. The table
 * combines eight named adjustment arguments with default values, eleven named function entries,
 * four operator entries, four records, three paths and two result points. The same long constants
 * recur across these sections, and that sharing is what ties an entry in one section to an entry
 * in another.
 */
package com.aspose.slides;

/**
 * Holds no state; its only member is the build method.
 */
class CalloutPresetGeometry {
    /**
     * Nothing is cached, so each call allocates a new FunctionTable with all of its arrays.
     */
    public static FunctionTable build() {
        // The argument order is fixed: arguments, function entries, operators, records, paths,
        // then the two results. The y1..x4 entries all pass 100000 and false, and the y entries
        // share one second constant while the x entries share another. cd4, cd2 and 3cd4 pass the
        // pairs 1/4, 1/2 and 3/4 with true. Each record takes its first and fourth constants from
        // the third arguments of x1/y1, x2/y2, x3/y3 and x4/y4 in turn. The last two constants of
        // each record reappear, in order, as the point list of the third path. The first path's
        // four points are built from the two result constants.
        return new FunctionTable(
                new ArgumentInfo[] {
                        new ArgumentInfo("adj1", 18750),
                        new ArgumentInfo("adj2", -8333),
                        new ArgumentInfo("adj3", 18750),
                        new ArgumentInfo("adj4", -16667),
                        new ArgumentInfo("adj5", 100000),
                        new ArgumentInfo("adj6", -16667),
                        new ArgumentInfo("adj7", 112963),
                        new ArgumentInfo("adj8", -8333),
                },
                new FunctionEntry[] {
                        new FunctionEntry("y1", (byte)0x0, -27273042329603L, 27273042316901L, 100000, false),
                        new FunctionEntry("x1", (byte)0x0, -27273042329602L, 27273042316902L, 100000, false),
                        new FunctionEntry("y2", (byte)0x0, -27273042329603L, 27273042316903L, 100000, false),
                        new FunctionEntry("x2", (byte)0x0, -27273042329602L, 27273042316904L, 100000, false),
                        new FunctionEntry("y3", (byte)0x0, -27273042329603L, 27273042316905L, 100000, false),
                        new FunctionEntry("x3", (byte)0x0, -27273042329602L, 27273042316906L, 100000, false),
                        new FunctionEntry("y4", (byte)0x0, -27273042329603L, 27273042316907L, 100000, false),
                        new FunctionEntry("x4", (byte)0x0, -27273042329602L, 27273042316908L, 100000, false),
                        new FunctionEntry("cd4", (byte)0x0, -27273042329601L, 1, 4, true),
                        new FunctionEntry("cd2", (byte)0x0, -27273042329601L, 1, 2, true),
                        new FunctionEntry("3cd4", (byte)0x0, -27273042329601L, 3, 4, true),
                },
                new OperatorEntry[] {
                        new OperatorEntry(-27273042329610L, -27273042329607L, 0),
                        new OperatorEntry(-27273042329606L, -27273042329611L, -27273042329620L),
                        new OperatorEntry(-27273042329608L, -27273042329607L, -27273042329621L),
                        new OperatorEntry(-27273042329606L, -27273042329609L, -27273042329622L),
                },
                new EncryptionRecord[] {
                        new EncryptionRecord(
                                false,
                                27273042316902L, -2147483647, 2147483647,
                                27273042316901L, -2147483647, 2147483647,
                                -27273042329613L, -27273042329612L),
                        new EncryptionRecord(
                                false,
                                27273042316904L, -2147483647, 2147483647,
                                27273042316903L, -2147483647, 2147483647,
                                -27273042329615L, -27273042329614L),
                        new EncryptionRecord(
                                false,
                                27273042316906L, -2147483647, 2147483647,
                                27273042316905L, -2147483647, 2147483647,
                                -27273042329617L, -27273042329616L),
                        new EncryptionRecord(
                                false,
                                27273042316908L, -2147483647, 2147483647,
                                27273042316907L, -2147483647, 2147483647,
                                -27273042329619L, -27273042329618L),
                },
                new PathData[] {
                        new PathData(
                                new byte[] {
                                        0x01,
                                        0x02,
                                        0x02,
                                        0x02,
                                        0x00,
                                },
                                new long[] {
                                        -27273042329608L, -27273042329609L,
                                        -27273042329610L, -27273042329609L,
                                        -27273042329610L, -27273042329611L,
                                        -27273042329608L, -27273042329611L,
                                },
                                0, 0,
                                (byte)0x1, false, false),
                        new PathData(
                                new byte[] {
                                        0x01,
                                        0x02,
                                        0x00,
                                },
                                new long[] {
                                        -27273042329613L, -27273042329609L,
                                        -27273042329613L, -27273042329611L,
                                },
                                0, 0,
                                (byte)0x0, true, false),
                        new PathData(
                                new byte[] {
                                        0x01,
                                        0x02,
                                        0x02,
                                        0x02,
                                },
                                new long[] {
                                        -27273042329613L, -27273042329612L,
                                        -27273042329615L, -27273042329614L,
                                        -27273042329617L, -27273042329616L,
                                        -27273042329619L, -27273042329618L,
                                },
                                0, 0,
                                (byte)0x0, true, false),
                },
                new ResultInfo(-27273042329608L, -27273042329609L),
                new ResultInfo(-27273042329610L, -27273042329611L)
        );
    }
}
