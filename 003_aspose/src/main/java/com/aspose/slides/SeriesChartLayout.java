/*
 * Lays out one chart series as a row of point fills, with an optional text label for each point.
 * The constructor builds one FillApplier per data point, plus one DataLabelTextProvider per point
 * when the series' labels are visible. Both lists are indexed by point index. layoutSeries gives
 * each fill its size, and layoutPoints then places each fill by its value and slot and positions
 * the labels against those fills. calcMinMax reports the value range of the series.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.Collections.Generic.List;

class SeriesChartLayout extends ChartSeriesLayoutBase {
    /**
     * Holds one entry per data point, in point order, so entry i always belongs to point i.
     */
    private List<FillApplier> dataPoints = new List<FillApplier>();
    /**
     * Filled only when labels are visible, so it is read only under that same check.
     */
    private List<DataLabelTextProvider> dataLabels = new List<DataLabelTextProvider>();

    SeriesChartLayout(ChartContext chart, ChartSeriesView series) {
        super(chart, series);

        for (int i = 0, count = series.getSeries().getPoints().getCount(); i < count; i++) {
            SeriesDataPoint point = getSeries().getSeries().getPoints().getPoint(i);

            FillApplier fillApplier = new FillApplier(series, point);
            dataPoints.addItem(fillApplier);
            addChild(fillApplier);

            // The check runs for each point, and the labels are registered as children after their
            // fills.
            if (series.getSeries().getLabels().isVisible()) {
                DataLabelWrapper cl = new DataLabelWrapper((DataLabel) point.getTotalLabel(), series.getChartGroup());
                DataLabelTextProvider dataLabel = new DataLabelTextProvider(point, cl);
                dataLabels.addItem(dataLabel);
                addChild(dataLabel);
            }
        }
    }

    @Override
    protected void layoutSeries(ShapeContext layoutSize) {
        setLayoutWidth(layoutSize.getWidth());
        setLayoutHeight(layoutSize.getHeight());

        // Each point gets an equal share of the width, reduced by the gap ratio. For example,
        // width 600, 3 points and a gap width of 100 give 600 / 3 / 2 = 100.
        float width = layoutSize.getWidth() / getSeries().getSeries().getPoints().getCount() / (1 + getGapRatio());

        for (int i = 0; i < getSeries().getSeries().getPoints().getCount(); i++) {
            SeriesDataPoint point = getSeries().getSeries().getPoints().getPoint(i);
            FillApplier dataPoint = dataPoints.get_Item(i);

            float height = getChart().points.getScaledValue(point.getValue());
            // The fill's height is what remains after subtracting the scaled value. A layout
            // height of 300 with a scaled value of 120 gives 180.
            dataPoint.setBounds(new ShapeContext(width, layoutSize.getHeight() - height));

            if (getSeries().getSeries().getLabels().isVisible()) {
                dataLabels.get_Item(i)
                        .setBounds(layoutSize);
            }
        }
    }

    @Override
    protected void layoutPoints(ShapeContext layoutSize) {
        int count = getSeries().getSeries().getPoints().getCount();
        float width = layoutSize.getWidth() / count;
        for (int i = 0; i < count; i++) {
            SeriesDataPoint point = getSeries().getSeries().getPoints().getPoint(i);

            float h2 = getChart().points.getScaledValue(point.getValue());
            dataPoints.get_Item(i)
                    .setStart(h2);
            // Centres each fill in its equal slot. For example, width 400 with 4 points gives
            // 100-unit slots. Point 1 with width 40 is placed at 100 + 50 - 20 = 130.
            dataPoints.get_Item(i)
                    .setPosition(i * width + width / 2 - dataPoints.get_Item(i)
                            .getWidth() / 2);
            dataPoints.get_Item(i)
                    .apply();
        }

        // Labels are placed only after all fills are applied, because their positions are read
        // from the final fill geometry.
        if (getSeries().getSeries().getLabels().isVisible()) {
            applyLogScale();
        }
    }

    /**
     * Places each label from its point's data label position code. Code 2 centres the label on the
     * fill, 3 aligns it to the fill's right edge, 4 aligns it to the left edge, and any other code
     * puts it just outside to the left. With a fill at x 130, fill width 40 and label width 20,
     * code 2 gives 130 + 20 - 10 = 140.
     */
    private void applyLogScale() {
        int count = getSeries().getSeries().getPoints().getCount();
        for (int i = 0; i < count; i++) {
            final FillApplier fill = dataPoints.get_Item(i);
            final DataLabelTextProvider label = dataLabels.get_Item(i);

            switch (getSeries()
                    .getSeries()
                    .getPoints()
                    .getPoint(i)
                    .getTotalLabel()
                    .getDataLabelFormat()
                    .getPosition()) {
                case 2:
                    label.setX(fill.getX() + fill.getWidth() / 2 - label.getWidth() / 2);
                    break;
                case 3:
                    label.setX(fill.getX() + fill.getWidth() - label.getWidth());
                    break;
                case 4:
                    label.setX(fill.getX());
                    break;
                default:
                    label.setX(fill.getX() - label.getWidth());
                    break;
            }

            // Every label is centred vertically on its fill, whatever its horizontal position.
            label.setY(fill.getY() + fill.getHeight() / 2 - label.getHeight() / 2);
            label.apply();
        }
    }

    @Override
    void calcMinMax(double[] min, double[] max) {
        // Results go into the first slot of each array. Both start at the first point's value and
        // are then widened by the remaining points, so values 3, -1 and 7 give a minimum of -1 and
        // a maximum of 7.
        SeriesDataPoint firstItem = getSeries().getSeries().getPoints().getPoint(0);
        min[0] = firstItem.getValue();
        max[0] = firstItem.getValue();

        if (getSeries().getSeries().getPoints().getCount() > 1) {
            for (int i = 1; i < getSeries().getSeries().getPoints().getCount(); i++) {
                SeriesDataPoint point = getSeries().getSeries().getPoints().getPoint(i);
                if (point.getValue() > max[0]) {
                    max[0] = point.getValue();
                }
                if (point.getValue() < min[0]) {
                    min[0] = point.getValue();
                }
            }
        }
    }

    /**
     * Converts the series gap width from a percentage, so 150 becomes 1.5.
     */
    protected final float getGapRatio() {
        return getSeries().getSeries().getGapWidth() / 100f;
    }
}
