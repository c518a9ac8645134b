/*
 * Builds one fixed ShapeGeometry2 from constant data and returns a new object on each call. The
 * data is an empty adjust-value array, eight formulas, four connection sites, a null argument,
 * four path entries and two corner points. Every long reference uses the encoding that
 * GeometryShapeConverter.resolveFormulaRef reads. Values from -27273042329612 downward index this
 * formula array, and -27273042329601 to -27273042329611 index guideNames.
 */
package com.aspose.slides;

/**
 * Factory: default geometry definition.
 */
class DefaultGeometryFactory2 {

    /**
     * With no adjust values, none of these references can fall in the adjust-value range of
     * resolveFormulaRef. Traced through that method, -27273042329612 gives formulas[0] (dx2),
     * -27273042329613 gives g9, -27273042329614 gives g10, -27273042329615 gives g11 and
     * -27273042329616 gives g12.
     */
    public static ShapeGeometry2 createDefaultGeometry() {
        // The connection-site angles -27273042329617, -27273042329618 and -27273042329619 resolve
        // to formulas[5], [6] and [7] (cd4, cd2, 3cd4), and the first site's angle 0 is written as
        // a literal number. The last GeometryFormula argument is true only for those three
        // entries.
        return new ShapeGeometry2(
                new AdjustValue[0],
                new GeometryFormula[] {
                        new GeometryFormula("dx2", (byte) 0, -27273042329604L, 3L, 8L, false),
                        new GeometryFormula("g9", (byte) 1, -27273042329607L, 0L, -27273042329612L, false),
                        new GeometryFormula("g10", (byte) 1, -27273042329607L, -27273042329612L, 0L, false),
                        new GeometryFormula("g11", (byte) 1, -27273042329606L, 0L, -27273042329612L, false),
                        new GeometryFormula("g12", (byte) 1, -27273042329606L, -27273042329612L, 0L, false),
                        new GeometryFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                        new GeometryFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                        new GeometryFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
                },
                new GeometryConnectionSite[] {
                        new GeometryConnectionSite(-27273042329610L, -27273042329607L, 0L),
                        new GeometryConnectionSite(-27273042329606L, -27273042329611L, -27273042329617L),
                        new GeometryConnectionSite(-27273042329608L, -27273042329607L, -27273042329618L),
                        new GeometryConnectionSite(-27273042329606L, -27273042329609L, -27273042329619L),
                                },
                null,
                new PathData[] {
                        new PathData(new byte[] { (byte) 1, (byte) 2, (byte) 2, (byte) 2, (byte) 0, (byte) 1, (byte) 2, (byte) 2, (byte) 0 },
                                new long[] {-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L, -27273042329615L, -27273042329607L, -27273042329616L, -27273042329613L, -27273042329616L, -27273042329614L },
                                0L, 0L, (byte) 1, false, false),
                        new PathData(new byte[] { (byte) 1, (byte) 2, (byte) 2, (byte) 0 },
                                new long[] {-27273042329615L, -27273042329607L, -27273042329616L, -27273042329613L, -27273042329616L, -27273042329614L },
                                0L, 0L, (byte) 4, false, false),
                        new PathData(new byte[] { (byte) 1, (byte) 2, (byte) 2, (byte) 0 },
                                new long[] {-27273042329615L, -27273042329607L, -27273042329616L, -27273042329613L, -27273042329616L, -27273042329614L },
                                0L, 0L, (byte) 0, true, false),
                        new PathData(new byte[] { (byte) 1, (byte) 2, (byte) 2, (byte) 2, (byte) 0 },
                                new long[] {-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L },
                                0L, 0L, (byte) 0, true, true),
                                },
                new GeometryPoint(-27273042329608L, -27273042329609L),
                new GeometryPoint(-27273042329610L, -27273042329611L));
    }
}
