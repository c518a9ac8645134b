/*
 * Builds one preset shape description as a ShapeDefinition made entirely of literal tables: nine
 * named guides, four connection sites, one path and two coefficient blocks. It has no adjust
 * values and passes null as the fourth argument. Nothing is computed here; the class only
 * assembles the constants.
 */
package com.aspose.slides;

/**
 * Holds a single static factory and no state.
 */
class ShapePresetGeometry1
{
    /**
     * Each call allocates new arrays and a new ShapeDefinition, so results from separate calls
     * share none of the arrays built here.
     */
    public static ShapeDefinition createPresetGeometry()
    {
        // Five guides pass false as their last argument and four ("ssd6", "3cd4", "cd2", "cd4")
        // pass true. The "3cd4", "cd2" and "cd4" entries carry the same arguments as in the other
        // ShapePresetGeometry classes. The path has nine command bytes and twelve value pairs
        // marked $0 to $11. The last connection site uses 0 as its third value where the others
        // use the large negative literals.
        return new ShapeDefinition(
            new ShapeAdjustValue[0],
            new ShapeGuide[]
            {
                /*$0*/new ShapeGuide("x2", (byte)1, -27273042329610L, 0L, -27273042329617L, false),
                /*$1*/new ShapeGuide("y2", (byte)1, -27273042329611L, 0L, -27273042329617L, false),
                /*$2*/new ShapeGuide("il", (byte)0, -27273042329617L, 29289L, 100000L, false),
                /*$3*/new ShapeGuide("ir", (byte)1, -27273042329610L, 0L, -27273042329614L, false),
                /*$4*/new ShapeGuide("ib", (byte)1, -27273042329611L, 0L, -27273042329614L, false),
                /*$5*/new ShapeGuide("ssd6", (byte)0, -27273042329604L, 1L, 6L, true),
                /*$6*/new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                /*$7*/new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                /*$8*/new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
            },
            new ShapeConnectionSite[]
            {
                new ShapeConnectionSite(-27273042329606L, -27273042329609L, -27273042329618L),
                new ShapeConnectionSite(-27273042329608L, -27273042329607L, -27273042329619L),
                new ShapeConnectionSite(-27273042329606L, -27273042329611L, -27273042329620L),
                new ShapeConnectionSite(-27273042329610L, -27273042329607L, 0L),
            },
            null,
            new ShapePath[]
            {
                new ShapePath(
                    new byte[]{1, 3, 2, 3, 2, 3, 2, 3, 0},
                    new long[]
                    {
                        /*$0*/-27273042329608L, -27273042329617L,
                        /*$1*/-27273042329617L, -27273042329617L,
                        /*$2*/-27273042329619L, -27273042329620L,
                        /*$3*/-27273042329612L, -27273042329609L,
                        /*$4*/-27273042329617L, -27273042329617L,
                        /*$5*/-27273042329618L, -27273042329620L,
                        /*$6*/-27273042329610L, -27273042329613L,
                        /*$7*/-27273042329617L, -27273042329617L,
                        /*$8*/0L, -27273042329620L,
                        /*$9*/-27273042329617L, -27273042329611L,
                        /*$10*/-27273042329617L, -27273042329617L,
                        /*$11*/-27273042329620L, -27273042329620L,
                    },
                    0L,
                    0L,
                    (byte)1,
                    true,
                    true),
            },
            new CoefficientBlock(-27273042329614L, -27273042329614L),
            new CoefficientBlock(-27273042329615L, -27273042329616L));
    }
}
