/*
 * Builds a FunctionTable from fixed data: no arguments, five named function entries, four operator
 * entries, three paths and two result entries, with null as the fourth constructor argument. Each
 * call builds new arrays and a new table.
 */
package com.aspose.slides;

class FontTableFactory
{
    public static FunctionTable buildFontTables()
    {
        ArgumentInfo[] arguments = new ArgumentInfo[] {};

        FunctionEntry[] functions =
          (new FunctionEntry[]
            {
          new FunctionEntry("x2", (byte)0, -27273042329602L, 7L, 8L, false),
          new FunctionEntry("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
          new FunctionEntry("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
          new FunctionEntry("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
          new FunctionEntry("wd8", (byte)0, -27273042329602L, 1L, 8L, true)
            });

        OperatorEntry[] operators =
        {
          new OperatorEntry(-27273042329606L, -27273042329609L, -27273042329613L),
          new OperatorEntry(-27273042329608L, -27273042329607L, -27273042329614L),
          new OperatorEntry(-27273042329606L, -27273042329611L, -27273042329615L),
          new OperatorEntry(-27273042329610L, -27273042329607L, 0L)
        };

        // The first and third paths share the same command and value arrays and differ only in the
        // byte and the two booleans that follow.
        PathData[] paths = {
            new PathData((new byte[]{1, 2, 2, 2, 0}),(new long[]{0L, 0L, 1L, 0L, 1L, 1L, 0L, 1L}), 1L, 1L, (byte)1, false, false),
            new PathData((new byte[]{1, 2, 1, 2}),(new long[]{1L, 0L, 1L, 8L, 7L, 0L, 7L, 8L}), 8L, 8L, (byte)0, true, false),
            new PathData((new byte[]{1, 2, 2, 2, 0}),(new long[]{0L, 0L, 1L, 0L, 1L, 1L, 0L, 1L}), 1L, 1L, (byte)0, true, true)
        };

        ResultInfo r1 = new ResultInfo(-27273042329616L, -27273042329609L);
        ResultInfo r2 = new ResultInfo(-27273042329612L, -27273042329611L);

        return (new FunctionTable(arguments, functions, operators, null, paths, r1, r2));
    }
}
