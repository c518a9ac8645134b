/*
 * Returns a fixed geometry description for a curved connector, built entirely from constant
 * literals and passed to the ShapeGeometry2 constructor in order. The tables are two adjust
 * values, named formulas, four connection sites, two arcPaths entries, a single path and two
 * trailing points. The one path carries flags (byte) 1, true, true, so no separate outline path is
 * supplied. Large long constants recur between formulas, entries, path and points, so a shared
 * value has to be edited everywhere it appears.
 */
package com.aspose.slides;

/**
 * Holds no state; each call allocates new arrays.
 */
class CurvedConnector4Geometry {

    /// <summary>
    /// Возвращает описание геометрии: значения регулировки, формулы, точки соединения,
    /// маркеры регулировки, контуры и прямоугольник текста.
    /// </summary>
    public static ShapeGeometry2 createGeometry() {
        AdjustValue[] adjValues = new AdjustValue[] {
            new AdjustValue("adj1", 50000L),
            new AdjustValue("adj2", 50000L)
        };

        // Only hd2, 3cd4, cd2 and cd4 pass true as the last argument.
        GeometryFormula[] formulas = new GeometryFormula[] {
            new GeometryFormula("maxAdj2", (byte) 0, 100000L, -27273042329602L, -27273042329604L, false),
            new GeometryFormula("a1", (byte) 11, 0L, 27273042316901L, 100000L, false),
            new GeometryFormula("a2", (byte) 11, 0L, 27273042316902L, -27273042329612L, false),
            new GeometryFormula("dx2", (byte) 0, -27273042329604L, -27273042329614L, 100000L, false),
            new GeometryFormula("x2", (byte) 1, -27273042329608L, -27273042329615L, 0L, false),
            new GeometryFormula("dy1", (byte) 0, -27273042329603L, -27273042329613L, 200000L, false),
            new GeometryFormula("y1", (byte) 1, -27273042329607L, 0L, -27273042329617L, false),
            new GeometryFormula("y2", (byte) 1, -27273042329607L, -27273042329617L, 0L, false),
            new GeometryFormula("dx1", (byte) 0, -27273042329618L, -27273042329615L, -27273042329622L, false),
            new GeometryFormula("x1", (byte) 1, -27273042329616L, 0L, -27273042329620L, false),
            new GeometryFormula("hd2", (byte) 0, -27273042329603L, 1L, 2L, true),
            new GeometryFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
            new GeometryFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
            new GeometryFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true)
        };

        // Only the fourth site has 0L as its third argument; the other three use distinct
        // constants.
        GeometryConnectionSite[] connectionSites = new GeometryConnectionSite[] {
            new GeometryConnectionSite(-27273042329616L, -27273042329609L, -27273042329623L),
            new GeometryConnectionSite(-27273042329608L, -27273042329607L, -27273042329624L),
            new GeometryConnectionSite(-27273042329616L, -27273042329611L, -27273042329625L),
            new GeometryConnectionSite(-27273042329610L, -27273042329607L, 0L)
        };

        // The two entries fill opposite groups. The first leaves its first group at Long.MAX_VALUE
        // and carries formula a1's values (0L, 27273042316901L, 100000L). The second carries
        // formula a2's values in its first group and leaves its second group at Long.MAX_VALUE.
        ArcPathDefinition[] arcPaths = new ArcPathDefinition[] {
            new ArcPathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                27273042316901L, 0L, 100000L,
                -27273042329610L, -27273042329618L),
            new ArcPathDefinition(false, 27273042316902L, 0L, -27273042329612L,
                Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                -27273042329616L, -27273042329609L)
        };

        // Seven coordinate pairs match the seven nonzero commands, one 1 followed by six 2s,
        // before the closing 0. From the second pair on, each pair repeats either the x or the y
        // of the pair before it.
        PathData[] paths = new PathData[] {
            new PathData(
                new byte[] {1, 2, 2, 2, 2, 2, 2, 0},
                new long[] {
                    -27273042329608L, -27273042329607L,
                    -27273042329616L, -27273042329609L,
                    -27273042329616L, -27273042329618L,
                    -27273042329610L, -27273042329618L,
                    -27273042329610L, -27273042329619L,
                    -27273042329616L, -27273042329619L,
                    -27273042329616L, -27273042329611L
                },
                0L, 0L, (byte) 1, true, true
            )
        };

        // The second point, (-27273042329610L, -27273042329619L), equals the fifth coordinate pair
        // of the path.
        return new ShapeGeometry2(
            adjValues,
            formulas,
            connectionSites,
            arcPaths,
            paths,
            new GeometryPoint(-27273042329621L, -27273042329618L),
            new GeometryPoint(-27273042329610L, -27273042329619L));
    }
}
