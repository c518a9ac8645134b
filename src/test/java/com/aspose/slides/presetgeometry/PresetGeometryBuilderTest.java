/*
 * Builds the path of a preset shape from a ShapeContext that gives a position and an extent. The
 * test flattens that path and compares the point lists against coordinates worked out from the
 * guide values. points copies each figure's points into x/y pairs. assertPoints compares the
 * number of points and then each coordinate within 1e-3, naming the point index in any failure
 * message.
 */
package com.aspose.slides.presetgeometry;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** A preset shape's path, built from its guide values and mapped into the shape's frame. */
class PresetGeometryBuilderTest {

    private static double[][] points(Constraint figure) {
        double[][] result = new double[figure.pointCount()][];
        for (int i = 0; i < result.length; i++) {
            result[i] = new double[] {figure.getPoint(i).getX(), figure.getPoint(i).getY()};
        }
        return result;
    }

    private static void assertPoints(double[][] expected, Constraint figure) {
        double[][] actual = points(figure);
        assertEquals(expected.length, actual.length);
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], actual[i][0], 1e-3, "x of point " + i);
            assertEquals(expected[i][1], actual[i][1], 1e-3, "y of point " + i);
        }
    }

    @Test
    void guidesPlaceTheTriangleAndBarAndTheOffsetMovesEveryPoint() {
        // With width 800 and height 400 the guides give b = 50, c = 350, d = 250, e = 550,
        // j = 287.5 and k = 325; the shape sits at (100, 20).
        ShapeContext context = new ShapeContext(new LinePosition(100, 20), new Extent(800, 400), 0);
        PresetGeometryBuilder preset = new PresetGeometryBuilder(context);
        PathFigureList[] segments = preset.buildPath().flatten(800);

        // The flattened path has four segments, and only the first, which holds three figures, is
        // checked in detail.
        assertEquals(4, segments.length);
        List<Constraint> first = new ArrayList<Constraint>();
        for (Constraint figure : segments[0]) {
            first.add(figure);
        }
        assertEquals(3, first.size());
        // The frame rectangle: the offset (100, 20) added to the corners (0, 0) and (800, 400)
        // gives (100, 20) to (900, 420).
        assertPoints(new double[][] {{100, 20}, {900, 20}, {900, 420}, {100, 420}}, first.get(0));
        // The triangle: the tip is 100 + k = 425 and 20 + 400 / 2 = 220. The base is at 100 + e =
        // 650, with y values 20 + b = 70 and 20 + c = 370.
        assertPoints(new double[][] {{425, 220}, {650, 70}, {650, 370}}, first.get(1));
        // The bar runs from 100 + j = 387.5 to 100 + d = 350, between y values 20 + b = 70 and 20
        // + c = 370.
        assertPoints(new double[][] {{387.5, 70}, {350, 70}, {350, 370}, {387.5, 370}}, first.get(2));
    }
}
