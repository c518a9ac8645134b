/*
 * Fits a circular arc into a width by height box and produces evenly spaced angles along it, all
 * in degrees. The constructor moves the start angle back by 90 degrees, cuts the arc into pieces
 * at multiples of 90 degrees, and builds an ArcBounds from the unit-circle points at those angles.
 * It keeps the smaller of the two box-to-bounds ratios as scaleX. computeArcPoints then reuses the
 * stored start and sweep, and returns the step between angles through unitsList[0].
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.internal.NumericConverter;
import com.aspose.slides.internal.system.ArrayWrapper;
import com.aspose.slides.runtime.system.MathUtils;

class ArcPathCalculator {

    private double scaleX;
    private double startAngle;
    private double sweepAngle;

    public double getScaleX() {
        return scaleX;
    }

    public ArcPathCalculator(double width, double height, double startAngle, double sweepAngle, boolean counterClockwise) {
        // Wraps into range by adding 360 only once: a start of 30 becomes -60 and then 300.
        double normalizedStart = startAngle - NumericConverter.toDouble(90, 9);
        if (normalizedStart < 0.0D) {
            normalizedStart += NumericConverter.toDouble(360, 9);
        }


        this.startAngle = normalizedStart;
        this.sweepAngle = sweepAngle;
        double startRad = AngleMath.toRadians(this.startAngle);
        double endRad = AngleMath.toRadians(this.startAngle + this.sweepAngle);
        BezierPoint startPoint = new BezierPoint(MathUtils.cos(startRad), MathUtils.sin(startRad));
        BezierPoint endPoint = new BezierPoint(MathUtils.cos(endRad), MathUtils.sin(endRad));
        double[] segmentRanges = splitAngleRange(this.startAngle, this.sweepAngle);
        // Because the bounds are built from points on the unit circle, the two ratios below give
        // the scale that fits the arc into the box.
        ArcBounds arcBounds = buildBezierSegments(segmentRanges, counterClockwise).copy();

        // A zero-sized bounds side gives infinity in double division rather than an exception.
        double scaleXFactor = width / arcBounds.getWidth();
        double scaleYFactor = height / arcBounds.getHeight();
        scaleX = MathUtils.minDouble(scaleXFactor, scaleYFactor);
    }

    /**
     * Returns the angles in degrees, with NaN in slot 0 when includeStartPoint is set; the caller
     * must pass an array of at least one element, which receives the step.
     */
    public double[] computeArcPoints(int divisions, boolean includeStartPoint, double[] unitsList) {
        double endAngle;
        double currentAngle = startAngle;
        if (sweepAngle > 0.0D) {
            endAngle = currentAngle + sweepAngle;
        } else {
            // A negative sweep is walked forward from its far end: a start of 100 with sweep -40
            // gives current 60 and end 100.
            currentAngle = AngleMath.normalizeAngle(currentAngle + sweepAngle, false);
            endAngle = currentAngle - sweepAngle;
        }
        // When the NaN slot is reserved, one fewer real angle is produced, so the result still
        // holds divisions entries.
        int count = includeStartPoint ? (divisions - 1) : divisions;
        List<Double> angleList = new List<>();
        if (includeStartPoint) {
            angleList.addItem(Double.NaN);
        }
        if (count > 0) {
            double angleRange = endAngle - currentAngle;
            // A partial arc divides by count-1 so both ends are hit; a full turn divides by count
            // so the last angle does not repeat the first. A sweep of 90 with count 4 gives a step
            // of 30, while 360 with count 4 gives 90.
            unitsList[0] = (MathUtils.absDouble(sweepAngle) != 360.0D && count != 1)
                    ? angleRange / NumericConverter.toDouble(Integer.valueOf(count - 1), 9)
                    : angleRange / NumericConverter.toDouble(Integer.valueOf(count), 9);
            for (int i = 0; i < count; i++) {
                angleList.addItem(AngleMath.normalizeAngle(currentAngle, false));
                currentAngle += unitsList[0];
            }
            // Reversing restores the order from the original start toward the end; the NaN slot
            // stays first, and for a sweep of -360 the first computed angle also stays in place.
            if (sweepAngle < 0.0D) {
                double[] reversedAngles = new double[angleList.size()];
                int idx = 0;
                if (includeStartPoint) {
                    reversedAngles[0] = angleList.get_Item(0).doubleValue();
                    idx++;
                }
                if (sweepAngle == -360.0D) {
                    reversedAngles[idx] = angleList.get_Item(idx).doubleValue();
                    idx++;
                }
                int reverseIndex = ArrayWrapper.wrap(reversedAngles).length() - 1;
                for (int i = idx; i < ArrayWrapper.wrap(reversedAngles).length(); i++) {
                    reversedAngles[i] = angleList.get_Item(reverseIndex).doubleValue();
                    reverseIndex--;
                }

                return reversedAngles;
            }
        } else {
            // With no real angles requested, the step is 0 and the result holds only the NaN slot,
            // or nothing.
            unitsList[0] = NumericConverter.toDouble(0, 9);
        }
        double[] anglesArray = new double[angleList.size()];
        for (int j = 0; j < anglesArray.length; j++) {
            anglesArray[j] = angleList.get_Item(j).doubleValue();
        }
        return anglesArray;
    }

    /**
     * The result starts as a zero box. In the clockwise case the first piece replaces that box; in
     * the counterClockwise case the zero box is kept in the union.
     */
    private static ArcBounds buildBezierSegments(double[] angles, boolean counterClockwise) {
        ArcBounds result = new ArcBounds(NumericConverter.toDouble(Integer.valueOf(0), 9), NumericConverter.toDouble(Integer.valueOf(0), 9), NumericConverter.toDouble(Integer.valueOf(0), 9), NumericConverter.toDouble(Integer.valueOf(0), 9));
        BezierPoint current = new BezierPoint(MathUtils.cos(AngleMath.toRadians(angles[0])), MathUtils.sin(AngleMath.toRadians(angles[0])));
        BezierPoint next = new BezierPoint();
        for (int i = 1; i < ArrayWrapper.wrap(angles).length(); i++) {
            next = new BezierPoint(MathUtils.cos(AngleMath.toRadians(angles[i])), MathUtils.sin(AngleMath.toRadians(angles[i])));
            if (i == 1 && !counterClockwise) {
                result = new ArcBounds(current.getX(), current.getY(), next.getX(), next.getY());
            } else {
                ArcBounds union = ArcBounds.union(result, new ArcBounds(current.getX(), current.getY(), next.getX(), next.getY()));
                union.copyTo(result);
            }
            next.copyFrom(current);
        }
        return result;
    }

    /**
     * Returns the start, each multiple of 90 that lies strictly before the end, and then the
     * normalized end. For example, a start of 30 with a sweep of 100 gives 30, 90 and 130, because
     * the next boundary, 180, is not below 130.
     */
    private static double[] splitAngleRange(double startAngle, double sweepAngle) {
        List<Double> angleList = new List<>();
        double currentAngle = startAngle;
        double endAngle;
        if (sweepAngle > 0.0D) {
            endAngle = currentAngle + sweepAngle;
        } else {
            currentAngle = AngleMath.normalizeAngle(sweepAngle + currentAngle, false);
            endAngle = currentAngle - sweepAngle;
        }
        angleList.addItem(currentAngle);
        for (; currentAngle < endAngle; currentAngle += NumericConverter.toDouble(90, 9)) {
            double nextAngle;
            double normalizedAngle = AngleMath.normalizeAngle(currentAngle, false);
            double roundedAngle = snapToQuadrant(normalizedAngle);
            // Once the running angle passes 360, a turn is added back so the snapped boundary is
            // compared on the same turn as the unwrapped end.
            double offset = NumericConverter.toDouble((currentAngle > 360.0D) ? 360 : 0, 9);
            if (offset + roundedAngle < AngleMath.normalizeAngle(endAngle, true)) nextAngle = roundedAngle;
            else
                continue;
            angleList.addItem(Double.valueOf(nextAngle));
        }
        angleList.addItem(AngleMath.normalizeAngle(endAngle, false));
        double[] angleArray = new double[angleList.size()];
        for (int i = 0; i < angleArray.length; i++) {
            angleArray[i] = angleList.get_Item(i).doubleValue();
        }
        return angleArray;
    }

    /**
     * Rounds up to the next multiple of 90 in (0, 360]; 0 stays 0, and anything above 270 or below
     * 0 gives 360.
     */
    private static double snapToQuadrant(double angle) {
        if (angle == 0.0D) {
            return angle;
        }
        if (angle > 0.0D && angle <= 90.0D)
            return NumericConverter.toDouble(90, 9);
        if (angle > 90.0D && angle <= 180.0D) {
            return NumericConverter.toDouble(180, 9);
        }
        if (angle > 180.0D && angle <= 270.0D) {
            return NumericConverter.toDouble(270, 9);
        }
        return NumericConverter.toDouble(360, 9);
    }
}
