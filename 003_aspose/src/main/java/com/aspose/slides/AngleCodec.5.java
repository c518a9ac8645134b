package com.aspose.slides;

import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.internal.conversion.ValueConverter;

/**
 * Converts argument values in milliseconds to integer angle arrays and back, at 216 units per 1000
 * ms. Each getX builds an array from the arguments, and the matching setter writes the same values
 * back. Rounding in each direction means a round trip can drift by a few milliseconds.
 */
class AngleCodec {

    /**
     * Builds three angles, scaled by min/height so a non-square frame is measured against its
     * shorter side. A zero width or height makes the double arithmetic produce NaN or infinity
     * before conversion.
     */
    private static int[] getTripleA(float width, float height, ArgumentInfo[] arguments) {
        double min = IndexMath.min(width, height);
        // With a square frame and arguments 1000 and 500: angle1T = 216 + 21600 = 21816, angle2T =
        // 1500 * 0.216 / 2 = 162, so angles[1] = 21654 and angles[0] = 21492.
        double angle1T = arguments[0].getMilliseconds() * min / height * 216.0 / 1000.00 + 21600;
        double angle2T = (arguments[0].getMilliseconds() + arguments[1].getMilliseconds()) * min / height * 216.0 / 1000.00 / 2;
        int[] angles = new int[3];
        angles[1] = ValueConverter.toInt32(IndexMath.roundToEven(angle1T - angle2T), 14);
        // angles[0] is built from the already rounded angles[1], so angles[1] has to be computed
        // first. The result equals 21600 minus the second argument scaled.
        angles[0] = ValueConverter.toInt32(IndexMath.roundToEven(angles[1] - angle2T), 14);
        // Stays real only while |arguments[2]| * min / width is at most 100000; beyond that, the
        // square root of a negative gives NaN.
        double precalc = IndexMath.sqrt(1 - IndexMath.pow(arguments[2].getMilliseconds() * min / width / 100000.0, 2.0));
        // 4.6656E08 is 21600 squared, so this is 21600 * sqrt(1 - precalc²).
        angles[2] = ValueConverter.toInt32(IndexMath.roundToEven(IndexMath.sqrt(4.6656E08 - precalc * 21600.0 * (precalc * 21600.0))), 14);
        return angles;
    }

    /**
     * Reads angles[2] as 21600 minus the stored value, the form getTripleB produces.
     */
    private static void writeTriangleSolved(float width, float height, ArgumentInfo[] arguments, int[] angles) {
        double min = IndexMath.min(width, height);
        // arguments[0] must be written before arguments[1], because the next line subtracts it. In
        // the earlier example, 2 * 21654 - 21492 - 21600 = 216 gives 1000.
        arguments[0].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((2 * angles[1] - angles[0] - 21600) * 1000.00 / 216.0 * height / min), 14));
        // 2 * (21654 - 21492) = 324 gives the sum 1500. Subtracting arguments[0] leaves 500.
        arguments[1].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((2 * (angles[1] - angles[0])) * 1000.00 / 216.0 * height / min), 14) - arguments[0].getMilliseconds());
        double precalc = 21600 - angles[2];
        precalc = IndexMath.sqrt(4.6656E08 - precalc * precalc) / 21600.0;
        arguments[2].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven(IndexMath.sqrt(1 - precalc * precalc) * 100000.0 * width / min), 14));
    }

    private static int[] getTripleB(float width, float height, ArgumentInfo[] arguments) {
        // compensating ellipticity:
        double min = IndexMath.min(width, height);
        double angle1T = arguments[0].getMilliseconds() * min / height * 216.0 / 1000.00 + 21600;
        double angle2T = (arguments[0].getMilliseconds() + arguments[1].getMilliseconds()) * min / height * 216.0 / 1000.00 / 2;
        int[] angles = new int[3];
        angles[1] = ValueConverter.toInt32(IndexMath.roundToEven(angle1T - angle2T), 14);
        angles[0] = ValueConverter.toInt32(IndexMath.roundToEven(angles[1] - angle2T), 14);

        double precalc = IndexMath.sqrt(1 - IndexMath.pow(arguments[2].getMilliseconds() * min / width / 100000.0, 2.0));
        angles[2] = ValueConverter.toInt32(IndexMath.roundToEven(21600 - IndexMath.sqrt(4.6656E08 - precalc * 21600.0 * (precalc * 21600.0))), 14);
        return angles;
    }

    /**
     * Same inversion as writeTriangleSolved, but scaled by width for the first two arguments and
     * by height for the third. angles[2] is taken without the 21600 offset, as getTripleC stores
     * it.
     */
    private static void setTripleC(float width, float height, ArgumentInfo[] arguments, int[] angles) {
        double min = IndexMath.min(width, height);
        arguments[0].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((2 * angles[1] - angles[0] - 21600) * 1000.00 / 216.0 * width / min), 14));
        arguments[1].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((2 * (angles[1] - angles[0])) * 1000.00 / 216.0 * width / min), 14) - arguments[0].getMilliseconds());
        double precalc = angles[2];
        precalc = IndexMath.sqrt(4.6656E08 - precalc * precalc) / 21600.0;
        arguments[2].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven(IndexMath.sqrt(1 - precalc * precalc) * 100000.0 * height / min), 14));
    }

    /**
     * Width-based counterpart of getTripleA; the third argument is bounded by height instead.
     */
    private static int[] getTripleC(float width, float height, ArgumentInfo[] arguments) {
        // compensating ellipticity:
        double min = IndexMath.min(width, height);
        double angle1T = arguments[0].getMilliseconds() * min / width * 216.0 / 1000.00 + 21600;
        double angle2T = (arguments[0].getMilliseconds() + arguments[1].getMilliseconds()) * min / width * 216.0 / 1000.00 / 2;
        int[] angles = new int[3];
        angles[1] = ValueConverter.toInt32(IndexMath.roundToEven(angle1T - angle2T), 14);
        angles[0] = ValueConverter.toInt32(IndexMath.roundToEven(angles[1] - angle2T), 14);

        double precalc = IndexMath.sqrt(1 - IndexMath.pow(arguments[2].getMilliseconds() * min / height / 100000.0, 2.0));
        angles[2] = ValueConverter.toInt32(IndexMath.roundToEven(IndexMath.sqrt(4.6656E08 - precalc * 21600.0 * (precalc * 21600.0))), 14);
        return angles;
    }

    /**
     * Width-based inverse that, like writeTriangleSolved, expects angles[2] in the 21600-minus
     * form of getTripleD.
     */
    private static void setTripleD(float width, float height, ArgumentInfo[] arguments, int[] angles) {
        double min = IndexMath.min(width, height);
        arguments[0].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((2 * angles[1] - angles[0] - 21600) * 1000.00 / 216.0 * width / min), 14));
        arguments[1].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((2 * (angles[1] - angles[0])) * 1000.00 / 216.0 * width / min), 14) - arguments[0].getMilliseconds());
        double precalc = 21600 - angles[2];
        precalc = IndexMath.sqrt(4.6656E08 - precalc * precalc) / 21600.0;
        arguments[2].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven(IndexMath.sqrt(1 - precalc * precalc) * 100000.0 * height / min), 14));
    }

    private static int[] getTripleD(float width, float height, ArgumentInfo[] arguments) {
        // compensating ellipticity:
        double min = IndexMath.min(width, height);
        double angle1T = arguments[0].getMilliseconds() * min / width * 216.0 / 1000.00 + 21600;
        double angle2T = (arguments[0].getMilliseconds() + arguments[1].getMilliseconds()) * min / width * 216.0 / 1000.00 / 2;
        int[] angles = new int[3];
        angles[1] = ValueConverter.toInt32(IndexMath.roundToEven(angle1T - angle2T), 14);
        angles[0] = ValueConverter.toInt32(IndexMath.roundToEven(angles[1] - angle2T), 14);

        double precalc = IndexMath.sqrt(1 - IndexMath.pow(arguments[2].getMilliseconds() * min / height / 100000.0, 2.0));
        angles[2] = ValueConverter.toInt32(IndexMath.roundToEven(21600 - IndexMath.sqrt(4.6656E08 - precalc * 21600.0 * (precalc * 21600.0))), 14);
        return angles;
    }

    /**
     * Width and height are unused; pairs carry no aspect compensation. The second angle is offset
     * by 10800.
     */
    private static void setPair(float width, float height, ArgumentInfo[] arguments, int[] angles) {
        arguments[0].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven(angles[0] * 1000.00 / 216.0), 14));
        arguments[1].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((angles[1] - 10800) * 1000.00 / 216.0), 14));
    }

    private static int[] getPair(float width, float height, ArgumentInfo[] arguments) {
        int[] angles = new int[2];
        // Computed in float, unlike the double-based setter, so large values can lose precision.
        angles[0] = ValueConverter.toInt32(IndexMath.roundToEven(arguments[0].getMilliseconds() / 1000f * 216.0f), 14);
        angles[1] = ValueConverter.toInt32(IndexMath.roundToEven(arguments[1].getMilliseconds() / 1000f * 216.0f + 10800), 14);
        return angles;
    }

    /**
     * Inverse of getQuadA. The first argument uses 2000 rather than 1000 because getQuadA stores
     * it at half scale.
     */
    private static void setQuadA(float width, float height, ArgumentInfo[] arguments, int[] angles) {
        arguments[0].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((10800 - angles[3]) * 2000.00 / 216.0 * height / IndexMath.min(height, width)), 14));
        arguments[1].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((10800 - angles[1]) * 1000.00 / 216.0 * height / IndexMath.min(height, width)), 14));
        arguments[2].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((21600 - angles[2]) * 1000.00 / 216.0 * width / IndexMath.min(height, width)), 14));
        arguments[3].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven(angles[0] * 1000.00 / 216.0), 14));
    }

    private static int[] getQuadA(float width, float height, ArgumentInfo[] arguments) {
        int[] angles = new int[4];
        angles[0] = ValueConverter.toInt32(IndexMath.roundToEven(arguments[3].getMilliseconds() / 1000f * 216.0f), 14);
        // Square frame, argument 500: 10800 - 108 = 10692.
        angles[1] = 10800 - ValueConverter.toInt32(IndexMath.roundToEven(arguments[1].getMilliseconds() / 1000f * 216.0f / height * IndexMath.min(width, height)), 14);
        angles[2] = 21600 - ValueConverter.toInt32(IndexMath.roundToEven(arguments[2].getMilliseconds() / 1000f * 216.0f / width * IndexMath.min(width, height)), 14);
        // Half scale: with a square frame, 1000 gives 10800 - 108 = 10692, and setQuadA turns 108
        // back into 1000.
        angles[3] = 10800 - ValueConverter.toInt32(IndexMath.roundToEven(arguments[0].getMilliseconds() / 2000f * 216.0f / height * IndexMath.min(width, height)), 14);
        return angles;
    }

    /**
     * Differs from setQuadA only in angles[0], read as 21600 minus its value, and angles[2], read
     * without the 21600 offset.
     */
    private static void setQuadB(float width, float height, ArgumentInfo[] arguments, int[] angles) {
        arguments[0].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((10800 - angles[3]) * 2000.00 / 216.0 * height / IndexMath.min(height, width)), 14));
        arguments[1].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((10800 - angles[1]) * 1000.00 / 216.0 * height / IndexMath.min(height, width)), 14));
        arguments[2].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven(angles[2] * 1000.00 / 216.0 * width / IndexMath.min(height, width)), 14));
        arguments[3].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((21600 - angles[0]) * 1000.00 / 216.0), 14));
    }

    private static int[] getQuadB(float width, float height, ArgumentInfo[] arguments) {
        int[] angles = new int[4];
        angles[0] = 21600 - ValueConverter.toInt32(IndexMath.roundToEven(arguments[3].getMilliseconds() / 1000f * 216.0f), 14);
        angles[1] = 10800 - ValueConverter.toInt32(IndexMath.roundToEven(arguments[1].getMilliseconds() / 1000f * 216.0f / height * IndexMath.min(width, height)), 14);
        angles[2] = ValueConverter.toInt32(IndexMath.roundToEven(arguments[2].getMilliseconds() / 1000f * 216.0f / width * IndexMath.min(width, height)), 14);
        angles[3] = 10800 - ValueConverter.toInt32(IndexMath.roundToEven(arguments[0].getMilliseconds() / 2000f * 216.0f / height * IndexMath.min(width, height)), 14);
        return angles;
    }

    /**
     * Mirror of setQuadA with width and height swapped in the aspect scaling.
     */
    private static void setQuadC(float width, float height, ArgumentInfo[] arguments, int[] angles) {
        arguments[0].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((10800 - angles[3]) * 2000.00 / 216.0 * width / IndexMath.min(height, width)), 14));
        arguments[1].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((10800 - angles[1]) * 1000.00 / 216.0 * width / IndexMath.min(height, width)), 14));
        arguments[2].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((21600 - angles[2]) * 1000.00 / 216.0 * height / IndexMath.min(height, width)), 14));
        arguments[3].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven(angles[0] * 1000.00 / 216.0), 14));
    }

    private static int[] getQuadC(float width, float height, ArgumentInfo[] arguments) {
        int[] angles = new int[4];
        angles[0] = ValueConverter.toInt32(IndexMath.roundToEven(arguments[3].getMilliseconds() / 1000f * 216.0f), 14);
        angles[1] = 10800 - ValueConverter.toInt32(IndexMath.roundToEven(arguments[1].getMilliseconds() / 1000f * 216.0f / width * IndexMath.min(width, height)), 14);
        angles[2] = 21600 - ValueConverter.toInt32(IndexMath.roundToEven(arguments[2].getMilliseconds() / 1000f * 216.0f / height * IndexMath.min(width, height)), 14);
        angles[3] = 10800 - ValueConverter.toInt32(IndexMath.roundToEven(arguments[0].getMilliseconds() / 2000f * 216.0f / width * IndexMath.min(width, height)), 14);
        return angles;
    }

    /**
     * Mirror of setQuadB with width and height swapped.
     */
    private static void setQuadD(float width, float height, ArgumentInfo[] arguments, int[] angles) {
        arguments[0].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((10800 - angles[3]) * 2000.00 / 216.0 * width / IndexMath.min(height, width)), 14));
        arguments[1].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((10800 - angles[1]) * 1000.00 / 216.0 * width / IndexMath.min(height, width)), 14));
        arguments[2].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven(angles[2] * 1000.00 / 216.0 * height / IndexMath.min(height, width)), 14));
        arguments[3].setMilliseconds(ValueConverter.toInt64(IndexMath.roundToEven((21600 - angles[0]) * 1000.00 / 216.0), 14));
    }

    private static int[] getQuadD(float width, float height, ArgumentInfo[] arguments) {
        int[] angles = new int[4];
        angles[0] = 21600 - ValueConverter.toInt32(IndexMath.roundToEven(arguments[3].getMilliseconds() / 1000f * 216.0f), 14);
        angles[1] = 10800 - ValueConverter.toInt32(IndexMath.roundToEven(arguments[1].getMilliseconds() / 1000f * 216.0f / width * IndexMath.min(width, height)), 14);
        angles[2] = ValueConverter.toInt32(IndexMath.roundToEven(arguments[2].getMilliseconds() / 1000f * 216.0f / height * IndexMath.min(width, height)), 14);
        angles[3] = 10800 - ValueConverter.toInt32(IndexMath.roundToEven(arguments[0].getMilliseconds() / 2000f * 216.0f / width * IndexMath.min(width, height)), 14);
        return angles;
    }
}
