/*
 * Builds a second fixed preset geometry in the same shape as the primary factory. It has no adjust
 * values, fourteen named formulas, four connection sites, null in the fourth slot and two geometry
 * points. Its single path has 28 coordinate pairs, all lying between 0 and 21600, the value passed
 * as the path's next two arguments.
 */
package com.aspose.slides;

class ShapePresetFactorySecondary
{
    /**
     * A fresh ShapeGeometry2 is built on every call, and nothing is cached.
     */
    public static ShapeGeometry2 createSecondaryPreset()
    {
        // Each x or y formula's fourth argument is a value from the path. x2's 9722 and y2's 1887
        // form the last pair (9722, 1887), x16's 11612 and y16's 18842 form (11612, 18842), and
        // y24's 6645 ends (21600, 6645). The x formulas share one constant and the y formulas
        // another. The 3cd4, cd2 and cd4 formulas share a third constant, take the argument pairs
        // 3 and 4, 1 and 2, and 1 and 4, and alone pass true last. The final connection site ends
        // with 0 where the other three end with a negative constant.
        return new ShapeGeometry2(
            new AdjustValue[0],
            new GeometryFormula[]
                {
                    new GeometryFormula("x2", (byte)0, -27273042329602L, 9722L, 21600L, false),
                    new GeometryFormula("x5", (byte)0, -27273042329602L, 5372L, 21600L, false),
                    new GeometryFormula("x16", (byte)0, -27273042329602L, 11612L, 21600L, false),
                    new GeometryFormula("x19", (byte)0, -27273042329602L, 14640L, 21600L, false),
                    new GeometryFormula("y2", (byte)0, -27273042329603L, 1887L, 21600L, false),
                    new GeometryFormula("y3", (byte)0, -27273042329603L, 6382L, 21600L, false),
                    new GeometryFormula("y8", (byte)0, -27273042329603L, 12877L, 21600L, false),
                    new GeometryFormula("y14", (byte)0, -27273042329603L, 19712L, 21600L, false),
                    new GeometryFormula("y16", (byte)0, -27273042329603L, 18842L, 21600L, false),
                    new GeometryFormula("y17", (byte)0, -27273042329603L, 15935L, 21600L, false),
                    new GeometryFormula("y24", (byte)0, -27273042329603L, 6645L, 21600L, false),
                    new GeometryFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                    new GeometryFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                    new GeometryFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
                },
            new GeometryConnectionSite[]
                {
                    new GeometryConnectionSite(-27273042329612L, -27273042329616L, -27273042329623L),
                    new GeometryConnectionSite(-27273042329608L, -27273042329618L, -27273042329624L),
                    new GeometryConnectionSite(-27273042329614L, -27273042329620L, -27273042329625L),
                    new GeometryConnectionSite(-27273042329610L, -27273042329622L, 0L)
                },
            null,
            new PathData[]
                {
                    new PathData(new byte[]
                        {
                            1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
                            0
                        }, new long[]
                        {
                            11462L, 4342L, 14790L, 0L, 14525L, 5777L, 18007L, 3172L, 16380L, 6532L, 21600L, 6645L,
                            16985L, 9402L, 18270L, 11290L, 16380L, 12310L, 18877L, 15632L, 14640L, 14350L, 14942L,
                            17370L, 12180L, 15935L, 11612L, 18842L, 9872L, 17370L, 8700L, 19712L, 7527L, 18125L, 4917L,
                            21600L, 4805L, 18240L, 1285L, 17825L, 3330L, 15370L, 0L, 12877L, 3935L, 11592L, 1172L,
                            8270L, 5372L, 7817L, 4502L, 3625L, 8550L, 6382L, 9722L, 1887L
                        }, 21600L, 21600L, (byte)1, true, true)
                },
            new GeometryPoint(-27273042329613L, -27273042329617L),
            new GeometryPoint(-27273042329615L, -27273042329621L));
    }
}
