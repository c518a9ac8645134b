/*
 * Builds one preset ShapeGeometry2 from constant tables: no adjust values, fourteen named
 * formulas, two connection sites, no arc definitions, one path and two points. Operands and
 * coordinates mix plain literals such as 48 or 6 with large negative constants that recur
 * unchanged in the other preset builders, so each one must be copied exactly when edited.
 */
package com.aspose.slides;

class GeometryPresetsA {
    /**
     * Each call allocates fresh arrays and objects, so a geometry returned by one call shares
     * nothing built here with another call.
     */
    public static ShapeGeometry2 build() {
        // The arguments run adjust values, formulas, connection sites, arc definitions, paths,
        // then points. x1 and x4 take the same three operands with the last two swapped, as do x2
        // and x3, and only the last four formulas pass true as their final flag. The path pairs
        // command bytes 1, 5, 5, 0 with fourteen longs, which split as 2 + 6 + 6, and its
        // remaining arguments match those in the B, C and D builders.
        return new ShapeGeometry2(
                new AdjustValue[0],
                new GeometryFormula[]{
                        new GeometryFormula("dx1", (byte) 0, -27273042329602L, 49L, 48L, false),
                        new GeometryFormula("dx2", (byte) 0, -27273042329602L, 10L, 48L, false),
                        new GeometryFormula("x1", (byte) 1, -27273042329606L, 0L, -27273042329612L, false),
                        new GeometryFormula("x2", (byte) 1, -27273042329606L, 0L, -27273042329613L, false),
                        new GeometryFormula("x3", (byte) 1, -27273042329606L, -27273042329613L, 0L, false),
                        new GeometryFormula("x4", (byte) 1, -27273042329606L, -27273042329612L, 0L, false),
                        new GeometryFormula("y1", (byte) 1, -27273042329609L, 0L, -27273042329622L, false),
                        new GeometryFormula("il", (byte) 0, -27273042329602L, 1L, 6L, false),
                        new GeometryFormula("ir", (byte) 0, -27273042329602L, 5L, 6L, false),
                        new GeometryFormula("ib", (byte) 0, -27273042329603L, 2L, 3L, false),
                        new GeometryFormula("hd3", (byte) 0, -27273042329603L, 1L, 3L, true),
                        new GeometryFormula("hd4", (byte) 0, -27273042329603L, 1L, 4L, true),
                        new GeometryFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
                        new GeometryFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                },
                new GeometryConnectionSite[]{
                        new GeometryConnectionSite(-27273042329606L, -27273042329623L, -27273042329624L),
                        new GeometryConnectionSite(-27273042329606L, -27273042329611L, -27273042329625L),
                },
                null,
                new PathData[]{
                        new PathData(
                                new byte[]{1, 5, 5, 0},
                                new long[]{
                                        -27273042329606L,
                                        -27273042329623L,
                                        -27273042329616L,
                                        -27273042329618L,
                                        -27273042329617L,
                                        -27273042329623L,
                                        -27273042329606L,
                                        -27273042329611L,
                                        -27273042329614L,
                                        -27273042329623L,
                                        -27273042329615L,
                                        -27273042329618L,
                                        -27273042329606L,
                                        -27273042329623L
                                },
                                0L,
                                0L,
                                (byte) 1,
                                true,
                                true
                        )
                },
                new GeometryPoint(-27273042329619L, -27273042329623L),
                new GeometryPoint(-27273042329620L, -27273042329621L)
        );
    }
}
