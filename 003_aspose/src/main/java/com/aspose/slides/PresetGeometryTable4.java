/*
 * Builds one preset shape geometry from fixed tables: four named adjust values, seven named guide
 * formulas, four connection sites, two arc definitions, three paths and two geometry points. Every
 * call constructs a new ShapeGeometry2 from newly allocated arrays and objects, so a result can be
 * changed without affecting later calls.
 */
package com.aspose.slides;

/**
 * Holds no state; create is its only member.
 */
class PresetGeometryTable4 {
    /**
     * The first four formulas pass 100000 with false as their last arguments, while cd4, cd2 and
     * 3cd4 pass the ratios 1/4, 1/2 and 3/4 with true.
     */
    public static ShapeGeometry2 create()
    {
        // Each path pairs a segment-type array with a coordinate list: the first has five types
        // and four coordinate pairs, the second three types and two pairs, the third two types and
        // two pairs, and only the first passes 1 as its byte argument.
        return new ShapeGeometry2(
                new AdjustValue[] {
                        new AdjustValue("adj1", 18750L),
                        new AdjustValue("adj2", -8333L),
                        new AdjustValue("adj3", 112500L),
                        new AdjustValue("adj4", -38333L)

                },
                new GeometryFormula[] {
                        new GeometryFormula("y1", (byte) 0, -27273042329603L, 27273042316901L, 100000L, false),
                        new GeometryFormula("x1", (byte) 0, -27273042329602L, 27273042316902L, 100000L, false),
                        new GeometryFormula("y2", (byte) 0, -27273042329603L, 27273042316903L, 100000L, false),
                        new GeometryFormula("x2", (byte) 0, -27273042329602L, 27273042316904L, 100000L, false),
                        new GeometryFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                        new GeometryFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                        new GeometryFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)
                },
                new GeometryConnectionSite[] {
                        new GeometryConnectionSite(-27273042329610L, -27273042329607L, 0L),
                        new GeometryConnectionSite(-27273042329606L, -27273042329611L, -27273042329616L),
                        new GeometryConnectionSite(-27273042329608L, -27273042329607L, -27273042329617L),
                        new GeometryConnectionSite(-27273042329606L, -27273042329609L, -27273042329618L)

                },
                new ArcPathDefinition[] {
                        new ArcPathDefinition(false,27273042316902L, -2147483647L, 2147483647L, 27273042316901L, -2147483647L, 2147483647L, -27273042329613L, -27273042329612L),
                        new ArcPathDefinition(false,27273042316904L, -2147483647L, 2147483647L, 27273042316903L, -2147483647L, 2147483647L, -27273042329615L, -27273042329614L)
                },
                new PathData[] {
                        new PathData(new byte[] { 1, 2, 2, 2, 0 },new long[] { -27273042329608L, -27273042329609L,
                                -27273042329610L, -27273042329609L,
                                -27273042329610L, -27273042329611L,
                                -27273042329608L, -27273042329611L }, 0L, 0L, (byte) 1, true, false),
                        new PathData(new byte[] { 1, 2, 0 },new long[] { -27273042329613L, -27273042329609L,
                                -27273042329613L, -27273042329611L }, 0L, 0L, (byte) 0, true, false),
                        new PathData(new byte[] { 1, 2 },new long[] { -27273042329613L, -27273042329612L,
                                -27273042329615L, -27273042329614L }, 0L, 0L, (byte) 0, true, false)
                },
                new GeometryPoint(-27273042329608L, -27273042329609L),
                new GeometryPoint(-27273042329610L, -27273042329611L));
    }

}
