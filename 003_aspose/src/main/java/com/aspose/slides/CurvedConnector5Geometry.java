/*
 * Returns a fixed geometry description for a curved connector with four adjust values, built
 * entirely from constant literals and passed to the ShapeGeometry2 constructor in order. The
 * tables are the adjust values, a longer formula list, four connection sites, four arcPaths
 * entries, a single path and two trailing points. Each adjust value is paired with a formula aN
 * and with an arcPaths entry that carries the same three values. Large long constants recur across
 * all the tables, so a shared value has to be edited everywhere it appears.
 */
package com.aspose.slides;

/**
 * Holds no state; each call allocates new arrays.
 */
class CurvedConnector5Geometry {

    /// <summary>
    /// Возвращает описание геометрии: значения регулировки, формулы, точки соединения,
    /// маркеры регулировки, контуры и прямоугольник текста.
    /// </summary>
    public static ShapeGeometry2 createGeometry() {
        // The first three adjust values share the default 25000; the fourth is 64977.
        AdjustValue[] adjValues = new AdjustValue[] {
            new AdjustValue("adj1", 25000L),
            new AdjustValue("adj2", 25000L),
            new AdjustValue("adj3", 25000L),
            new AdjustValue("adj4", 64977L)
        };

        // Each aN formula uses opcode 11 with 0L and 2727304231690N and directly follows a maxAdjN
        // formula (maxAdj2 before a2, maxAdj1 before a1, and so on). Only 3cd4, cd2 and cd4 pass
        // true as the last argument.
        GeometryFormula[] formulas = new GeometryFormula[] {
            new GeometryFormula("maxAdj2", (byte) 0, 50000L, -27273042329603L, -27273042329604L, false),
            new GeometryFormula("a2", (byte) 11, 0L, 27273042316902L, -27273042329612L, false),
            new GeometryFormula("maxAdj1", (byte) 0, -27273042329613L, 2L, 1L, false),
            new GeometryFormula("a1", (byte) 11, 0L, 27273042316901L, -27273042329614L, false),
            new GeometryFormula("maxAdj3", (byte) 0, 100000L, -27273042329602L, -27273042329604L, false),
            new GeometryFormula("a3", (byte) 11, 0L, 27273042316903L, -27273042329616L, false),
            new GeometryFormula("q2", (byte) 0, -27273042329617L, -27273042329604L, -27273042329602L, false),
            new GeometryFormula("maxAdj4", (byte) 1, 100000L, 0L, -27273042329618L, false),
            new GeometryFormula("a4", (byte) 11, 0L, 27273042316904L, -27273042329619L, false),
            new GeometryFormula("dy1", (byte) 0, -27273042329604L, -27273042329613L, 100000L, false),
            new GeometryFormula("dy2", (byte) 0, -27273042329604L, -27273042329615L, 200000L, false),
            new GeometryFormula("y1", (byte) 1, -27273042329607L, 0L, -27273042329621L, false),
            new GeometryFormula("y2", (byte) 1, -27273042329607L, 0L, -27273042329622L, false),
            new GeometryFormula("y3", (byte) 1, -27273042329607L, -27273042329622L, 0L, false),
            new GeometryFormula("y4", (byte) 1, -27273042329607L, -27273042329621L, 0L, false),
            new GeometryFormula("x1", (byte) 0, -27273042329604L, -27273042329617L, 100000L, false),
            new GeometryFormula("dx2", (byte) 0, -27273042329602L, -27273042329620L, 100000L, false),
            new GeometryFormula("x2", (byte) 1, -27273042329610L, 0L, -27273042329628L, false),
            new GeometryFormula("x3", (byte) 2, -27273042329629L, -27273042329610L, 2L, false),
            new GeometryFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
            new GeometryFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
            new GeometryFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true)
        };

        // Only the fourth site has 0L as its third argument.
        GeometryConnectionSite[] connectionSites = new GeometryConnectionSite[] {
            new GeometryConnectionSite(-27273042329630L, -27273042329609L, -27273042329631L),
            new GeometryConnectionSite(-27273042329608L, -27273042329607L, -27273042329632L),
            new GeometryConnectionSite(-27273042329630L, -27273042329611L, -27273042329633L),
            new GeometryConnectionSite(-27273042329610L, -27273042329607L, 0L)
        };

        // The first two entries fill their second group and the last two fill their first, each
        // leaving the other group at Long.MAX_VALUE. Entry N carries the same three values as
        // formula aN; for example, the third holds 0L, 27273042316903L and -27273042329616L, like
        // a3.
        ArcPathDefinition[] arcPaths = new ArcPathDefinition[] {
            new ArcPathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                27273042316901L, 0L, -27273042329614L,
                -27273042329627L, -27273042329624L),
            new ArcPathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                27273042316902L, 0L, -27273042329612L,
                -27273042329608L, -27273042329623L),
            new ArcPathDefinition(false, 27273042316903L, 0L, -27273042329616L,
                Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                -27273042329627L, -27273042329609L),
            new ArcPathDefinition(false, 27273042316904L, 0L, -27273042329619L,
                Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                -27273042329629L, -27273042329611L)
        };

        // Eleven coordinate pairs match the eleven nonzero commands, one 1 followed by ten 2s,
        // before the closing 0. From the second pair on, each pair repeats either the x or the y
        // of the pair before it.
        PathData[] paths = new PathData[] {
            new PathData(
                new byte[] {1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0},
                new long[] {
                    -27273042329608L, -27273042329607L,
                    -27273042329627L, -27273042329623L,
                    -27273042329627L, -27273042329624L,
                    -27273042329629L, -27273042329624L,
                    -27273042329629L, -27273042329609L,
                    -27273042329610L, -27273042329609L,
                    -27273042329610L, -27273042329611L,
                    -27273042329629L, -27273042329611L,
                    -27273042329629L, -27273042329625L,
                    -27273042329627L, -27273042329625L,
                    -27273042329627L, -27273042329626L
                },
                0L, 0L, (byte) 1, true, true
            )
        };

        // The two points equal the fifth and seventh coordinate pairs of the path,
        // (-27273042329629L, -27273042329609L) and (-27273042329610L, -27273042329611L).
        return new ShapeGeometry2(
            adjValues,
            formulas,
            connectionSites,
            arcPaths,
            paths,
            new GeometryPoint(-27273042329629L, -27273042329609L),
            new GeometryPoint(-27273042329610L, -27273042329611L));
    }
}
