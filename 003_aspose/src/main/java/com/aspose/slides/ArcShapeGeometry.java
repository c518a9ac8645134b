/*
 * Supplies the fixed arc shape definition as literal constants. A single static factory assembles
 * a ShapeGeometry2 from two adjust values, thirty named formulas, three connection sites, two arc
 * path definitions, a short path and two bounding points. Nothing is computed or stored here.
 * Every operand goes straight to the constructors, so how the values are evaluated is decided by
 * ShapeGeometry2 and its part types.
 */
package com.aspose.slides;

// Builds the preset geometry definition for the arc shape.
class ArcShapeGeometry
{
    /**
     * Takes no input and keeps no state, so every call returns a newly built ShapeGeometry2 with
     * its own arrays. adj1 defaults to 2700000 and adj2 to 16200000. stAng and enAng use the same
     * operation byte with the constants 27273042316901 and 27273042316902 and a bound of 21599999,
     * and sw2 adds 21600000, one more than that bound.
     */
    public static ShapeGeometry2 createGeometry()
    {
        // Only the last three formulas, wd2, hd2 and cd2, pass true as their final argument. The
        // two arc definitions follow the same argument layout: true, then three Long.MAX_VALUE
        // slots, then the constant used by stAng or enAng respectively, then 0 and 21599999, and
        // finally the operand pair that the first or second connection site starts with. The path
        // has three command bytes and six operands. Its first pair matches the first connection
        // site and the first arc definition, and its fifth operand matches that site's third
        // argument.
        return new ShapeGeometry2(
            new AdjustValue[]{
                new AdjustValue("adj1", 2700000L),
                new AdjustValue("adj2", 16200000L),
            },
            new GeometryFormula[]{
                new GeometryFormula("stAng", (byte)11, 0L, 27273042316901L, 21599999L, false),
                new GeometryFormula("enAng", (byte)11, 0L, 27273042316902L, 21599999L, false),
                new GeometryFormula("sw1", (byte)1, -27273042329613L, 0L, -27273042329612L, false),
                new GeometryFormula("sw2", (byte)1, -27273042329614L, 21600000L, 0L, false),
                new GeometryFormula("swAng", (byte)3, -27273042329614L, -27273042329614L, -27273042329615L, false),
                new GeometryFormula("wt1", (byte)13, -27273042329639L, -27273042329612L, 0L, false),
                new GeometryFormula("ht1", (byte)7, -27273042329640L, -27273042329612L, 0L, false),
                new GeometryFormula("dx1", (byte)6, -27273042329639L, -27273042329618L, -27273042329617L, false),
                new GeometryFormula("dy1", (byte)12, -27273042329640L, -27273042329618L, -27273042329617L, false),
                new GeometryFormula("wt2", (byte)13, -27273042329639L, -27273042329613L, 0L, false),
                new GeometryFormula("ht2", (byte)7, -27273042329640L, -27273042329613L, 0L, false),
                new GeometryFormula("dx2", (byte)6, -27273042329639L, -27273042329622L, -27273042329621L, false),
                new GeometryFormula("dy2", (byte)12, -27273042329640L, -27273042329622L, -27273042329621L, false),
                new GeometryFormula("x1", (byte)1, -27273042329606L, -27273042329619L, 0L, false),
                new GeometryFormula("y1", (byte)1, -27273042329607L, -27273042329620L, 0L, false),
                new GeometryFormula("x2", (byte)1, -27273042329606L, -27273042329623L, 0L, false),
                new GeometryFormula("y2", (byte)1, -27273042329607L, -27273042329624L, 0L, false),
                new GeometryFormula("x3", (byte)2, -27273042329625L, -27273042329627L, 2L, false),
                new GeometryFormula("y3", (byte)2, -27273042329626L, -27273042329628L, 2L, false),
                new GeometryFormula("midAng0", (byte)0, -27273042329616L, 1L, 2L, false),
                new GeometryFormula("midAng", (byte)1, -27273042329612L, -27273042329631L, -27273042329641L, false),
                new GeometryFormula("idx", (byte)7, -27273042329639L, 2700000L, 0L, false),
                new GeometryFormula("idy", (byte)13, -27273042329640L, 2700000L, 0L, false),
                new GeometryFormula("il", (byte)1, -27273042329606L, 0L, -27273042329633L, false),
                new GeometryFormula("ir", (byte)1, -27273042329606L, -27273042329633L, 0L, false),
                new GeometryFormula("it", (byte)1, -27273042329607L, 0L, -27273042329634L, false),
                new GeometryFormula("ib", (byte)1, -27273042329607L, -27273042329634L, 0L, false),
                new GeometryFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
                new GeometryFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
                new GeometryFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
            },
            new GeometryConnectionSite[]{
                new GeometryConnectionSite(-27273042329625L, -27273042329626L, -27273042329612L),
                new GeometryConnectionSite(-27273042329627L, -27273042329628L, -27273042329613L),
                new GeometryConnectionSite(-27273042329629L, -27273042329630L, -27273042329632L),
            },
            new ArcPathDefinition[]{
                new ArcPathDefinition(
                    true,
                    Long.MAX_VALUE,
                    Long.MAX_VALUE,
                    Long.MAX_VALUE,
                    27273042316901L,
                    0L,
                    21599999L,
                    -27273042329625L,
                    -27273042329626L),
                new ArcPathDefinition(
                    true,
                    Long.MAX_VALUE,
                    Long.MAX_VALUE,
                    Long.MAX_VALUE,
                    27273042316902L,
                    0L,
                    21599999L,
                    -27273042329627L,
                    -27273042329628L),
            },
            new PathData[]{
                new PathData(
                    new byte[]{1, 3, 0},
                    new long[]{
                        -27273042329625L,
                        -27273042329626L,
                        -27273042329639L,
                        -27273042329640L,
                        -27273042329612L,
                        -27273042329616L},
                    0L,
                    0L,
                    (byte)1,
                    true,
                    true),
            },
            new GeometryPoint(-27273042329635L, -27273042329637L),
            new GeometryPoint(-27273042329636L, -27273042329638L));
    }
}
