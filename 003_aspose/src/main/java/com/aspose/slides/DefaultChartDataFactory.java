/*
 * Builds a fixed ShapeGeometry2 with no adjust values or formulas, made of two PathData entries on
 * a 10 by 10 coordinate space. The first has 12 coordinate values and the second has 8. The two
 * paths differ in their byte argument and in the order of their two boolean flags.
 */
package com.aspose.slides;

class DefaultChartDataFactory {
    public static ShapeGeometry2 createGeometry() {
        // Creates a new geometry and new arrays on every call, so separate callers never share one
        // instance.
        return new ShapeGeometry2(
                new AdjustValue[0],
                new GeometryFormula[0],
                null,
                null,
                new PathData[]
                        {
                                new PathData(
                                        new byte[]{1, 2, 1, 2, 1, 2},
                                        new long[]{0, 0, 10, 10, 0, 10, 10, 0, 5,
                                                0, 5, 10},
                                        10,
                                        10,
                                        (byte) 0,
                                        true,
                                        false),
                                new PathData(
                                        new byte[]{1, 2, 2, 2, 0},
                                        new long[]{0, 0, 0, 10, 10, 10, 10, 0},
                                        10,
                                        10,
                                        (byte) 1,
                                        false,
                                        true)},
                null,
                null);
    }
}
