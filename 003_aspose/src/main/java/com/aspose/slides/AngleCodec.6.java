package com.aspose.slides;

import com.aspose.slides.internal.openxml.BidirectionalMap;
import com.aspose.slides.internal.conversion.Conversions;
import com.aspose.slides.ms.System.MathExtensions;
import com.aspose.slides.ms.System.ReusableBase;

/**
 * Reader/writer pairs that convert between an adjust-value array and an
 * integer angle array, scaling by 216 per 1000 (or 2000) adjust units.
 * Some pairs also scale by the shape's width or height relative to the
 * smaller of the two.
 */
class AngleCodec {

    // Maps byte keys to integer values.
    static final BidirectionalMap<Byte, Integer> byteIntMap;

    /**
     * Each reader turns one shape kind's adjust values into its angle array. Width and height are
     * passed even where a pair ignores them.
     */
    private abstract static class AngleReader extends ReusableBase {
        public abstract int[] compute(float shapeWidth, float shapeHeight, AdjustValue[] values);
    }

    /**
     * A writer is the inverse of its matching reader. It takes the angle array that reader returns
     * and overwrites the same adjust-value slots, so both must agree on array length and slot
     * order.
     */
    private abstract static class AngleWriter extends ReusableBase {
        public abstract void apply(float shapeWidth, float shapeHeight, AdjustValue[] values, int[] angles);
    }

    /**
     * No slot is read. The empty result means this kind exposes no angles.
     */
    private static int[] readEmpty2(float width, float height, AdjustValue[] values) {
        return new int[0];
    }

    /**
     * The angles are ignored and the three slots are always reset to the same fixed values, so a
     * later read does not reflect the caller's angles.
     */
    private static void writeDefaultSet(float width, float height, AdjustValue[] values, int[] angles) {
        values[0].setMilliseconds(19098L);
        values[1].setMilliseconds(105146L);
        values[2].setMilliseconds(110557L);
    }

    /**
     * Writing then reading returns the same angle. One angle unit is about 4.63 adjust units, so
     * reading then writing can move a stored value by up to about 2.3.
     */
    private static void writeAngle(float width, float height, AdjustValue[] values, int[] angles) {
        // writeMilliseconds = round((10800 - angle) * 1000 / 216)
        values[0].setMilliseconds(Conversions.toLong(MathExtensions.round((10800 - angles[0]) * 1000d / 216), 14));
    }

    /**
     * The angle is mirrored around 10800: adjust 0 reads as 10800 and 50000 reads as 0.
     */
    private static int[] readAngle(float width, float height, AdjustValue[] values) {
        int[] angles = new int[1];
        angles[0] = 10800 - Conversions.toInt(MathExtensions.round(values[0].getMilliseconds() / 1000f * 216), 14);
        return angles;
    }

    private static void writeTriplet(float width, float height, AdjustValue[] values, int[] angles) {
        // writeMilliseconds = round(angle * 1000 / 216)
        values[0].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[0] * 1000d / 216), 14));
        // writeMilliseconds = round(angle * 2000 / 216)
        values[1].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[1] * 2000d / 216), 14));
        // writeMilliseconds = round((21600 - angle) * 1000 / 216)
        values[2].setMilliseconds(Conversions.toLong(MathExtensions.round((21600 - angles[2]) * 1000d / 216), 14));
    }

    /**
     * The scale is 216 angle units per 1000 adjust units, so 50000 reads as 10800 and 100000 as
     * 21600. Slots divided by 2000 give half the angle per adjust unit, so 100000 reads as 10800
     * there.
     */
    private static int[] readTriplet(float width, float height, AdjustValue[] values) {
        int[] angles = new int[3];
        angles[0] = Conversions.toInt(MathExtensions.round(values[0].getMilliseconds() / 1000f * 216), 14);
        angles[1] = Conversions.toInt(MathExtensions.round(values[1].getMilliseconds() / 2000f * 216), 14);
        angles[2] = 21600 - Conversions.toInt(MathExtensions.round(values[2].getMilliseconds() / 1000f * 216), 14);
        return angles;
    }

    private static void writeMirroredTriplet(float width, float height, AdjustValue[] values, int[] angles) {
        // writeMilliseconds = round(angle * 1000 / 216)
        values[0].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[0] * 1000d / 216), 14));
        // writeMilliseconds = round((21600 - angle) * 2000 / 216)
        values[1].setMilliseconds(Conversions.toLong(MathExtensions.round((21600 - angles[1]) * 2000d / 216), 14));
        // writeMilliseconds = round(angle * 1000 / 216)
        values[2].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[2] * 1000d / 216), 14));
    }

    private static int[] readMirroredTriplet(float width, float height, AdjustValue[] values) {
        int[] angles = new int[3];
        angles[0] = Conversions.toInt(MathExtensions.round(values[0].getMilliseconds() / 1000f * 216), 14);
        angles[1] = 21600 - Conversions.toInt(MathExtensions.round(values[1].getMilliseconds() / 2000f * 216), 14);
        angles[2] = Conversions.toInt(MathExtensions.round(values[2].getMilliseconds() / 1000f * 216), 14);
        return angles;
    }

    private static void writePair(float width, float height, AdjustValue[] values, int[] angles) {
        // writeMilliseconds = round(angle * 1000 / 216)
        values[0].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[1] * 1000d / 216), 14));
        // writeMilliseconds = round((10800 - angle) * 2000 / 216)
        values[1].setMilliseconds(Conversions.toLong(MathExtensions.round((10800 - angles[0]) * 2000d / 216), 14));
    }

    /**
     * The slots are crossed: angle 0 comes from values[1] on the 2000 scale and angle 1 from
     * values[0]. writePair and writeMirroredPair use the same crossing.
     */
    private static int[] readPair(float width, float height, AdjustValue[] values) {
        int[] angles = new int[2];
        angles[0] = 10800 - Conversions.toInt(MathExtensions.round(values[1].getMilliseconds() / 2000f * 216), 14);
        angles[1] = Conversions.toInt(MathExtensions.round(values[0].getMilliseconds() / 1000f * 216), 14);
        return angles;
    }

    private static void writeMirroredPair(float width, float height, AdjustValue[] values, int[] angles) {
        // writeMilliseconds = round((21600 - angle) * 1000 / 216)
        values[0].setMilliseconds(Conversions.toLong(MathExtensions.round((21600 - angles[1]) * 1000d / 216), 14));
        // writeMilliseconds = round((10800 - angle) * 2000 / 216)
        values[1].setMilliseconds(Conversions.toLong(MathExtensions.round((10800 - angles[0]) * 2000d / 216), 14));
    }

    private static int[] readMirroredPair(float width, float height, AdjustValue[] values) {
        int[] angles = new int[2];
        angles[0] = 10800 - Conversions.toInt(MathExtensions.round(values[1].getMilliseconds() / 2000f * 216), 14);
        angles[1] = 21600 - Conversions.toInt(MathExtensions.round(values[0].getMilliseconds() / 1000f * 216), 14);
        return angles;
    }

    private static void writeCenteredPair(float width, float height, AdjustValue[] values, int[] angles) {
        // writeMilliseconds = round((angle - 10800) * 1000 / 216)
        values[0].setMilliseconds(Conversions.toLong(MathExtensions.round((angles[0] - 10800) * 1000d / 216), 14));
        // writeMilliseconds = round((angle - 10800) * 1000 / 216)
        values[1].setMilliseconds(Conversions.toLong(MathExtensions.round((angles[1] - 10800) * 1000d / 216), 14));
    }

    private static int[] readCenteredPair(float width, float height, AdjustValue[] values) {
        int[] angles = new int[2];
        angles[0] = Conversions.toInt(MathExtensions.round(values[0].getMilliseconds() / 1000f * 216), 14) + 10800;
        angles[1] = Conversions.toInt(MathExtensions.round(values[1].getMilliseconds() / 1000f * 216), 14) + 10800;
        return angles;
    }

    private static void writeCenteredTriple(float width, float height, AdjustValue[] values, int[] angles) {
        // writeMilliseconds = round((angle - 10800) * 1000 / 216)
        values[0].setMilliseconds(Conversions.toLong(MathExtensions.round((angles[0] - 10800) * 1000d / 216), 14));
        // writeMilliseconds = round((angle - 10800) * 1000 / 216)
        values[1].setMilliseconds(Conversions.toLong(MathExtensions.round((angles[1] - 10800) * 1000d / 216), 14));
        // The third slot gets a constant no matter what the angle array holds.
        values[2].setMilliseconds(16667L);
    }

    /**
     * Only two angles are produced although the writer fills three slots. values[2] is never read
     * here.
     */
    private static int[] readCenteredTriple(float width, float height, AdjustValue[] values) {
        int[] angles = new int[2];
        angles[0] = Conversions.toInt(MathExtensions.round(values[0].getMilliseconds() / 1000f * 216), 14) + 10800;
        angles[1] = Conversions.toInt(MathExtensions.round(values[1].getMilliseconds() / 1000f * 216), 14) + 10800;
        return angles;
    }

    private static void writeQuad(float width, float height, AdjustValue[] values, int[] angles) {
        // writeMilliseconds = round(angle * 1000 / 216), in reverse order
        values[0].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[3] * 1000d / 216), 14));
        values[1].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[2] * 1000d / 216), 14));
        values[2].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[1] * 1000d / 216), 14));
        values[3].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[0] * 1000d / 216), 14));
    }

    /**
     * Slot order is reversed: angle i comes from values[3 - i], matching writeQuad.
     */
    private static int[] readQuad(float width, float height, AdjustValue[] values) {
        int[] angles = new int[4];
        for (int i = 0; i < angles.length; i++) {
            angles[i] = Conversions.toInt(MathExtensions.round(values[3 - i].getMilliseconds() / 1000f * 216), 14);
        }
        return angles;
    }

    private static void writeSextet(float width, float height, AdjustValue[] values, int[] angles) {
        // writeMilliseconds = round(angle * 1000 / 216), in reverse order
        values[0].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[5] * 1000d / 216), 14));
        values[1].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[4] * 1000d / 216), 14));
        values[2].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[3] * 1000d / 216), 14));
        values[3].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[2] * 1000d / 216), 14));
        values[4].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[1] * 1000d / 216), 14));
        values[5].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[0] * 1000d / 216), 14));
    }

    /**
     * Reversed as in readQuad: angle i comes from values[5 - i].
     */
    private static int[] readSextet(float width, float height, AdjustValue[] values) {
        int[] angles = new int[6];
        for (int i = 0; i < angles.length; i++) {
            angles[i] = Conversions.toInt(MathExtensions.round(values[5 - i].getMilliseconds() / 1000f * 216), 14);
        }
        return angles;
    }

    private static void writeOctet(float width, float height, AdjustValue[] values, int[] angles) {
        // writeMilliseconds = round(angle * 1000 / 216), in reverse order
        values[0].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[7] * 1000d / 216), 14));
        values[1].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[6] * 1000d / 216), 14));
        values[2].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[5] * 1000d / 216), 14));
        values[3].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[4] * 1000d / 216), 14));
        values[4].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[3] * 1000d / 216), 14));
        values[5].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[2] * 1000d / 216), 14));
        values[6].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[1] * 1000d / 216), 14));
        values[7].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[0] * 1000d / 216), 14));
    }

    /**
     * Reversed as in readQuad: angle i comes from values[7 - i].
     */
    private static int[] readOctet(float width, float height, AdjustValue[] values) {
        int[] angles = new int[8];
        for (int i = 0; i < angles.length; i++) {
            angles[i] = Conversions.toInt(MathExtensions.round(values[7 - i].getMilliseconds() / 1000f * 216), 14);
        }
        return angles;
    }

    /**
     * Three slots are stretched by the ratio of one side to the shorter side. For example, with
     * width 200, height 100 and angles[2] = 5400, the value is 25000 * 200 / 100 = 50000, and
     * readScaledQuad turns 50000 back into 5400. A zero width or height makes the minimum zero and
     * the ratio undefined, so both sizes must be positive.
     */
    private static void writeScaledQuad(float width, float height, AdjustValue[] values, int[] angles) {
        // writeMilliseconds = round((10800 - angle) * 2000 / 216 * height / min(height, width))
        values[0].setMilliseconds(Conversions.toLong(MathExtensions.round((10800 - angles[3]) * 2000d / 216 * height
                / MathExtensions.min(height, width)), 14));
        // writeMilliseconds = round((10800 - angle) * 1000 / 216 * height / min(height, width))
        values[1].setMilliseconds(Conversions.toLong(MathExtensions.round((10800 - angles[1]) * 1000d / 216 * height
                / MathExtensions.min(height, width)), 14));
        // writeMilliseconds = round(angle * 1000 / 216 * width / min(height, width))
        values[2].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[2] * 1000d / 216 * width
                / MathExtensions.min(height, width)), 14));
        // writeMilliseconds = round((10800 - angle) * 2000 / 216)
        values[3].setMilliseconds(Conversions.toLong(MathExtensions.round((10800 - angles[0]) * 2000d / 216), 14));
    }

    /**
     * This undoes writeScaledQuad's ratios slot by slot. values[3] is the only slot not scaled by
     * shape size.
     */
    private static int[] readScaledQuad(float width, float height, AdjustValue[] values) {
        int[] angles = new int[4];
        angles[0] = 10800 - Conversions.toInt(MathExtensions.round(values[3].getMilliseconds() / 2000f * 216), 14);
        angles[1] = 10800 - Conversions.toInt(MathExtensions.round(values[1].getMilliseconds() / 1000f * 216 /
                height * MathExtensions.min(width, height)), 14);
        angles[2] = Conversions.toInt(MathExtensions.round(values[2].getMilliseconds() / 1000f * 216 /
                width * MathExtensions.min(width, height)), 14);
        angles[3] = 10800 - Conversions.toInt(MathExtensions.round(values[0].getMilliseconds() / 2000f * 216 /
                height * MathExtensions.min(height, width)), 14);
        return angles;
    }

    /**
     * This uses the same slot layout as writeScaledQuad with width and height swapped in the
     * ratios.
     */
    private static void writeScaledQuadAlt(float width, float height, AdjustValue[] values, int[] angles) {
        // writeMilliseconds = round((10800 - angle) * 2000 / 216 * width / min(height, width))
        values[0].setMilliseconds(Conversions.toLong(MathExtensions.round((10800 - angles[3]) * 2000d / 216 * width
                / MathExtensions.min(height, width)), 14));
        // writeMilliseconds = round((10800 - angle) * 1000 / 216 * width / min(height, width))
        values[1].setMilliseconds(Conversions.toLong(MathExtensions.round((10800 - angles[1]) * 1000d / 216 * width
                / MathExtensions.min(height, width)), 14));
        // writeMilliseconds = round(angle * 1000 / 216 * height / min(height, width))
        values[2].setMilliseconds(Conversions.toLong(MathExtensions.round(angles[2] * 1000d / 216 * height
                / MathExtensions.min(height, width)), 14));
        // writeMilliseconds = round((10800 - angle) * 2000 / 216)
        values[3].setMilliseconds(Conversions.toLong(MathExtensions.round((10800 - angles[0]) * 2000d / 216), 14));
    }

    /**
     * This must stay paired with writeScaledQuadAlt, not writeScaledQuad. Mixing them scales by
     * the wrong side on non-square shapes.
     */
    private static int[] readScaledQuadAlt(float width, float height, AdjustValue[] values) {
        int[] angles = new int[4];
        angles[0] = 10800 - Conversions.toInt(MathExtensions.round(values[3].getMilliseconds() / 2000f * 216), 14);
        angles[1] = 10800 - Conversions.toInt(MathExtensions.round(values[1].getMilliseconds() / 1000f * 216 /
                width * MathExtensions.min(width, height)), 14);
        angles[2] = Conversions.toInt(MathExtensions.round(values[2].getMilliseconds() / 1000f * 216 /
                height * MathExtensions.min(width, height)), 14);
        angles[3] = 10800 - Conversions.toInt(MathExtensions.round(values[0].getMilliseconds() / 2000f * 216 /
                width * MathExtensions.min(width, height)), 14);
        return angles;
    }

}
