/*
 * Builds one fixed shape definition from literal tables: guides named by coordinate, a block of
 * guide references, a single path and two coefficient blocks, with no adjust values.
 */
package com.aspose.slides;

class ShapePresetData {
    /**
     * Each call builds a new ShapeDefinition from newly created arrays.
     */
    public static ShapeDefinition createPresets() {
        // The x- and y-named guides each pair a value with 21600, the number given twice to the
        // path, and their values repeat path coordinates. For example, x2 = 9722 and y2 = 1887
        // form the path's last point, and y24 = 6645 appears in the point (21600, 6645). The cd
        // guides carry (3, 4), (1, 2) and (1, 4), and they alone have the last flag true. Of the
        // four Guide rows, only the last has 0 as its third value. The path has 28 nonzero command
        // bytes, a 1 then twenty-seven 2s, before a final 0, matching its 56 coordinates, or 28
        // pairs.
        return new ShapeDefinition(new ShapeAdjustValue[] {},
                new ShapeGuide[] {
                        new ShapeGuide("x2", (byte) 0, -27273042329602L, 9722L, 21600L, false),
                        new ShapeGuide("x5", (byte) 0, -27273042329602L, 5372L, 21600L, false),
                        new ShapeGuide("x16", (byte) 0, -27273042329602L, 11612L, 21600L, false),
                        new ShapeGuide("x19", (byte) 0, -27273042329602L, 14640L, 21600L, false),
                        new ShapeGuide("y2", (byte) 0, -27273042329603L, 1887L, 21600L, false),
                        new ShapeGuide("y3", (byte) 0, -27273042329603L, 6382L, 21600L, false),
                        new ShapeGuide("y8", (byte) 0, -27273042329603L, 12877L, 21600L, false),
                        new ShapeGuide("y14", (byte) 0, -27273042329603L, 19712L, 21600L, false),
                        new ShapeGuide("y16", (byte) 0, -27273042329603L, 18842L, 21600L, false),
                        new ShapeGuide("y17", (byte) 0, -27273042329603L, 15935L, 21600L, false),
                        new ShapeGuide("y24", (byte) 0, -27273042329603L, 6645L, 21600L, false),
                        new ShapeGuide("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
                        new ShapeGuide("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                        new ShapeGuide("cd4", (byte) 0, -27273042329601L, 1L, 4L, true)
                },
                new Guide[] {
                        new Guide(-27273042329612L, -27273042329616L, -27273042329623L),
                        new Guide(-27273042329608L, -27273042329618L, -27273042329624L),
                        new Guide(-27273042329614L, -27273042329620L, -27273042329625L),
                        new Guide(-27273042329610L, -27273042329622L, 0L)
                },
                null,
                new ShapePath[] {
                        new ShapePath(
                                new byte[] {1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
                                        2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0},
                                new long[] {11462L, 4342L, 14790L, 0L, 14525L, 5777L, 18007L,
                                        3172L, 16380L, 6532L, 21600L, 6645L, 16985L, 9402L, 18270L,
                                        11290L, 16380L, 12310L, 18877L, 15632L, 14640L, 14350L,
                                        14942L, 17370L, 12180L, 15935L, 11612L, 18842L, 9872L,
                                        17370L, 8700L, 19712L, 7527L, 18125L, 4917L, 21600L, 4805L,
                                        18240L, 1285L, 17825L, 3330L, 15370L, 0L, 12877L, 3935L,
                                        11592L, 1172L, 8270L, 5372L, 7817L, 4502L, 3625L, 8550L,
                                        6382L, 9722L, 1887L},
                                21600L,
                                21600L,
                                (byte) 1,
                                true,
                                true
                        )
                },
                new CoefficientBlock(-27273042329613L, -27273042329617L),
                new CoefficientBlock(-27273042329615L, -27273042329621L));
    }
}
