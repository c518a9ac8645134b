/*
 * Computes start and end ratios for one chart data point against the stacked totals at its index.
 * The constructor rejects null inputs and runs computeRatios once. computeRatios picks an axis
 * bound from the sign type of all series and sums the second Y values of the point's chart group
 * by sign. It then scales the point's offsets by the total that matches its sign, and the getters
 * return the stored results.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;

class ChartPointRatios {
    private double endRatio;
    private double startRatio;

    public ChartPointRatios(DataPoint chartPoint, ChartContext renderContext, double startsAt) {
        if (chartPoint == null) throw new ArgumentException("chartPoint is null");
        if (renderContext == null) throw new ArgumentException("renderContext is null");

        computeRatios(chartPoint, renderContext, startsAt);
    }

    public final double getEndRatio() {
        return endRatio;
    }

    public final double getStartRatio() {
        return startRatio;
    }

    private void computeRatios(DataPoint chartPoint, ChartContext renderContext, double startsAt) {
        double startRatioValue;
        double endRatioValue;

        ChartSeriesView chartSeries = chartPoint.getOwner();
        List chartSeriesAllSeries = renderContext.getAllSeries();
        ChartSeriesView firstSeries = (ChartSeriesView) chartSeriesAllSeries.get_Item(0);

        // Tertiary axis bound picked by the sign type of all series
        double axisMinimum = 0;
        // Sign type 1 takes the tertiary axis minimum and 2 takes its maximum; any other value
        // leaves the bound at 0.
        int seriesSignType = ChartAxisScaler.getSeriesSignType(chartSeriesAllSeries);
        if (seriesSignType == 1) {
            axisMinimum = renderContext.getTertiaryAxis().getMinValue();
        } else if (seriesSignType == 2) {
            axisMinimum = renderContext.getTertiaryAxis().getMaxValue();
        }

        double yValue = 0;
        double adjCurrentMax = 0;
        double adjPrevMax = 0;
        int pointIndex = chartPoint.getIndex();

        double[] tempPlacerVar1 = new double[1];
        tempPlacerVar1[0] = 0.0;
        double[] tempPlacerVar2 = new double[1];
        tempPlacerVar2[0] = 0.0;
        // The two sums come back through one-element arrays, because Java has no out parameters.
        sumPositiveAndNegativeValues(chartSeries.getChartGroup().getAllSeries(), pointIndex, tempPlacerVar1, tempPlacerVar2);
        double positiveSum;
        positiveSum = tempPlacerVar1[0];
        double negativeSum;
        negativeSum = tempPlacerVar2[0];
        adjCurrentMax = positiveSum;
        adjPrevMax = negativeSum;
        // A zero value gives both ratios 1. A zero total in either branch below also gives 1,
        // which avoids dividing by that total.
        if (chartPoint.getYValue2() == (double) 0) {
            startRatioValue = 1f;
            endRatioValue = 1f;
        } else if (chartPoint.getYValue2() > 0) {
            yValue = chartPoint.getYValue2();
            // Only the first series in the context has the axis bound taken off its value; the
            // totals are not shifted.
            if (chartSeries == firstSeries) {
                yValue -= axisMinimum;
            }

            double currentMax = adjCurrentMax;

            // Example: positive values 10 and 30 give currentMax 40. With bound 0, startsAt 40 and
            // a non-first value of 30, start is (40-40)/40 = 0 and end is (40-(40-30))/40 = 0.75.
            startRatioValue = currentMax == 0 ? 1f : (currentMax - startsAt) / (currentMax - axisMinimum);
            endRatioValue = currentMax == 0 ? 1f : (currentMax - (startsAt - yValue)) / (currentMax - axisMinimum);
        } else {
            yValue = chartPoint.getYValue2();
            if (chartSeries == firstSeries) {
                yValue -= axisMinimum;
            }

            // A negative value is measured against the sum of negatives in the same way.
            double currentMax = adjPrevMax;

            startRatioValue = currentMax == 0 ? 1f : (currentMax - startsAt) / (currentMax - axisMinimum);
            endRatioValue = currentMax == 0 ? 1f : (currentMax - (startsAt - yValue)) / (currentMax - axisMinimum);
        }

        endRatio = endRatioValue;
        startRatio = startRatioValue;
    }

    private void sumPositiveAndNegativeValues(List<ChartSeriesView> seriesList, int pointIndex, double[] positiveSum, double[] negativeSum) {
        positiveSum[0] = 0.0;
        negativeSum[0] = 0.0;

        double value = 0;
        for (int i = 0; i < seriesList.size(); i++) {
            // Reads the point at pointIndex from every series in the group, so each series is
            // expected to hold that index. A value of exactly zero adds to neither sum.
            value = seriesList.get_Item(i).getPoints().get_Item(pointIndex).getYValue2();

            if (value > 0.0) {
                positiveSum[0] += value;
            }
            if (value < 0.0) {
                negativeSum[0] += value;
            }
        }
    }
}
