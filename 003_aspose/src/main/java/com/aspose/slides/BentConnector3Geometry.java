/*
 * Returns a fixed geometry description for a bent connector, built entirely from constant
 * literals; nothing is computed here. The tables are one adjust value, named formulas, three
 * connection sites, one arcPaths entry, a fill path, an outline path and two trailing points, and
 * they are handed to the ShapeGeometry2 constructor in that order. Many large long constants recur
 * across these tables, so entries that share a value stay consistent only if every occurrence is
 * edited together.
 */
package com.aspose.slides;

/**
 * Holds no state; each createGeometry call allocates new arrays, so two callers never receive the
 * same array objects.
 */
class BentConnector3Geometry {

    /// <summary>
    /// Возвращает описание геометрии: значение регулировки, формулы, точки соединения,
    /// маркер регулировки, контуры и прямоугольник текста.
    /// </summary>
    public static ShapeGeometry2 createGeometry() {
        AdjustValue[] adjValues = new AdjustValue[] {
            new AdjustValue("adj", 8333L)
        };

        // Only cd4, cd2 and 3cd4 pass true as the last argument; they share one first operand and
        // differ only in the pairs 1/4, 1/2 and 3/4 that follow it.
        GeometryFormula[] formulas = new GeometryFormula[] {
            new GeometryFormula("maxAdj", (byte) 0, 50000L, -27273042329603L, -27273042329604L, false),
            new GeometryFormula("a", (byte) 11, 0L, 27273042316901L, -27273042329612L, false),
            new GeometryFormula("y1", (byte) 0, -27273042329604L, -27273042329613L, 100000L, false),
            new GeometryFormula("y2", (byte) 1, -27273042329611L, 0L, -27273042329614L, false),
            new GeometryFormula("dx1", (byte) 7, -27273042329602L, 2700000L, 0L, false),
            new GeometryFormula("dy1", (byte) 13, -27273042329614L, 2700000L, 0L, false),
            new GeometryFormula("il", (byte) 1, -27273042329610L, 0L, -27273042329616L, false),
            new GeometryFormula("it", (byte) 1, -27273042329614L, 0L, -27273042329617L, false),
            new GeometryFormula("ib", (byte) 1, -27273042329611L, -27273042329617L, -27273042329614L, false),
            new GeometryFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
            new GeometryFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
            new GeometryFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)
        };

        GeometryConnectionSite[] connectionSites = new GeometryConnectionSite[] {
            new GeometryConnectionSite(-27273042329610L, -27273042329609L, -27273042329621L),
            new GeometryConnectionSite(-27273042329608L, -27273042329607L, -27273042329622L),
            new GeometryConnectionSite(-27273042329610L, -27273042329611L, -27273042329623L)
        };

        // The single entry leaves its first three-value group at Long.MAX_VALUE and carries 0L,
        // 27273042316901L and -27273042329612L in the second group, the same three values that
        // formula "a" takes.
        ArcPathDefinition[] arcPaths = new ArcPathDefinition[] {
            new ArcPathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                27273042316901L, 0L, -27273042329612L,
                -27273042329608L, -27273042329614L)
        };

        // Первый контур — заливка без обводки, второй — обводка того же контура без замыкания.
        PathData[] paths = new PathData[] {
            new PathData(
                new byte[] {1, 3, 2, 3, 0},
                new long[] {
                    -27273042329610L, -27273042329611L,
                    -27273042329602L, -27273042329614L,
                    -27273042329621L, -27273042329621L,
                    -27273042329608L, -27273042329614L,
                    -27273042329602L, -27273042329614L,
                    -27273042329622L, -27273042329621L
                },
                0L, 0L, (byte) 1, false, false
            ),
            new PathData(
                new byte[] {1, 3, 2, 3},
                new long[] {
                    -27273042329610L, -27273042329611L,
                    -27273042329602L, -27273042329614L,
                    -27273042329621L, -27273042329621L,
                    -27273042329608L, -27273042329614L,
                    -27273042329602L, -27273042329614L,
                    -27273042329622L, -27273042329621L
                },
                0L, 0L, (byte) 0, true, true
            )
        };

        // Both paths above use the same coordinate list, and the fill path differs only by its
        // trailing 0 command and its flags, so a coordinate edit has to be made in both lists to
        // keep fill and outline aligned. The second point reuses -27273042329610L, which also
        // opens both paths and is the first value of the first and third connection sites.
        return new ShapeGeometry2(
            adjValues,
            formulas,
            connectionSites,
            arcPaths,
            paths,
            new GeometryPoint(-27273042329618L, -27273042329619L),
            new GeometryPoint(-27273042329610L, -27273042329620L));
    }
}
