/*
 * Assembles one preset shape definition as a FunctionTable from fixed data. The data holds eight
 * named adjust values adj1 to adj8 with defaults, eleven guide entries (y1 to x4, cd4, cd2 and
 * 3cd4), four operator entries, two results, four encryption records and two path entries. Path 0
 * has five command bytes and path 1 has four, each with eight long values. Many long constants
 * recur across sections; for example, the value in guide y1 appears again in record 0, so changing
 * one occurrence without the others breaks the link. Each call allocates new arrays and entries.
 */
package com.aspose.slides;

/**
 * Preset geometry definition table.
 */
class PresetGeometryTable3 {

    /**
     * Gets the preset geometry definition.
     */
    public static FunctionTable getPresetDefinition() {
        //
        // AV list
        //
        ArgumentInfo[] argumentList = new ArgumentInfo[]{
                // adj1 (18750)
                new ArgumentInfo("adj1", 18750L),
                // adj2 (-8333)
                new ArgumentInfo("adj2", -8333L),
                // adj3 (18750)
                new ArgumentInfo("adj3", 18750L),
                // adj4 (-16667)
                new ArgumentInfo("adj4", -16667L),
                // adj5 (100000)
                new ArgumentInfo("adj5", 100000L),
                // adj6 (-16667)
                new ArgumentInfo("adj6", -16667L),
                // adj7 (112963)
                new ArgumentInfo("adj7", 112963L),
                // adj8 (-8333)
                new ArgumentInfo("adj8", -8333L)
        };

        //
        // Guides
        //
        FunctionEntry[] functionList = new FunctionEntry[]{
                // 0 y1
                new FunctionEntry(
                        "y1",
                        (byte) 0,
                        -27273042329603L,
                        27273042316901L,
                        100000L,
                        false
                ),
                // 1 x1
                new FunctionEntry(
                        "x1",
                        (byte) 0,
                        -27273042329602L,
                        27273042316902L,
                        100000L,
                        false
                ),
                // 2 y2
                new FunctionEntry(
                        "y2",
                        (byte) 0,
                        -27273042329603L,
                        27273042316903L,
                        100000L,
                        false
                ),
                // 3 x2
                new FunctionEntry(
                        "x2",
                        (byte) 0,
                        -27273042329602L,
                        27273042316904L,
                        100000L,
                        false
                ),
                // 4 y3
                new FunctionEntry(
                        "y3",
                        (byte) 0,
                        -27273042329603L,
                        27273042316905L,
                        100000L,
                        false
                ),
                // 5 x3
                new FunctionEntry(
                        "x3",
                        (byte) 0,
                        -27273042329602L,
                        27273042316906L,
                        100000L,
                        false
                ),
                // 6 y4
                new FunctionEntry(
                        "y4",
                        (byte) 0,
                        -27273042329603L,
                        27273042316907L,
                        100000L,
                        false
                ),
                // 7 x4
                new FunctionEntry(
                        "x4",
                        (byte) 0,
                        -27273042329602L,
                        27273042316908L,
                        100000L,
                        false
                ),
                // 8 cd4
                new FunctionEntry(
                        "cd4",
                        (byte) 0,
                        -27273042329601L,
                        1L,
                        4L,
                        true
                ),
                // 9 cd2
                new FunctionEntry(
                        "cd2",
                        (byte) 0,
                        -27273042329601L,
                        1L,
                        2L,
                        true
                ),
                // 10 3cd4
                new FunctionEntry(
                        "3cd4",
                        (byte) 0,
                        -27273042329601L,
                        3L,
                        4L,
                        true
                )
        };

        //
        // Operators
        //
        OperatorEntry[] operatorList = new OperatorEntry[]{
                // 0
                new OperatorEntry(
                        -27273042329610L,
                        -27273042329607L,
                        0L
                ),
                // 1
                new OperatorEntry(
                        -27273042329606L,
                        -27273042329611L,
                        -27273042329620L
                ),
                // 2
                new OperatorEntry(
                        -27273042329608L,
                        -27273042329607L,
                        -27273042329621L
                ),
                // 3
                new OperatorEntry(
                        -27273042329606L,
                        -27273042329609L,
                        -27273042329622L
                ),
        };

        //
        // Results
        //
        // Result 0
        ResultInfo result0 = new ResultInfo(
        		-27273042329608L,
        		-27273042329609L);
        // Result 1
        ResultInfo result1 = new ResultInfo(
        		-27273042329610L,
        		-27273042329611L);

        //
        // Encryption records
        //
        EncryptionRecord[] encryptionList = new EncryptionRecord[]{
                // Record 0
                new EncryptionRecord(
                        false,
                        27273042316902L,
                        -2147483647L,
                        2147483647L,
                        27273042316901L,
                        -2147483647L,
                        2147483647L,
                        -27273042329613L,
                        -27273042329612L
                ),
                // Record 1
                new EncryptionRecord(
                        false,
                        27273042316904L,
                        -2147483647L,
                        2147483647L,
                        27273042316903L,
                        -2147483647L,
                        2147483647L,
                        -27273042329615L,
                        -27273042329614L
                ),
                // Record 2
                new EncryptionRecord(
                        false,
                        27273042316906L,
                        -2147483647L,
                        2147483647L,
                        27273042316905L,
                        -2147483647L,
                        2147483647L,
                        -27273042329617L,
                        -27273042329616L
                ),
                // Record 3
                new EncryptionRecord(
                        false,
                        27273042316908L,
                        -2147483647L,
                        2147483647L,
                        27273042316907L,
                        -2147483647L,
                        2147483647L,
                        -27273042329619L,
                        -27273042329618L
                ),
        };


        //
        // Path data
        //
        PathData[] pathList = new PathData[]{

                // Path 0
                new PathData(
                        new byte[]{1, 2, 2, 2, 0},
                        new long[]{
                                -27273042329608L,
                                -27273042329609L,
                                -27273042329610L,
                                -27273042329609L,
                                -27273042329610L,
                                -27273042329611L,
                                -27273042329608L,
                                -27273042329611L,
                        },
                        0L,
                        0L,

                        (byte) 1,

                        false,
                        false
                ),

                // Path 1
                new PathData(
                        new byte[]{1, 2, 2, 2},
                        new long[]{
                                -27273042329613L,
                                -27273042329612L,
                                -27273042329615L,
                                -27273042329614L,
                                -27273042329617L,
                                -27273042329616L,
                                -27273042329619L,
                                -27273042329618L,
                        },
                        0L,
                        0L,

                        (byte) 0,

                        true,
                        false
                )
        };

        // The constructor takes the five lists in the order argument, guide, operator, record,
        // path, followed by the two results.
        return new FunctionTable(argumentList, functionList, operatorList, encryptionList, pathList, result0, result1);
    }
}
