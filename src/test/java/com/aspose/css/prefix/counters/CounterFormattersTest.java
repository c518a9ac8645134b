/*
 * Builds custom counter styles on a FaceInfo, turns each into a CounterFormatter with
 * toDescriptor, and checks the text written for small values. A cyclic (REPEATING) style picks a
 * symbol by position modulo the symbol count, so zero and negative values wrap around. An additive
 * style writes decimal digits when its weights cannot add up exactly to the value.
 */
package com.aspose.css.prefix.counters;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.css.prefix.Accumulator;
import com.aspose.css.prefix.FaceCache;
import com.aspose.css.prefix.FaceInfo;
import org.junit.jupiter.api.Test;

/** Counter styles format values the symbols cannot write through their fallback, decimal. */
class CounterFormattersTest {

    /**
     * Each style gets the same name and its own fresh cache, so the tests differ only in style and
     * symbols.
     */
    private static FaceInfo face(FaceInfo.FaceStyle style) {
        FaceInfo info = new FaceInfo("custom");
        info.setStyle(style);
        info.setCache(new FaceCache(new Accumulator()));
        return info;
    }

    @Test
    void cyclicStyleWrapsNegativeValues() {
        FaceInfo info = face(FaceInfo.FaceStyle.REPEATING);
        info.addNames("\\61", "\\62", "\\63");
        CounterFormatter formatter = info.toDescriptor();
        assertEquals("a", formatter.format(1));
        // With three symbols and 1 giving the first one, 0 steps back to the last symbol and -1 to
        // the second, counting modulo 3.
        assertEquals("c", formatter.format(0));
        assertEquals("b", formatter.format(-1));
    }

    @Test
    void additiveStyleFallsBackWhenSymbolsCannotWriteTheValue() {
        FaceInfo info = face(FaceInfo.FaceStyle.ADDITIVE);
        info.addCodePoints(5, "\\76", 2, "\\74", 0, "\\7a");
        CounterFormatter formatter = info.toDescriptor();
        // Weights 5 and 2 are used from the largest down: 7 = 5 + 2 gives "vt", and 0 has its own
        // symbol. For 1, and for 8 (5 + 2 leaves 1), no weight fits what is left, so the decimal
        // fallback is written.
        assertEquals("vt", formatter.format(7));
        assertEquals("z", formatter.format(0));
        assertEquals("1", formatter.format(1));
        assertEquals("8", formatter.format(8));
    }
}
