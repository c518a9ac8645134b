package com.aspose.filter.pixel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** A tone curve of evenly spaced points, interpolated linearly over the 256 input levels. */
class CurveLookupTableTest {

    @Test
    void interpolatesBetweenEvenlySpacedPoints() {
        byte[] table = new CurveLookupTable(new int[] {0, 200}).getTable();
        assertEquals(0, table[0] & 0xff);
        assertEquals(40, table[51] & 0xff);    // 51/255 = 0.2 of the way to 200
        assertEquals(200, table[255] & 0xff);
    }

    @Test
    void inverseCurveAndMiddlePoint() {
        byte[] inverse = new CurveLookupTable(new int[] {255, 0}).getTable();
        assertEquals(204, inverse[51] & 0xff);  // 255 - 0.2 * 255
        // Three points sit at inputs 0, 127.5 and 255; input 255 takes the last point.
        byte[] bent = new CurveLookupTable(new int[] {0, 100, 150}).getTable();
        assertEquals(130, bent[204] & 0xff);    // 204 * 2 / 255 = 1.6 -> 100 + 0.6 * 50
        assertEquals(150, bent[255] & 0xff);
    }
}
