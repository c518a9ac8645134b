/*
 * Builds a new FunctionTable on every call, only from constants: three named parameters with
 * numeric values, a list of named FunctionEntry rows, OperatorEntry triples, EncryptionRecord
 * rows, three PathData entries and two ResultInfo pairs. No state is kept and nothing is read from
 * outside, so each caller gets its own table. The large long constants are passed on as they
 * stand; this code does no arithmetic on them.
 */
package com.aspose.slides;

/**
 * Geometry definition of a preset shape with three adjust values.
 */
class PresetGeometryFactory10 {

    /**
     * Each FunctionEntry holds a name, a byte code, three long operands and a boolean. Only the
     * last four rows, wd8, 3cd4, cd2 and cd4, pass true. The three rows with code 11, a1, a2 and
     * a3, each use a different positive constant, and each EncryptionRecord repeats one of them:
     * the constant first, then that row's first and third operands. Long.MAX_VALUE fills the other
     * three of the first six slots, and the last two slots hold other constants.
     */
    public static FunctionTable buildPresetGeometry() {
        // Path 2 starts with the same command bytes and point values as path 0, then appends eight
        // command bytes (1,2 four times) and eight more value pairs. It passes byte 0 and true
        // where path 0 passes byte 1 and false, while path 1 passes byte 5. Path 1 reuses a run of
        // five consecutive value pairs from path 0, and its first pair equals its last.
        return new FunctionTable(
            /* Parameters */
            new ArgumentInfo[] { new ArgumentInfo("adj1", 25000), new ArgumentInfo("adj2", 50000), new ArgumentInfo("adj3", 12500)
            },

            /* Variables */
            new FunctionEntry[] {
                /* a1 */new FunctionEntry("a1", (byte)11, 0, 27273042316901L, 100000, false),
                /* a2 */new FunctionEntry("a2", (byte)11, 25000, 27273042316902L, 75000, false),

                /* q10 */new FunctionEntry("q10", (byte)1, 100000, 0, -27273042329612L, false),
                /* q11 */new FunctionEntry("q11", (byte)0, -27273042329614L, 1, 2, false),
                /* q12 */new FunctionEntry("q12", (byte)1, -27273042329612L, 0, -27273042329615L, false),

                /* minAdj3 */new FunctionEntry("minAdj3", (byte)8, 0, -27273042329616L, 0, false),
                /* a3 */new FunctionEntry("a3", (byte)11, -27273042329617L, 27273042316903L, -27273042329612L, false),
                /* dx2 */new FunctionEntry("dx2", (byte)0, -27273042329602L, -27273042329613L, 200000, false),
                /* x2 */new FunctionEntry("x2", (byte)1, -27273042329606L, 0, -27273042329619L, false),
                /* x3 */new FunctionEntry("x3", (byte)1, -27273042329620L, -27273042329655L, 0, false),
                /* x4 */new FunctionEntry("x4", (byte)1, -27273042329610L, 0, -27273042329621L, false),
                /* x5 */new FunctionEntry("x5", (byte)1, -27273042329610L, 0, -27273042329620L, false),
                /* x6 */new FunctionEntry("x6", (byte)1, -27273042329610L, 0, -27273042329655L, false),

                /* dy1 */new FunctionEntry("dy1", (byte)0, -27273042329603L, -27273042329618L, 100000, false),
                /* f1 */new FunctionEntry("f1", (byte)0, 4, -27273042329625L, -27273042329602L, false),

                /* q1 */new FunctionEntry("q1", (byte)0, -27273042329621L, -27273042329621L, -27273042329602L, false),
                /* q2 */new FunctionEntry("q2", (byte)1, -27273042329621L, 0, -27273042329627L, false),
                /* y1 */new FunctionEntry("y1", (byte)0, -27273042329626L, -27273042329628L, 1, false),
                /* cx1 */new FunctionEntry("cx1", (byte)0, -27273042329621L, 1, 2, false),
                /* cy1 */new FunctionEntry("cy1", (byte)0, -27273042329626L, -27273042329630L, 1, false),
                /* cx2 */new FunctionEntry("cx2", (byte)1, -27273042329610L, 0, -27273042329630L, false),

                /* q1dup0 */new FunctionEntry("q1dup0", (byte)0, -27273042329603L, -27273042329612L, 100000, false),
                /* dy3 */new FunctionEntry("dy3", (byte)1, -27273042329633L, 0, -27273042329625L, false),
                /* q3 */new FunctionEntry("q3", (byte)0, -27273042329620L, -27273042329620L, -27273042329602L, false),
                /* q4 */new FunctionEntry("q4", (byte)1, -27273042329620L, 0, -27273042329635L, false),
                /* q5 */new FunctionEntry("q5", (byte)0, -27273042329626L, -27273042329636L, 1, false),
                /* y3 */new FunctionEntry("y3", (byte)1, -27273042329637L, -27273042329634L, 0, false),
                /* q6 */new FunctionEntry("q6", (byte)1, -27273042329625L, -27273042329634L, -27273042329638L, false),
                /* q7 */new FunctionEntry("q7", (byte)1, -27273042329639L, -27273042329625L, 0, false),
                /* cy3 */new FunctionEntry("cy3", (byte)1, -27273042329640L, -27273042329634L, 0, false),
                /* rh */new FunctionEntry("rh", (byte)1, -27273042329611L, 0, -27273042329633L, false),
                /* q8 */new FunctionEntry("q8", (byte)0, -27273042329625L, 14, 16, false),
                /* y2 */new FunctionEntry("y2", (byte)2, -27273042329643L, -27273042329642L, 2, false),
                /* y5 */new FunctionEntry("y5", (byte)1, -27273042329637L, -27273042329642L, 0, false),
                /* y6 */new FunctionEntry("y6", (byte)1, -27273042329638L, -27273042329642L, 0, false),
                /* cx4 */new FunctionEntry("cx4", (byte)0, -27273042329620L, 1, 2, false),
                /* q9 */new FunctionEntry("q9", (byte)0, -27273042329626L, -27273042329647L, 1, false),
                /* cy4 */new FunctionEntry("cy4", (byte)1, -27273042329648L, -27273042329642L, 0, false),
                /* cx5 */new FunctionEntry("cx5", (byte)1, -27273042329610L, 0, -27273042329647L, false),
                /* cy6 */new FunctionEntry("cy6", (byte)1, -27273042329641L, -27273042329642L, 0, false),
                /* y7 */new FunctionEntry("y7", (byte)1, -27273042329629L, -27273042329634L, 0, false),
                /* cy7 */new FunctionEntry("cy7", (byte)1, -27273042329633L, -27273042329633L, -27273042329652L, false),
                /* y8 */new FunctionEntry("y8", (byte)1, -27273042329611L, 0, -27273042329625L, false),

                /* wd8 */new FunctionEntry("wd8", (byte)0, -27273042329602L, 1, 8, true),
                /* 3cd4 */new FunctionEntry("3cd4", (byte)0, -27273042329601L, 3, 4, true),
                /* cd2 */new FunctionEntry("cd2", (byte)0, -27273042329601L, 1, 2, true),
                /* cd4 */new FunctionEntry("cd4", (byte)0, -27273042329601L, 1, 4, true)
            },

            new OperatorEntry[] {
                new OperatorEntry(-27273042329606L, -27273042329633L, -27273042329656L),
                new OperatorEntry(-27273042329655L, -27273042329644L, -27273042329657L),
                new OperatorEntry(-27273042329606L, -27273042329611L, -27273042329658L),
                new OperatorEntry(-27273042329624L, -27273042329644L, 0)
            },

            new EncryptionRecord[] {
                new EncryptionRecord(false,
                    9223372036854775807L, 9223372036854775807L, 9223372036854775807L,
                    27273042316901L, 0,
                    100000, -27273042329606L, -27273042329633L),
                new EncryptionRecord(false,
                    27273042316902L, 25000, 75000,
                    9223372036854775807L, 9223372036854775807L,
                    9223372036854775807L, -27273042329620L, -27273042329611L),
                new EncryptionRecord(false,
                    9223372036854775807L, 9223372036854775807L, 9223372036854775807L,
                    27273042316903L, -27273042329617L,
                    -27273042329612L, -27273042329608L, -27273042329654L)
            },

            /* Path DATA */
            new PathData[] {
                /* Path 0 */new PathData(
                    /* Paths */new byte[] { 1, 4, 2, 4, 2, 4, 2, 2, 4, 2, 4, 2, 4, 2, 0 },
                    /* Points */new long[] {
                        -27273042329608L, -27273042329609L,
                        -27273042329630L, -27273042329631L,
                        -27273042329621L, -27273042329629L,
                        -27273042329620L, -27273042329638L,
                        -27273042329606L, -27273042329641L,
                        -27273042329623L, -27273042329638L,
                        -27273042329622L, -27273042329629L,
                        -27273042329632L, -27273042329631L,
                        -27273042329610L, -27273042329609L,
                        -27273042329624L, -27273042329644L,
                        -27273042329610L, -27273042329642L,
                        -27273042329650L, -27273042329649L,
                        -27273042329623L, -27273042329645L,
                        -27273042329623L, -27273042329646L,
                        -27273042329606L, -27273042329651L,
                        -27273042329620L, -27273042329646L,
                        -27273042329620L, -27273042329645L,
                        -27273042329647L, -27273042329649L,
                        -27273042329608L, -27273042329642L,
                        -27273042329655L, -27273042329644L
                     },
                    0,
                    0,
                    (byte) 1,
                    false,
                    false
                    ),
                /* Path 1 */new PathData(
                    /* Paths */new byte[] { 1, 2, 2, 4, 2, 2, 4, 0 },
                    /* Points */new long[] {
                        -27273042329621L, -27273042329652L,
                        -27273042329621L, -27273042329629L,
                        -27273042329620L, -27273042329638L,
                        -27273042329606L, -27273042329641L,
                        -27273042329623L, -27273042329638L,
                        -27273042329622L, -27273042329629L,
                        -27273042329622L, -27273042329652L,
                        -27273042329606L, -27273042329653L,
                        -27273042329621L, -27273042329652L
                    },
                    0,
                    0,
                    (byte) 5,
                    false,
                    false
                    ),
                /* Path 2 */new PathData(
                    /* Paths */new byte[] { 1, 4, 2, 4, 2, 4, 2, 2, 4, 2, 4, 2, 4, 2, 0, 1, 2, 1, 2, 1, 2, 1, 2 },
                    /* Points */new long[] {
                        -27273042329608L, -27273042329609L,
                        -27273042329630L, -27273042329631L,
                        -27273042329621L, -27273042329629L,
                        -27273042329620L, -27273042329638L,
                        -27273042329606L, -27273042329641L,
                        -27273042329623L, -27273042329638L,
                        -27273042329622L, -27273042329629L,
                        -27273042329632L, -27273042329631L,
                        -27273042329610L, -27273042329609L,
                        -27273042329624L, -27273042329644L,
                        -27273042329610L, -27273042329642L,
                        -27273042329650L, -27273042329649L,
                        -27273042329623L, -27273042329645L,
                        -27273042329623L, -27273042329646L,
                        -27273042329606L, -27273042329651L,
                        -27273042329620L, -27273042329646L,
                        -27273042329620L, -27273042329645L,
                        -27273042329647L, -27273042329649L,
                        -27273042329608L, -27273042329642L,
                        -27273042329655L, -27273042329644L,
                        -27273042329620L, -27273042329645L,
                        -27273042329620L, -27273042329638L,
                        -27273042329623L, -27273042329638L,
                        -27273042329623L, -27273042329645L,
                        -27273042329621L, -27273042329629L,
                        -27273042329621L, -27273042329652L,
                        -27273042329622L, -27273042329652L,
                        -27273042329622L, -27273042329629L
                    },
                    0,
                    0,
                    (byte) 0,
                    true,
                    false
                    )
            },

            new ResultInfo(-27273042329620L, -27273042329633L),
            new ResultInfo(-27273042329623L, -27273042329646L));
    }
}
