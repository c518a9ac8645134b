/*
 * Builds the fixed geometry description of one preset shape as a single ShapeGeometry2. It is made
 * of two named adjust values, fourteen named guide formulas, four connection sites, two arc path
 * definitions, one path and two geometry points. The sites, arcs, path and points reuse the same
 * long constants that appear across the formulas.
 */
package com.aspose.slides;

/**
 * Provides the geometry data of a preset shape: adjust values, guide formulas,
 * connection sites, arc path definitions, paths and two geometry points.
 */
class PresetGeometryData
{
    /**
     * Each call builds new arrays and a new ShapeGeometry2 from literal values only; nothing is
     * cached or read from elsewhere.
     */
    public static ShapeGeometry2 buildPresetData()
    {
        // Both adjust values default to 50000. The last four formulas are the only ones flagged
        // true, and they take the small operand pairs 1 and 2, 3 and 4, 1 and 2, and 1 and 4.
        // Long.MAX_VALUE fills three slots in each arc definition: slots five to seven in the
        // first and two to four in the second. The path has eight command bytes but only seven
        // coordinate pairs, so its final command has no pair.
        return new ShapeGeometry2(
            new AdjustValue[] { new AdjustValue("adj1", 50000), new AdjustValue("adj2", 50000) },
            new GeometryFormula[] {
                new GeometryFormula("maxAdj2", (byte)0, 100000, -27273042329603L, -27273042329604L, false),
                new GeometryFormula("a1", (byte)11, 0, 27273042316901L, 100000, false),
                new GeometryFormula("a2", (byte)11, 0, 27273042316902L, -27273042329612L, false),
                new GeometryFormula("dy1", (byte)0, -27273042329604L, -27273042329614L, 100000, false),
                new GeometryFormula("y1", (byte)1, -27273042329611L, 0, -27273042329615L, false),
                new GeometryFormula("dx1", (byte)0, -27273042329602L, -27273042329613L, 200000, false),
                new GeometryFormula("x1", (byte)1, -27273042329606L, 0, -27273042329617L, false),
                new GeometryFormula("x2", (byte)1, -27273042329606L, -27273042329617L, 0, false),
                new GeometryFormula("dy2", (byte)0, -27273042329618L, -27273042329615L, -27273042329622L, false),
                new GeometryFormula("y2", (byte)1, -27273042329616L, -27273042329620L, 0, false),
                new GeometryFormula("wd2", (byte)0, -27273042329602L, 1, 2, true),
                new GeometryFormula("3cd4", (byte)0, -27273042329601L, 3, 4, true),
                new GeometryFormula("cd2", (byte)0, -27273042329601L, 1, 2, true),
                new GeometryFormula("cd4", (byte)0, -27273042329601L, 1, 4, true)
            },
            new GeometryConnectionSite[] {
                new GeometryConnectionSite(-27273042329606L, -27273042329609L, -27273042329623L),
                new GeometryConnectionSite(-27273042329608L, -27273042329616L, -27273042329624L),
                new GeometryConnectionSite(-27273042329606L, -27273042329611L, -27273042329625L),
                new GeometryConnectionSite(-27273042329610L, -27273042329616L, 0)
            },
            new ArcPathDefinition[] {
                new ArcPathDefinition(false, 27273042316901L, 0, 100000, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329618L, -27273042329609L),
                new ArcPathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 0, -27273042329612L, -27273042329608L, -27273042329616L)
            },
            new PathData[] {
                new PathData(
                    new byte[] { 1, 2, 2, 2, 2, 2, 2, 0 },
                    new long[] {
                        -27273042329608L, -27273042329616L,
                        -27273042329618L, -27273042329616L,
                        -27273042329618L, -27273042329609L,
                        -27273042329619L, -27273042329609L,
                        -27273042329619L, -27273042329616L,
                        -27273042329610L, -27273042329616L,
                        -27273042329606L, -27273042329611L
                    },
                    0, 0, (byte)1, true, true)
            },
            new GeometryPoint(-27273042329618L, -27273042329609L),
            new GeometryPoint(-27273042329619L, -27273042329621L)
        );
    }
}
