/*
 * Builds one fixed ShapeGeometry2 from constant tables: two named adjust values, 23 named geometry
 * formulas, six connection sites, one arc definition, one path and two trailing points. Each call
 * constructs a new geometry object. Only the last six formulas, wd2 through 3cd4, pass true as
 * their final argument.
 */
package com.aspose.slides;

/**
 * {@link ShapeGeometry2} definitions for preset shapes
 */
class PresetShapeDefinitions {

    /**
     * Creates and returns the geometry definition of a preset shape.
     *
     * @return Geometry definition of the preset shape.
     */
    public static ShapeGeometry2 createPresetDefinitions() {

        // The tables are passed in the constructor's order: adjust values, formulas, connection
        // sites, arcs, paths, then the two points. The path's command bytes are twelve non-zero
        // entries followed by 0, and its coordinate array holds twenty-four values, two for each
        // non-zero command.
        return new ShapeGeometry2(
                // 0. adjust value list
                new AdjustValue[] {
                        // 0.  adj
                        new AdjustValue("adj", 28868L),
                        // 1.  hf
                        new AdjustValue("hf", 115470L)
                },
                // 1. Geometry formula list
                new GeometryFormula[] {
                        // 0.  a
                        new GeometryFormula("a", (byte) 11, 0L, 27273042316901L, 50000L, false),
                        // 1.  swd2
                        new GeometryFormula("swd2", (byte) 0, -27273042329629L, 27273042316902L, 100000L, false),
                        // 2.  dx1
                        new GeometryFormula("dx1", (byte) 7, -27273042329613L, 1800000L, 0L, false),
                        // 3.  x1
                        new GeometryFormula("x1", (byte) 1, -27273042329606L, 0L, -27273042329614L, false),
                        // 4.  x2
                        new GeometryFormula("x2", (byte) 1, -27273042329606L, -27273042329614L, 0L, false),
                        // 5.  y2
                        new GeometryFormula("y2", (byte) 1, -27273042329607L, -27273042329630L, 0L, false),
                        // 6.  iwd2
                        new GeometryFormula("iwd2", (byte) 0, -27273042329613L, -27273042329612L, 50000L, false),
                        // 7.  ihd2
                        new GeometryFormula("ihd2", (byte) 0, -27273042329631L, -27273042329612L, 50000L, false),
                        // 8.  sdx2
                        new GeometryFormula("sdx2", (byte) 0, -27273042329618L, 1L, 2L, false),
                        // 9.  sx1
                        new GeometryFormula("sx1", (byte) 1, -27273042329606L, 0L, -27273042329618L, false),
                        // 10.  sx2
                        new GeometryFormula("sx2", (byte) 1, -27273042329606L, 0L, -27273042329620L, false),
                        // 11.  sx3
                        new GeometryFormula("sx3", (byte) 1, -27273042329606L, -27273042329620L, 0L, false),
                        // 12.  sx4
                        new GeometryFormula("sx4", (byte) 1, -27273042329606L, -27273042329618L, 0L, false),
                        // 13.  sdy1
                        new GeometryFormula("sdy1", (byte) 13, -27273042329619L, 3600000L, 0L, false),
                        // 14.  sy1
                        new GeometryFormula("sy1", (byte) 1, -27273042329607L, 0L, -27273042329625L, false),
                        // 15.  sy2
                        new GeometryFormula("sy2", (byte) 1, -27273042329607L, -27273042329625L, 0L, false),
                        // 16.  yAdj
                        new GeometryFormula("yAdj", (byte) 1, -27273042329607L, 0L, -27273042329619L, false),
                        // 17.  wd2
                        new GeometryFormula("wd2", (byte) 0, -27273042329602L, 1L, 2L, true),
                        // 18.  hd4
                        new GeometryFormula("hd4", (byte) 0, -27273042329603L, 1L, 4L, true),
                        // 19.  hd2
                        new GeometryFormula("hd2", (byte) 0, -27273042329603L, 1L, 2L, true),
                        // 20.  cd4
                        new GeometryFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                        // 21.  cd2
                        new GeometryFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                        // 22.  3cd4
                        new GeometryFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)
                },
                // 2. Connection sites list
                new GeometryConnectionSite[] {
                        new GeometryConnectionSite(-27273042329616L, -27273042329630L, 0L),
                        new GeometryConnectionSite(-27273042329616L, -27273042329617L, 0L),
                        new GeometryConnectionSite(-27273042329606L, -27273042329611L, -27273042329632L),
                        new GeometryConnectionSite(-27273042329615L, -27273042329617L, -27273042329633L),
                        new GeometryConnectionSite(-27273042329615L, -27273042329630L, -27273042329633L),
                        new GeometryConnectionSite(-27273042329606L, -27273042329609L, -27273042329634L)
                },
                new ArcPathDefinition[] {
                        new ArcPathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 50000L, -27273042329606L, -27273042329628L)
                },
                // Paths list
                new PathData[] {
                        new PathData(
                                new byte[]{1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0},
                                new long[]{ -27273042329615L,
                                        -27273042329630L,
                                        -27273042329622L,
                                        -27273042329626L,
                                        -27273042329606L,
                                        -27273042329609L,
                                        -27273042329623L,
                                        -27273042329626L,
                                        -27273042329616L,
                                        -27273042329630L,
                                        -27273042329624L,
                                        -27273042329607L,
                                        -27273042329616L,
                                        -27273042329617L,
                                        -27273042329623L,
                                        -27273042329627L,
                                        -27273042329606L,
                                        -27273042329611L,
                                        -27273042329622L,
                                        -27273042329627L,
                                        -27273042329615L,
                                        -27273042329617L,
                                        -27273042329621L,
                                        -27273042329607L
                                },
                                0L,
                                0L,
                                (byte) 1,
                                true,
                                true
                        )

                },
                new GeometryPoint(-27273042329621L, -27273042329626L),
                new GeometryPoint(-27273042329624L, -27273042329627L)
        );
    }
}
