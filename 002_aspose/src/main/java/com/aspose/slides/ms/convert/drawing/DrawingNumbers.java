package com.aspose.slides.ms.convert.drawing;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Formats numbers the way the runtime's default ToString does for the drawing value types:
 * shortest round-trip digits, no trailing ".0", exponent as E+XX for very large or small values.
 */
final class DrawingNumbers {
    private DrawingNumbers() {
    }

    /**
     * float.Equals: NaN equals NaN, and 0 equals -0.
     */
    static boolean same(float a, float b) {
        return a == b || (Float.isNaN(a) && Float.isNaN(b));
    }

    /**
     * A hash that agrees with same: -0 hashes like 0.
     */
    static int hash(float value) {
        return value == 0f ? 0 : Float.hashCode(value);
    }

    static String format(float value) {
        if (Float.isNaN(value)) {
            return "NaN";
        }
        if (Float.isInfinite(value)) {
            return value > 0 ? "\u221E" : "-\u221E";
        }
        return formatDigits(new BigDecimal(Float.toString(value)));
    }

    private static String formatDigits(BigDecimal d) {
        if (d.signum() == 0) {
            return "0";
        }
        d = d.stripTrailingZeros();
        int exponent = d.precision() - d.scale() - 1;
        if (exponent >= 15 || exponent < -5) {
            BigDecimal mantissa = d.movePointLeft(exponent).stripTrailingZeros();
            return mantissa.toPlainString() + "E" + (exponent < 0 ? "-" : "+")
                    + String.format(Locale.ROOT, "%02d", Math.abs(exponent));
        }
        return d.toPlainString();
    }
}
