/*
 * Supplies a fixed preset shape definition. It has four adjust values (adj1 to adj3 default to
 * 25000, adj4 to 43750), twenty-six guide formulas, four guides, four adjust handles and a single
 * path command group. createGeometry builds a new PresetGeometry from these literal tables on
 * every call and keeps no state.
 */
package com.aspose.slides;

/**
 * Has no fields; the static factory below is its only member.
 */
class FourAdjustPresetWithPathGeometry {
    /**
     * All tables are new arrays on each call, so results never share one.
     */
    public static PresetGeometry createGeometry() {
        // The formula table uses codes 0, 1, 8, 9 and 11. a2, a1, a3 and a4 all use code 11 with a
        // first long argument of 0, and a1 and a4 come right after maxAdj1 and maxAdj4
        // respectively. The table closes with 3cd4, cd4 and cd2, the only entries whose final flag
        // is true.
        return new PresetGeometry(
            new AdjustValue[]{
                new AdjustValue("adj1", 25000),
                new AdjustValue("adj2", 25000),
                new AdjustValue("adj3", 25000),
                new AdjustValue("adj4", 43750),
            },
            new GuideFormula[]{
                new GuideFormula("a2", (byte) 11, 0L, 27273042316902L, 50000L, false),
                new GuideFormula("maxAdj1", (byte) 0, -27273042329612L, 2L, 1L, false),
                new GuideFormula("a1", (byte) 11, 0L, 27273042316901L, -27273042329613L, false),
                new GuideFormula("a3", (byte) 11, 0L, 27273042316903L, 50000L, false),
                new GuideFormula("th", (byte) 0, -27273042329604L, -27273042329614L, 100000L, false),
                new GuideFormula("aw2", (byte) 0, -27273042329604L, -27273042329612L, 100000L, false),
                new GuideFormula("th2", (byte) 0, -27273042329616L, 1L, 2L, false),
                new GuideFormula("dh2", (byte) 1, -27273042329617L, 0L, -27273042329618L, false),
                new GuideFormula("ah", (byte) 0, -27273042329604L, -27273042329615L, 100000L, false),
                new GuideFormula("bw", (byte) 1, -27273042329610L, 0L, -27273042329620L, false),
                new GuideFormula("bh", (byte) 1, -27273042329611L, 0L, -27273042329619L, false),
                new GuideFormula("bs", (byte) 9, -27273042329621L, -27273042329622L, 0L, false),
                new GuideFormula("maxAdj4", (byte) 0, 100000L, -27273042329623L, -27273042329604L, false),
                new GuideFormula("a4", (byte) 11, 0L, 27273042316904L, -27273042329624L, false),
                new GuideFormula("bd", (byte) 0, -27273042329604L, -27273042329625L, 100000L, false),
                new GuideFormula("bd3", (byte) 1, -27273042329626L, 0L, -27273042329616L, false),
                new GuideFormula("bd2", (byte) 8, -27273042329627L, 0L, 0L, false),
                new GuideFormula("x3", (byte) 1, -27273042329616L, -27273042329628L, 0L, false),
                new GuideFormula("x4", (byte) 1, -27273042329610L, 0L, -27273042329620L, false),
                new GuideFormula("y3", (byte) 1, -27273042329619L, -27273042329616L, 0L, false),
                new GuideFormula("y4", (byte) 1, -27273042329631L, -27273042329619L, 0L, false),
                new GuideFormula("y5", (byte) 1, -27273042329619L, -27273042329626L, 0L, false),
                new GuideFormula("y6", (byte) 1, -27273042329631L, -27273042329628L, 0L, false),
                new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
                new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                new GuideFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
            },
            new Guide[]{
                new Guide(-27273042329630L, -27273042329609L, -27273042329635L),
                new Guide(-27273042329630L, -27273042329632L, -27273042329636L),
                new Guide(-27273042329618L, -27273042329611L, -27273042329636L),
                new Guide(-27273042329610L, -27273042329617L, 0),
            },
            new AdjustHandle[]{
                new AdjustHandle(
                    false,
                    27273042316901L, 0, -27273042329613L, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L, -27273042329616L,
                    -27273042329611L
                ),
                new AdjustHandle(
                    false,
                    9223372036854775807L, 9223372036854775807L, 9223372036854775807L, 27273042316902L, 0, 50000L, -27273042329610L,
                    -27273042329632L
                ),
                new AdjustHandle(
                    false,
                    27273042316903L, 0, 50000L, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L, -27273042329630L,
                    -27273042329609L
                ),
                new AdjustHandle(
                    false,
                    27273042316904L, 0, -27273042329624L, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L,
                    -27273042329626L, -27273042329609L
                ),
            },
            new GeometryPathCommands[]{
                new GeometryPathCommands(
                    new byte[]{1, 2, 3, 2, 2, 2, 2, 2, 2, 3, 2, 0},
                    new long[]{-27273042329608L, -27273042329611L, -27273042329608L, -27273042329633L, -27273042329626L, -27273042329626L, -27273042329637L, -27273042329636L, -27273042329630L, -27273042329619L, -27273042329630L, -27273042329609L, -27273042329610L, -27273042329617L, -27273042329630L, -27273042329632L, -27273042329630L, -27273042329631L, -27273042329629L, -27273042329631L, -27273042329628L, -27273042329628L, -27273042329635L, -5400000L, -27273042329616L, -27273042329611L},
                    0, 0, (byte) 1, true, true
                ),
            },
            new GeometryPoint(-27273042329608L, -27273042329609L),
            new GeometryPoint(-27273042329610L, -27273042329611L)
        );
    }
}
