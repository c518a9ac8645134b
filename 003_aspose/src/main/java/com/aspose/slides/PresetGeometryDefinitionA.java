/*
 * Builds a fixed geometry definition as one FunctionTable literal. The table holds a single
 * adjustable argument adj1 with default 23520, ten named function entries, four operator entries,
 * one encryption record, one closed path and two result points. Nothing is computed or cached;
 * every call constructs a new table from the same constants.
 */
package com.aspose.slides;

class PresetGeometryDefinitionA
{
    /**
     * Returns a new instance on each call, so callers may keep or modify the table without
     * affecting other callers.
     */
    public static FunctionTable createGeometryDefinition()
    {
        // The last boolean of the function entries is true only for the final three, whose last
        // two values are 1 and 4, 1 and 2, and 3 and 4. The a1 entry and the encryption record
        // both carry the bounds 0 and 100000. The path's command bytes are 1, 2, 2, 2, 0, and its
        // value array holds four pairs, one for each nonzero byte. The two ResultInfo points
        // repeat the first and third of those pairs.
        return new FunctionTable(
            new ArgumentInfo[] {
                new ArgumentInfo("adj1", 23520),
            },
            new FunctionEntry[] {
                new FunctionEntry("a1", (byte)11, 0, 27273042316901L, 100000, false),
                new FunctionEntry("dy1", (byte)0, -27273042329603L, -27273042329612L, 200000, false),
                new FunctionEntry("dx1", (byte)0, -27273042329602L, 73490, 200000, false),
                new FunctionEntry("y1", (byte)1, -27273042329607L, 0, -27273042329613L, false),
                new FunctionEntry("y2", (byte)1, -27273042329607L, -27273042329613L, 0, false),
                new FunctionEntry("x1", (byte)1, -27273042329606L, 0, -27273042329614L, false),
                new FunctionEntry("x2", (byte)1, -27273042329606L, -27273042329614L, 0, false),
                new FunctionEntry("cd4", (byte)0, -27273042329601L, 1, 4, true),
                new FunctionEntry("cd2", (byte)0, -27273042329601L, 1, 2, true),
                new FunctionEntry("3cd4", (byte)0, -27273042329601L, 3, 4, true),
            },
            new OperatorEntry[] {
                new OperatorEntry(-27273042329618L, -27273042329607L, 0),
                new OperatorEntry(-27273042329606L, -27273042329616L, -27273042329619L),
                new OperatorEntry(-27273042329617L, -27273042329607L, -27273042329620L),
                new OperatorEntry(-27273042329606L, -27273042329615L, -27273042329621L),
            },
            new EncryptionRecord[] {
                new EncryptionRecord(false, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L, 27273042316901L, 0, 100000, -27273042329608L, -27273042329615L),
            },
            new PathData[] {
                new PathData(
                    new byte[] { (byte)1, (byte)2, (byte)2, (byte)2, (byte)0 },
                    new long[] {
                        -27273042329617L, -27273042329615L,
                        -27273042329618L, -27273042329615L,
                        -27273042329618L, -27273042329616L,
                        -27273042329617L, -27273042329616L,
                    },
                    0, 0, (byte)1,
                    true, true
                ),
            },
            new ResultInfo(-27273042329617L, -27273042329615L),
            new ResultInfo(-27273042329618L, -27273042329616L)
        );
    }
}
