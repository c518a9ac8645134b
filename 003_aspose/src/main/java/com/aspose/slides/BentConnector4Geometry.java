/*
 * Returns a fixed geometry description for a bent connector with two adjust values, built entirely
 * from constant literals and passed to the ShapeGeometry2 constructor in order. The tables are two
 * adjust values, named formulas, three connection sites, two arcPaths entries, a fill path, an
 * outline path and two trailing points. The paths use more commands than the single-adjust variant
 * and mix literal values such as -5400000L in with the shared constants. Large long constants
 * recur across formulas, sites, entries, paths and points, so a shared value has to be edited
 * everywhere it appears.
 */
package com.aspose.slides;

/**
 * Holds no state; each createGeometry call allocates new arrays.
 */
class BentConnector4Geometry {

    /// <summary>
    /// Возвращает описание геометрии: значения регулировки, формулы, точки соединения,
    /// маркеры регулировки, контуры и прямоугольник текста.
    /// </summary>
    public static ShapeGeometry2 createGeometry() {
        AdjustValue[] adjValues = new AdjustValue[] {
            new AdjustValue("adj1", 8333L),
            new AdjustValue("adj2", 50000L)
        };

        // Only wd2, cd4, cd2 and 3cd4 pass true as the last argument. Formulas a1 and a2 both take
        // opcode 11 with 0L first, then 27273042316901L or 27273042316902L, then -27273042329616L
        // or 100000L as their third value.
        GeometryFormula[] formulas = new GeometryFormula[] {
            new GeometryFormula("a2", (byte) 11, 0L, 27273042316902L, 100000L, false),
            new GeometryFormula("q1", (byte) 1, 100000L, 0L, -27273042329612L, false),
            new GeometryFormula("q2", (byte) 9, -27273042329613L, -27273042329612L, 0L, false),
            new GeometryFormula("q3", (byte) 0, -27273042329614L, 1L, 2L, false),
            new GeometryFormula("maxAdj1", (byte) 0, -27273042329615L, -27273042329603L, -27273042329604L, false),
            new GeometryFormula("a1", (byte) 11, 0L, 27273042316901L, -27273042329616L, false),
            new GeometryFormula("y1", (byte) 0, -27273042329604L, -27273042329617L, 100000L, false),
            new GeometryFormula("y3", (byte) 0, -27273042329603L, -27273042329612L, 100000L, false),
            new GeometryFormula("y4", (byte) 1, -27273042329619L, -27273042329618L, 0L, false),
            new GeometryFormula("dx1", (byte) 7, -27273042329626L, 2700000L, 0L, false),
            new GeometryFormula("dy1", (byte) 13, -27273042329618L, 2700000L, 0L, false),
            new GeometryFormula("il", (byte) 1, -27273042329610L, 0L, -27273042329621L, false),
            new GeometryFormula("it", (byte) 1, -27273042329618L, 0L, -27273042329622L, false),
            new GeometryFormula("ib", (byte) 1, -27273042329611L, -27273042329622L, -27273042329618L, false),
            new GeometryFormula("wd2", (byte) 0, -27273042329602L, 1L, 2L, true),
            new GeometryFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
            new GeometryFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
            new GeometryFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)
        };

        // The third arguments of the three sites are the consecutive constants -27273042329627L to
        // -27273042329629L. The value -27273042329627L also appears in both path lists.
        GeometryConnectionSite[] connectionSites = new GeometryConnectionSite[] {
            new GeometryConnectionSite(-27273042329610L, -27273042329609L, -27273042329627L),
            new GeometryConnectionSite(-27273042329608L, -27273042329619L, -27273042329628L),
            new GeometryConnectionSite(-27273042329610L, -27273042329611L, -27273042329629L)
        };

        // Each entry fills only its second three-value group and leaves the first at
        // Long.MAX_VALUE. The filled values equal formula a1's arguments for the first entry and
        // formula a2's arguments for the second, including the literal 100000L.
        ArcPathDefinition[] arcPaths = new ArcPathDefinition[] {
            new ArcPathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                27273042316901L, 0L, -27273042329616L,
                -27273042329606L, -27273042329618L),
            new ArcPathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                27273042316902L, 0L, 100000L,
                -27273042329608L, -27273042329619L)
        };

        // Первый контур — заливка без обводки, второй — обводка того же контура без замыкания.
        PathData[] paths = new PathData[] {
            new PathData(
                new byte[] {1, 3, 2, 3, 3, 2, 3, 0},
                new long[] {
                    -27273042329610L, -27273042329611L,
                    -27273042329626L, -27273042329618L,
                    -27273042329627L, -27273042329627L,
                    -27273042329606L, -27273042329620L,
                    -27273042329626L, -27273042329618L,
                    0L, -5400000L,
                    -27273042329626L, -27273042329618L,
                    -27273042329627L, -5400000L,
                    -27273042329606L, -27273042329618L,
                    -27273042329626L, -27273042329618L,
                    -27273042329628L, -27273042329627L
                },
                0L, 0L, (byte) 1, false, false
            ),
            new PathData(
                new byte[] {1, 3, 2, 3, 3, 2, 3},
                new long[] {
                    -27273042329610L, -27273042329611L,
                    -27273042329626L, -27273042329618L,
                    -27273042329627L, -27273042329627L,
                    -27273042329606L, -27273042329620L,
                    -27273042329626L, -27273042329618L,
                    0L, -5400000L,
                    -27273042329626L, -27273042329618L,
                    -27273042329627L, -5400000L,
                    -27273042329606L, -27273042329618L,
                    -27273042329626L, -27273042329618L,
                    -27273042329628L, -27273042329627L
                },
                0L, 0L, (byte) 0, true, true
            )
        };

        // The fill and outline paths share one 11-pair coordinate list, including the literal
        // pairs that contain -5400000L. They differ only in the fill path's trailing 0 command and
        // in their flags, so coordinate edits belong in both. The second point's first value,
        // -27273042329610L, also opens both paths.
        return new ShapeGeometry2(
            adjValues,
            formulas,
            connectionSites,
            arcPaths,
            paths,
            new GeometryPoint(-27273042329623L, -27273042329624L),
            new GeometryPoint(-27273042329610L, -27273042329625L));
    }
}
