/*
 * Builds a preset ShapeGeometry2 with adjust values hf at 102572 and vf at 105210, twenty-four
 * formulas, seven connection sites, no arc definitions, one path and two points. Besides the large
 * negative constants shared with the other builders, it uses the positive constants 27273042316901
 * and 27273042316902, which reappear in the C builder, the first one also in D.
 */
package com.aspose.slides;

class GeometryPresetsB {
    /**
     * Every call builds new arrays and objects, so nothing created here is shared between returned
     * geometries. The seven path points, one pair of longs for each nonzero command byte, are the
     * same seven pairs that open the connection sites, in another order. The first trailing point
     * repeats one of them, so editing one list alone leaves the lists out of step.
     */
    public static ShapeGeometry2 build() {
        // dx1 to dx3 share a first operand and the final 100000, differing only in the middle
        // factor, and dy1 to dy3 repeat that pattern with another shared operand. x1 to x6 all use
        // operation byte 1 with one common first operand, and the pairs x1/x6, x2/x5 and x3/x4
        // each swap the zero and the other value between the last two slots. Only the final five
        // formulas pass true, and only the first two connection sites carry 0 as their third
        // value.
        return new ShapeGeometry2(
                new AdjustValue[]{
                        new AdjustValue("hf", 102572L),
                        new AdjustValue("vf", 105210L)
                },
                new GeometryFormula[]{
                        new GeometryFormula("swd2", (byte) 0, -27273042329631L, 27273042316901L, 100000L, false),
                        new GeometryFormula("shd2", (byte) 0, -27273042329632L, 27273042316902L, 100000L, false),
                        new GeometryFormula("svc", (byte) 0, -27273042329607L, 27273042316902L, 100000L, false),
                        new GeometryFormula("dx1", (byte) 0, -27273042329612L, 97493L, 100000L, false),
                        new GeometryFormula("dx2", (byte) 0, -27273042329612L, 78183L, 100000L, false),
                        new GeometryFormula("dx3", (byte) 0, -27273042329612L, 43388L, 100000L, false),
                        new GeometryFormula("dy1", (byte) 0, -27273042329613L, 62349L, 100000L, false),
                        new GeometryFormula("dy2", (byte) 0, -27273042329613L, 22252L, 100000L, false),
                        new GeometryFormula("dy3", (byte) 0, -27273042329613L, 90097L, 100000L, false),
                        new GeometryFormula("x1", (byte) 1, -27273042329606L, 0L, -27273042329615L, false),
                        new GeometryFormula("x2", (byte) 1, -27273042329606L, 0L, -27273042329616L, false),
                        new GeometryFormula("x3", (byte) 1, -27273042329606L, 0L, -27273042329617L, false),
                        new GeometryFormula("x4", (byte) 1, -27273042329606L, -27273042329617L, 0L, false),
                        new GeometryFormula("x5", (byte) 1, -27273042329606L, -27273042329616L, 0L, false),
                        new GeometryFormula("x6", (byte) 1, -27273042329606L, -27273042329615L, 0L, false),
                        new GeometryFormula("y1", (byte) 1, -27273042329614L, 0L, -27273042329618L, false),
                        new GeometryFormula("y2", (byte) 1, -27273042329614L, -27273042329619L, 0L, false),
                        new GeometryFormula("y3", (byte) 1, -27273042329614L, -27273042329620L, 0L, false),
                        new GeometryFormula("ib", (byte) 1, -27273042329611L, 0L, -27273042329627L, false),
                        new GeometryFormula("wd2", (byte) 0, -27273042329602L, 1L, 2L, true),
                        new GeometryFormula("hd2", (byte) 0, -27273042329603L, 1L, 2L, true),
                        new GeometryFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                        new GeometryFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                        new GeometryFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
                },
                new GeometryConnectionSite[]{
                        new GeometryConnectionSite(-27273042329625L, -27273042329627L, 0L),
                        new GeometryConnectionSite(-27273042329626L, -27273042329628L, 0L),
                        new GeometryConnectionSite(-27273042329624L, -27273042329629L, -27273042329633L),
                        new GeometryConnectionSite(-27273042329623L, -27273042329629L, -27273042329633L),
                        new GeometryConnectionSite(-27273042329621L, -27273042329628L, -27273042329634L),
                        new GeometryConnectionSite(-27273042329622L, -27273042329627L, -27273042329634L),
                        new GeometryConnectionSite(-27273042329606L, -27273042329609L, -27273042329635L),
                },
                null,
                new PathData[]{
                        new PathData(
                                new byte[]{1, 2, 2, 2, 2, 2, 2, 0},
                                new long[]{
                                        -27273042329621L,
                                        -27273042329628L,
                                        -27273042329622L,
                                        -27273042329627L,
                                        -27273042329606L,
                                        -27273042329609L,
                                        -27273042329625L,
                                        -27273042329627L,
                                        -27273042329626L,
                                        -27273042329628L,
                                        -27273042329624L,
                                        -27273042329629L,
                                        -27273042329623L,
                                        -27273042329629L,
                                },
                                0L,
                                0L,
                                (byte) 1,
                                true,
                                true
                        )
                },
                new GeometryPoint(-27273042329622L, -27273042329627L),
                new GeometryPoint(-27273042329625L, -27273042329630L)
        );
    }
}
