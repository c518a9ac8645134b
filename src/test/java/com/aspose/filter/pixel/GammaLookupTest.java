/*
 * Builds the 256-entry byte table of GammaLookup for 1.2 and -0.1. Each level is scaled by 1.2,
 * about 25 is taken off, and the result is rounded and clamped to 0..255.
 */
package com.aspose.filter.pixel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GammaLookupTest {

    @Test
    void tableRoundsScaledValuesAndClampsToByteRange() {
        byte[] table = new GammaLookup(1.2f, -0.1f).getTable();
        assertEquals(256, table.length);
        assertEquals(0, table[0] & 0xff);      // -25 clamps to 0
        assertEquals(95, table[100] & 0xff);   // 120 - 25
        assertEquals(255, table[255] & 0xff);  // 306 - 25 clamps to 255
    }
}
