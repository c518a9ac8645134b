/*
 * Supplies static helpers that chart rendering uses on per-series point data (SeriesRenderData
 * holding PointRenderData). The drawing helpers draw markers that fall inside a plot rectangle and
 * build error-bar line segments that are clipped to it. The data helpers drop categories outside
 * fixed axis bounds, take logarithms of point values in place, and cap stacked values. The numeric
 * helpers count decimal digits and round sums, convert between serial day numbers and DateTime,
 * and square or clamp rectangles. Callers pass one-element arrays (Bounds[], RectangleF[],
 * double[]) where a helper must hand a changed value back.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.CharHelper;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.convert.ValueConverter;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.ms.lang.Struct;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

/**
 * Holds no instance state, since every helper is static; the instance members at the end only fill
 * out the copy and equality overrides.
 */
class ChartSeriesUtils extends Struct {
    static int defaultGapWidth = 80;
    static int defaultOverlap = 10;
    static int defaultCapSize = 4;
    static int defaultLabelOffset = 5;
    static float defaultBarFraction = 0.2f;

    public ChartSeriesUtils() {
    }

    // --------------------------------------------------
    // Helper: Draw markers of points that lie inside the chart area
    // --------------------------------------------------
    static void clampLabelsToArea(RectangleF chartRect,
                                  SeriesRenderData series) {
        // Draws only the point's marker at its current renderer position, and only for points
        // whose data point has a marker; nothing is moved or clipped.
        Iterator iterator = series.getPoints().iterator();
        try {
            while (iterator.hasNext()) {
                PointRenderData point = (PointRenderData) iterator.next();
                // The rectangle edges count as inside: a marker exactly on getRight() or
                // getBottom() passes all four checks and is still drawn.
                Point2 centerPt = point.getMarkerRenderer().getPosition().toPoint();

                // Skip points outside the chart area
                if (centerPt.getX() < chartRect.getX()) {
                    continue;
                }

                if (centerPt.getY() < chartRect.getY()) {
                    continue;
                }

                if (centerPt.getX() > chartRect.getRight()) {
                    continue;
                }

                if (centerPt.getY() > chartRect.getBottom()) {
                    continue;
                }

                // Only draw if we have a marker
                if (point.getDataPoint().getMarker() != null) {
                    point.getMarkerRenderer().drawAt(
                            centerPt.getX(),
                            centerPt.getY()
                    );
                }
            }
        } finally {
            // Disposal sits in finally, so the iterator is released only when it implements
            // IDisposable, even if drawAt throws part way through the loop.
            if (TypeConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    // --------------------------------------------------
    // Helper: Draw error bars for a series
    // --------------------------------------------------
    static void drawErrorBars(RectangleF chartRect,
                              SeriesRenderData series,
                              boolean isYError) {
        // A rectangle whose width or height is not positive yields no error bars at all, because
        // every later clip would collapse to an edge.
        if (ChartSeriesUtils.isEmptyRect(chartRect.copy())) {
            return;
        }

        // isYError picks which format of the series to read; a missing or hidden format ends the
        // call before any point is touched.
        IErrorBarsFormat errorBars = isYError
                ? series.getChartSeries().getErrorBarsYFormat()
                : series.getChartSeries().getErrorBarsXFormat();

        if (errorBars == null || !errorBars.isVisible()) {
            return;
        }

        // For each point in the series, draw error bars
        for (int i = 0; i < series.getPoints().size(); i++) {
            PointRenderData point = (PointRenderData) series.getPoints().get_Item(i);
            // Both the origin and the plus/minus lengths come from the same error-bar object as
            // the format (Y or X), so the lengths are already in drawing units and are added
            // straight to the coordinates.
            Point2 centerPt = isYError
                    ? point.getYErrorBars().getOrigin()
                    : point.getXErrorBars().getOrigin().toPoint();

            float plusValue = isYError
                    ? point.getYErrorBars().getPlusValue()
                    : point.getXErrorBars().getPlusValue();
            float minusValue = isYError
                    ? point.getYErrorBars().getMinusValue()
                    : point.getXErrorBars().getMinusValue();

            // Points with an empty origin produce no segments; the loop goes on to the next point.
            if (centerPt.isEmpty()) {
                continue;
            }

            if (errorBars.isVisible()) {
                // Half width of the end cap
                int capWidth = 3;

                // Bar charts draw their Y error bars horizontally
                boolean drawVTypeErrorBarForLine = isYError;
                // For bar-type series the Y error bars take the horizontal branch below, so they
                // grow left and right instead of up and down.
                if (ChartTypeCharacterizer.isChartTypeBar(
                        series.getChartSeries().getType())) {
                    drawVTypeErrorBarForLine = false;
                }

                // Only these copies are clamped; the caps below still test and use the unclamped
                // centerPt.
                float clampedCenterX = centerPt.getX();
                float clampedCenterY = centerPt.getY();

                // Vertical bars: a point whose center lies left or right of the rectangle is
                // dropped, while a center above or below it is pulled onto the nearest edge so the
                // visible part of the bar still starts inside.
                if (drawVTypeErrorBarForLine) {
                    // Y-error bars
                    if (clampedCenterX < chartRect.getLeft()) {
                        continue;
                    }

                    if (clampedCenterX > chartRect.getRight()) {
                        continue;
                    }

                    if (clampedCenterY < chartRect.getTop()) {
                        clampedCenterY = chartRect.getTop();
                    }

                    if (clampedCenterY > chartRect.getBottom()) {
                        clampedCenterY = chartRect.getBottom();
                    }

                    // Top bar
                    if (errorBars.getType() == 0 || errorBars.getType() == 2) {
                        // Type 0 draws both sides, type 2 only the minus side (upward, centre Y
                        // minus minusValue), and type 1 only the plus side. Example: centre (100,
                        // 50), rectangle 0..200 by 0..100, minusValue 70 gives startY -20, which
                        // is clamped to 0.
                        float startX = centerPt.getX();
                        float startY = centerPt.getY() - minusValue;
                        if (startY < chartRect.getTop()) {
                            startY = chartRect.getTop();
                        }

                        if (startY > chartRect.getBottom()) {
                            startY = chartRect.getBottom();
                        }

                        point.getYErrorBars().addLine(
                                clampedCenterX, clampedCenterY,
                                startX, startY
                        );

                        // An end cap is added only when the unclamped end lies inside the
                        // rectangle, so in the example above (end at -20) the line reaches the top
                        // edge with no cap. The cap spans capWidth on each side of centre X, 6
                        // units in all.
                        if (errorBars.hasEndCap()) {
                            if (centerPt.getY() - minusValue >= chartRect.getTop() &&
                                    centerPt.getY() - minusValue <= chartRect.getBottom()) {
                                point.getYErrorBars().addLine(
                                        centerPt.getX() - capWidth,
                                        centerPt.getY() - minusValue,
                                        centerPt.getX() + capWidth,
                                        centerPt.getY() - minusValue
                                );
                            }
                        }
                    }

                    // Bottom bar
                    if (errorBars.getType() == 0 || errorBars.getType() == 1) {
                        // The plus side goes downward: centre Y 50 with plusValue 30 ends at 80,
                        // inside the 0..100 example rectangle, so it is not clamped.
                        float endX = centerPt.getX();
                        float endY = centerPt.getY() + plusValue;
                        if (endY < chartRect.getTop()) {
                            endY = chartRect.getTop();
                        }

                        if (endY > chartRect.getBottom()) {
                            endY = chartRect.getBottom();
                        }

                        // A zero plus length would give a segment from the centre to itself, so
                        // none is added; the cap test below still runs.
                        if (plusValue != 0.0f) {
                            point.getYErrorBars().addLine(
                                    clampedCenterX, clampedCenterY,
                                    endX, endY
                            );
                        }

                        if (errorBars.hasEndCap()) {
                            if (centerPt.getY() + plusValue >= chartRect.getTop() &&
                                    centerPt.getY() + plusValue <= chartRect.getBottom()) {
                                point.getYErrorBars().addLine(
                                        centerPt.getX() - capWidth,
                                        centerPt.getY() + plusValue,
                                        centerPt.getX() + capWidth,
                                        centerPt.getY() + plusValue
                                );
                            }
                        }
                    }
                } else {
                    // X-error bars
                    if (clampedCenterX < chartRect.getLeft()) {
                        // Horizontal bars mirror the vertical case: the centre X is clamped to the
                        // left or right edge, and points above or below the rectangle are dropped.
                        clampedCenterX = chartRect.getLeft();
                    }

                    if (clampedCenterX > chartRect.getRight()) {
                        clampedCenterX = chartRect.getRight();
                    }

                    if (clampedCenterY < chartRect.getTop()) {
                        continue;
                    }

                    if (clampedCenterY > chartRect.getBottom()) {
                        continue;
                    }

                    // Right bar
                    if (errorBars.getType() == 0 || errorBars.getType() == 2) {
                        // In this branch the minus side extends to the right (centre X plus
                        // minusValue) and the plus side to the left, the reverse of the usual
                        // sign.
                        float startX = centerPt.getX() + minusValue;
                        float startY = centerPt.getY();
                        if (startX < chartRect.getLeft()) {
                            startX = chartRect.getLeft();
                        }

                        if (startX > chartRect.getRight()) {
                            startX = chartRect.getRight();
                        }

                        // As on the plus side, a zero length adds no line, and the cap is still
                        // tested on its own.
                        if (minusValue != 0.0f) {
                            point.getXErrorBars().addLine(
                                    clampedCenterX, clampedCenterY,
                                    startX, startY
                            );
                        }

                        if (errorBars.hasEndCap()) {
                            if (centerPt.getX() + minusValue >= chartRect.getLeft() &&
                                    centerPt.getX() + minusValue <= chartRect.getRight()) {
                                point.getXErrorBars().addLine(
                                        centerPt.getX() + minusValue,
                                        centerPt.getY() - capWidth,
                                        centerPt.getX() + minusValue,
                                        centerPt.getY() + capWidth
                                );
                            }
                        }
                    }

                    // Left bar
                    if (errorBars.getType() == 0 || errorBars.getType() == 1) {
                        // Example: centre X 20, plusValue 50 gives endX -30, clamped to the left
                        // edge 0; the cap at -30 lies outside, so none is drawn.
                        float endX = centerPt.getX() - plusValue;
                        float endY = centerPt.getY();
                        if (endX < chartRect.getLeft()) {
                            endX = chartRect.getLeft();
                        }

                        if (endX > chartRect.getRight()) {
                            endX = chartRect.getRight();
                        }

                        if (plusValue != 0.0f) {
                            point.getXErrorBars().addLine(
                                    clampedCenterX, clampedCenterY,
                                    endX, endY
                            );
                        }

                        if (errorBars.hasEndCap()) {
                            if (centerPt.getX() - plusValue >= chartRect.getLeft() &&
                                    centerPt.getX() - plusValue <= chartRect.getRight()) {
                                point.getXErrorBars().addLine(
                                        centerPt.getX() - plusValue,
                                        centerPt.getY() - capWidth,
                                        centerPt.getX() - plusValue,
                                        centerPt.getY() + capWidth
                                );
                            }
                        }
                    }
                }
            }
        }
    }

    // Remove the data point at a given index from every series
    private static void removePointAt(List<SeriesRenderData> childSeries, int index) {
        // Applies one index to every series; a series with index or fewer points is skipped, so
        // uneven series lengths are tolerated.
        for (int j = 0; j < childSeries.size(); j++) {
            List points = childSeries.get_Item(j).getPoints();
            if (points.size() > index) {
                points.removeAt(index);
            }
        }
    }

    // Limit category values to fall inside the axis min/max
    static void removeOutOfRangeValues(ValueAxis valueAxis,
                                       List<DataValue> categoryValues,
                                       List<SeriesRenderData> childSeries) {
        // Returns without change unless an axis exists, its axis type is 2, both lists have
        // entries, and at least one of the minimum or maximum is fixed rather than automatic.
        if (valueAxis.getAxis() == null) {
            return;
        }

        if (valueAxis.getAxis().getAxisInfo().getAxisType() != 2) {
            return;
        }

        if (categoryValues.size() <= 0) {
            return;
        }

        if (childSeries.size() <= 0) {
            return;
        }

        if (valueAxis.getAxis().isAutomaticMaxValue() &&
                valueAxis.getAxis().isAutomaticMinValue()) {
            return;
        }

        // Example: categories 1, 5, 9 with a fixed maximum of 6 and an automatic minimum: at i = 2
        // the value 9 is greater than 6, so point 2 goes from each series and the category list
        // shrinks to 1, 5.
        for (int i = 0; i < categoryValues.size(); i++) {
            // Category values are read as numbers, so a category axis of numeric or date values
            // can be compared with the axis bounds.
            double catValue = DocumentElement.toDouble(
                    categoryValues.get_Item(i).getValue(),
                    false
            );

            if (!valueAxis.getAxis().isAutomaticMaxValue()) {
                if (catValue > valueAxis.getActualMaxValue()) {
                    // Points go before the category is removed, and the same index is used for
                    // both, so series points stay aligned with categoryValues.
                    removePointAt(childSeries, i);
                    categoryValues.removeAt(i);
                    // Stepping i back makes the loop test the element that has just moved into
                    // slot i.
                    i--;
                }
            }

            if (!valueAxis.getAxis().isAutomaticMinValue()) {
                if (catValue < valueAxis.getActualMinValue()) {
                    removePointAt(childSeries, i);
                    categoryValues.removeAt(i);
                    i--;
                }
            }
        }
    }

    /**
     * Takes the ceiling before the cast: 2.1 becomes 3 and -2.9 becomes -2.
     */
    static int toRoundedIntScaled(double value) {
        return TypeConverter.castToInt(
                MathHelper.ceiling(value),
                14
        );
    }

    /**
     * Takes the floor before the cast: 2.9 becomes 2 and -2.1 becomes -3.
     */
    static int toRoundedIntHalfEven(double value) {
        return TypeConverter.castToInt(
                MathHelper.floor(value),
                14
        );
    }

    /**
     * Adds 0.5 before the cast, so 2.5 is cast as 3.0 and 2.4 as 2.9; the cast mode decides how
     * the fraction is dropped.
     */
    static int roundHalfUp(double value) {
        return TypeConverter.castToInt(value + 0.5, 14);
    }

    static boolean checkAllValid(Point2[] points) {
        return true;
    }

    /**
     * Centres a markerSize square on (cx, cy) and draws it with the default border colour and the
     * given fill. markerSize / 2 is integer division, so a size of 7 starts the box 3 units left
     * of and above the centre.
     */
    static void drawMarker(ShapeComponent shape, float cx, float cy, ColorValue fillColor, int markerSize) {
        shape.drawShape(
                new Bounds(
                        cx - markerSize / 2,
                        cy - markerSize / 2,
                        markerSize,
                        markerSize
                ),
                new LayoutContext(
                        ColorValue.defaultBorder.toArgb(),
                        0.0f
                ),
                new RenderState(fillColor.toArgb())
        );
    }

    static void applyLogScale(List<SeriesRenderData> series,
                              SeriesRenderData firstSeries,
                              ValueAxis vAxis,
                              ValueAxis hAxis) {
        // Does nothing for a null first series or for chart types without axes or without log
        // support; the first series' type stands for every series in the list.
        if (firstSeries == null) {
            return;
        }

        if (ChartTypeCharacterizer.isChartTypeWithoutAxes(
                firstSeries.getChartSeries().getType())) {
            return;
        }

        if (ChartTypeCharacterizer.isChartTypeWithoutLogScale(
                firstSeries.getChartSeries().getType())) {
            return;
        }

        // A logarithmic vertical axis rewrites X values, and only for types that position points
        // by X value; a logarithmic horizontal axis rewrites Y values for every type.
        if (vAxis.getAxis() != null && vAxis.getAxis().isLogarithmic()) {
            if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(
                    firstSeries.getChartSeries().getType())) {
                for (int s = 0; s < series.size(); s++) {
                    for (int p = 0; p < series.get_Item(s).getPoints().size(); p++) {
                        PointRenderData pt = (PointRenderData) series.get_Item(s).getPoints().get_Item(p);
                        if (pt == null) {
                            continue;
                        }

                        // Example with base 10: X 1000 becomes 3. Zero or negative values have no
                        // logarithm, so the point is marked invalid and keeps its old value.
                        // Values are replaced in place, so a second call would take the log of
                        // values already transformed.
                        if (pt.getXValue() > 0) {
                            pt.setXValue(
                                    MathHelper.log(
                                            pt.getXValue(),
                                            vAxis.getAxis().getLogBase()
                                    )
                            );
                        } else {
                            pt.setInvalid(true);
                        }
                    }
                }
            }
        }

        if (hAxis.getAxis() != null && hAxis.getAxis().isLogarithmic()) {
            for (int s = 0; s < series.size(); s++) {
                for (int p = 0; p < series.get_Item(s).getPoints().size(); p++) {
                    PointRenderData pt = (PointRenderData) series.get_Item(s).getPoints().get_Item(p);
                    if (pt == null) {
                        continue;
                    }

                    if (pt.getYValue() > 0) {
                        pt.setYValue(
                                MathHelper.log(
                                        pt.getYValue(),
                                        hAxis.getAxis().getLogBase()
                                )
                        );
                    } else {
                        pt.setInvalid(true);
                    }
                }
            }
        }
    }

    /**
     * Returns 1 plus the number of characters after the decimal separator in the value's text,
     * capped at 15, so "12.345" gives 4 and "120" gives 1.
     */
    static int countSignificantDigits(double value) {
        // The separator is the current culture's, so the count depends on the text using that same
        // character.
        char separator = ValueConverter.toChar(
                NumberFormatInfo.getCurrentInfo().getNumberDecimalSeparator());

        int result = 1;
        String text = "";
        text = DoubleHelper.toText(value);

        int e_idx = StringHelper.indexOf(text, "E");
        int e_idx2 = StringHelper.indexOf(text, "e");

        // Expand exponential notation into plain digits
        if (e_idx > 0 || e_idx2 > 0) {
            String[] arr = null;
            if (e_idx > 0) {
                arr = StringHelper.split(
                        text, 'E');
            } else {
                arr = StringHelper.split(
                        text, 'e');
            }

            // A leading minus sign is dropped so that it is not counted and does not shift the
            // position of the separator.
            if (arr[0].charAt(0) == '-') {
                arr[0] = StringHelper.substringFrom(
                        arr[0], 1);
            }

            int dot_idx = StringHelper.indexOfChar(
                    arr[0], separator);

            // Only the size of the exponent is kept; its sign is tested separately on arr[1].
            int exponent = MathHelper.absInt(
                    ValueConverter.stringToInt32Default(arr[1]));

            String mantissa = "";
            int arrayLen = 0;

            // With a separator in the mantissa, the digits are first joined and the separator is
            // then placed again according to the exponent.
            if (dot_idx > 0) {
                mantissa = StringHelper.concat(
                        StringHelper.substring(
                                arr[0], 0, dot_idx),
                        StringHelper.substringFrom(
                                arr[0], dot_idx + 1));

                if (arr[1].charAt(0) == '-') {
                    // Example "1.5E-05": dot_idx 1, mantissa "15", exponent 5, arrayLen 5 - 0 = 5,
                    // so five zeros are put in front ("0000015") and the separator goes after the
                    // first digit, "0.000015", which counts as 7.
                    arrayLen = exponent - (dot_idx - 1);
                    if (arrayLen > 0) {
                        for (; arrayLen > 0; --arrayLen) {
                            mantissa = StringHelper.concat(
                                    "0", mantissa);
                        }
                        mantissa = StringHelper.concatThree(
                                CharHelper.charToString(
                                        mantissa.charAt(0)),
                                TypeConverter.charToString(
                                        separator),
                                StringHelper.substringFrom(
                                        mantissa, 1));
                    } else if (arrayLen < 0) {
                        // A negative arrayLen means the shift stays inside the digits, so the
                        // separator is placed arrayLen characters before the old separator
                        // position.
                        mantissa = StringHelper.concatThree(
                                StringHelper.substring(
                                        mantissa, 0,
                                        dot_idx + arrayLen),
                                TypeConverter.charToString(
                                        separator),
                                StringHelper.substringFrom(
                                        mantissa,
                                        dot_idx + arrayLen));
                    }
                } else {
                    // A positive exponent adds that many trailing zeros and leaves no separator,
                    // so such values always count as 1.
                    for (; exponent > 0; --exponent) {
                        mantissa = StringHelper.concat(
                                mantissa, "0");
                    }
                }
            } else {
                // Without a separator the mantissa is a whole number, so the shift is measured
                // from its last digit; "1E-05" becomes "0.00001" and counts as 6.
                mantissa = arr[0];

                if (arr[1].charAt(0) == '-') {
                    arrayLen = exponent - (mantissa.length() - 1);
                    if (arrayLen > 0) {
                        for (; arrayLen > 0; --arrayLen) {
                            mantissa = StringHelper.concat(
                                    "0", mantissa);
                        }
                        mantissa = StringHelper.concatThree(
                                CharHelper.charToString(
                                        mantissa.charAt(0)),
                                TypeConverter.charToString(
                                        separator),
                                StringHelper.substringFrom(
                                        mantissa, 1));
                    } else if (arrayLen < 0) {
                        mantissa = StringHelper.concatThree(
                                StringHelper.substring(
                                        mantissa, 0,
                                        mantissa.length()
                                                + arrayLen),
                                TypeConverter.charToString(
                                        separator),
                                StringHelper.substringFrom(
                                        mantissa,
                                        mantissa.length()
                                                + arrayLen));
                    }
                } else {
                    for (; exponent > 0; --exponent) {
                        mantissa = StringHelper.concat(
                                mantissa, "0");
                    }
                }
            }

            text = mantissa;
        }

        int idx = StringHelper.indexOfCharFrom(
                text, separator, 0);

        // A separator in the first position (idx 0) is not counted; only idx > 0 adds the digits
        // after it.
        if (idx > 0) {
            for (idx += 1; idx < text.length();
                 ++idx) {
                ++result;
            }
        }

        return result > 15 ? 15 : result;
    }

    /**
     * Returns the largest count among the values, or 0 when none are given.
     */
    static int maxSignificantDigits(double... values) {
        int result = 0;

        for (int i = 0; i < values.length; ++i) {
            int current = countSignificantDigits(
                    values[i]
            );

            if (current > result) {
                result = current;
            }
        }

        return result;
    }

    /**
     * Rounds the difference to the larger digit count of the two inputs, so 0.3 - 0.1 is rounded
     * with 2 digits instead of keeping the binary tail of the raw subtraction.
     */
    static double subtractPrecise(double v1, double v2) {
        int count1 = countSignificantDigits(v1);
        int count2 = countSignificantDigits(v2);
        double sub = v1 - v2;
        int count = count1 > count2 ? count1 : count2;

        return MathHelper.roundToDigits(sub, count);
    }

    /**
     * Same scheme as subtractPrecise, with the count held to 0..15; 0.1 + 0.2 is rounded with 2
     * digits.
     */
    static double addPrecise(double v1, double v2) {
        int count1 = countSignificantDigits(v1);
        int count2 = countSignificantDigits(v2);
        double sum = v1 + v2;
        int count = count1 > count2 ? count1 : count2;

        if (count > 15) {
            count = 15;
        }

        if (count < 0) {
            count = 0;
        }

        return MathHelper.roundToDigits(sum, count);
    }

    static int roundToNearestInt(double value) {
        boolean flag = true;
        // The value is rounded first, and the sign is then taken from the rounded result, so -0.4
        // rounds to zero and counts as non-negative.
        double valAbs = MathHelper.round(value);
        int valueRound = 0;

        if (valAbs < 0.0) {
            flag = false;
        }

        // The rest works on the magnitude, so the floor and the step up act away from zero and the
        // sign is put back at the end; -2.6 rounds to -3, then 3, and returns -3.
        double valFloor = MathHelper.abs(valAbs);

        valueRound = toRoundedIntHalfEven(valFloor);

        // Steps up when the magnitude still has a fraction after rounding, which turns the floor
        // into a ceiling.
        if (valueRound != valFloor) {
            ++valueRound;
        }

        if (!flag) {
            valueRound = -valueRound;
        }

        return valueRound;
    }

    /**
     * Moves the single Bounds in rect[0] back inside an area that starts at (0, 0) without
     * changing its size. Example: width 100, x 90, rect width 20 gives a right edge of 110, so x
     * becomes 80.
     */
    static void clampRectToArea(ChartArea chartArea,
                                Bounds[] rect) {

        if (rect[0].getX() < 0.0f) {
            rect[0].setX(0.0f);
        }

        // The right and bottom tests run after the left and top ones, so a rectangle larger than
        // the area ends at the far edge.
        if (rect[0].getRight() > chartArea.getWidth()) {
            rect[0].setX(
                    chartArea.getWidth() - rect[0].getWidth()
            );
        }

        if (rect[0].getY() < 0.0f) {
            rect[0].setY(0.0f);
        }

        if (rect[0].getBottom() > chartArea.getHeight()) {
            rect[0].setY(
                    chartArea.getHeight() - rect[0].getHeight()
            );
        }
    }

    /**
     * Caps a stacked value so the stack for category catIdx stays within left (upper limit for
     * non-negative values) or right (lower limit for negative ones). point[0] and cumulative[0]
     * are in/out; the first noOfSeries series are the ones stacked below this one. Returns false
     * when the value is fully cut to zero.
     */
    static boolean limitStackedValue(double[] point,
                                     double[] cumulative,
                                     List<SeriesRenderData> series,
                                     int noOfSeries, int catIdx,
                                     double left, double right) {

        // cumulative starts at zero on every call; it does not carry over between calls.
        cumulative[0] = 0;
        if (point[0] >= 0) {
            // When the limit lies on the other side of zero, a value of that sign cannot show, so
            // it is zeroed; a zero value counts as positive here.
            if ((point[0] > 0 && left <= 0)
                    || (point[0] == 0 && left < 0)) {
                point[0] = 0;
                cumulative[0] = 0;
                return false;
            }

            // Only the same-sign values of earlier series are added; null points and opposite-sign
            // values are skipped.
            for (int i = 0; i < noOfSeries; i++) {
                PointRenderData dataPoint =
                        (PointRenderData) series.get_Item(i).getPoints().get_Item(catIdx);

                if (dataPoint != null) {
                    double value = dataPoint.getYValue();
                    if (value >= 0) {
                        if (cumulative[0] + value <= left) {
                            cumulative[0] += value;
                        } else {
                            // The earlier series already fill the limit, so this value gets no
                            // room and cumulative is pinned at the limit.
                            cumulative[0] = left;
                            point[0] = 0;
                            return false;
                        }
                    }
                }
            }

            // Example: left 10, earlier values 3 and 4 give cumulative 7; a point of 5 makes 12,
            // so point becomes 3 and cumulative 10, returning true.
            double sum = point[0] + cumulative[0];
            if (sum <= left) {
                cumulative[0] += point[0];
            } else {
                point[0] = left - cumulative[0];
                cumulative[0] = left;
            }
        } else {
            // Negative values mirror the positive branch, with right as the lower limit and the
            // comparisons reversed.
            if ((point[0] < 0 && right >= 0)
                    || (point[0] == 0 && right > 0)) {
                point[0] = 0;
                cumulative[0] = 0;
                return false;
            }

            for (int i = 0; i < noOfSeries; i++) {
                PointRenderData dataPoint =
                        (PointRenderData) series.get_Item(i).getPoints().get_Item(catIdx);
                if (dataPoint != null) {
                    double value = dataPoint.getYValue();
                    if (value < 0) {
                        if (cumulative[0] + value >= right) {
                            cumulative[0] += value;
                        } else {
                            cumulative[0] = right;
                            point[0] = 0;
                            return false;
                        }
                    }
                }
            }

            double sum = point[0] + cumulative[0];

            if (sum >= right) {
                cumulative[0] += point[0];
            } else {
                // Example: right -10, cumulative -7, point -5 gives -12, below -10, so point
                // becomes -3 and cumulative -10.
                point[0] = right - cumulative[0];
                cumulative[0] = right;
            }
        }

        return true;
    }

    /**
     * Adds the absolute Y values at index across every series, skipping null points; 3 and -4 give
     * 7. Each series must have an item at index.
     */
    static double sumValuesAt(List<SeriesRenderData> series,
                              int index) {
        double sum = 0.0;

        for (int i = 0; i < series.size(); i++) {
            PointRenderData dataPoint =
                    (PointRenderData) series.get_Item(i).getPoints().get_Item(index);
            if (dataPoint != null) {
                sum += MathHelper.abs(dataPoint.getYValue());
            }
        }

        return sum;
    }

    static boolean limitStackedValuePercent(
            double[] point,
            double[] cumulative,
            List<SeriesRenderData> series,
            int noOfSeries,
            int catIdx,
            double overlap,
            ValueAxis axis) {

        // The axis maximum and minimum are scaled by overlap percent to form the limits; maximum
        // 100 and overlap 50 give a left limit of 50.
        return limitStackedValue(point, cumulative, series, noOfSeries, catIdx,
                axis.getActualMaxValue() * overlap / 100.0,
                axis.getActualMinValue() * overlap / 100.0);
    }

    /**
     * Starts at 250 and lowers it by the percent by which the area exceeds 480 by 288, but never
     * below 100; when isHeight is set, the area's width drives the reduction.
     */
    static float computeGapScale(ChartArea area, boolean isHeight) {
        Dimension2 sz = new Dimension2(480.0f, 288.0f);
        float size = 250.0f;

        if (isHeight) {
            if (area.getWidth() > sz.getWidth()) {
                // Example: width 720 is 50 percent over 480, so the size becomes 200; width 960
                // would give 150, and 1200 gives 100.
                size -= ((area.getWidth() - sz.getWidth()) / sz.getWidth()) * 100;
            }
        } else {
            if (area.getHeight() > sz.getHeight()) {
                size -= ((area.getHeight() - sz.getHeight()) / sz.getHeight()) * 100;
            }
        }

        if (size < 100.0f) {
            size = 100.0f;
        }

        return size;
    }

    /**
     * Turns rect[0] into a square with the shorter side, centred on the old one: 200 by 100 at x 0
     * becomes 100 by 100 at x 50.
     */
    static void normalizeRectangle(RectangleF[] rect) {
        if (rect[0].getWidth() > rect[0].getHeight()) {
            rect[0].setX(rect[0].getX() + (rect[0].getWidth() - rect[0].getHeight()) / 2);
            rect[0].setWidth(rect[0].getHeight());
        } else if (rect[0].getHeight() > rect[0].getWidth()) {
            rect[0].setY(rect[0].getY() + (rect[0].getHeight() - rect[0].getWidth()) / 2);
            rect[0].setHeight(rect[0].getWidth());
        }
    }

    /**
     * Zero, negative and NaN sizes all fail the greater-than tests, so each of them counts as
     * empty.
     */
    static boolean isEmptyRect(RectangleF rect) {
        if (rect.getWidth() > 0 && rect.getHeight() > 0) {
            return false;
        }

        return true;
    }

    /**
     * Negative sizes become zero; the position is left as it is.
     */
    static void clampRectToPositive(RectangleF[] rect) {
        if (rect[0].getWidth() < 0) {
            rect[0].setWidth(0);
        }

        if (rect[0].getHeight() < 0) {
            rect[0].setHeight(0);
        }
    }

    /**
     * Copies position and size from one rectangle type into a new Bounds.
     */
    static Bounds toRectF(RectangleF rect) {
        return new Bounds(rect.getX(),
                rect.getY(),
                rect.getWidth(),
                rect.getHeight());
    }

    /**
     * Copies width and height into a new Dimension2.
     */
    static Dimension2 toSizeF(ShapeContext size) {
        return new Dimension2(size.getWidth(), size.getHeight());
    }

    /**
     * Returns a new ShapeContext with the same width and height, so the caller can change it
     * without touching the source.
     */
    static ShapeContext cloneSize(ShapeContext size) {
        return new ShapeContext(size.getWidth(), size.getHeight());
    }

    /**
     * Returns a new Dimension2 with the same size, separate from the source.
     */
    static Dimension2 copySizeF(Dimension2 source) {
        return new Dimension2(source.getWidth(),
                source.getHeight());
    }

    /**
     * Returns a new Bounds with the same position and size.
     */
    static Bounds cloneRectF(Bounds source) {
        return new Bounds(source.getX(),
                source.getY(),
                source.getWidth(),
                source.getHeight());
    }

    /**
     * Returns a new RectangleF with the same position and size.
     */
    static RectangleF cloneRect(RectangleF source) {
        return new RectangleF(source.getX(),
                source.getY(),
                source.getWidth(),
                source.getHeight());
    }

    /**
     * Converts a serial day number to a DateTime through DateTime.fromOADate after two shifts;
     * anything above 2958465.99 maps to DateTime.MAX_VALUE.
     */
    static DateTime toDate(double val, boolean adjust) {
        DateTime baseDate;

        if (val > 2958465.99) {
            return DateTime.MAX_VALUE;
        }

        if (adjust) {
            // With adjust set, the value is moved by 1462 days before the other checks, so 10
            // becomes 1472.
            val += 1462;
        }

        // Values below 60 are pushed forward by one day, so 59 is converted as 60; this offsets
        // the day that toOADate skips.
        if (val < 60) {
            val += 1.0;
        }

        baseDate = DateTime.fromOADate(val);
        return baseDate;
    }

    /**
     * Converts a DateTime to a serial day count, returning -1.0 when the date falls before the
     * chosen base or after the end of 9999.
     */
    static double toOADate(DateTime value, boolean is1904) {
        double result = 0.0;

        if (is1904) {
            // In the 1904 system the result is just the days since 1 January 1904, with no
            // leap-day correction.
            result = DateTime.subtract(value,
                    new DateTime(1904, 1, 1)).copy().getTotalDays();
            if (result < 0.0) {
                return -1.0;
            }
        } else {
            DateTime base = new DateTime();
            new DateTime();
            Duration span = DateTime.subtract(value,
                    new DateTime(1900, 3, 1)).copy();

            // Dates after 1 March 1900 count from 30 December 1899, and earlier ones from 31
            // December 1899, so days before March start one lower.
            if (span.getTotalDays() > 0) {
                base = new DateTime(1899, 12, 30);
            } else {
                base = new DateTime(1899, 12, 31);
            }

            // The span is reused: first it holds the distance to the last moment of 9999, then the
            // distance from the base.
            DateTime.subtract(
                    new DateTime(9999, 12, 31, 23, 59, 59, 999),
                    value).copyTo(span);

            if (span.getTotalDays() < 0.0) {
                return -1.0;
            }

            DateTime.subtract(value, base).copyTo(span);

            if (span.getTotalDays() < 0.0) {
                return -1.0;
            } else {
                result = span.getTotalDays();
            }

            // Account for the nonexistent 29 February 1900
            if (value.getYear() == 1900
                    && value.getMonth() == 3
                    && value.getDay() == 1) {
                // Example: 1900-03-01 at midnight is not after 1 March, so it counts 60 days from
                // 31 December 1899, plus 1, giving 61; 1900-02-28 gives 59, so 60 is never
                // produced.
                result += 1.0;
            }
        }

        return result;
    }

    /**
     * Copies nothing, because the class has no instance fields.
     */
    public void copyFieldsTo(ChartSeriesUtils dest) {

    }

    /**
     * Returns a new instance; with no fields, it is the same as any other instance.
     */
    public ChartSeriesUtils createCopy() {
        ChartSeriesUtils dest =
                new ChartSeriesUtils();
        this.copyFieldsTo(dest);

        return dest;
    }

    @Override
    public Object clone() {
        return this.createCopy();
    }

    /**
     * With no fields to compare, any two instances are equal.
     */
    private boolean isEqualTo(ChartSeriesUtils obj) {
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument is unequal, the same reference is equal, and any other ChartSeriesUtils
        // is equal through isEqualTo.
        if (TypeUtil.referenceEquals(null, obj)) {
            return false;
        }

        if (TypeUtil.referenceEquals(this, obj)) {
            return true;
        }

        if (!(obj instanceof ChartSeriesUtils)) {
            return false;
        }

        return this.isEqualTo((ChartSeriesUtils) obj);
    }

    /**
     * Calls equals on objA, so objA must not be null.
     */
    public static boolean areEqual(ChartSeriesUtils objA, ChartSeriesUtils objB) {
        return objA.equals(objB);
    }

    /**
     * Clone and clone both return createCopy().
     */
    @Override
    public Object Clone() {
        return this.createCopy();
    }

    /**
     * Casts dest, so an object of another type throws ClassCastException.
     */
    @Override
    public void CloneTo(Object dest) {
        this.copyFieldsTo((ChartSeriesUtils) dest);
    }
}
