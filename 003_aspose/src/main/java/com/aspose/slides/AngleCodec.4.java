package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IndexMath;

/**
 * Each write method turns integer values into milliseconds or minutes on ArgumentInfo items, and
 * the matching read method turns them back. The common step is 216 units to 1000 ms, so 21600
 * becomes 100000 ms.
 */
class AngleCodec {

    private static void writeTimeScaled(float scale, float limit, ArgumentInfo[] items, int[] values) {
        int count = IndexMath.min(items.length, values.length);
        for (int i = 0; i < count; i++) {
            // When scale <= limit the factor is 1, so 21600 gives 100000 ms. min(limit, scale)
            // never exceeds scale, so scale/min is at least 1: with scale 2 and limit 1, 21600
            // gives 200000. A zero scale or limit makes the divisor zero.
            items[i].setMilliseconds((long) ValueConverter.toInt64(IndexMath.roundToEven((double) (values[i] * 1000.0 / 216.0 * (double) scale / (double) IndexMath.min(limit, scale))), 14));
        }
    }

    private static int[] readTimeScaled(float scale, float limit, ArgumentInfo[] items) {
        // Reads return at most 8 values, while writes stop at the shorter of items and values.
        int count = IndexMath.min(items.length, 8);
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = ValueConverter.toInt32(IndexMath.roundToEven((double) (items[i].getMilliseconds() / 1000.0F * 216.0F / scale * IndexMath.min(limit, scale))), 14);
        }
        return values;
    }

    private static void writeComplementTime(float scale, float limit, ArgumentInfo[] items, int[] values) {
        int count = IndexMath.min(items.length, values.length);
        for (int i = 0; i < count; i++) {
            items[i].setMilliseconds((long) ValueConverter.toInt64(IndexMath.roundToEven((double) ((21600 - values[i]) * 1000.0 / 216.0 * (double) scale / (double) IndexMath.min(limit, scale))), 14));
        }
    }

    private static int[] readComplementTime(float scale, float limit, ArgumentInfo[] items) {
        int count = IndexMath.min(items.length, 8);
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = ValueConverter.toInt32(IndexMath.roundToEven((double) (21600.0F - items[i].getMilliseconds() / 1000.0F * 216.0F / scale * IndexMath.min(limit, scale))), 14);
        }
        return values;
    }

    private static void writeWrappedAngles(float scale, float limit, ArgumentInfo[] items, int[] values) {
        int count = IndexMath.min(items.length, values.length);
        for (int i = 0; i < count; i++) {
            // Each value is an angle times 65536. Java's % keeps the sign of the dividend, so -90
            // * 65536 comes out as -90, and the next step moves it to 270.
            items[i].setMinutes((float) ValueConverter.toInt64(IndexMath.roundToEven((double) ((float) values[i] / 65536.0F % 360.0F)), 14));
            if (items[i].getMinutes() < 0.0F) {
                items[i].setMinutes(items[i].getMinutes() + 360.0F);
            }
        }
    }

    private static int[] readWrappedAngles(float scale, float limit, ArgumentInfo[] items) {
        int count = IndexMath.min(items.length, 8);
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = ValueConverter.toInt32(IndexMath.roundToEven((double) (items[i].getMinutes() * 65536.0F)), 14);
        }
        return values;
    }

    private static void writeReversedAngles(float scale, float limit, ArgumentInfo[] items, int[] values) {
        int count = IndexMath.min(items.length, values.length);
        int mirrorIndex = 0;
        for (int i = count - 1; i >= 0; i--) {
            // Items are filled in reverse order, so with three values items[0] takes values[2].
            // readReversedAngles reverses the same way.
            items[mirrorIndex].setMinutes(values[i] % 360);
            if (items[mirrorIndex].getMinutes() < 0.0F) {
                items[mirrorIndex].setMinutes(items[mirrorIndex].getMinutes() + 360.0F);
            }
            mirrorIndex++;
        }
    }

    private static int[] readReversedAngles(float scale, float limit, ArgumentInfo[] items) {
        int count = IndexMath.min(items.length, 8);
        int[] values = new int[count];
        int mirrorIndex = 0;
        for (int i = count - 1; i >= 0; i--) {
            values[mirrorIndex] = ValueConverter.toInt32(IndexMath.roundToEven((double) items[i].getMinutes()), 14);
            mirrorIndex++;
        }
        return values;
    }

    private static void writeOffsetScaled(float scale, float limit, ArgumentInfo[] items, int[] values) {
        int count = IndexMath.min(items.length, values.length);
        for (int i = 0; i < count; i++) {
            // The offset of 15510 means value 15510 maps to 0 ms and 15726 maps to 500 ms.
            items[i].setMilliseconds((long) ValueConverter.toInt64(IndexMath.roundToEven((double) ((values[i] - 15510) * 500.0 / 216.0)), 14));
        }
    }

    private static int[] readOffsetScaled(float scale, float limit, ArgumentInfo[] items) {
        int count = IndexMath.min(items.length, 8);
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = ValueConverter.toInt32(IndexMath.roundToEven((double) (items[i].getMilliseconds() / 500.0F * 216.0F + 15510.0F)), 14);
        }
        return values;
    }

    /**
     * Needs at least three items and two values. Shorter arrays throw
     * ArrayIndexOutOfBoundsException.
     */
    private static void writeTriangleAngles(float scale, float limit, ArgumentInfo[] items, int[] values) {
        double radians = values[0] / 65536.0F / 180.0F * Math.PI;
        // The sine is stretched by limit and the cosine by scale. With equal scale and limit the
        // angle is unchanged, so values[0] = 45 * 65536 gives 45. A negative atan2 result is
        // shifted into [0, 360).
        items[0].setMinutes((float) ValueConverter.toInt64(IndexMath.roundToEven((double) (IndexMath.atan2((double) (IndexMath.sin(radians) * (double) limit), (double) ((double) IndexMath.cos(radians) * (double) scale)) / Math.PI * 180.0)), 14));
        if (items[0].getMinutes() < 0.0F) {
            items[0].setMinutes(items[0].getMinutes() + 360.0F);
        }

        // items[1] is the supplement of items[0], kept in [0, 360).
        items[1].setMinutes(180.0F - items[0].getMinutes());
        if (items[1].getMinutes() < 0.0F) {
            items[1].setMinutes(items[1].getMinutes() + 360.0F);
        }

        items[2].setMilliseconds((long) ValueConverter.toInt64(IndexMath.roundToEven((double) (values[1] * 1000.0 / 216.0)), 14));
    }

    private static int[] readTriangleAngles(float scale, float limit, ArgumentInfo[] items) {
        int[] values = new int[2];
        // atan returns angles between -90 and 90 degrees, so values[0] always lies in that range.
        // Dividing tan by limit and multiplying by scale undoes the stretch applied on write.
        values[0] = ValueConverter.toInt32(IndexMath.roundToEven((double) (IndexMath.atan((double) (IndexMath.tan(items[0].getMinutes() / 180.0F * Math.PI) / (double) limit * (double) scale)) * 65536.0 * 180.0 / Math.PI)), 14);
        values[1] = ValueConverter.toInt32(IndexMath.roundToEven((double) (items[2].getMilliseconds() / 1000.0F * 216.0F)), 14);
        return values;
    }

    private static void writeSphericalTriple(float scale, float limit, ArgumentInfo[] items, int[] values) {
        double radians = values[0] / 65536.0F / 180.0F * Math.PI;
        items[0].setMinutes((float) ValueConverter.toInt64(IndexMath.roundToEven((double) (IndexMath.atan2((double) (IndexMath.sin(radians) * (double) limit), (double) ((double) IndexMath.cos(radians) * (double) scale)) / Math.PI * 180.0)), 14));
        if (items[0].getMinutes() < 0.0F) {
            items[0].setMinutes(items[0].getMinutes() + 360.0F);
        }

        double secondRadians = values[1] / 65536.0F / 180.0F * Math.PI;
        // values[1] feeds both the angle in items[1] and the time in items[2]. readSphericalTriple
        // reads back only items[0] and items[2].
        items[1].setMinutes((float) ValueConverter.toInt64(IndexMath.roundToEven((double) (IndexMath.atan2((double) (IndexMath.sin(secondRadians) * (double) limit), (double) ((double) IndexMath.cos(secondRadians) * (double) scale)) / Math.PI * 180.0)), 14));
        if (items[1].getMinutes() < 0.0F) {
            items[1].setMinutes(items[1].getMinutes() + 360.0F);
        }

        items[2].setMilliseconds((long) ValueConverter.toInt64(IndexMath.roundToEven((double) (values[1] * 1000.0 / 216.0)), 14));
    }

    private static int[] readSphericalTriple(float scale, float limit, ArgumentInfo[] items) {
        int[] values = new int[2];
        values[0] = ValueConverter.toInt32(IndexMath.roundToEven((double) (IndexMath.atan((double) (IndexMath.tan(items[0].getMinutes() / 180.0F * Math.PI) / (double) limit * (double) scale)) * 65536.0 * 180.0 / Math.PI)), 14);
        values[1] = ValueConverter.toInt32(IndexMath.roundToEven((double) (items[2].getMilliseconds() * 216L / 1000.0F)), 14);
        return values;
    }

    private static void writePairScaled(float scale, float limit, ArgumentInfo[] items, int[] values) {
        // items[0] is stretched by limit/min, not scale/min; items[1] is not scaled.
        items[0].setMilliseconds((long) ValueConverter.toInt64(IndexMath.roundToEven((double) (values[0] * 1000.0 / 216.0 * (double) limit / (double) IndexMath.min(limit, scale))), 14));
        items[1].setMilliseconds((long) ValueConverter.toInt64(IndexMath.roundToEven((double) (values[1] * 1000.0 / 216.0)), 14));
    }

    private static int[] readPairScaled(float scale, float limit, ArgumentInfo[] items) {
        int[] values = new int[2];
        values[0] = ValueConverter.toInt32(IndexMath.roundToEven((double) (items[0].getMilliseconds() / 1000.0F * 216.0F / limit * IndexMath.min(limit, scale))), 14);
        values[1] = ValueConverter.toInt32(IndexMath.roundToEven((double) (items[1].getMilliseconds() * 216L / 1000.0F)), 14);
        return values;
    }

    private static void writeOffsetPair(float scale, float limit, ArgumentInfo[] items, int[] values) {
        // The indices cross: items[0] comes from values[1] and items[1] from values[0]. The
        // 2000/216 step is twice the usual one, so values[1] of 0 gives 100000 ms and 10800 gives
        // 0.
        items[0].setMilliseconds((long) ValueConverter.toInt64(IndexMath.roundToEven((double) ((10800 - values[1]) * 2000.0 / 216.0)), 14));
        items[1].setMilliseconds((long) ValueConverter.toInt64(IndexMath.roundToEven((double) ((21600 - values[0]) * 1000.0 / 216.0 * (double) scale / (double) IndexMath.min(limit, scale))), 14));
    }

    private static int[] readOffsetPair(float scale, float limit, ArgumentInfo[] items) {
        int[] values = new int[2];
        values[0] = ValueConverter.toInt32(IndexMath.roundToEven((double) (21600.0F - items[1].getMilliseconds() / 1000.0F * 216.0F / scale * IndexMath.min(limit, scale))), 14);
        values[1] = ValueConverter.toInt32(IndexMath.roundToEven((double) (10800.0F - items[0].getMilliseconds() / 2000.0F * 216.0F)), 14);
        return values;
    }

    private static void writeSwappedPair(float scale, float limit, ArgumentInfo[] items, int[] values) {
        items[0].setMilliseconds((long) ValueConverter.toInt64(IndexMath.roundToEven((double) ((10800 - values[1]) * 2000.0 / 216.0)), 14));
        items[1].setMilliseconds((long) ValueConverter.toInt64(IndexMath.roundToEven((double) (values[0] * 1000.0 / 216.0 * (double) scale / (double) IndexMath.min(limit, scale))), 14));
    }

    private static int[] readSwappedPair(float scale, float limit, ArgumentInfo[] items) {
        int[] values = new int[2];
        values[0] = ValueConverter.toInt32(IndexMath.roundToEven((double) (items[1].getMilliseconds() / 1000.0F * 216.0F / scale * IndexMath.min(limit, scale))), 14);
        values[1] = ValueConverter.toInt32(IndexMath.roundToEven((double) (10800.0F - items[0].getMilliseconds() / 2000.0F * 216.0F)), 14);
        return values;
    }

    private static void writeAltPair(float scale, float limit, ArgumentInfo[] items, int[] values) {
        items[0].setMilliseconds((long) ValueConverter.toInt64(IndexMath.roundToEven((double) ((10800 - values[1]) * 2000.0 / 216.0)), 14));
        items[1].setMilliseconds((long) ValueConverter.toInt64(IndexMath.roundToEven((double) ((21600 - values[0]) * 1000.0 / 216.0 * (double) limit / (double) IndexMath.min(limit, scale))), 14));
    }

    private static int[] readAltPair(float scale, float limit, ArgumentInfo[] items) {
        int[] values = new int[2];
        values[0] = ValueConverter.toInt32(IndexMath.roundToEven((double) (21600.0F - items[1].getMilliseconds() / 1000.0F * 216.0F / limit * IndexMath.min(limit, scale))), 14);
        values[1] = ValueConverter.toInt32(IndexMath.roundToEven((double) (10800.0F - items[0].getMilliseconds() / 2000.0F * 216.0F)), 14);
        return values;
    }

    private static void writeAltSwappedPair(float scale, float limit, ArgumentInfo[] items, int[] values) {
        items[0].setMilliseconds((long) ValueConverter.toInt64(IndexMath.roundToEven((double) ((10800 - values[1]) * 2000.0 / 216.0)), 14));
        items[1].setMilliseconds((long) ValueConverter.toInt64(IndexMath.roundToEven((double) (values[0] * 1000.0 / 216.0 * (double) limit / (double) IndexMath.min(limit, scale))), 14));
    }

    private static int[] readAltSwappedPair(float scale, float limit, ArgumentInfo[] items) {
        int[] values = new int[2];
        values[0] = ValueConverter.toInt32(IndexMath.roundToEven((double) (items[1].getMilliseconds() / 1000.0F * 216.0F / limit * IndexMath.min(limit, scale))), 14);
        values[1] = ValueConverter.toInt32(IndexMath.roundToEven((double) (10800.0F - items[0].getMilliseconds() / 2000.0F * 216.0F)), 14);
        return values;
    }

    private static void writeSingleScaled(float scale, float limit, ArgumentInfo[] items, int[] values) {
        items[0].setMilliseconds((long) ValueConverter.toInt64(IndexMath.roundToEven((double) (values[0] * 1000.0 / 216.0 * (double) scale / (double) IndexMath.min(limit, scale))), 14));
        // items[1] gets a fixed value whatever the input. readSingleScaled returns one value and
        // never reads items[1].
        items[1].setMilliseconds(115470L);
    }

    private static int[] readSingleScaled(float scale, float limit, ArgumentInfo[] items) {
        int[] values = new int[1];
        values[0] = ValueConverter.toInt32(IndexMath.roundToEven((double) (items[0].getMilliseconds() / 1000.0F * 216.0F / scale * IndexMath.min(limit, scale))), 14);
        return values;
    }

    private static void writeConstantPair(float scale, float limit, ArgumentInfo[] items, int[] values) {
        // Both items get fixed values; values, scale and limit are not used.
        items[0].setMilliseconds(105146L);
        items[1].setMilliseconds(110557L);
    }

    /**
     * Returns an empty array without reading items.
     */
    private static int[] readEmpty(float scale, float limit, ArgumentInfo[] items) {
        return new int[0];
    }

    private static void writeInvertedPair(float scale, float limit, ArgumentInfo[] items, int[] values) {
        // Unlike the crossed pairs, items[0] here comes from values[0].
        items[0].setMilliseconds((long) ValueConverter.toInt64(IndexMath.roundToEven((double) ((10800 - values[0]) * 2000.0 / 216.0)), 14));
        items[1].setMilliseconds((long) ValueConverter.toInt64(IndexMath.roundToEven((double) (values[1] * 1000.0 / 216.0 * (double) limit / (double) IndexMath.min(limit, scale))), 14));
    }

    private static int[] readInvertedPair(float scale, float limit, ArgumentInfo[] items) {
        int[] values = new int[2];
        values[0] = ValueConverter.toInt32(IndexMath.roundToEven((double) (10800.0F - items[0].getMilliseconds() / 2000.0F * 216.0F)), 14);
        values[1] = ValueConverter.toInt32(IndexMath.roundToEven((double) (items[1].getMilliseconds() / 1000.0F * 216.0F / limit * IndexMath.min(limit, scale))), 14);
        return values;
    }

    private static void writeTriangleSolved(float scale, float limit, ArgumentInfo[] items, int[] values) {
        double minimum = (double) IndexMath.min(scale, limit);
        // items[0] must be set before items[1], because items[1] is a rounded total minus
        // items[0]. With scale equal to limit, values 0 and 10800 give items[0] = 0 and items[1] =
        // 100000 - 0 = 100000.
        items[0].setMilliseconds((long) ValueConverter.toInt64(IndexMath.roundToEven((double) ((2 * values[1] - values[0] - 21600) * 1000.0 / 216.0 * (double) limit / minimum)), 14));
        items[1].setMilliseconds((long) ValueConverter.toInt64(IndexMath.roundToEven((double) (2 * (values[1] - values[0]) * 1000.0 / 216.0 * (double) limit / minimum)), 14) - items[0].getMilliseconds());
        // If values[2] is larger than 21600 in magnitude, the square root in ratio gets a negative
        // argument.
        double radius = values[2];
        // 4.6656E08 is 21600 squared
        double ratio = IndexMath.sqrt(4.6656E08 - radius * radius) / 21600.0;
        // For |values[2]| up to 21600, sqrt(1 - ratio * ratio) equals |values[2]| / 21600. So
        // 10800 gives a ratio of about 0.866, a factor of 0.5 and 50000 ms before scaling. This
        // item scales by scale/minimum, while the two above scale by limit/minimum.
        items[2].setMilliseconds((long) ValueConverter.toInt64(IndexMath.roundToEven((double) (IndexMath.sqrt(1.0 - ratio * ratio) * 100000.0 * (double) scale / minimum)), 14));
    }

}
