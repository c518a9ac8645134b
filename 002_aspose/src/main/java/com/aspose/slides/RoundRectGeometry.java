/*
 * Returns a new PresetGeometry with one adjust value, adj, defaulting to 50000, plus eleven guide
 * formulas, four guides, one adjust handle, one path and two points.
 */
package com.aspose.slides;

class RoundRectGeometry {
    public static PresetGeometry create() {
        // Only 3cd4, cd2 and cd4 pass true as the last formula flag. The handle passes false and
        // puts Long.MAX_VALUE in its last three range slots, the reverse of the arc handles. Its
        // first three reuse the operands of formula a: the shared constant, 0 and a negative
        // bound. Its last two values equal the path's second pair. The path's seven commands take
        // twelve values: one pair each for the leading 1 and the five 2s, and none for the final
        // 0.
        return new PresetGeometry(new AdjustValue[]{
                new AdjustValue("adj", 50000L)
            },
            new GuideFormula[]{
                new GuideFormula("maxAdj", (byte)0, 100000L, -27273042329602L, -27273042329604L, false),
                new GuideFormula("a", (byte)11, 0L, 27273042316901L, -27273042329612L, false),
                new GuideFormula("x1", (byte)0, -27273042329604L, -27273042329613L, 100000L, false),
                new GuideFormula("x2", (byte)1, -27273042329610L, 0L, -27273042329614L, false),
                new GuideFormula("x3", (byte)0, -27273042329615L,   1L,   2L, false),
                new GuideFormula("dx",    (byte)1, -27273042329615L,   0L,  -27273042329614L, false),
                new GuideFormula("il",    (byte)3, -27273042329617L, -27273042329614L, -27273042329608L, false),
                new GuideFormula("ir",    (byte)3, -27273042329617L, -27273042329615L, -27273042329610L, false),
                new GuideFormula("3cd4",  (byte)0, -27273042329601L,                3L,               4L, true),// 3/4 circle
                new GuideFormula("cd2",   (byte)0, -27273042329601L,                1L,               2L, true),// 1/2 circle
                new GuideFormula("cd4",   (byte)0, -27273042329601L,                1L,               4L, true)// 1/4 circle
            },
            new Guide[]{
                new Guide(-27273042329616L, -27273042329609L, -27273042329620L),
                new Guide(-27273042329614L, -27273042329607L, -27273042329621L),
                new Guide(-27273042329616L, -27273042329611L, -27273042329622L),
                new Guide(-27273042329610L, -27273042329607L,               0L)
            },
            new AdjustHandle[]{
                new AdjustHandle(
                    false,
                    27273042316901L, 0L, -27273042329612L,
                    Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                    -27273042329615L, -27273042329609L)
            },
            new GeometryPathCommands[]{
                    new GeometryPathCommands(new byte[]{1, 2, 2, 2, 2, 2, 0},
                            new long[]{-27273042329608L, -27273042329609L, -27273042329615L, -27273042329609L, -27273042329610L, -27273042329607L, -27273042329615L, -27273042329611L, -27273042329608L, -27273042329611L, -27273042329614L, -27273042329607L},
                            0L, 0L, (byte)1, true, true)
            },
            new GeometryPoint(-27273042329618L, -27273042329609L),
            new GeometryPoint(-27273042329619L, -27273042329611L));
    }
}
