/*
 * Builds a fixed ShapeDefinition from literals: six guides, three connection sites, one path and
 * two coefficient blocks, with no adjust values and null as the fourth argument.
 */
package com.aspose.slides;

/**
 * Static factory only; no fields.
 */
class ShapePresetGeometry2
{
    /**
     * Every call returns a freshly built definition with its own arrays.
     */
    public static ShapeDefinition createPresetGeometry()
    {
        // Only "ir" and "ib" pass false as their last argument; the other four guides pass true.
        // The path's seven command bytes go with six value pairs built only from 0, 1 and 2, and
        // each of the two values passed after the array is 2.
        return new ShapeDefinition(
            new ShapeAdjustValue[0],
            new ShapeGuide[]
            {
                /*$0*/new ShapeGuide("ir", (byte)0, -27273042329602L, 3L, 4L, false),
                /*$1*/new ShapeGuide("ib", (byte)0, -27273042329603L, 3L, 4L, false),
                /*$2*/new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                /*$3*/new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
                /*$4*/new ShapeGuide("wd4", (byte)0, -27273042329602L, 1L, 4L, true),
                /*$5*/new ShapeGuide("hd4", (byte)0, -27273042329603L, 1L, 4L, true),
            },
            new ShapeConnectionSite[]
            {
                new ShapeConnectionSite(-27273042329606L, -27273042329609L, -27273042329614L),
                new ShapeConnectionSite(-27273042329606L, -27273042329607L, -27273042329614L),
                new ShapeConnectionSite(-27273042329606L, -27273042329611L, -27273042329615L),
            },
            null,
            new ShapePath[]
            {
                new ShapePath(
                    new byte[]{1, 2, 2, 2, 2, 2, 0},
                    new long[]
                    {
                        /*$0*/0L, 0L,
                        /*$1*/2L, 0L,
                        /*$2*/1L, 1L,
                        /*$3*/2L, 2L,
                        /*$4*/0L, 2L,
                        /*$5*/1L, 1L,
                    },
                    2L,
                    2L,
                    (byte)1,
                    true,
                    true),
            },
            new CoefficientBlock(-27273042329616L, -27273042329617L),
            new CoefficientBlock(-27273042329612L, -27273042329613L));
    }
}
