/*
 * Builds a fixed ShapeGeometry2 on every call: no adjust values, seven formulas, six connection
 * sites, null for the fourth argument, an empty path array and two points. Every call creates new
 * arrays and objects, so changing one result does not affect later calls.
 */
package com.aspose.slides;

class FunctionTableFactory {
    /**
     * The long constants are passed through as given; the first three formulas carry false as
     * their last argument and the remaining four carry true.
     */
    public static ShapeGeometry2 createDefaults() {
        return new ShapeGeometry2(
                new AdjustValue[] { },
                new GeometryFormula[] { new GeometryFormula("", (byte) 0, -27273042329603L, 7L, 12L, false),
                        new GeometryFormula("", (byte) 0, -27273042329602L, 7L, 12L, false),
                        new GeometryFormula("", (byte) 0, -27273042329603L, 11L, 12L, false),
                        new GeometryFormula("", (byte) 0, -27273042329601L, 3L, 4L, true),
                        new GeometryFormula("", (byte) 0, -27273042329601L, 1L, 2L, true),
                        new GeometryFormula("", (byte) 0, -27273042329601L, 1L, 4L, true),
                        new GeometryFormula("", (byte) 0, -27273042329602L, 1L, 12L, true) },
                new GeometryConnectionSite[] { new GeometryConnectionSite(-27273042329608L, -27273042329609L, -27273042329615L),
                        new GeometryConnectionSite(-27273042329608L, -27273042329607L, -27273042329616L),
                        new GeometryConnectionSite(-27273042329608L, -27273042329611L, -27273042329617L),
                        new GeometryConnectionSite(-27273042329606L, -27273042329611L, -27273042329617L),
                        new GeometryConnectionSite(-27273042329610L, -27273042329611L, -27273042329617L),
                        new GeometryConnectionSite(-27273042329606L, -27273042329607L, 0L) },
                null, new PathData[] {},
                new GeometryPoint(-27273042329618L, -27273042329612L),
                new GeometryPoint(-27273042329613L, -27273042329614L));
    }
}
