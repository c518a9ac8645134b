/*
 * Builds a fixed ShapeDefinition from literals: five guides, four connection sites, one path and
 * two coefficient blocks, with no adjust values and null as the fourth argument.
 */
package com.aspose.slides;

/**
 * Static factory only; no fields.
 */
class ShapePresetGeometry8
{
    /**
     * Each call returns a freshly built definition.
     */
    public static ShapeDefinition createPresetGeometry()
    {
        // "x2" is the only guide passing false, with operands 3 and 4. The path's four command
        // bytes go with three value pairs, (0,2), (1,0) and (2,2), and each value passed after the
        // array is 2.
        return new ShapeDefinition(
            new ShapeAdjustValue[0],
            new ShapeGuide[]
            {
                /*$0*/new ShapeGuide("x2", (byte)0, -27273042329602L, 3L, 4L, false),
                /*$1*/new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                /*$2*/new ShapeGuide("wd4", (byte)0, -27273042329602L, 1L, 4L, true),
                /*$3*/new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                /*$4*/new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
            },
            new ShapeConnectionSite[]
            {
                new ShapeConnectionSite(-27273042329606L, -27273042329609L, -27273042329613L),
                new ShapeConnectionSite(-27273042329614L, -27273042329607L, -27273042329615L),
                new ShapeConnectionSite(-27273042329606L, -27273042329611L, -27273042329616L),
                new ShapeConnectionSite(-27273042329612L, -27273042329607L, 0L),
            },
            null,
            new ShapePath[]
            {
                new ShapePath(
                    new byte[]{1, 2, 2, 0},
                    new long[]
                    {
                        /*$0*/0L, 2L,
                        /*$1*/1L, 0L,
                        /*$2*/2L, 2L,
                    },
                    2L,
                    2L,
                    (byte)1,
                    true,
                    true),
            },
            new CoefficientBlock(-27273042329614L, -27273042329607L),
            new CoefficientBlock(-27273042329612L, -27273042329611L));
    }
}
