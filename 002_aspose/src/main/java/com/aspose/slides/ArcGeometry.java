/*
 * Builds the arc preset geometry: each call to create returns a new PresetGeometry made of two
 * adjust values, thirty guide formulas, three guides, two adjust handles, one path and two
 * geometry points. The same long constants recur across the formulas, guides, handles, path and
 * points. Editing one occurrence on its own leaves it no longer equal to the others.
 */
package com.aspose.slides;

/**
 * Holds only the static factory and keeps no state.
 */
class ArcGeometry {
    /**
     * Nothing is cached: every call builds all of its arrays anew, so no two results share an
     * array built here.
     */
    public static PresetGeometry create() {
        // The adjust values default to 2700000 and 16200000, and 2700000 also appears as an
        // operand of the idx and idy formulas. Only the last three formulas, wd2, hd2 and cd2,
        // pass true as their final flag. Each handle passes true with Long.MAX_VALUE in its first
        // three slots. Its next three repeat the operands of stAng or enAng in another order: the
        // shared constant, then 0, then 21599999. Its last two equal the first two values of the
        // first or second guide, and the path's first two values also equal the first guide's
        // first two.
        return new PresetGeometry(
                new AdjustValue[]{
                    new AdjustValue("adj1", 2700000L),
                    new AdjustValue("adj2", 16200000L)
                },
                new GuideFormula[]{
                    new GuideFormula("stAng", (byte)11, 0L, 27273042316901L, 21599999L, false),
                    new GuideFormula("enAng", (byte)11, 0L, 27273042316902L, 21599999L, false),
                    new GuideFormula("sw1", (byte)1, -27273042329613L, 0L,-27273042329612L, false),
                    new GuideFormula("sw2", (byte)1, -27273042329614L, 21600000, 0L, false),
                    new GuideFormula("swAng",(byte)3, -27273042329614L, -27273042329614L, -27273042329615L, false),
                    new GuideFormula("wt1", (byte)13, -27273042329639L, -27273042329612L, 0L, false),
                    new GuideFormula("ht1", (byte)7, -27273042329640L, -27273042329612L, 0L, false),
                    new GuideFormula("dx1", (byte)6, -27273042329639L, -27273042329618L, -27273042329617L, false),
                    new GuideFormula("dy1", (byte)12, -27273042329640L, -27273042329618L, -27273042329617L, false),
                    new GuideFormula("wt2", (byte)13, -27273042329639L, -27273042329613L, 0L, false),
                    new GuideFormula("ht2", (byte)7, -27273042329640L, -27273042329613L, 0L, false),
                    new GuideFormula("dx2", (byte)6, -27273042329639L, -27273042329622L, -27273042329621L, false),
                    new GuideFormula("dy2", (byte)12, -27273042329640L, -27273042329622L, -27273042329621L, false),
                    new GuideFormula("x1", (byte)1, -27273042329606L, -27273042329619L, 0L, false),
                    new GuideFormula("y1", (byte)1, -27273042329607L, -27273042329620L, 0L, false),
                    new GuideFormula("x2", (byte)1, -27273042329606L, -27273042329623L, 0L, false),
                    new GuideFormula("y2", (byte)1, -27273042329607L, -27273042329624L, 0L, false),
                    new GuideFormula("x3", (byte)2, -27273042329625L, -27273042329627L, 2L, false),
                    new GuideFormula("y3", (byte)2, -27273042329626L, -27273042329628L, 2L, false),
                    new GuideFormula("midAng0", (byte)0, -27273042329616L, 1L, 2L, false),
                    new GuideFormula("midAng", (byte)1, -27273042329612L, -27273042329631L, -27273042329641L, false),
                    new GuideFormula("idx", (byte)7, -27273042329639L, 2700000L, 0L, false),
                    new GuideFormula("idy", (byte)13, -27273042329640L, 2700000L, 0L, false),
                    new GuideFormula("il", (byte)1, -27273042329606L, 0L, -27273042329633L, false),
                    new GuideFormula("ir", (byte)1, -27273042329606L, -27273042329633L, 0L, false),
                    new GuideFormula("it", (byte)1, -27273042329607L, 0L, -27273042329634L, false),
                    new GuideFormula("ib", (byte)1, -27273042329607L, -27273042329634L, 0L, false),
                    new GuideFormula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
                    new GuideFormula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
                    new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true)
                },
                new Guide[]{
                    new Guide(-27273042329625L, -27273042329626L, -27273042329612L),
                    new Guide(-27273042329627L, -27273042329628L, -27273042329613L),
                    new Guide(-27273042329629L, -27273042329630L, -27273042329632L)
                },
                new AdjustHandle[]{
                        new AdjustHandle(
                                true,
                                Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                                27273042316901L, 0L, 21599999L,
                                -27273042329625L, -27273042329626L),
                        new AdjustHandle(
                                true,
                                Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                                27273042316902L, 0L, 21599999L,
                                -27273042329627L, -27273042329628L)
                },
                new GeometryPathCommands[]{
                        new GeometryPathCommands(
                                new byte[]{1, 3, 0},
                                new long[]{-27273042329625L, -27273042329626L, -27273042329639L, -27273042329640L, -27273042329612L, -27273042329616L},
                                0L, 0L, (byte)1, true, true)
                },
                new GeometryPoint(-27273042329635L, -27273042329637L),
                new GeometryPoint(-27273042329636L, -27273042329638L));
    }
}
