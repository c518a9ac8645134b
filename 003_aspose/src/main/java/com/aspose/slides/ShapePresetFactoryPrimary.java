/*
 * Builds one fixed preset geometry entirely from literal data. It has no adjust values, eleven
 * named formulas, four connection sites, null in the fourth slot and two geometry points. Its
 * single path has 24 coordinate pairs, and every value lies between 0 and 21600, the value passed
 * as the path's next two arguments.
 */
package com.aspose.slides;

class ShapePresetFactoryPrimary
{
    /**
     * Each call constructs a new ShapeGeometry2; no instance is kept between calls.
     */
    public static ShapeGeometry2 createPrimaryPreset()
    {
        // Each x or y formula's fourth argument repeats a path value: x5's 4627 begins the pair
        // (4627, 7617), and y18's 13290 ends (21600, 13290). Editing one without the other breaks
        // that match. The x formulas share one constant and the y formulas another.
        return new ShapeGeometry2(
            new AdjustValue[0],
            new GeometryFormula[]
            {
                new GeometryFormula("x5", (byte)0, -27273042329602L, 4627L, 21600L, false),
                new GeometryFormula("x12", (byte)0, -27273042329602L, 8485L, 21600L, false),
                new GeometryFormula("x21", (byte)0, -27273042329602L, 16702L, 21600L, false),
                new GeometryFormula("x24", (byte)0, -27273042329602L, 14522L, 21600L, false),
                new GeometryFormula("y3", (byte)0, -27273042329603L, 6320L, 21600L, false),
                new GeometryFormula("y6", (byte)0, -27273042329603L, 8615L, 21600L, false),
                new GeometryFormula("y9", (byte)0, -27273042329603L, 13937L, 21600L, false),
                new GeometryFormula("y18", (byte)0, -27273042329603L, 13290L, 21600L, false),
                new GeometryFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                new GeometryFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                new GeometryFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
            },
            new GeometryConnectionSite[]
            {
                new GeometryConnectionSite(-27273042329615L, -27273042329609L, -27273042329620L),
                new GeometryConnectionSite(-27273042329608L, -27273042329617L, -27273042329621L),
                new GeometryConnectionSite(-27273042329613L, -27273042329611L, -27273042329622L),
                new GeometryConnectionSite(-27273042329610L, -27273042329619L, 0L)
            },
            null,
            new PathData[]
            {
                new PathData(new byte[]
                {
                    1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0
                }, new long[]
                {
                    10800L, 5800L, 14522L, 0L, 14155L, 5325L, 18380L, 4457L, 16702L, 7315L, 21097L, 8137L, 17607L, 10475L, 21600L, 13290L, 16837L, 12942L, 18145L, 18095L, 14020L, 14457L, 13247L, 19737L, 10532L, 14935L, 8485L, 21600L, 7715L, 15627L, 4762L, 17617L, 5667L, 13937L, 135L, 14587L, 3722L, 11775L, 0L, 8615L, 4627L, 7617L, 370L, 2295L, 7312L, 6320L, 8352L, 2295L
                }, 21600L, 21600L, (byte)1, true, true)
            },
            new GeometryPoint(-27273042329612L, -27273042329616L),
            new GeometryPoint(-27273042329614L, -27273042329618L)
        );
    }
}
