/*
 * Builds a fixed ShapeDefinition from literals: eleven guides, eight connection sites, one path
 * and two coefficient blocks. It has no adjust values and passes null as the fourth argument, as
 * the other preset factories here do.
 */
package com.aspose.slides;

/**
 * Static factory only; no fields.
 */
class ShapePresetGeometry3
{
    /**
     * Every call constructs new arrays and a new ShapeDefinition.
     */
    public static ShapeDefinition createPresetGeometry()
    {
        // "idx" and "idy" are the only guides with kind bytes 7 and 13, and both pass 2700000 and
        // 0. "il" and "ir" share a first operand and swap the last two, and "it" and "ib" do the
        // same. The six guides before "wd2" pass false and the remaining five pass true. The path
        // has six command bytes and nine value pairs; pairs $1, $3, $5 and $7 are the same pair
        // repeated.
        return new ShapeDefinition(
            new ShapeAdjustValue[0],
            new ShapeGuide[]
            {
                /*$0*/new ShapeGuide("idx", (byte)7, -27273042329618L, 2700000L, 0L, false),
                /*$1*/new ShapeGuide("idy", (byte)13, -27273042329619L, 2700000L, 0L, false),
                /*$2*/new ShapeGuide("il", (byte)1, -27273042329606L, 0L, -27273042329612L, false),
                /*$3*/new ShapeGuide("ir", (byte)1, -27273042329606L, -27273042329612L, 0L, false),
                /*$4*/new ShapeGuide("it", (byte)1, -27273042329607L, 0L, -27273042329613L, false),
                /*$5*/new ShapeGuide("ib", (byte)1, -27273042329607L, -27273042329613L, 0L, false),
                /*$6*/new ShapeGuide("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
                /*$7*/new ShapeGuide("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
                /*$8*/new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                /*$9*/new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                /*$10*/new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
            },
            new ShapeConnectionSite[]
            {
                new ShapeConnectionSite(-27273042329606L, -27273042329609L, -27273042329620L),
                new ShapeConnectionSite(-27273042329614L, -27273042329616L, -27273042329620L),
                new ShapeConnectionSite(-27273042329608L, -27273042329607L, -27273042329621L),
                new ShapeConnectionSite(-27273042329614L, -27273042329617L, -27273042329622L),
                new ShapeConnectionSite(-27273042329606L, -27273042329611L, -27273042329622L),
                new ShapeConnectionSite(-27273042329615L, -27273042329617L, -27273042329622L),
                new ShapeConnectionSite(-27273042329610L, -27273042329607L, 0L),
                new ShapeConnectionSite(-27273042329615L, -27273042329616L, -27273042329620L),
            },
            null,
            new ShapePath[]
            {
                new ShapePath(
                    new byte[]{1, 3, 3, 3, 3, 0},
                    new long[]
                    {
                        /*$0*/-27273042329608L, -27273042329607L,
                        /*$1*/-27273042329618L, -27273042329619L,
                        /*$2*/-27273042329621L, -27273042329622L,
                        /*$3*/-27273042329618L, -27273042329619L,
                        /*$4*/-27273042329620L, -27273042329622L,
                        /*$5*/-27273042329618L, -27273042329619L,
                        /*$6*/0L, -27273042329622L,
                        /*$7*/-27273042329618L, -27273042329619L,
                        /*$8*/-27273042329622L, -27273042329622L,
                    },
                    0L,
                    0L,
                    (byte)1,
                    true,
                    true),
            },
            new CoefficientBlock(-27273042329614L, -27273042329616L),
            new CoefficientBlock(-27273042329615L, -27273042329617L));
    }
}
