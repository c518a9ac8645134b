/*
 * Builds a fixed ShapeDefinition from literals: five guides, four connection sites, one path and
 * two coefficient blocks, with no adjust values and null as the fourth argument.
 */
package com.aspose.slides;

/**
 * Static factory only; no fields.
 */
class ShapePresetGeometry7
{
    /**
     * Each call builds new arrays and a new ShapeDefinition.
     */
    public static ShapeDefinition createPresetGeometry()
    {
        // The path values reuse the guide literals: 17322 and 20172, the third arguments of "y1"
        // and "y2", appear as second values of pairs $2, $3 and $5. 21600 is both the guides'
        // fourth argument and each value passed after the path array, and 10800 is half of it.
        // Pair $4 holds 23922, which exceeds 21600.
        return new ShapeDefinition(
            new ShapeAdjustValue[0],
            new ShapeGuide[]
            {
                /*$0*/new ShapeGuide("y1", (byte)0, -27273042329603L, 17322L, 21600L, false),
                /*$1*/new ShapeGuide("y2", (byte)0, -27273042329603L, 20172L, 21600L, false),
                /*$2*/new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                /*$3*/new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                /*$4*/new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
            },
            new ShapeConnectionSite[]
            {
                new ShapeConnectionSite(-27273042329606L, -27273042329609L, -27273042329614L),
                new ShapeConnectionSite(-27273042329608L, -27273042329607L, -27273042329615L),
                new ShapeConnectionSite(-27273042329606L, -27273042329613L, -27273042329616L),
                new ShapeConnectionSite(-27273042329610L, -27273042329607L, 0L),
            },
            null,
            new ShapePath[]
            {
                new ShapePath(
                    new byte[]{1, 2, 2, 5, 0},
                    new long[]
                    {
                        /*$0*/0L, 0L,
                        /*$1*/21600L, 0L,
                        /*$2*/21600L, 17322L,
                        /*$3*/10800L, 17322L,
                        /*$4*/10800L, 23922L,
                        /*$5*/0L, 20172L,
                    },
                    21600L,
                    21600L,
                    (byte)1,
                    true,
                    true),
            },
            new CoefficientBlock(-27273042329608L, -27273042329609L),
            new CoefficientBlock(-27273042329610L, -27273042329612L));
    }
}
