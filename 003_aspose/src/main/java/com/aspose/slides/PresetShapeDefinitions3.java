/*
 * Builds one preset shape geometry from fixed tables: two adjust values, nineteen named guide
 * formulas, four connection sites, one path, two arc definitions and two points. Everything is
 * assembled into a single ShapeGeometry2. Each call builds fresh arrays, so callers do not share
 * instances.
 */
package com.aspose.slides;

class PresetShapeDefinitions3
{
    public static ShapeGeometry2 buildShapeDefinition() {
        // Both adjust values, adj1 and adj2, start at the same default.
        AdjustValue[] adjustValues = new AdjustValue[] {
            new AdjustValue("adj1", 0x8235L),
            new AdjustValue("adj2", 0x8235L)
        };

        // Formulas are listed in order; each has a name, an operation byte, three operands and a
        // final flag, which is true only for cd4, cd2 and 3cd4.
        GeometryFormula[] formulas = new GeometryFormula[] {
            new GeometryFormula("maxAdj2", (byte)0, 100000L, -27273042329602L, -27273042329604L, false),
            new GeometryFormula("a2", (byte)11, 0L, 27273042316902L, -27273042329612L, false),
            new GeometryFormula("x1", (byte)0, -27273042329604L, -27273042329613L, 100000L, false),
            new GeometryFormula("g1", (byte)0, -27273042329603L, -27273042329614L, -27273042329602L, false),
            new GeometryFormula("g2", (byte)1, -27273042329603L, 0L, -27273042329615L, false),
            new GeometryFormula("maxAdj1", (byte)0, 100000L, -27273042329616L, -27273042329604L, false),
            new GeometryFormula("a1", (byte)11, 0L, 27273042316901L, -27273042329617L, false),
            new GeometryFormula("y1", (byte)0, -27273042329604L, -27273042329618L, 100000L, false),
            new GeometryFormula("dx2", (byte)0, -27273042329619L, -27273042329602L, -27273042329603L, false),
            new GeometryFormula("x2", (byte)1, -27273042329610L, 0L, -27273042329620L, false),
            new GeometryFormula("dy2", (byte)0, -27273042329614L, -27273042329603L, -27273042329602L, false),
            new GeometryFormula("y2", (byte)1, -27273042329611L, 0L, -27273042329622L, false),
            new GeometryFormula("cx1", (byte)0, -27273042329614L, 1L, 2L, false),
            new GeometryFormula("cy1", (byte)2, -27273042329623L, -27273042329611L, 2L, false),
            new GeometryFormula("cx2", (byte)2, -27273042329621L, -27273042329610L, 2L, false),
            new GeometryFormula("cy2", (byte)0, -27273042329619L, 1L, 2L, false),
            new GeometryFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
            new GeometryFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
            new GeometryFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
        };

        // Four connection sites, each built from three long operands.
        GeometryConnectionSite[] sites = new GeometryConnectionSite[] {
            new GeometryConnectionSite(-27273042329626L, -27273042329627L, 0L),
            new GeometryConnectionSite(-27273042329624L, -27273042329625L, -27273042329628L),
            new GeometryConnectionSite(-27273042329608L, -27273042329607L, -27273042329629L),
            new GeometryConnectionSite(-27273042329606L, -27273042329609L, -27273042329630L)
        };

        // The single path takes seven command bytes, twelve long operands, two zero longs, a byte
        // of 1 and two true flags.
        PathData pathData = new PathData(
            new byte[] {
                (byte)1, (byte)2, (byte)2, (byte)2,
                (byte)2, (byte)2, (byte)0
            },
            new long[] {
                -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329621L,
                -27273042329619L, -27273042329614L, -27273042329619L, -27273042329614L, -27273042329623L,
                -27273042329608L, -27273042329611L
            },
            0L,
            0L,
            (byte)1,
            true,
            true);
        PathData[] paths = new PathData[] { pathData };

        // Two arc definitions; each leaves three of its six middle arguments at Long.MAX_VALUE,
        // the first set in the first arc and the second set in the second.
        ArcPathDefinition[] arcs = new ArcPathDefinition[] {
            new ArcPathDefinition(
                false,
                Long.MAX_VALUE,
                Long.MAX_VALUE,
                Long.MAX_VALUE,
                27273042316901L,
                0L,
                -27273042329617L,
                -27273042329608L,
                -27273042329619L
                ),
            new ArcPathDefinition(
                false,
                27273042316902L,
                0L,
                -27273042329612L,
                Long.MAX_VALUE,
                Long.MAX_VALUE,
                Long.MAX_VALUE,
                -27273042329614L,
                -27273042329609L
                )
        };

        // The last two arguments are two points, each built from two long operands.
        return new ShapeGeometry2(adjustValues, formulas, sites, arcs, paths, new GeometryPoint(-27273042329608L, -27273042329609L), new GeometryPoint(-27273042329610L, -27273042329611L));
    }
}
