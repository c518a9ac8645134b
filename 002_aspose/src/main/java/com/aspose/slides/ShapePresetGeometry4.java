/*
 * Builds a fixed ShapeDefinition from literals: seven guides, four connection sites, one path and
 * two coefficient blocks, with no adjust values and null as the fourth argument.
 */
package com.aspose.slides;

/**
 * Static factory only; no fields.
 */
class ShapePresetGeometry4
{
    /**
     * Each call returns a newly allocated definition with its own arrays.
     */
    public static ShapeDefinition createPresetGeometry()
    {
        // The "ir" and "ib" guides match those in ShapePresetGeometry2 argument for argument and
        // are the only ones passing false. The path's five command bytes go with four value pairs,
        // (0,1), (1,0), (2,1) and (1,2), followed by 2 and 2. The last connection site has 0 as
        // its third value.
        return new ShapeDefinition(
            new ShapeAdjustValue[0],
            new ShapeGuide[]
            {
                /*$0*/new ShapeGuide("ir", (byte)0, -27273042329602L, 3L, 4L, false),
                /*$1*/new ShapeGuide("ib", (byte)0, -27273042329603L, 3L, 4L, false),
                /*$2*/new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                /*$3*/new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                /*$4*/new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
                /*$5*/new ShapeGuide("wd4", (byte)0, -27273042329602L, 1L, 4L, true),
                /*$6*/new ShapeGuide("hd4", (byte)0, -27273042329603L, 1L, 4L, true),
            },
            new ShapeConnectionSite[]
            {
                new ShapeConnectionSite(-27273042329606L, -27273042329609L, -27273042329614L),
                new ShapeConnectionSite(-27273042329608L, -27273042329607L, -27273042329615L),
                new ShapeConnectionSite(-27273042329606L, -27273042329611L, -27273042329616L),
                new ShapeConnectionSite(-27273042329610L, -27273042329607L, 0L),
            },
            null,
            new ShapePath[]
            {
                new ShapePath(
                    new byte[]{1, 2, 2, 2, 0},
                    new long[]
                    {
                        /*$0*/0L, 1L,
                        /*$1*/1L, 0L,
                        /*$2*/2L, 1L,
                        /*$3*/1L, 2L,
                    },
                    2L,
                    2L,
                    (byte)1,
                    true,
                    true),
            },
            new CoefficientBlock(-27273042329617L, -27273042329618L),
            new CoefficientBlock(-27273042329612L, -27273042329613L));
    }
}
