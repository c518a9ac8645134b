/*
 * Builds one fixed preset shape definition from literal tables: an adjust value named adj with
 * default 25000, fifteen named guide formulas, eight connection sites, one arc path definition,
 * one path and two trailing GeometryPoint values. The large negative longs that fill most slots
 * are handed unchanged to ShapeGeometry2. The same constants recur across the formulas, connection
 * sites, arc, path and points, so a change to one table usually has to be matched in the others.
 */
package com.aspose.slides;

/**
 * Exposes only a static factory and keeps no state of its own.
 */
class PresetGeometryFactory16 {
    /**
     * Each call constructs a new ShapeGeometry2 from newly allocated arrays, so callers get a
     * separate instance every time. The connection sites each take three longs, and most of them
     * share their third value with another site; one site passes 0 as its third value.
     */
    public static ShapeGeometry2 createPresetDefinition() {
        // The arc path reuses the three arguments of formula a (27273042316901, 0, 50000) as its x
        // guides and Long.MAX_VALUE for all three y guides. Its handle pair also appears as the
        // tenth pair of the path's long array. The path has twelve command bytes, in two groups of
        // 1, 3, 3, 3, 3, 0, matched by thirty-six longs, and ends with 0, 0, a byte 1 and two true
        // flags. Among the formulas, the first ten pass false as their final argument and the last
        // five pass true.
        return new ShapeGeometry2(
                new AdjustValue[]
                        {
                                new AdjustValue("adj", 25000),
                        },
                new GeometryFormula[]
                        {
                                new GeometryFormula("a", (byte) 11, 0, 27273042316901L, 50000, false),
                                new GeometryFormula("dr", (byte) 0, -27273042329604L, -27273042329612L, 100000,
                                        false),
                                new GeometryFormula("iwd2", (byte) 1, -27273042329622L, 0,
                                        -27273042329613L, false),
                                new GeometryFormula("ihd2", (byte) 1, -27273042329623L, 0,
                                        -27273042329613L, false),
                                new GeometryFormula("idx", (byte) 7, -27273042329622L, 2700000, 0, false),
                                new GeometryFormula("idy", (byte) 13, -27273042329623L, 2700000, 0,
                                        false),
                                new GeometryFormula("il", (byte) 1, -27273042329606L, 0,
                                        -27273042329616L, false),
                                new GeometryFormula("ir", (byte) 1, -27273042329606L,
                                        -27273042329616L, 0, false),
                                new GeometryFormula("it", (byte) 1, -27273042329607L, 0,
                                        -27273042329617L, false),
                                new GeometryFormula("ib", (byte) 1, -27273042329607L,
                                        -27273042329617L, 0, false),
                                new GeometryFormula("wd2", (byte) 0, -27273042329602L, 1, 2, true),
                                new GeometryFormula("hd2", (byte) 0, -27273042329603L, 1, 2, true),
                                new GeometryFormula("3cd4", (byte) 0, -27273042329601L, 3, 4, true),
                                new GeometryFormula("cd2", (byte) 0, -27273042329601L, 1, 2, true),
                                new GeometryFormula("cd4", (byte) 0, -27273042329601L, 1, 4, true),
                        },
                new GeometryConnectionSite[]
                        {
                                new GeometryConnectionSite(
                                        -27273042329606L, -27273042329609L,
                                        -27273042329624L),
                                new GeometryConnectionSite(
                                        -27273042329618L, -27273042329620L,
                                        -27273042329624L),
                                new GeometryConnectionSite(
                                        -27273042329608L, -27273042329607L,
                                        -27273042329625L),
                                new GeometryConnectionSite(
                                        -27273042329618L, -27273042329621L,
                                        -27273042329626L),
                                new GeometryConnectionSite(
                                        -27273042329606L, -27273042329611L,
                                        -27273042329626L),
                                new GeometryConnectionSite(
                                        -27273042329619L, -27273042329621L,
                                        -27273042329626L),
                                new GeometryConnectionSite(
                                        -27273042329610L, -27273042329607L, 0),
                                new GeometryConnectionSite(
                                        -27273042329619L, -27273042329620L,
                                        -27273042329624L),
                        },
                new ArcPathDefinition[]
                        {
                                new ArcPathDefinition(true,
                                        27273042316901L, 0, 50000,
                                        Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                                        -27273042329613L, -27273042329607L),
                        },
                new PathData[]
                        {
                                new PathData(
                                        new byte[]
                                                {
                                                        1, 3, 3, 3, 3, 0, 1, 3, 3,
                                                        3, 3, 0,
                                                },
                                        new long[]
                                                {
                                                        -27273042329608L, -27273042329607L,
                                                        -27273042329622L, -27273042329623L,
                                                        -27273042329625L, -27273042329626L,
                                                        -27273042329622L, -27273042329623L,
                                                        -27273042329624L, -27273042329626L,
                                                        -27273042329622L, -27273042329623L,
                                                        0, -27273042329626L,
                                                        -27273042329622L, -27273042329623L,
                                                        -27273042329626L, -27273042329626L,
                                                        -27273042329613L, -27273042329607L,
                                                        -27273042329614L, -27273042329615L,
                                                        -27273042329625L, -5400000,
                                                        -27273042329614L, -27273042329615L,
                                                        -27273042329626L, -5400000,
                                                        -27273042329614L, -27273042329615L,
                                                        0, -5400000,
                                                        -27273042329614L, -27273042329615L,
                                                        -27273042329624L, -5400000,
                                                },
                                        0, 0,
                                        (byte) 1, true, true
                                ),
                        },
                new GeometryPoint(-27273042329618L, -27273042329620L),
                new GeometryPoint(-27273042329619L, -27273042329621L)
        );
    }
}
