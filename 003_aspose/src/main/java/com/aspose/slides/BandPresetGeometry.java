/*
 * Supplies a second fixed shape definition in the same form as the other presets. The static
 * method builds literal arrays of two adjust values, named formulas, four connection sites, two
 * ArcPathDefinitions, one PathData and two GeometryPoints. It passes them, in that order, to
 * ShapeGeometry2. Each call allocates fresh arrays and a fresh result, and no state is kept
 * between calls.
 */
package com.aspose.slides;

/**
 * Holds no fields; getGeometry is its only declared member, so the class carries just this one
 * definition.
 */
class BandPresetGeometry
{
    /**
     * Defaults are adj1 = 12500 and adj2 = 0. The first two formulas, a1 and a2, are the only ones
     * with byte code 11. a1 places 27273042316901L between 0 and 20000, and a2 places
     * 27273042316902L between -10000 and 10000. Each default falls inside its pair: 12500 lies
     * between 0 and 20000, and 0 lies between -10000 and 10000.
     */
    public static ShapeGeometry2 getGeometry()
    {
        // The two ArcPathDefinitions repeat those pairs as separate literals. The first has
        // Long.MAX_VALUE in its first triple and 27273042316901L, 0, 20000 in its second; the
        // second has 27273042316902L, -10000, 10000 in its first triple and Long.MAX_VALUE in its
        // second. Changing the numbers in a1 or a2 does not change these. Only cd4, cd2 and 3cd4
        // pass true as the final formula flag, and only the fourth connection site passes 0L as
        // its third operand. The PathData pairs a five-entry byte array with sixteen long values
        // and ends with the same 0L, 0L, (byte) 1, true, true as the other presets.
        return new ShapeGeometry2(
            new  AdjustValue[]
            {
                        new AdjustValue("adj1", 12500L),
                        new AdjustValue("adj2", 0L),
            }
            , new  GeometryFormula[]
            {
                            new GeometryFormula("a1", (byte) 11, 0L, 27273042316901L, 20000L, false),
                            new GeometryFormula("a2", (byte) 11, -10000L, 27273042316902L, 10000L, false),
                            new GeometryFormula("y1", (byte)  0, (-27273042329599L + -4L), (-27273042329599L + -13L), 100000L, false),
                            new GeometryFormula("dy2", (byte)  0, (-27273042329599L + -15L), 10L, 3L, false),
                            new GeometryFormula("y2", (byte)  1, (-27273042329599L + -15L), 0L, (-27273042329599L + -16L), false),
                            new GeometryFormula("y3", (byte)  1, (-27273042329599L + -15L), (-27273042329599L + -16L), 0L, false),
                            new GeometryFormula("y4", (byte)  1, (-27273042329599L + -12L), 0L, (-27273042329599L + -15L), false),
                            new GeometryFormula("y5", (byte)  1, (-27273042329599L + -19L), 0L, (-27273042329599L + -16L), false),
                            new GeometryFormula("y6", (byte)  1, (-27273042329599L + -19L), (-27273042329599L + -16L), 0L, false),
                            new GeometryFormula("dx1", (byte)  0, (-27273042329599L + -3L), (-27273042329599L + -14L), 100000L, false),
                            new GeometryFormula("of2", (byte)  0, (-27273042329599L + -3L), (-27273042329599L + -14L), 50000L, false),
                            new GeometryFormula("x1", (byte)  4, (-27273042329599L + -22L), 0L, 0L, false),
                            new GeometryFormula("dx2", (byte)  3, (-27273042329599L + -23L), 0L, (-27273042329599L + -23L), false),
                            new GeometryFormula("x2", (byte)  1, (-27273042329599L + -9L), 0L, (-27273042329599L + -25L), false),
                            new GeometryFormula("dx5", (byte)  3, (-27273042329599L + -23L), (-27273042329599L + -23L), 0L, false),
                            new GeometryFormula("x5", (byte)  1, (-27273042329599L + -11L), 0L, (-27273042329599L + -27L), false),
                            new GeometryFormula("dx3", (byte)  2, (-27273042329599L + -25L), (-27273042329599L + -28L), 3L, false),
                            new GeometryFormula("x3", (byte)  1, (-27273042329599L + -26L), (-27273042329599L + -29L), 0L, false),
                            new GeometryFormula("x4", (byte)  2, (-27273042329599L + -30L), (-27273042329599L + -28L), 2L, false),
                            new GeometryFormula("x6", (byte)  1, (-27273042329599L + -9L), (-27273042329599L + -27L), 0L, false),
                            new GeometryFormula("x10", (byte)  1, (-27273042329599L + -11L), (-27273042329599L + -25L), 0L, false),
                            new GeometryFormula("x7", (byte)  1, (-27273042329599L + -32L), (-27273042329599L + -29L), 0L, false),
                            new GeometryFormula("x8", (byte)  2, (-27273042329599L + -34L), (-27273042329599L + -33L), 2L, false),
                            new GeometryFormula("x9", (byte)  1, (-27273042329599L + -11L), 0L, (-27273042329599L + -24L), false),
                            new GeometryFormula("xAdj", (byte)  1, (-27273042329599L + -7L), (-27273042329599L + -22L), 0L, false),
                            new GeometryFormula("xAdj2", (byte)  1, (-27273042329599L + -7L), 0L, (-27273042329599L + -22L), false),
                            new GeometryFormula("il", (byte)  8, (-27273042329599L + -26L), (-27273042329599L + -32L), 0L, false),
                            new GeometryFormula("ir", (byte)  9, (-27273042329599L + -28L), (-27273042329599L + -33L), 0L, false),
                            new GeometryFormula("it", (byte)  0, (-27273042329599L + -4L), (-27273042329599L + -13L), 50000L, false),
                            new GeometryFormula("ib", (byte)  1, (-27273042329599L + -12L), 0L, (-27273042329599L + -41L), false),
                            new GeometryFormula("cd4", (byte)  0, (-27273042329599L + -2L), 1L, 4L, true),
                            new GeometryFormula("cd2", (byte)  0, (-27273042329599L + -2L), 1L, 2L, true),
                            new GeometryFormula("3cd4", (byte)  0, (-27273042329599L + -2L), 3L, 4L, true),
            }
            , new  GeometryConnectionSite[]
            {
                            new GeometryConnectionSite((-27273042329599L + -38L), (-27273042329599L + -15L), (-27273042329599L + -43L)),
                            new GeometryConnectionSite((-27273042329599L + -24L), (-27273042329599L + -8L), (-27273042329599L + -44L)),
                            new GeometryConnectionSite((-27273042329599L + -37L), (-27273042329599L + -19L), (-27273042329599L + -45L)),
                            new GeometryConnectionSite((-27273042329599L + -36L), (-27273042329599L + -8L), 0L),
            }
            , new  ArcPathDefinition[]
            {
                            new ArcPathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, 
                                Long.MAX_VALUE, 27273042316901L, 0L, 20000L, (-27273042329599L + -9L), (-27273042329599L + -15L)),
                            new ArcPathDefinition(false, 27273042316902L, -10000L, 10000L, Long.MAX_VALUE, Long.MAX_VALUE,
                                Long.MAX_VALUE, (-27273042329599L + -37L), (-27273042329599L + -12L)),
            }
            , new  PathData[]
            {
                            new PathData(
                                new byte[]
                                {
                                    1, 
                                    5, 
                                    2, 
                                    5, 
                                    0
                                }
                                , new  long[]
                                {
                                    (-27273042329599L + -26L), (-27273042329599L + -15L), 
                                    (-27273042329599L + -30L), (-27273042329599L + -17L), 
                                    (-27273042329599L + -31L), (-27273042329599L + -18L), 
                                    (-27273042329599L + -28L), (-27273042329599L + -15L), 
                                    (-27273042329599L + -33L), (-27273042329599L + -19L), 
                                    (-27273042329599L + -35L), (-27273042329599L + -21L), 
                                    (-27273042329599L + -34L), (-27273042329599L + -20L), 
                                    (-27273042329599L + -32L), (-27273042329599L + -19L)
                                }
                                , 0L, 0L, (byte) 1, true, true),
                        },
                new GeometryPoint((-27273042329599L + -39L), (-27273042329599L + -41L)),
                new GeometryPoint((-27273042329599L + -40L), (-27273042329599L + -42L))
                );

    }
}
