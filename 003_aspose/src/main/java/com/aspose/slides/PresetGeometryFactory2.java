/*
 * Returns the geometry of one preset shape as a single FunctionTable assembled from constant
 * arrays: named arguments with default values, named formula entries, operator entries, records,
 * one path and two result infos. No state is kept between calls; each call builds the whole table
 * afresh from literals, and the same large negative long values recur across the entry, operator,
 * record, path and result arrays.
 */
package com.aspose.slides;

// Builds the adjust values, guides, handles and path of one preset shape.
class PresetGeometryFactory2
{
    /**
     * Builds a new FunctionTable and new arrays on every call, so callers never share an instance,
     * and changes one caller makes to its result do not reach another.
     */
    public static FunctionTable createPresetGeometry()
    {
        // The constructor takes its parts by position: five ArgumentInfo values named adj1 to
        // adj5, thirty-five FunctionEntry rows, five OperatorEntry triples, five EncryptionRecord
        // rows, one PathData and then two ResultInfo pairs. Each FunctionEntry row has a name, a
        // one-byte code, three long operands and a flag; only the last three, cd4, 3cd4 and cd2,
        // have the flag set. In every EncryptionRecord, one of the two triples after the leading
        // flag is Long.MAX_VALUE throughout while the other holds values. The PathData pairs a
        // sixteen-byte array with thirty-eight longs, and reordering any array changes the table
        // built.
        return new FunctionTable(
            new ArgumentInfo[] {
                new ArgumentInfo("adj1", 25000L),
                new ArgumentInfo("adj2", 25000L),
                new ArgumentInfo("adj3", 25000L),
                new ArgumentInfo("adj4", 43750L),
                new ArgumentInfo("adj5", 75000L),
            },
            new FunctionEntry[] {
                new FunctionEntry("a2",        (byte)11,       0L,             27273042316902L, 25000L,          false),
                new FunctionEntry("maxAdj1",   (byte)0,        -27273042329612L, 2L,            1L,              false),
                new FunctionEntry("a1",        (byte)11,       0L,             27273042316901L, -27273042329613L, false),
                new FunctionEntry("q2",        (byte)0,        -27273042329614L, -27273042329604L, -27273042329603L, false),
                new FunctionEntry("q3",        (byte)1,        100000L,        0L,              -27273042329615L, false),
                new FunctionEntry("maxAdj3",   (byte)0,        -27273042329616L, -27273042329603L, -27273042329604L, false),
                new FunctionEntry("a3",        (byte)11,       0L,             27273042316903L, -27273042329617L, false),
                new FunctionEntry("q1",        (byte)1,        -27273042329618L, -27273042329614L, 0L,          false),
                new FunctionEntry("minAdj5",   (byte)0,        -27273042329619L, -27273042329604L, -27273042329603L, false),
                new FunctionEntry("a5",        (byte)11,       -27273042329620L, 27273042316905L, 100000L,       false),
                new FunctionEntry("th",        (byte)0,        -27273042329604L, -27273042329614L, 100000L,      false),
                new FunctionEntry("aw2",       (byte)0,        -27273042329604L, -27273042329612L, 100000L,      false),
                new FunctionEntry("th2",       (byte)0,        -27273042329622L, 1L,            2L,             false),
                new FunctionEntry("dh2",       (byte)1,        -27273042329623L, 0L,            -27273042329624L, false),
                new FunctionEntry("y5",        (byte)0,        -27273042329603L, -27273042329621L, 100000L,      false),
                new FunctionEntry("ah",        (byte)0,        -27273042329604L, -27273042329618L, 100000L,      false),
                new FunctionEntry("y4",        (byte)1,        -27273042329626L, 0L,            -27273042329627L, false),
                new FunctionEntry("x9",        (byte)1,        -27273042329610L, 0L,            -27273042329625L, false),
                new FunctionEntry("bw",        (byte)0,        -27273042329629L, 1L,            2L,             false),
                new FunctionEntry("bs",        (byte)9,        -27273042329630L, -27273042329628L, 0L,          false),
                new FunctionEntry("maxAdj4",   (byte)0,        -27273042329631L, 100000L,       -27273042329604L, false),
                new FunctionEntry("a4",        (byte)11,       0L,             27273042316904L, -27273042329632L, false),
                new FunctionEntry("bd",        (byte)0,        -27273042329604L, -27273042329633L, 100000L,      false),
                new FunctionEntry("bd3",       (byte)1,        -27273042329634L, 0L,            -27273042329622L, false),
                new FunctionEntry("bd2",       (byte)8,        -27273042329635L, 0L,            0L,             false),
                new FunctionEntry("x3",        (byte)1,        -27273042329622L, -27273042329636L, 0L,          false),
                new FunctionEntry("x8",        (byte)1,        -27273042329610L, 0L,            -27273042329623L, false),
                new FunctionEntry("x6",        (byte)1,        -27273042329638L, 0L,            -27273042329623L, false),
                new FunctionEntry("x7",        (byte)1,        -27273042329639L, -27273042329625L, 0L,          false),
                new FunctionEntry("x4",        (byte)1,        -27273042329629L, 0L,            -27273042329634L, false),
                new FunctionEntry("x5",        (byte)1,        -27273042329640L, 0L,            -27273042329636L, false),
                new FunctionEntry("cx",        (byte)2,        -27273042329622L, -27273042329640L, 2L,          false),
                new FunctionEntry("cd4",       (byte)0,        -27273042329601L, 1L,            4L,             true),
                new FunctionEntry("3cd4",      (byte)0,        -27273042329601L, 3L,            4L,             true),
                new FunctionEntry("cd2",       (byte)0,        -27273042329601L, 1L,            2L,             true),
            },
            new OperatorEntry[] {
                new OperatorEntry(-27273042329639L, -27273042329628L, -27273042329644L),
                new OperatorEntry(-27273042329638L, -27273042329626L, -27273042329644L),
                new OperatorEntry(-27273042329610L, -27273042329628L, 0L),
                new OperatorEntry(-27273042329643L, -27273042329609L, -27273042329645L),
                new OperatorEntry(-27273042329624L, -27273042329611L, -27273042329644L),
            },
            new EncryptionRecord[]
            {
                new EncryptionRecord(false, 27273042316901L, 0L, -27273042329613L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329622L, -27273042329611L),
                new EncryptionRecord(false, 27273042316902L, 0L, 25000L,           Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329639L, -27273042329611L),
                new EncryptionRecord(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316903L, 0L,          -27273042329617L, -27273042329639L, -27273042329628L),
                new EncryptionRecord(false, 27273042316904L, 0L, -27273042329632L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329634L, -27273042329609L),
                new EncryptionRecord(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316905L, -27273042329620L, 100000L,  -27273042329610L, -27273042329626L),
            },
            new PathData[] {
                new PathData(
                    new byte[] { 1, 2, 3, 2, 3, 2, 2, 2, 2, 2, 2, 3, 2, 3, 2, 0 },
                    new long[] { -27273042329608L,  -27273042329611L,  -27273042329608L,  -27273042329634L,
                                  -27273042329634L, -27273042329634L,  -27273042329646L,  -27273042329644L,
                                  -27273042329641L,  -27273042329609L,  -27273042329634L,  -27273042329634L,
                                  -27273042329645L,  -27273042329644L,  -27273042329629L,  -27273042329628L,
                                  -27273042329610L,  -27273042329628L,  -27273042329638L,  -27273042329626L,
                                  -27273042329639L,  -27273042329628L,  -27273042329640L,  -27273042329628L,
                                  -27273042329640L,  -27273042329637L,  -27273042329636L,  -27273042329636L,
                                   0L,                -5400000L,          -27273042329637L,  -27273042329622L,
                                  -27273042329636L,  -27273042329636L,  -27273042329645L,  -5400000L,
                                  -27273042329622L,  -27273042329611L
                    },
                    0L, 0L, (byte)1, true, true),
            },
            new ResultInfo(-27273042329608L, -27273042329609L),
            new ResultInfo(-27273042329610L, -27273042329611L)
        );
    }
}
