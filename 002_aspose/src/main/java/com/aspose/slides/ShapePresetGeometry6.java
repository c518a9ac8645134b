/*
 * Builds a fixed ShapeDefinition from literals: five guides, four connection sites, one path and
 * two coefficient blocks, with no adjust values and null as the fourth argument.
 */
package com.aspose.slides;

/**
 * Static factory only; no fields.
 */
class ShapePresetGeometry6
{
    /**
     * Each call returns a definition with freshly allocated arrays.
     */
    public static ShapeDefinition createPresetGeometry()
    {
        // "x2" is the only guide passing false, with operands 5 and 6. The path has six command
        // bytes and six value pairs, which are small literals from 0 to 6 except pair $4, which
        // uses negative literals. Each of the two values passed after the array is 6.
        return new ShapeDefinition(
            new ShapeAdjustValue[0],
            new ShapeGuide[]
            {
                /*$0*/new ShapeGuide("x2", (byte)0, -27273042329602L, 5L, 6L, false),
                /*$1*/new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                /*$2*/new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                /*$3*/new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
                /*$4*/new ShapeGuide("wd6", (byte)0, -27273042329602L, 1L, 6L, true),
            },
            new ShapeConnectionSite[]
            {
                new ShapeConnectionSite(-27273042329606L, -27273042329609L, -27273042329613L),
                new ShapeConnectionSite(-27273042329608L, -27273042329607L, -27273042329614L),
                new ShapeConnectionSite(-27273042329606L, -27273042329611L, -27273042329615L),
                new ShapeConnectionSite(-27273042329610L, -27273042329607L, 0L),
            },
            null,
            new ShapePath[]
            {
                new ShapePath(
                    new byte[]{1, 2, 2, 3, 2, 0},
                    new long[]
                    {
                        /*$0*/0L, 3L,
                        /*$1*/1L, 0L,
                        /*$2*/5L, 0L,
                        /*$3*/1L, 3L,
                        /*$4*/-27273042329613L, -27273042329614L,
                        /*$5*/1L, 6L,
                    },
                    6L,
                    6L,
                    (byte)1,
                    true,
                    true),
            },
            new CoefficientBlock(-27273042329616L, -27273042329609L),
            new CoefficientBlock(-27273042329612L, -27273042329611L));
    }
}
