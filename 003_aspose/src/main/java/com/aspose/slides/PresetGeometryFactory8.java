/*
 * Builds a fixed preset ShapeGeometry2 with no adjust values, eleven named formulas, twelve
 * connection sites and one path. The x1 to x4 formulas share one long argument and differ only by
 * a numerator over 21600, for example 2894/21600 for x1. The y1 to y4 formulas repeat the same
 * numerators with a second shared argument. The cd4, cd2 and 3cd4 formulas use ratios 1/4, 1/2 and
 * 3/4 of a third argument, with their last flag set to true. The sites and the path reuse the same
 * long references. The path pairs thirteen command bytes with twelve coordinate pairs, so the
 * coordinate array must keep two values per point. Each call returns a new object.
 */
package com.aspose.slides;

class PresetGeometryFactory8
{
    public static ShapeGeometry2 createGeometry()
    {
        AdjustValue[] adjustValues = {
        };
        GeometryFormula[] formulas =
        {
                new GeometryFormula("x1", (byte)0, -27273042329602L, 2894L, 21600L, false),
                new GeometryFormula("x2", (byte)0, -27273042329602L, 7906L, 21600L, false),
                new GeometryFormula("x3", (byte)0, -27273042329602L, 13694L, 21600L, false),
                new GeometryFormula("x4", (byte)0, -27273042329602L, 18706L, 21600L, false),
                new GeometryFormula("y1", (byte)0, -27273042329603L, 2894L, 21600L, false),
                new GeometryFormula("y2", (byte)0, -27273042329603L, 7906L, 21600L, false),
                new GeometryFormula("y3", (byte)0, -27273042329603L, 13694L, 21600L, false),
                new GeometryFormula("y4", (byte)0, -27273042329603L, 18706L, 21600L, false),
                new GeometryFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
                new GeometryFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                new GeometryFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
        };
        GeometryConnectionSite[] sites =
        {
                new GeometryConnectionSite(-27273042329615L, -27273042329616L, 0L),
                new GeometryConnectionSite(-27273042329610L, -27273042329617L, 0L),
                new GeometryConnectionSite(-27273042329610L, -27273042329618L, 0L),
                new GeometryConnectionSite(-27273042329615L, -27273042329619L, 0L),
                new GeometryConnectionSite(-27273042329614L, -27273042329611L, -27273042329620L),
                new GeometryConnectionSite(-27273042329613L, -27273042329611L, -27273042329620L),
                new GeometryConnectionSite(-27273042329612L, -27273042329619L, -27273042329621L),
                new GeometryConnectionSite(-27273042329608L, -27273042329618L, -27273042329621L),
                new GeometryConnectionSite(-27273042329608L, -27273042329617L, -27273042329621L),
                new GeometryConnectionSite(-27273042329612L, -27273042329616L, -27273042329621L),
                new GeometryConnectionSite(-27273042329613L, -27273042329609L, -27273042329622L),
                new GeometryConnectionSite(-27273042329614L, -27273042329609L, -27273042329622L)
        };
        PathData[] pathList =
        {
                new PathData(new byte[]
                {
                        1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0
                },
                             new long[]
                             {
                                     -27273042329608L, -27273042329617L,
                                     -27273042329612L, -27273042329616L,
                                     -27273042329613L, -27273042329609L,
                                     -27273042329614L, -27273042329609L,
                                     -27273042329615L, -27273042329616L,
                                     -27273042329610L, -27273042329617L,
                                     -27273042329610L, -27273042329618L,
                                     -27273042329615L, -27273042329619L,
                                     -27273042329614L, -27273042329611L,
                                     -27273042329613L, -27273042329611L,
                                     -27273042329612L, -27273042329619L,
                                     -27273042329608L, -27273042329618L
                             },
                             0L, 0L, (byte)1, true, true)
        };
        // The two trailing points reuse references already used by the connection sites and path
        // coordinates.
        return new ShapeGeometry2(adjustValues, formulas, sites, null, pathList, new GeometryPoint(-27273042329612L, -27273042329616L), new GeometryPoint(-27273042329615L, -27273042329619L));
    }
}
