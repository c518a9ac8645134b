/*
 * Builds the function table for one preset geometry entirely from literal data. The table holds a
 * single adjust argument adj with default 25000, nine named guide functions, five operator
 * entries, one encryption record, three path items and two result points. Many long constants
 * recur across these arrays. For example, -27273042329614 appears in the y2 and y3 guides and in
 * all three paths.
 */
package com.aspose.slides;

class ShapeDefinitions
{
    /**
     * Each call builds a new FunctionTable; nothing is cached here.
     */
    public static FunctionTable createDefinitions()
    {
        // The last four functions differ from the first five by a true final flag and by small
        // literal pairs: 3 and 4, 1 and 2, 1 and 4, 1 and 2. The three paths carry 5, 4 and 6
        // command types with 12, 10 and 18 point values, and flag bytes 1, 2 and 0. Only the third
        // path has true in the first boolean after that byte. The value -10800000 appears once, in
        // the first path.
        return new FunctionTable(
            // arguments 
            new ArgumentInfo[]
            {
                new ArgumentInfo("adj", 25000L)
            },

            // functions
            new FunctionEntry[]
            {
                new FunctionEntry("maxAdj", (byte)0, 50000L, -27273042329603L, -27273042329604L, false),
                new FunctionEntry("a", (byte)11, 0L, 27273042316901L, -27273042329612L, false),
                new FunctionEntry("y1", (byte)0, -27273042329604L, -27273042329613L, 200000L, false),
                new FunctionEntry("y2", (byte)1, -27273042329614L, -27273042329614L, (long)0, false),
                new FunctionEntry("y3", (byte)1, -27273042329611L, (long)0, -27273042329614L, false),
                new FunctionEntry("3cd4", (byte)0, -27273042329601L, (long)3, (long)4, true),
                new FunctionEntry("cd2", (byte)0, -27273042329601L, (long)1, (long)2, true),
                new FunctionEntry("cd4", (byte)0, -27273042329601L, (long)1, (long)4, true),
                new FunctionEntry("wd2", (byte)0, -27273042329602L, (long)1, (long)2, true)
            },

            // operators
            new OperatorEntry[]
            {
                new OperatorEntry(-27273042329606L, -27273042329615L, -27273042329617L),
                new OperatorEntry(-27273042329606L, -27273042329609L, -27273042329617L),
                new OperatorEntry(-27273042329608L, -27273042329607L, -27273042329618L),
                new OperatorEntry(-27273042329606L, -27273042329611L, -27273042329619L),
                new OperatorEntry(-27273042329610L, -27273042329607L, 0L)
            },

            new EncryptionRecord[] 
            { 
                new EncryptionRecord(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, (long)0, -27273042329612L, -27273042329606L, -27273042329615L)
            },

            // path items
            new PathData[]
            {
                new PathData
                (
                    new byte[] // command types
                    { 
                        1, 3, 2, 3, 0
                    },

                    new long[] // arg points
                    { 
                        -27273042329608L, -27273042329614L, -27273042329620L, -27273042329614L, -27273042329618L, -10800000L, 
                        -27273042329610L, -27273042329616L, 
                        -27273042329620L, -27273042329614L, (long)0, -27273042329618L
                    },

                    0L, 0L, (byte)1, false, false
                ),

                new PathData
                (
                    new byte[] // command types
                    { 
                        1, 3, 3, 0
                    },

                    new long[] // arg points
                    {
                        -27273042329608L, -27273042329614L, -27273042329620L, -27273042329614L, -27273042329618L, -27273042329618L,
                        -27273042329620L, -27273042329614L, (long)0, -27273042329618L
                    },

                    0L, 0L, (byte)2, false, false
                ),

                new PathData
                (
                    new byte[] // command types
                    {
                        1, 3, 3, 2, 3, 2
                    },

                    new long[] // arg points
                    {
                        -27273042329610L, -27273042329614L,
                        -27273042329620L, -27273042329614L, (long)0, -27273042329618L, 
                        -27273042329620L, -27273042329614L, -27273042329618L, -27273042329618L,
                        -27273042329610L, -27273042329616L,
                        -27273042329620L, -27273042329614L, (long)0, -27273042329618L,
                        -27273042329608L, -27273042329614L 
                    },

                    0L, 0L, (byte)0, true, false
                )
            },
                
			new ResultInfo(-27273042329608L, -27273042329615L),
			new ResultInfo(-27273042329610L, -27273042329616L)
		);
	}
}
