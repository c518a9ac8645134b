/*
 * Builds a second fixed geometry definition as one FunctionTable literal, in the same layout as
 * PresetGeometryDefinitionA but with larger tables. It holds one adjustable argument adj1 with
 * default 23520 and thirty-three named function entries: thirty built from operator codes and
 * three constant entries at the end. It also holds four operator entries, one encryption record,
 * one closed path of twelve points and two result points. The value 51965 replaces the 100000
 * bound used by the other definition. It appears in three places: as a1's upper bound, as an
 * operand of rw, and in the encryption record. Editing one of these without the others would let
 * them disagree. Each call constructs a new table, so nothing is shared between callers.
 */
package com.aspose.slides;

class PresetGeometryDefinitionB
{
    /**
     * Returns a freshly built table on every call, with no caching.
     */
    public static FunctionTable createGeometryDefinition()
    {
        // The function entries appear in a fixed order, and the table is built from them
        // positionally, so reordering or removing one changes every later position. Only the last
        // three entries set the final boolean to true, and their last two values are 1 and 2, 3
        // and 4, and 1 and 4. The path's command bytes are one 1, then eleven 2s, then a closing
        // 0. The value array has twelve pairs, matching the twelve nonzero bytes. Adding a point
        // therefore needs both a new command byte and a new pair. Of the two result points, the
        // first takes its x from the first path pair and its y from the second, and the second is
        // built from the fifth and eighth pairs.
        return new FunctionTable(
            new ArgumentInfo[] {
                new ArgumentInfo("adj1", 23520),
            },
            new FunctionEntry[] {
                new FunctionEntry("a1", (byte)11, 0, 27273042316901L, 51965, false),
                new FunctionEntry("th", (byte)0, -27273042329604L, -27273042329612L, 100000, false),
                new FunctionEntry("a", (byte)5, -27273042329602L, -27273042329603L, 0, false),
                new FunctionEntry("sa", (byte)13, 1, -27273042329614L, 0, false),
                new FunctionEntry("ca", (byte)7, 1, -27273042329614L, 0, false),
                new FunctionEntry("ta", (byte)15, 1, -27273042329614L, 0, false),
                new FunctionEntry("dl", (byte)10, -27273042329602L, -27273042329603L, 0, false),
                new FunctionEntry("rw", (byte)0, -27273042329618L, 51965, 100000, false),
                new FunctionEntry("lM", (byte)1, -27273042329618L, 0, -27273042329619L, false),
                new FunctionEntry("xM", (byte)0, -27273042329616L, -27273042329620L, 2, false),
                new FunctionEntry("yM", (byte)0, -27273042329615L, -27273042329620L, 2, false),
                new FunctionEntry("dxAM", (byte)0, -27273042329615L, -27273042329613L, 2, false),
                new FunctionEntry("dyAM", (byte)0, -27273042329616L, -27273042329613L, 2, false),
                new FunctionEntry("xA", (byte)1, -27273042329621L, 0, -27273042329623L, false),
                new FunctionEntry("yA", (byte)1, -27273042329622L, -27273042329624L, 0, false),
                new FunctionEntry("xB", (byte)1, -27273042329621L, -27273042329623L, 0, false),
                new FunctionEntry("yB", (byte)1, -27273042329622L, 0, -27273042329624L, false),
                new FunctionEntry("xBC", (byte)1, -27273042329606L, 0, -27273042329627L, false),
                new FunctionEntry("yBC", (byte)0, -27273042329629L, -27273042329617L, 1, false),
                new FunctionEntry("yC", (byte)1, -27273042329630L, -27273042329628L, 0, false),
                new FunctionEntry("xD", (byte)1, -27273042329610L, 0, -27273042329627L, false),
                new FunctionEntry("xE", (byte)1, -27273042329610L, 0, -27273042329625L, false),
                new FunctionEntry("yFE", (byte)1, -27273042329607L, 0, -27273042329626L, false),
                new FunctionEntry("xFE", (byte)0, -27273042329634L, 1, -27273042329617L, false),
                new FunctionEntry("xF", (byte)1, -27273042329633L, 0, -27273042329635L, false),
                new FunctionEntry("xL", (byte)1, -27273042329625L, -27273042329635L, 0, false),
                new FunctionEntry("yG", (byte)1, -27273042329611L, 0, -27273042329626L, false),
                new FunctionEntry("yH", (byte)1, -27273042329611L, 0, -27273042329628L, false),
                new FunctionEntry("yI", (byte)1, -27273042329611L, 0, -27273042329631L, false),
                new FunctionEntry("xC2", (byte)1, -27273042329610L, 0, -27273042329621L, false),
                new FunctionEntry("yC3", (byte)1, -27273042329611L, 0, -27273042329622L, false),
                new FunctionEntry("cd2", (byte)0, -27273042329601L, 1, 2, true),
                new FunctionEntry("3cd4", (byte)0, -27273042329601L, 3, 4, true),
                new FunctionEntry("cd4", (byte)0, -27273042329601L, 1, 4, true),
            },
            new OperatorEntry[] {
                new OperatorEntry(-27273042329621L, -27273042329622L, -27273042329643L),
                new OperatorEntry(-27273042329641L, -27273042329622L, -27273042329644L),
                new OperatorEntry(-27273042329641L, -27273042329642L, 0),
                new OperatorEntry(-27273042329621L, -27273042329642L, -27273042329645L),
            },
            new EncryptionRecord[] {
                new EncryptionRecord(false, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L, 27273042316901L, 0, 51965, -27273042329608L, -27273042329613L),
            },
            new PathData[] {
                new PathData(
                    new byte[] {
                        (byte)1, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2,
                        (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)0
                    },
                    new long[] {
                        -27273042329625L, -27273042329626L,
                        -27273042329627L, -27273042329628L,
                        -27273042329606L, -27273042329631L,
                        -27273042329632L, -27273042329628L,
                        -27273042329633L, -27273042329626L,
                        -27273042329636L, -27273042329607L,
                        -27273042329633L, -27273042329638L,
                        -27273042329632L, -27273042329639L,
                        -27273042329606L, -27273042329640L,
                        -27273042329627L, -27273042329639L,
                        -27273042329625L, -27273042329638L,
                        -27273042329637L, -27273042329607L,
                    },
                    0, 0, (byte)1,
                    true, true
                ),
            },
            new ResultInfo(-27273042329625L, -27273042329628L),
            new ResultInfo(-27273042329633L, -27273042329639L)
        );
    }
}
