/*
 * Computes and holds box-and-whisker statistics for one group of chart points in a series, plus
 * the labels and format used to draw them. The constructor that takes points reads each point's
 * value through the parent group and gets the quartiles and median from computeQuartile, using the
 * owning series' quartile method. It then derives the whiskers from 1.5 interquartile-range
 * fences, the mean and, when the series asks for them, the outlier and inner point lists. Labels
 * and format are created on first access, and copyFrom copies formatting and labels from another
 * instance.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

class BoxWhiskerStatistics extends DomObject<AggregatedSeriesData> {
    private String name;
    private DataLabel outlierLabel;
    private DataLabel innerLabel;
    private DataLabel medianLabel;
    private DataLabel quartileLabel;
    private DataLabel whiskerLabel;
    private DataLabel meanLabel;
    /**
     * These statistics stay NaN, with mean 0 and count 0, when the one-argument constructor is
     * used; only the constructor taking points fills them.
     */
    private double median = Double.NaN;
    private double q1 = Double.NaN;
    private double q3 = Double.NaN;
    private double upperWhisker = Double.NaN;
    private double lowerWhisker = Double.NaN;
    private double mean = 0.0;
    private long count = 0;
    /**
     * Outliers and inner points are added in the original point order, and only when the series
     * shows them.
     */
    private List<IChartDataPoint> outliers = new List<com.aspose.slides.IChartDataPoint>();
    private List<IChartDataPoint> innerPoints = new List<com.aspose.slides.IChartDataPoint>();
    private int index = 0;
    private int flags = 0;
    private Format format;
    private DataLabel totalLabel;
    private int innerCount = 0;
    private boolean initialized = false;
    private double value;

    /**
     * Each label getter creates its DataLabel with this object as parent on the first call and
     * returns that same instance afterwards.
     */
    public final IDataLabel getOutlierLabel() {
        if (outlierLabel == null)
            outlierLabel = new DataLabel(this);
        return outlierLabel;
    }

    public final IDataLabel getInnerLabel() {
        if (innerLabel == null)
            innerLabel = new DataLabel(this);
        return innerLabel;
    }

    public final IDataLabel getMedianLabel() {
        if (medianLabel == null)
            medianLabel = new DataLabel(this);
        return medianLabel;
    }

    public final IDataLabel getQuartileLabel() {
        if (quartileLabel == null)
            quartileLabel = new DataLabel(this);
        return quartileLabel;
    }

    public final IDataLabel getWhiskerLabel() {
        if (whiskerLabel == null)
            whiskerLabel = new DataLabel(this);
        return whiskerLabel;
    }

    public final IDataLabel getMeanLabel() {
        if (meanLabel == null)
            meanLabel = new DataLabel(this);
        return meanLabel;
    }

    private DataLabel firstPointLabel;
    private DataLabel lastPointLabel;
    private DataLabel lowerQuartileLabel;
    private DataLabel upperQuartileLabel;

    /**
     * The label stored in the chart part for the group's first point, kept to be written back.
     */
    final IDataLabel getFirstPointLabel() {
        if (firstPointLabel == null)
            firstPointLabel = new DataLabel(this);
        return firstPointLabel;
    }

    /**
     * The label stored in the chart part for the group's last point, kept to be written back.
     */
    final IDataLabel getLastPointLabel() {
        if (lastPointLabel == null)
            lastPointLabel = new DataLabel(this);
        return lastPointLabel;
    }

    /**
     * The label stored in the chart part for the group's lower quartile, kept to be written back.
     */
    final IDataLabel getLowerQuartileLabel() {
        if (lowerQuartileLabel == null)
            lowerQuartileLabel = new DataLabel(this);
        return lowerQuartileLabel;
    }

    /**
     * The label stored in the chart part for the group's upper quartile, kept to be written back.
     */
    final IDataLabel getUpperQuartileLabel() {
        if (upperQuartileLabel == null)
            upperQuartileLabel = new DataLabel(this);
        return upperQuartileLabel;
    }

    public final IDataLabel getTotalLabel() {
        if (totalLabel == null)
            totalLabel = new DataLabel(this);
        return totalLabel;
    }

    public final IFormat getFormat() {
        if (format == null)
            format = new Format(this);
        return format;
    }

    /**
     * Copies fill, line and effect formatting and the public labels; the first-point, last-point,
     * lower-quartile and upper-quartile labels from the package-private getters are not copied.
     */
    final void copyFrom(BoxWhiskerStatistics source) {
        ((FillFormat) getFormat().getFill()).assignFrom(source.getFormat().getFill());
        ((LineFormat) getFormat().getLine()).copyValuesFrom(source.getFormat().getLine());
        ((EffectFormat) getFormat().getEffect()).copyFrom(source.getFormat().getEffect());

        ((DataLabel) getTotalLabel()).copyFrom(source.getTotalLabel());
        ((DataLabel) getWhiskerLabel()).copyFrom(source.getWhiskerLabel());
        ((DataLabel) getOutlierLabel()).copyFrom(source.getOutlierLabel());
        ((DataLabel) getMedianLabel()).copyFrom(source.getMedianLabel());
        ((DataLabel) getOutlierLabel()).copyFrom(source.getOutlierLabel());
        ((DataLabel) getInnerLabel()).copyFrom(source.getInnerLabel());
        ((DataLabel) getQuartileLabel()).copyFrom(source.getQuartileLabel());
        ((DataLabel) getMeanLabel()).copyFrom(source.getMeanLabel());
    }

    BoxWhiskerStatistics(AggregatedSeriesData chartSeriesGroup) {
        super(chartSeriesGroup);
    }

    final String getName() {
        return name;
    }

    final void setName(String value) {
        name = value;
    }

    final AggregatedSeriesData getSwitchObject() {
        return parentImmediate;
    }

    /**
     * The group's immediate parent, cast to ChartSeries; it supplies the quartile method used by
     * computeQuartile and the show flags used by the constructor.
     */
    final ChartSeries getChartSeries() {
        return com.aspose.slides.internal.conversion.ValueConverter.castTo(
                com.aspose.slides.internal.conversion.ValueConverter.castTo(parentImmediate, ParentComponent.class)
                        .getParent_Immediate(), ChartSeries.class);
    }

    final double getValue() {
        return value;
    }

    final void setValue(double value) {
        this.value = value;
    }

    /**
     * Sorts inputArray in place, then finds the value at rank r. Quartile method 0 uses r = (n +
     * 1) * p, and any other method uses r = (n - 1) * p + 1. For example, with the second form, n
     * = 5 and p = 0.25 give r = 2, so the result is the second smallest value. A single value is
     * returned as is, and two values are handled separately.
     */
    private double computeQuartile(double[] inputArray, double percentile) {
        double quartVal = 0;
        com.aspose.slides.ms.System.ArrayBase.sort(com.aspose.slides.ms.System.ArrayBase.wrap(inputArray));

        if (inputArray.length == 1) {
            return inputArray[0];
        }

        if (inputArray.length == 2) {
            // For two values the median is their midpoint. Method 0 returns the lower or upper
            // value as the quartile, and other methods return the midpoint between that value and
            // the median; for example, 2 and 6 give a lower quartile of 2 or 3.
            double med = (inputArray[0] + inputArray[1]) / 2;
            if (percentile == 0.25)
                return getChartSeries().getQuartileMethod() == 0
                        ? inputArray[0] : ((inputArray[0] + med) / 2);
            else if (percentile == 0.5)
                return med;
            else if (percentile == 0.75)
                return getChartSeries().getQuartileMethod() == 0
                        ? inputArray[1] : ((inputArray[1] + med) / 2);
        }

        int length = inputArray.length;
        double r = getChartSeries().getQuartileMethod() == 0
                ? (length + 1) * percentile : (length - 1) * percentile + 1;

        // A rank at either end picks that element directly, so the interpolation never reads past
        // the last element when r equals n.
        if (r == 1)
            quartVal = inputArray[0];
        else if (r == length)
            quartVal = inputArray[length - 1];
        else {
            int intR = com.aspose.slides.internal.conversion.ValueConverter.toInt32(r, 14);
            // Interpolates from element intR - 1 toward element intR by the fraction r - intR.
            quartVal = inputArray[intR - 1] + (r - intR) * (inputArray[intR] - inputArray[intR - 1]);
        }

        return quartVal;
    }

    BoxWhiskerStatistics(AggregatedSeriesData chartSeriesGroup, List<IChartDataPoint> switchObjects) {
        super(chartSeriesGroup);
        ChartSeries parent = com.aspose.slides.internal.conversion.ValueConverter.castTo(
                com.aspose.slides.internal.conversion.ValueConverter.castTo(chartSeriesGroup, ParentComponent.class)
                        .getParent_Immediate(), ChartSeries.class);
        double[] inputArray = new double[switchObjects.size()];
        for (int i = 0; i < switchObjects.size(); i++) {
            inputArray[i] = chartSeriesGroup.getPointValue(switchObjects.get_Item(i));
        }

        // The first call sorts inputArray, so the whisker scans below walk the values in ascending
        // order.
        this.q1 = computeQuartile(inputArray, 0.25);
        this.median = computeQuartile(inputArray, 0.50);
        this.q3 = computeQuartile(inputArray, 0.75);
        this.count = (switchObjects.size() & 0xFFFFFFFFL);
        // The fences lie 1.5 interquartile ranges beyond the quartiles. With values 1, 2, 3, 4,
        // 100 and a non-zero quartile method, q1 = 2, median = 3 and q3 = 4, giving fences of -1
        // and 7, so the whiskers are 1 and 4 and 100 is an outlier.
        double iqr = q3 - q1;
        double lowerHinge = q1 - (1.5 * iqr);
        double upperHinge = q3 + (1.5 * iqr);

        // lower whisker: first point not below the lower fence
        for (int i = 0; i < switchObjects.size(); i++) {
            double value = inputArray[i];
            if (value >= lowerHinge) {
                lowerWhisker = value;
                break;
            }
        }

        // upper whisker: last point not above the upper fence
        for (int i = switchObjects.size() - 1; i >= 0; i--) {
            double value = inputArray[i];
            if (value <= upperHinge) {
                upperWhisker = value;
                break;
            }
        }

        for (int i = 0; i < switchObjects.size(); i++) {
            mean += chartSeriesGroup.getPointValue(switchObjects.get_Item(i));
        }

        // With no points this divides 0.0 by zero, and the mean becomes NaN.
        mean /= switchObjects.size();

        if (parent.getShowOutlierPoints() || parent.getShowInnerPoints()) {
            for (int i = 0; i < switchObjects.size(); i++) {
                double value = chartSeriesGroup.getPointValue(switchObjects.get_Item(i));
                // A point is an outlier only when it lies strictly outside the whiskers, and inner
                // only when it lies strictly inside, so a value equal to a whisker lands in
                // neither list.
                if (parent.getShowOutlierPoints() && (value < lowerWhisker || value > upperWhisker)) {
                    getOutliers().addItem(switchObjects.get_Item(i));
                }
                if (parent.getShowInnerPoints() && (value > lowerWhisker && value < upperWhisker)) {
                    getInnerPoints().addItem(switchObjects.get_Item(i));
                }
            }
        }

    }

    /**
     * Returns the first outlier's value when it lies below the lower whisker, otherwise the
     * whisker itself; the upper variant checks the last outlier in the same way.
     */
    final double getAdjustedLowerWhisker() {

        if (getOutliers().size() > 0) {
            if (parentImmediate.getPointValue(outliers.get_Item(0)) < getLowerWhisker()) {
                return parentImmediate.getPointValue(outliers.get_Item(0));
            }
        }
        return getLowerWhisker();
    }

    final double getAdjustedUpperWhisker() {
        if (getOutliers().size() > 0) {
            if (parentImmediate.getPointValue(outliers.get_Item(outliers.size() - 1)) > getUpperWhisker()) {
                return parentImmediate.getPointValue(outliers.get_Item(outliers.size() - 1));
            }
        }
        return getUpperWhisker();
    }

    final double getMean() {
        return mean;
    }

    final double getMedian() {
        return median;
    }

    final double getQ1() {
        return q1;
    }

    final double getQ3() {
        return q3;
    }

    final double getLowerWhisker() {
        return lowerWhisker;
    }

    final double getUpperWhisker() {
        return upperWhisker;
    }

    final List<IChartDataPoint> getOutliers() {
        return outliers;
    }

    final List<IChartDataPoint> getInnerPoints() {
        return innerPoints;
    }

    final long getPointCount() {
        return count;
    }

    final int getIndex() {
        return index;
    }

    final void setIndex(int value) {
        index = value;
    }
}
