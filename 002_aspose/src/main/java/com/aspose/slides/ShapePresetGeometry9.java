/*
 * Builds a fixed ShapeDefinition from literals: nine guides, six connection sites, one path and
 * two coefficient blocks. It has no adjust values and passes null as the fourth argument.
 */
package com.aspose.slides;

/**
 * Static factory only; no fields.
 */
class ShapePresetGeometry9
{
    /**
     * Each call builds new arrays and a new ShapeDefinition.
     */
    public static ShapeDefinition createPresetGeometry()
    {
        // The guides "x3" to "x6" share one operand and pass the fractions 2/5, 3/5, 4/5 and 9/10;
        // they are the only guides passing false. The first two connection sites share their third
        // value, as do the fourth and fifth. The path has five command bytes and four value pairs,
        // (0,5), (1,0), (5,0) and (4,5), followed by 5 and 5.
        return new ShapeDefinition(
            new ShapeAdjustValue[0],
            new ShapeGuide[]
            {
                /*$0*/new ShapeGuide("x3", (byte)0, -27273042329602L, 2L, 5L, false),
                /*$1*/new ShapeGuide("x4", (byte)0, -27273042329602L, 3L, 5L, false),
                /*$2*/new ShapeGuide("x5", (byte)0, -27273042329602L, 4L, 5L, false),
                /*$3*/new ShapeGuide("x6", (byte)0, -27273042329602L, 9L, 10L, false),
                /*$4*/new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                /*$5*/new ShapeGuide("wd10", (byte)0, -27273042329602L, 1L, 10L, true),
                /*$6*/new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                /*$7*/new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
                /*$8*/new ShapeGuide("wd5", (byte)0, -27273042329602L, 1L, 5L, true),
            },
            new ShapeConnectionSite[]
            {
                new ShapeConnectionSite(-27273042329613L, -27273042329609L, -27273042329616L),
                new ShapeConnectionSite(-27273042329606L, -27273042329609L, -27273042329616L),
                new ShapeConnectionSite(-27273042329617L, -27273042329607L, -27273042329618L),
                new ShapeConnectionSite(-27273042329612L, -27273042329611L, -27273042329619L),
                new ShapeConnectionSite(-27273042329606L, -27273042329611L, -27273042329619L),
                new ShapeConnectionSite(-27273042329615L, -27273042329607L, 0L),
            },
            null,
            new ShapePath[]
            {
                new ShapePath(
                    new byte[]{1, 2, 2, 2, 0},
                    new long[]
                    {
                        /*$0*/0L, 5L,
                        /*$1*/1L, 0L,
                        /*$2*/5L, 0L,
                        /*$3*/4L, 5L,
                    },
                    5L,
                    5L,
                    (byte)1,
                    true,
                    true),
            },
            new CoefficientBlock(-27273042329620L, -27273042329609L),
            new CoefficientBlock(-27273042329614L, -27273042329611L));
    }
}
