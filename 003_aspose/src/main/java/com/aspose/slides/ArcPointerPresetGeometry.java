/*
 * Supplies one fixed shape definition. The single static method assembles literal tables of adjust
 * values, named formulas, connection sites, one ArcPathDefinition, one PathData and two
 * GeometryPoints. It passes them, in that order, to the ShapeGeometry2 constructor. Nothing is
 * read from input, and each call allocates new arrays and a new ShapeGeometry2 from the same
 * constants. Many operands are written as one shared large negative base plus a small negative
 * offset; these are constant expressions, so within a file only the offset tells two of them
 * apart.
 */
package com.aspose.slides;

/**
 * Declares no fields and keeps no state; the static getGeometry is its only declared member.
 */
class ArcPointerPresetGeometry
{
    /**
     * Takes no arguments; the defaults are adj1 = -20833 and adj2 = 62500. The constants
     * 27273042316901L and 27273042316902L appear as operands of dxPos and dyPos. They also appear
     * as the second and fifth arguments of the ArcPathDefinition, each followed there by
     * -2147483647 and 2147483647, the largest magnitudes an int holds on both sides of zero.
     */
    public static ShapeGeometry2 getGeometry()
    {
        // Only the last five formulas (wd2, hd2, 3cd4, cd2, cd4) pass true as the final flag;
        // every other formula passes false. Of the nine connection sites, only the seventh passes
        // 0L as its third operand. The ArcPathDefinition ends with the base plus -15 and the base
        // plus -16, the same two operands that open the last connection site and the PathData's
        // coordinate list; editing one occurrence leaves the others as they were. The PathData
        // ends with 0L, 0L, (byte) 1, true, true, as in the other preset files here.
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
                            new GeometryFormula("sdx", (byte)  0, (-27273042329599L + -13L), (-27273042329599L + -4L), 1L, false),
                            new GeometryFormula("sdy", (byte)  0, (-27273042329599L + -14L), (-27273042329599L + -3L), 1L, false),
                            new GeometryFormula("pang", (byte)  5, (-27273042329599L + -17L), (-27273042329599L + -18L), 0L, false),
                            new GeometryFormula("stAng", (byte)  1, (-27273042329599L + -19L), 660000L, 0L, false),
                            new GeometryFormula("enAng", (byte)  1, (-27273042329599L + -19L), 0L, 660000L, false),
                            new GeometryFormula("dx1", (byte)  7, (-27273042329599L + -41L), (-27273042329599L + -20L), 0L, false),
                            new GeometryFormula("dy1", (byte)  13, (-27273042329599L + -42L), (-27273042329599L + -20L), 0L, false),
                            new GeometryFormula("x1", (byte)  1, (-27273042329599L + -7L), (-27273042329599L + -22L), 0L, false),
                            new GeometryFormula("y1", (byte)  1, (-27273042329599L + -8L), (-27273042329599L + -23L), 0L, false),
                            new GeometryFormula("dx2", (byte)  7, (-27273042329599L + -41L), (-27273042329599L + -21L), 0L, false),
                            new GeometryFormula("dy2", (byte)  13, (-27273042329599L + -42L), (-27273042329599L + -21L), 0L, false),
                            new GeometryFormula("x2", (byte)  1, (-27273042329599L + -7L), (-27273042329599L + -26L), 0L, false),
                            new GeometryFormula("y2", (byte)  1, (-27273042329599L + -8L), (-27273042329599L + -27L), 0L, false),
                            new GeometryFormula("stAng1", (byte)  5, (-27273042329599L + -22L), (-27273042329599L + -23L), 0L, false),
                            new GeometryFormula("enAng1", (byte)  5, (-27273042329599L + -26L), (-27273042329599L + -27L), 0L, false),
                            new GeometryFormula("swAng1", (byte)  1, (-27273042329599L + -31L), 0L, (-27273042329599L + -30L), false),
                            new GeometryFormula("swAng2", (byte)  1, (-27273042329599L + -32L), 21600000L, 0L, false),
                            new GeometryFormula("swAng", (byte)  3, (-27273042329599L + -32L), (-27273042329599L + -32L), (-27273042329599L + -33L), false),
                            new GeometryFormula("idx", (byte)  7, (-27273042329599L + -41L), 2700000L, 0L, false),
                            new GeometryFormula("idy", (byte)  13, (-27273042329599L + -42L), 2700000L, 0L, false),
                            new GeometryFormula("il", (byte)  1, (-27273042329599L + -7L), 0L, (-27273042329599L + -35L), false),
                            new GeometryFormula("ir", (byte)  1, (-27273042329599L + -7L), (-27273042329599L + -35L), 0L, false),
                            new GeometryFormula("it", (byte)  1, (-27273042329599L + -8L), 0L, (-27273042329599L + -36L), false),
                            new GeometryFormula("ib", (byte)  1, (-27273042329599L + -8L), (-27273042329599L + -36L), 0L, false),
                            new GeometryFormula("wd2", (byte)  0, (-27273042329599L + -3L), 1L, 2L, true),
                            new GeometryFormula("hd2", (byte)  0, (-27273042329599L + -4L), 1L, 2L, true),
                            new GeometryFormula("3cd4", (byte)  0, (-27273042329599L + -2L), 3L, 4L, true),
                            new GeometryFormula("cd2", (byte)  0, (-27273042329599L + -2L), 1L, 2L, true),
                            new GeometryFormula("cd4", (byte)  0, (-27273042329599L + -2L), 1L, 4L, true),
            }
            , new  GeometryConnectionSite[]
            {
                            new GeometryConnectionSite((-27273042329599L + -7L), (-27273042329599L + -10L), (-27273042329599L + -43L)),
                            new GeometryConnectionSite((-27273042329599L + -37L), (-27273042329599L + -39L), (-27273042329599L + -43L)),
                            new GeometryConnectionSite((-27273042329599L + -9L), (-27273042329599L + -8L), (-27273042329599L + -44L)),
                            new GeometryConnectionSite((-27273042329599L + -37L), (-27273042329599L + -40L), (-27273042329599L + -45L)),
                            new GeometryConnectionSite((-27273042329599L + -7L), (-27273042329599L + -12L), (-27273042329599L + -45L)),
                            new GeometryConnectionSite((-27273042329599L + -38L), (-27273042329599L + -40L), (-27273042329599L + -45L)),
                            new GeometryConnectionSite((-27273042329599L + -11L), (-27273042329599L + -8L), 0L),
                            new GeometryConnectionSite((-27273042329599L + -38L), (-27273042329599L + -39L), (-27273042329599L + -43L)),
                            new GeometryConnectionSite((-27273042329599L + -15L), (-27273042329599L + -16L), (-27273042329599L + -19L)),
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
                                    3, 
                                    0
                                }
                                , new  long[]
                                {
                                    (-27273042329599L + -15L), (-27273042329599L + -16L), 
                                    (-27273042329599L + -24L), (-27273042329599L + -25L), 
                                    (-27273042329599L + -41L), (-27273042329599L + -42L), 
                                    (-27273042329599L + -30L), (-27273042329599L + -34L)
                                }
                                , 0L, 0L, (byte) 1, true, true),
                        },
                new GeometryPoint((-27273042329599L + -37L), (-27273042329599L + -39L)),
                new GeometryPoint((-27273042329599L + -38L), (-27273042329599L + -40L))
                );

    }
}
