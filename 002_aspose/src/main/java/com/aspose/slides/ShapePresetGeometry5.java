/*
 * Builds a fixed ShapeDefinition from literals: ten guides, four connection sites, one path and
 * two coefficient blocks. It has no adjust values and passes null as the fourth argument.
 */
package com.aspose.slides;

/**
 * Static factory only; no fields.
 */
class ShapePresetGeometry5
{
    /**
     * Each call builds new arrays and a new ShapeDefinition.
     */
    public static ShapeDefinition createPresetGeometry()
    {
        // "idx" and "idy" again use kind bytes 7 and 13 with 2700000 and 0. "ir", "it" and "ib"
        // swap their last two operands in pairs as in ShapePresetGeometry3, but there is no "il"
        // guide here. The first five guides pass false. The path's five command bytes go with five
        // value pairs, and pairs $0 and $4 share their first value.
        return new ShapeDefinition(
            new ShapeAdjustValue[0],
            new ShapeGuide[]
            {
                /*$0*/new ShapeGuide("idx", (byte)7, -27273042329617L, 2700000L, 0L, false),
                /*$1*/new ShapeGuide("idy", (byte)13, -27273042329618L, 2700000L, 0L, false),
                /*$2*/new ShapeGuide("ir", (byte)1, -27273042329606L, -27273042329612L, 0L, false),
                /*$3*/new ShapeGuide("it", (byte)1, -27273042329607L, 0L, -27273042329613L, false),
                /*$4*/new ShapeGuide("ib", (byte)1, -27273042329607L, -27273042329613L, 0L, false),
                /*$5*/new ShapeGuide("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
                /*$6*/new ShapeGuide("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
                /*$7*/new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                /*$8*/new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                /*$9*/new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
            },
            new ShapeConnectionSite[]
            {
                new ShapeConnectionSite(-27273042329606L, -27273042329609L, -27273042329619L),
                new ShapeConnectionSite(-27273042329608L, -27273042329607L, -27273042329620L),
                new ShapeConnectionSite(-27273042329606L, -27273042329611L, -27273042329621L),
                new ShapeConnectionSite(-27273042329610L, -27273042329607L, 0L),
            },
            null,
            new ShapePath[]
            {
                new ShapePath(
                    new byte[]{1, 2, 3, 2, 0},
                    new long[]
                    {
                        /*$0*/-27273042329608L, -27273042329609L,
                        /*$1*/-27273042329606L, -27273042329609L,
                        /*$2*/-27273042329617L, -27273042329618L,
                        /*$3*/-27273042329619L, -27273042329620L,
                        /*$4*/-27273042329608L, -27273042329611L,
                    },
                    0L,
                    0L,
                    (byte)1,
                    true,
                    true),
            },
            new CoefficientBlock(-27273042329608L, -27273042329615L),
            new CoefficientBlock(-27273042329614L, -27273042329616L));
    }
}
