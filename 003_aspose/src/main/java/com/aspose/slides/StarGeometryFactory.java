/*
 * Returns a new FunctionTable for one shape on every call: eight named function entries, four
 * operator entries, three paths on a 21600-unit extent and two ResultInfo pairs, with an empty
 * argument list and a null fourth argument. Every path coordinate is a literal.
 */
package com.aspose.slides;

class StarGeometryFactory {
    /**
     * Has no parameters and reads no fields, so repeated calls return distinct tables with the
     * same contents.
     */
    public static FunctionTable buildGeometry()
    {
        // The five entries with the flag false take numerators over 21600; four of them (3675,
        // 20782, 9298 and 18595) recur literally in the paths, while 12286 does not. Coordinates
        // are not capped at the extent: 23542 appears in the first two paths. Unlike the other
        // three-path factories here, the third path is not a copy of the first. It has thirteen
        // command bytes and thirty-six values against nineteen and forty-four, and flags false,
        // true rather than false, false.
        return new FunctionTable(new ArgumentInfo[]{},
                new FunctionEntry[]
                        {
                                new FunctionEntry("y2", (byte) 0, -27273042329603L, 3675L, 21600L, false),
                                new FunctionEntry("y8", (byte) 0, -27273042329603L, 20782L, 21600L, false),
                                new FunctionEntry("x3", (byte) 0, -27273042329602L, 9298L, 21600L, false),
                                new FunctionEntry("x4", (byte) 0, -27273042329602L, 12286L, 21600L, false),
                                new FunctionEntry("x5", (byte) 0, -27273042329602L, 18595L, 21600L, false),
                                new FunctionEntry("3cd4", (byte) 0, -27273042329601L, 3, 4, true),
                                new FunctionEntry("cd2", (byte) 0, -27273042329601L, 1, 2, true),
                                new FunctionEntry("cd4", (byte) 0, -27273042329601L, 1, 4, true)
                        },
                new OperatorEntry[]
                        {
                                new OperatorEntry(-27273042329615L, -27273042329609L, -27273042329617L),
                                new OperatorEntry(-27273042329608L, -27273042329607L, -27273042329618L),
                                new OperatorEntry(-27273042329614L, -27273042329613L, -27273042329619L),
                                new OperatorEntry(-27273042329610L, -27273042329607L, (long) 0)
                        },
                null,
                new PathData[] {
                        new PathData(new byte[]{1, 5, 2, 2, 0, 1, 2, 2, 2, 5, 2, 0, 1, 2, 2, 2, 5, 2, 0},
                                new long[] {
                            0L, 20782L, 9298L, 23542L, 9298L, 18022L, 18595L, 18022L, 18595L, 3675L,
                                0L, 3675L, 1532L, 3675L, 1532L, 1815L, 20000L, 1815L, 20000L, 16252L,
                                19298L, 16252L, 18595L, 16352L, 18595L, 16352L, 18595L, 3675L, 2972L, 1815L,
                                2972L, 0L, 21600L, 0L, 21600L, 14392L, 20800L, 14392L, 20000L, 14467L,
                                20000L, 14467L, 20000L, 1815L },
                                21600L, 21600L, (byte) 1, false, false),
                        new PathData(new byte[]{1, 2, 2, 5, 0, 1, 2, 2, 2, 5, 1, 2, 2, 2, 5},
                                new long[] {
                            0L, 3675L, 18595L, 3675L, 18595L, 18022L, 9298L, 18022L, 9298L, 23542L,
                                0L, 20782L, 1532L, 3675L, 1532L, 1815L, 20000L, 1815L, 20000L, 16252L,
                                19298L, 16252L, 18595L, 16352L, 18595L, 16352L, 2972L, 1815L, 2972L, 0L,
                                21600L, 0L, 21600L, 14392L, 20800L, 14392L, 20000L, 14467L, 20000L, 14467L },
                                21600L, 21600L, (byte) 0, true, false),
                        new PathData(new byte[]{1, 5, 2, 5, 2, 5, 2, 2, 2, 2, 2, 2, 0},
                                new long[] {
                            0L, 20782L, 9298L, 23542L, 9298L, 18022L, 18595L, 18022L, 18595L, 16352L,
                                18595L, 16352L, 19298L, 16252L, 20000L, 16252L, 20000L, 14467L, 20000L, 14467L,
                                20800L, 14392L, 21600L, 14392L, 21600L, 0L, 2972L, 0L, 2972L, 1815L,
                                1532L, 1815L, 1532L, 3675L, 0L, 3675L },
                                21600L, 21600L, (byte) 0, false, true)
                },
                new ResultInfo(-27273042329608L, -27273042329612L),
                new ResultInfo(-27273042329616L, -27273042329613L)
        );
    }
}
