/*
 * Divides a pie series' points into a primary group and a secondary group, using one of five rules
 * picked by the series' split setting. It then appends a new point holding the secondary group's
 * sum to the series view and inserts it at the front of the primary group. The constructor totals
 * the primary group and derives start and end angles centred on 90 degrees from that first point's
 * share. Subclasses read the results through the protected getters, and fitRange measures a
 * slice's horizontal extent.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;

import java.util.Iterator;

abstract class PieSplitLayout extends ChartElement {
    private final ChartSeriesView series;
    private final List<DataPoint> primaryPoints;
    private final List<DataPoint> secondaryPoints;
    private double startAngle;
    private final double endAngle;
    private final double total;

    protected final DataPoint[] getPrimaryPoints() {
        return primaryPoints.toArray(new DataPoint[0]);
    }

    protected final DataPoint[] getSecondaryPoints() {
        return secondaryPoints.toArray(new DataPoint[0]);
    }

    protected final double getStartAngle() {
        return startAngle;
    }

    protected final double getEndAngle() {
        return endAngle;
    }

    protected final double getTotal() {
        return total;
    }

    protected final ChartSeriesView getSeries() {
        return series;
    }

    protected PieSplitLayout(ChartSeriesView series) {
        this.series = series;
        this.primaryPoints = new List<DataPoint>();
        this.secondaryPoints = new List<DataPoint>();

        // Divide the points between the main pie and the secondary plot according to the split type
        switch (series.getSeries().getPieSplitBy()) {
            case 1:
                splitByCustomPoints(
                        series.getPoints(),
                        series.getSeries().getParentSeriesGroup().getPieSplitCustomPoints()
                );
                break;
            case 2:
                splitByPercentage(
                        series.getPoints(),
                        series.getSeries().getPieSplitPosition()
                );
                break;
            case 3:
                // Case 3 sends the last N points to the secondary group, where N is the split
                // position converted to an int.
                partitionAt(
                        series.getPoints(),
                        ValueConverter.toInt32(series.getSeries().getPieSplitPosition(), 14)
                );
                break;
            case 4:
                splitByValue(
                        series.getPoints(),
                        series.getSeries().getPieSplitPosition()
                );
                break;
            default:
                // Any split value other than 1 to 4 falls back to splitting off the last third.
                splitByThirds(series.getPoints());
        }

        // The aggregate of the secondary points becomes the first slice of the main pie
        DataPoint sumPoint = addPoint(
                series,
                PieChartSeries.sumValues(secondaryPoints)
        );
        // The aggregate is inserted at index 0, so getPrimaryPoints()[0] is always the secondary
        // sum, and the angle below is computed from it.
        primaryPoints.insertItem(0, sumPoint);

        total = PieChartSeries.sumValues(primaryPoints);

        // When the aggregate is the only primary point, rate is 0, so start and end are both 90.
        // Otherwise the first point's share is scaled by 180: a first value of 50 out of a total
        // of 200 gives rate 45, start 45 and end 135.
        double rate = (primaryPoints.size() == 1)
                ? 0
                : (primaryPoints.get_Item(0).getYValue2() / total) * 180;

        startAngle = 90 - rate;
        // A rate above 90 makes the start negative, so it is wrapped: rate 135 gives -45, which
        // becomes 315, and the end is 225.
        if (startAngle < 0) {
            startAngle += 360;
        }
        endAngle = (90 + rate) % 360;
    }

    /**
     * minPoint and maxPoint are one-element out arrays. Both are reset to a copy of PointF.EMPTY,
     * which they keep if the arc has no points. The comparisons are strict, so the first point
     * reaching the extreme X is the one returned.
     */
    protected final void fitRange(PieSlice slice, PointF[] minPoint, PointF[] maxPoint) {
        PointF range = PointF.EMPTY.copy();
        range.copyTo(maxPoint[0]);
        range.copyTo(minPoint[0]);

        Polygon polygon = slice.getArcSegments(1.0, 1.0, 5);
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        for (PointF point : polygon.getPoints()) {
            if (point.getX() < minX) {
                minX = point.getX();
                point.copyTo(minPoint[0]);
            }
            if (point.getX() > maxX) {
                maxX = point.getX();
                point.copyTo(maxPoint[0]);
            }
        }
    }

    /**
     * Wraps the series data point whose index equals the view's current point count, or no data
     * point if that index is out of range, and appends the result to the view. For example, with 5
     * view points and 5 data points, a point with no backing data point is made.
     */
    private static DataPoint addPoint(ChartSeriesView series, double value) {
        DataPoint result;
        int count = series.getPoints().size();
        if (count >= series.getSeries().getDataPoints().size()) {
            result = new DataPoint(null, series);
        } else {
            result = new DataPoint(series.getSeries().getDataPoints().get_Item(count), series);
        }
        series.getPoints().addItem(result);
        result.setCustomY(value);
        return result;
    }

    private void splitByPercentage(List<DataPoint> points, double percentage) {
        double total = PieChartSeries.sumValues(points);
        double rate = percentage / 100;
        Iterator iterator = points.iterator();
        try {
            while (iterator.hasNext()) {
                DataPoint point = (DataPoint) iterator.next();
                // The test is strict: with a percentage of 10 and a total of 100, a value of 5
                // goes to the secondary group and a value of exactly 10 stays primary.
                if (point.getYValue2() / total < rate) {
                    secondaryPoints.addItem(point);
                } else {
                    primaryPoints.addItem(point);
                }
            }
        } finally {
            // The iterator is disposed even if the loop throws; the other splits that use an
            // iterator do the same.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    private void splitByValue(List<DataPoint> points, double threshold) {
        Iterator iterator = points.iterator();
        try {
            while (iterator.hasNext()) {
                DataPoint point = (DataPoint) iterator.next();
                // A point equal to the threshold stays primary.
                if (point.getYValue2() < threshold) {
                    secondaryPoints.addItem(point);
                } else {
                    primaryPoints.addItem(point);
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Sends the last third of the points, rounded up, to the secondary group: 7 points give 2 plus
     * 1, so the last 3 go to the secondary group.
     */
    private void splitByThirds(List<DataPoint> points) {
        int length = points.size();
        partitionAt(points, length / 3 + (length % 3 > 0 ? 1 : 0));
    }

    private void partitionAt(List<DataPoint> points, int splitAt) {
        // w counts the leading points kept primary. With 5 points and a splitAt of 2, w is 3. A
        // splitAt above the size makes every point secondary, and a negative splitAt makes every
        // point primary.
        int w = IndexMath.max(0, points.size() - splitAt);
        for (int i = 0; i < points.size(); ++i) {
            if (i < w) {
                primaryPoints.addItem((points.get_Item(i)));
            } else {
                secondaryPoints.addItem(points.get_Item(i));
            }
        }
    }

    private void splitByCustomPoints(
            IGenericEnumerable<DataPoint> points,
            IPieSplitCustomPointCollection customPoints
    ) {
        Iterator iterator = points.iterator();
        try {
            while (iterator.hasNext()) {
                DataPoint point = (DataPoint) iterator.next();
                // Membership is tested on the underlying data point, not on the view's wrapper.
                if (!customPoints.containsItem(point.getDataPoint())) {
                    primaryPoints.addItem(point);
                } else {
                    secondaryPoints.addItem(point);
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }
}
