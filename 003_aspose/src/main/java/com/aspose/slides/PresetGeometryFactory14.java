/*
 * Builds a new FunctionTable on every call from literal tables alone: one named argument, an
 * ordered list of named function entries, four operator entries, one adjust-value definition, one
 * path and two result pairs. No state is kept between calls, so each caller gets its own table.
 * The long negative literals act as references between these tables and must keep their exact
 * values. The function entries are listed in a fixed order, and the operator, path and result
 * entries point into that set. Any edit has to keep every such reference valid.
 */
package com.aspose.slides;

/**
 * Holder for a single static factory method; it has no fields and is never instantiated in the
 * shown code.
 */
class PresetGeometryFactory14 {

    /**
     * Passes the sub-tables to the FunctionTable constructor in a fixed order: arguments, function
     * entries, operator entries, adjust-value definitions, paths, then two ResultInfo pairs. The
     * only argument is named "adj" with the value 25000. Most function entries pass false as their
     * last flag; only the final three ("3cd4", "cd2", "cd4") pass true. The pair 12500 and 46875
     * appears both in the "a" entry and in the single EncryptionRecord, so a change to one should
     * be matched in the other.
     */
    public static FunctionTable createRoundRectGeometry() {
        // The single PathData takes a 35-value command byte array and a 54-value long array that
        // are read together. Their lengths and order must stay in step, so a command cannot be
        // added or removed without also editing the long values it consumes. The path's trailing
        // arguments (0, 0, 1, true, true) are fixed literals. The table is returned straight from
        // the constructor, with nothing cached.
        return (new FunctionTable(
                new ArgumentInfo[] { // Functions Arguments
                        new ArgumentInfo("adj", 25000L),
                },
                new FunctionEntry[] { // Functions References
                        new FunctionEntry("a", (byte) 11, 12500L, 27273042316901L, 46875L, false),
                        new FunctionEntry("g0", (byte) 1, 50000L, 0L, -27273042329612L, false),
                        new FunctionEntry("g1", (byte) 0, -27273042329613L, 30274L, 32768L, false),
                        new FunctionEntry("g2", (byte) 0, -27273042329613L, 12540L, 32768L, false),
                        new FunctionEntry("g3", (byte) 1, -27273042329614L, 50000L, 0L, false),
                        new FunctionEntry("g4", (byte) 1, -27273042329615L, 50000L, 0L, false),
                        new FunctionEntry("g5", (byte) 1, 50000L, 0L, -27273042329614L, false),
                        new FunctionEntry("g6", (byte) 1, 50000L, 0L, -27273042329615L, false),
                        new FunctionEntry("g7", (byte) 0, -27273042329613L, 23170L, 32768L, false),
                        new FunctionEntry("g8", (byte) 1, 50000L, -27273042329620L, 0L, false),
                        new FunctionEntry("g9", (byte) 1, 50000L, 0L, -27273042329620L, false),
                        new FunctionEntry("g10", (byte) 0, -27273042329618L, 3L, 4L, false),
                        new FunctionEntry("g11", (byte) 0, -27273042329619L, 3L, 4L, false),
                        new FunctionEntry("g12", (byte) 1, -27273042329623L, 3662L, 0L, false),
                        new FunctionEntry("g13", (byte) 1, -27273042329624L, 3662L, 0L, false),
                        new FunctionEntry("g14", (byte) 1, -27273042329624L, 12500L, 0L, false),
                        new FunctionEntry("g15", (byte) 1, 100000L, 0L, -27273042329623L, false),
                        new FunctionEntry("g16", (byte) 1, 100000L, 0L, -27273042329625L, false),
                        new FunctionEntry("g17", (byte) 1, 100000L, 0L, -27273042329626L, false),
                        new FunctionEntry("g18", (byte) 1, 100000L, 0L, -27273042329627L, false),
                        new FunctionEntry("ox1", (byte) 0, -27273042329602L, 18436L, 21600L, false),
                        new FunctionEntry("oy1", (byte) 0, -27273042329603L, 3163L, 21600L, false),
                        new FunctionEntry("ox2", (byte) 0, -27273042329602L, 3163L, 21600L, false),
                        new FunctionEntry("oy2", (byte) 0, -27273042329603L, 18436L, 21600L, false),
                        new FunctionEntry("x8", (byte) 0, -27273042329602L, -27273042329621L, 100000L, false),
                        new FunctionEntry("x9", (byte) 0, -27273042329602L, -27273042329622L, 100000L, false),
                        new FunctionEntry("x10", (byte) 0, -27273042329602L, -27273042329623L, 100000L, false),
                        new FunctionEntry("x12", (byte) 0, -27273042329602L, -27273042329625L, 100000L, false),
                        new FunctionEntry("x13", (byte) 0, -27273042329602L, -27273042329626L, 100000L, false),
                        new FunctionEntry("x14", (byte) 0, -27273042329602L, -27273042329627L, 100000L, false),
                        new FunctionEntry("x15", (byte) 0, -27273042329602L, -27273042329628L, 100000L, false),
                        new FunctionEntry("x16", (byte) 0, -27273042329602L, -27273042329629L, 100000L, false),
                        new FunctionEntry("x17", (byte) 0, -27273042329602L, -27273042329630L, 100000L, false),
                        new FunctionEntry("x18", (byte) 0, -27273042329602L, -27273042329631L, 100000L, false),
                        new FunctionEntry("x19", (byte) 0, -27273042329602L, -27273042329612L, 100000L, false),
                        new FunctionEntry("wR", (byte) 0, -27273042329602L, -27273042329613L, 100000L, false),
                        new FunctionEntry("hR", (byte) 0, -27273042329603L, -27273042329613L, 100000L, false),
                        new FunctionEntry("y8", (byte) 0, -27273042329603L, -27273042329621L, 100000L, false),
                        new FunctionEntry("y9", (byte) 0, -27273042329603L, -27273042329622L, 100000L, false),
                        new FunctionEntry("y10", (byte) 0, -27273042329603L, -27273042329623L, 100000L, false),
                        new FunctionEntry("y12", (byte) 0, -27273042329603L, -27273042329625L, 100000L, false),
                        new FunctionEntry("y13", (byte) 0, -27273042329603L, -27273042329626L, 100000L, false),
                        new FunctionEntry("y14", (byte) 0, -27273042329603L, -27273042329627L, 100000L, false),
                        new FunctionEntry("y15", (byte) 0, -27273042329603L, -27273042329628L, 100000L, false),
                        new FunctionEntry("y16", (byte) 0, -27273042329603L, -27273042329629L, 100000L, false),
                        new FunctionEntry("y17", (byte) 0, -27273042329603L, -27273042329630L, 100000L, false),
                        new FunctionEntry("y18", (byte) 0, -27273042329603L, -27273042329631L, 100000L, false),
                        new FunctionEntry("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
                        new FunctionEntry("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                        new FunctionEntry("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                },
                new OperatorEntry[] { // Operations
                        new OperatorEntry(-27273042329606L, -27273042329609L, -27273042329659L),
                        new OperatorEntry(-27273042329608L, -27273042329607L, -27273042329660L),
                        new OperatorEntry(-27273042329606L, -27273042329611L, -27273042329661L),
                        new OperatorEntry(-27273042329610L, -27273042329607L, 0L),
                },

                new EncryptionRecord[] { // Adjust Values Definitions
                        new EncryptionRecord(false, 27273042316901L, 12500L, 46875L, Long.MAX_VALUE, Long.MAX_VALUE,
                                Long.MAX_VALUE, -27273042329646L, -27273042329607L),
                },
                new PathData[] { // Paths
                        new PathData(
                                new byte[] { 1, 2, 2, 0, 1, 2, 2, 0, 1, 2, 2, 0, 1, 2, 2, 0, 1, 2, 2, 0, 1, 2, 2, 0, 1,
                                        2, 2, 0, 1, 2, 2, 0, 1, 3, 0 },
                                new long[] { -27273042329610L, -27273042329607L, -27273042329642L, -27273042329658L,
                                        -27273042329642L, -27273042329654L, -27273042329632L, -27273042329633L,
                                        -27273042329643L, -27273042329653L, -27273042329644L, -27273042329652L,
                                        -27273042329606L, -27273042329609L, -27273042329645L, -27273042329651L,
                                        -27273042329641L, -27273042329651L, -27273042329634L, -27273042329633L,
                                        -27273042329640L, -27273042329652L, -27273042329639L, -27273042329653L,
                                        -27273042329608L, -27273042329607L, -27273042329638L, -27273042329654L,
                                        -27273042329638L, -27273042329658L, -27273042329634L, -27273042329635L,
                                        -27273042329639L, -27273042329657L, -27273042329640L, -27273042329656L,
                                        -27273042329606L, -27273042329611L, -27273042329641L, -27273042329655L,
                                        -27273042329645L, -27273042329655L, -27273042329632L, -27273042329635L,
                                        -27273042329644L, -27273042329656L, -27273042329643L, -27273042329657L,
                                        -27273042329646L, -27273042329607L, -27273042329647L, -27273042329648L,
                                        -27273042329660L, 21600000L, },
                                0L, 0L, (byte) 1, true, true),
                },
                new ResultInfo(-27273042329637L, -27273042329650L),
                new ResultInfo(-27273042329636L, -27273042329649L)));
    }
}
