/*
 * Supplies a fixed shape definition built entirely from literals. Adjust values, named formulas,
 * five connection sites, one ArcPathDefinition, one PathData and two GeometryPoints are passed, in
 * that order, to ShapeGeometry2. Each call allocates new arrays and a new result, and nothing is
 * kept between calls.
 */
package com.aspose.slides;

/**
 * Declares no fields; getGeometry is its only declared member.
 */
class SegmentPointerPresetGeometry
{
    /**
     * Several parts are identical to ArcPointerPresetGeometry: the defaults adj1 = -20833 and adj2
     * = 62500, the leading dxPos, dyPos, xPos and yPos formulas, the trailing 3cd4, cd2 and cd4
     * formulas, and the single ArcPathDefinition. These are separate literals, so an edit to one
     * file's copy does not reach the other.
     */
    public static ShapeGeometry2 getGeometry()
    {
        // Only the three trailing formulas pass true as the final flag. Of the five connection
        // sites, only the fourth passes 0L as its third operand. The fifth site starts with the
        // base plus -15 and -16, the same operands that close the ArcPathDefinition. The PathData
        // has a seventeen-entry byte array (a 1, fifteen 2s and a closing 0) with thirty-two long
        // values written in pairs, and it ends with 0L, 0L, (byte) 1, true, true like the other
        // presets. The two GeometryPoints use offsets -9, -10 and -11, -12; the first pair also
        // opens the path list, and -9 and -11 also appear in t1 and t3.
        return new ShapeGeometry2(
            new  AdjustValue[]
            {
                        new AdjustValue("adj1", -20833L),
                        new AdjustValue("adj2", 62500L),
            }
            , new  GeometryFormula[]
            {
                            new GeometryFormula("dxPos", (byte)  0, (-27273042329599L + -3L), 27273042316901L, 100000L, false),
                            new GeometryFormula("dyPos", (byte)  0, (-27273042329599L + -4L), 27273042316902L, 100000L, false),
                            new GeometryFormula("xPos", (byte)  1, (-27273042329599L + -7L), (-27273042329599L + -13L), 0L, false),
                            new GeometryFormula("yPos", (byte)  1, (-27273042329599L + -8L), (-27273042329599L + -14L), 0L, false),
                            new GeometryFormula("dx", (byte)  1, (-27273042329599L + -15L), 0L, (-27273042329599L + -7L), false),
                            new GeometryFormula("dy", (byte)  1, (-27273042329599L + -16L), 0L, (-27273042329599L + -8L), false),
                            new GeometryFormula("dq", (byte)  0, (-27273042329599L + -13L), (-27273042329599L + -4L), (-27273042329599L + -3L), false),
                            new GeometryFormula("ady", (byte)  4, (-27273042329599L + -14L), 0L, 0L, false),
                            new GeometryFormula("adq", (byte)  4, (-27273042329599L + -19L), 0L, 0L, false),
                            new GeometryFormula("dz", (byte)  1, (-27273042329599L + -20L), 0L, (-27273042329599L + -21L), false),
                            new GeometryFormula("xg1", (byte)  3, (-27273042329599L + -13L), 7L, 2L, false),
                            new GeometryFormula("xg2", (byte)  3, (-27273042329599L + -13L), 10L, 5L, false),
                            new GeometryFormula("x1", (byte)  0, (-27273042329599L + -3L), (-27273042329599L + -23L), 12L, false),
                            new GeometryFormula("x2", (byte)  0, (-27273042329599L + -3L), (-27273042329599L + -24L), 12L, false),
                            new GeometryFormula("yg1", (byte)  3, (-27273042329599L + -14L), 7L, 2L, false),
                            new GeometryFormula("yg2", (byte)  3, (-27273042329599L + -14L), 10L, 5L, false),
                            new GeometryFormula("y1", (byte)  0, (-27273042329599L + -4L), (-27273042329599L + -27L), 12L, false),
                            new GeometryFormula("y2", (byte)  0, (-27273042329599L + -4L), (-27273042329599L + -28L), 12L, false),
                            new GeometryFormula("t1", (byte)  3, (-27273042329599L + -13L), (-27273042329599L + -9L), (-27273042329599L + -15L), false),
                            new GeometryFormula("xl", (byte)  3, (-27273042329599L + -22L), (-27273042329599L + -9L), (-27273042329599L + -31L), false),
                            new GeometryFormula("t2", (byte)  3, (-27273042329599L + -14L), (-27273042329599L + -25L), (-27273042329599L + -15L), false),
                            new GeometryFormula("xt", (byte)  3, (-27273042329599L + -22L), (-27273042329599L + -33L), (-27273042329599L + -25L), false),
                            new GeometryFormula("t3", (byte)  3, (-27273042329599L + -13L), (-27273042329599L + -15L), (-27273042329599L + -11L), false),
                            new GeometryFormula("xr", (byte)  3, (-27273042329599L + -22L), (-27273042329599L + -11L), (-27273042329599L + -35L), false),
                            new GeometryFormula("t4", (byte)  3, (-27273042329599L + -14L), (-27273042329599L + -15L), (-27273042329599L + -25L), false),
                            new GeometryFormula("xb", (byte)  3, (-27273042329599L + -22L), (-27273042329599L + -37L), (-27273042329599L + -25L), false),
                            new GeometryFormula("t5", (byte)  3, (-27273042329599L + -13L), (-27273042329599L + -29L), (-27273042329599L + -16L), false),
                            new GeometryFormula("yl", (byte)  3, (-27273042329599L + -22L), (-27273042329599L + -29L), (-27273042329599L + -39L), false),
                            new GeometryFormula("t6", (byte)  3, (-27273042329599L + -14L), (-27273042329599L + -10L), (-27273042329599L + -16L), false),
                            new GeometryFormula("yt", (byte)  3, (-27273042329599L + -22L), (-27273042329599L + -41L), (-27273042329599L + -10L), false),
                            new GeometryFormula("t7", (byte)  3, (-27273042329599L + -13L), (-27273042329599L + -16L), (-27273042329599L + -29L), false),
                            new GeometryFormula("yr", (byte)  3, (-27273042329599L + -22L), (-27273042329599L + -29L), (-27273042329599L + -43L), false),
                            new GeometryFormula("t8", (byte)  3, (-27273042329599L + -14L), (-27273042329599L + -16L), (-27273042329599L + -12L), false),
                            new GeometryFormula("yb", (byte)  3, (-27273042329599L + -22L), (-27273042329599L + -45L), (-27273042329599L + -12L), false),
                            new GeometryFormula("3cd4", (byte)  0, (-27273042329599L + -2L), 3L, 4L, true),
                            new GeometryFormula("cd2", (byte)  0, (-27273042329599L + -2L), 1L, 2L, true),
                            new GeometryFormula("cd4", (byte)  0, (-27273042329599L + -2L), 1L, 4L, true),
            }
            , new  GeometryConnectionSite[]
            {
                            new GeometryConnectionSite((-27273042329599L + -7L), (-27273042329599L + -10L), (-27273042329599L + -47L)),
                            new GeometryConnectionSite((-27273042329599L + -9L), (-27273042329599L + -8L), (-27273042329599L + -48L)),
                            new GeometryConnectionSite((-27273042329599L + -7L), (-27273042329599L + -12L), (-27273042329599L + -49L)),
                            new GeometryConnectionSite((-27273042329599L + -11L), (-27273042329599L + -8L), 0L),
                            new GeometryConnectionSite((-27273042329599L + -15L), (-27273042329599L + -16L), (-27273042329599L + -49L)),
            }
            , new  ArcPathDefinition[]
            {
                            new ArcPathDefinition(false, 27273042316901L, -2147483647L, 2147483647L, 27273042316902L, 
                                -2147483647L, 2147483647L, (-27273042329599L + -15L), (-27273042329599L + -16L)),
            }
            , new  PathData[]
            {
                            new PathData(
                                new byte[]
                                {
                                    1, 
                                    2, 
                                    2, 
                                    2, 
                                    2, 
                                    2, 
                                    2, 
                                    2, 
                                    2, 
                                    2, 
                                    2, 
                                    2, 
                                    2, 
                                    2, 
                                    2, 
                                    2, 
                                    0
                                }
                                , new  long[]
                                {
                                    (-27273042329599L + -9L), (-27273042329599L + -10L), 
                                    (-27273042329599L + -25L), (-27273042329599L + -10L), 
                                    (-27273042329599L + -34L), (-27273042329599L + -42L), 
                                    (-27273042329599L + -26L), (-27273042329599L + -10L), 
                                    (-27273042329599L + -11L), (-27273042329599L + -10L), 
                                    (-27273042329599L + -11L), (-27273042329599L + -29L), 
                                    (-27273042329599L + -36L), (-27273042329599L + -44L), 
                                    (-27273042329599L + -11L), (-27273042329599L + -30L), 
                                    (-27273042329599L + -11L), (-27273042329599L + -12L), 
                                    (-27273042329599L + -26L), (-27273042329599L + -12L), 
                                    (-27273042329599L + -38L), (-27273042329599L + -46L), 
                                    (-27273042329599L + -25L), (-27273042329599L + -12L), 
                                    (-27273042329599L + -9L), (-27273042329599L + -12L), 
                                    (-27273042329599L + -9L), (-27273042329599L + -30L), 
                                    (-27273042329599L + -32L), (-27273042329599L + -40L), 
                                    (-27273042329599L + -9L), (-27273042329599L + -29L)
                                }
                                , 0L, 0L, (byte) 1, true, true),
                        },
                new GeometryPoint((-27273042329599L + -9L), (-27273042329599L + -10L)),
                new GeometryPoint((-27273042329599L + -11L), (-27273042329599L + -12L))
                );

    }
}
