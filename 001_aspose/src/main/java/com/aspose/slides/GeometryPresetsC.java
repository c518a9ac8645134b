/*
 * Builds a preset ShapeGeometry2 with adjust values adj at 25000 and vf at 115470, twenty-four
 * formulas, six connection sites, one arc definition, one path and two points. maxAdj comes first,
 * and a follows it from 0, the constant 27273042316901 and one other operand under operation byte
 * 11. The D builder repeats this pair, but with 100000 in maxAdj where this one has 50000.
 */
package com.aspose.slides;

/**
 * Holds no state; its only member is the static build method.
 */
class GeometryPresetsC {
    /**
     * Every call builds new arrays and objects, so returned geometries never share what is created
     * here. The six path points, one pair of longs per nonzero command byte, are the same six
     * pairs that open the connection sites, in another order, so editing one list alone leaves the
     * two out of step.
     */
    public static ShapeGeometry2 build() {
        // q1 to q8 mix operation bytes 0 to 3 with the literal operands -1, 2, 3 and 4, while dy1
        // alone uses byte 13, with the literal 3600000. il and it share their second operand and
        // the literal 24, and only hd2, cd4, cd2 and 3cd4 pass true. The arc definition fills
        // three slots with Long.MAX_VALUE and is identical to the D builder's, and the path's
        // other arguments, 0, 0, byte 1, true, true, match every other builder.
        return new ShapeGeometry2(
                new AdjustValue[]{
                        new AdjustValue("adj", 25000L),
                        new AdjustValue("vf", 115470L)
                },
                new GeometryFormula[]{
                        new GeometryFormula("maxAdj", (byte) 0, 50000L, -27273042329602L, -27273042329604L, false),
                        new GeometryFormula("a", (byte) 11, 0L, 27273042316901L, -27273042329612L, false),
                        new GeometryFormula("shd2", (byte) 0, -27273042329632L, 27273042316902L, 100000L, false),
                        new GeometryFormula("x1", (byte) 0, -27273042329604L, -27273042329613L, 100000L, false),
                        new GeometryFormula("x2", (byte) 1, -27273042329610L, 0L, -27273042329615L, false),
                        new GeometryFormula("dy1", (byte) 13, -27273042329614L, 3600000L, 0L, false),
                        new GeometryFormula("y1", (byte) 1, -27273042329607L, 0L, -27273042329617L, false),
                        new GeometryFormula("y2", (byte) 1, -27273042329607L, -27273042329617L, 0L, false),
                        new GeometryFormula("q1", (byte) 0, -27273042329612L, -1L, 2L, false),
                        new GeometryFormula("q2", (byte) 1, -27273042329613L, -27273042329620L, 0L, false),
                        new GeometryFormula("q3", (byte) 3, -27273042329621L, 4L, 2L, false),
                        new GeometryFormula("q4", (byte) 3, -27273042329621L, 3L, 2L, false),
                        new GeometryFormula("q5", (byte) 3, -27273042329621L, -27273042329620L, 0L, false),
                        new GeometryFormula("q6", (byte) 2, -27273042329613L, -27273042329624L, -27273042329620L, false),
                        new GeometryFormula("q7", (byte) 0, -27273042329625L, -27273042329623L, -1L, false),
                        new GeometryFormula("q8", (byte) 1, -27273042329622L, -27273042329626L, 0L, false),
                        new GeometryFormula("il", (byte) 0, -27273042329602L, -27273042329627L, 24L, false),
                        new GeometryFormula("it", (byte) 0, -27273042329603L, -27273042329627L, 24L, false),
                        new GeometryFormula("ir", (byte) 1, -27273042329610L, 0L, -27273042329628L, false),
                        new GeometryFormula("ib", (byte) 1, -27273042329611L, 0L, -27273042329629L, false),
                        new GeometryFormula("hd2", (byte) 0, -27273042329603L, 1L, 2L, true),
                        new GeometryFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                        new GeometryFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                        new GeometryFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
                },
                new GeometryConnectionSite[]{
                        new GeometryConnectionSite(-27273042329610L, -27273042329607L, 0L),
                        new GeometryConnectionSite(-27273042329616L, -27273042329619L, -27273042329633L),
                        new GeometryConnectionSite(-27273042329615L, -27273042329619L, -27273042329633L),
                        new GeometryConnectionSite(-27273042329608L, -27273042329607L, -27273042329634L),
                        new GeometryConnectionSite(-27273042329615L, -27273042329618L, -27273042329635L),
                        new GeometryConnectionSite(-27273042329616L, -27273042329618L, -27273042329635L),
                },
                new ArcPathDefinition[]{
                        new ArcPathDefinition(false, 27273042316901L, 0L, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329615L, -27273042329609L),
                },
                new PathData[]{
                        new PathData(
                                new byte[]{1, 2, 2, 2, 2, 2, 0},
                                new long[]{
                                        -27273042329608L,
                                        -27273042329607L,
                                        -27273042329615L,
                                        -27273042329618L,
                                        -27273042329616L,
                                        -27273042329618L,
                                        -27273042329610L,
                                        -27273042329607L,
                                        -27273042329616L,
                                        -27273042329619L,
                                        -27273042329615L,
                                        -27273042329619L,
                                },
                                0L,
                                0L,
                                (byte) 1,
                                true,
                                true
                        )
                },
                new GeometryPoint(-27273042329628L, -27273042329629L),
                new GeometryPoint(-27273042329630L, -27273042329631L)
        );
    }
}
