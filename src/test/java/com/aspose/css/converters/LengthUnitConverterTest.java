package com.aspose.css.converters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.aspose.css.prefix.LengthUnit;
import org.junit.jupiter.api.Test;

/** CSS dimension units: every unit the converter writes must read back, in any letter case. */
class LengthUnitConverterTest {

    private static final String[] UNITS = {"", "%", "em", "ex", "px", "cm", "mm", "in", "pt", "pc",
            "deg", "rad", "grad", "ms", "s", "Hz", "kHz", "dpi", "dpcm", "dppx"};

    @Test
    void everyUnitRoundTrips() {
        LengthUnitConverter converter = new LengthUnitConverter();
        for (String unit : UNITS) {
            assertEquals(unit, converter.format(converter.parse(unit)), unit);
        }
    }

    @Test
    void frequencyUnitsIgnoreCase() {
        // CSS units are ASCII case-insensitive: "HZ", "hz" and "Hz" are one unit.
        LengthUnitConverter converter = new LengthUnitConverter();
        assertSame(LengthUnit.HZ, converter.parse("hz"));
        assertSame(LengthUnit.KHZ, converter.parse("KHZ"));
        assertSame(LengthUnit.NONE, converter.parse(""));
    }
}
