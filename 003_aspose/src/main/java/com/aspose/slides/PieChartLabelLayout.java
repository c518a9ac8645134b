/*
 * Adjusts pie chart geometry and builds data label text before handing layout to PieChartLayout.
 * layoutDataLabels takes the first series, turns point values into shares of the absolute total,
 * builds each label with buildLabelText, fits the plot rectangle with layoutPieSlices, which also
 * sets the depth in the chart context, and then calls load, layout and placeLabels.
 * adjustPlotAreaLayout separately shrinks an auto-placed plot area for chart types 27 and 30. The
 * struct carries no state, so its copy and equality members treat all instances alike.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.runtime.ConversionHelper;
import com.aspose.slides.internal.conversion.StructBase;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;

class PieChartLabelLayout extends StructBase {
    public PieChartLabelLayout() {
    }

    /**
     * The rectangle is passed in a one-element array and changed in place. Nothing changes when it
     * has no area, the chart type is not 27 or 30, or the plot area location is not
     * auto-calculated.
     */
    static void adjustPlotAreaLayout(Rectangle2[] layout, ChartSeriesView seriesView) {
        Chart chart = seriesView.getChartGroup().getChart();
        if (layout[0].getWidth() <= 0 || layout[0].getHeight() <= 0) {
            return;
        }

        if (chart.getType() != 27 && chart.getType() != 30) {
            return;
        }

        if (!ConversionHelper.castTo(chart.getPlotArea(), ChartPlotArea.class).isLocationAutocalculated()) {
            return;
        }

        // A fixed inset of 4 on every side comes first: (10, 10, 200, 100) becomes (14, 14, 192,
        // 92).
        int inflate = 4;
        layout[0].setX(layout[0].getX() + inflate);
        layout[0].setY(layout[0].getY() + inflate);
        layout[0].setWidth(layout[0].getWidth() - 2 * inflate);
        layout[0].setHeight(layout[0].getHeight() - 2 * inflate);

        // Visible labels at position 6 or 1 add a further inset of 6 percent of the chart size per
        // side; a 500 by 300 chart gives inflateX 30 and inflateY 18, taking 60 and 36 off width
        // and height.
        if (seriesView.getSeries().getLabels().isVisible() && (seriesView.getSeries().getLabels().getDefaultDataLabelFormat().getPosition() == 6 || seriesView.getSeries().getLabels().getDefaultDataLabelFormat().getPosition() == 1)) {
            int inflateX = ChartValueUtils.truncateTo14Digits(seriesView.getChartGroup().getChartWidth() / 100.0F * 6.0F);
            int inflateY = ChartValueUtils.truncateTo14Digits(seriesView.getChartGroup().getChartHeight() / 100.0F * 6.0F);
            layout[0].setX(layout[0].getX() + inflateX);
            layout[0].setY(layout[0].getY() + inflateY);
            layout[0].setWidth(layout[0].getWidth() - 2 * inflateX);
            layout[0].setHeight(layout[0].getHeight() - 2 * inflateY);
        }
    }

    /**
     * Shrinks the rectangle by 0.75 percent on each side, so a 400-wide area loses 3 per side,
     * then fits the tilted pie into it and stores the resulting depth ratio in the context.
     */
    private static void layoutPieSlices(Rectangle2[] areaRect, ChartContext ctx) {
        int dx = ChartValueUtils.truncateTo14Digits(areaRect[0].getWidth() / 400f * 3f);
        int dy = ChartValueUtils.truncateTo14Digits(areaRect[0].getHeight() / 400f * 3f);
        areaRect[0].setX(areaRect[0].getX() + dx);
        areaRect[0].setY(areaRect[0].getY() + dy);
        areaRect[0].setWidth(areaRect[0].getWidth() - 2 * dx);
        areaRect[0].setHeight(areaRect[0].getHeight() - 2 * dy);

        // Fit the projected pie (ellipse plus its depth) into the area
        double const1 = 0.1428571492433548 / IndexMath.cos(0.17453292519943295);
        // A rotation of 0 falls back to 20 degrees; const1 is a fixed factor that the depth
        // percent scales into const3.
        double ax = ctx.getRotationX2() != 0 ? ctx.getRotationX2() : 20;
        double const3 = const1 * ctx.getDepthPercent() / 100.0;
        double angle = ax * Math.PI / 180.0;
        // w is the height the tilted pie needs at the current width and h the width it allows at
        // the current height; at a rotation of 90, where the cosine is about 0, w equals the width
        // and h the height.
        double w = areaRect[0].getWidth() * (IndexMath.sin(angle) + const3 * IndexMath.cos(angle));
        double h = areaRect[0].getHeight() / (IndexMath.sin(angle) + const3 * IndexMath.cos(angle));

        // If the needed height fits, the width is kept and the rectangle is centered vertically at
        // height w; otherwise the height is kept and it is centered horizontally at width h. At
        // rotation 90 a 300 by 200 area gives w of 300, so the width becomes 200 and x moves right
        // by 50.
        if (w <= areaRect[0].getHeight()) {
            areaRect[0].setY(ChartValueUtils.roundTo14Digits(areaRect[0].getY() + areaRect[0].getHeight() / 2.0F - w / 2.0));
            areaRect[0].setHeight(ChartValueUtils.roundTo14Digits(w));
        } else {
            areaRect[0].setX(ChartValueUtils.roundTo14Digits(areaRect[0].getX() + areaRect[0].getWidth() / 2.0F - h / 2.0));
            areaRect[0].setWidth(ChartValueUtils.roundTo14Digits(h));
        }

        // Depth is stored relative to the fitted height, so it is computed only after the
        // rectangle is final.
        ctx.setDepth((float) (areaRect[0].getWidth() * const1 * ctx.getDepthPercent() / 100.0 * IndexMath.cos(angle) / areaRect[0].getHeight()));
    }

    static void layoutDataLabels(ChartContext ctx) {
        // Only the first series is laid out.
        ChartSeriesView seriesView = ctx.getAllSeries().get_Item(0);
        List chartPoints = seriesView.getPoints();

        // colors has one slot per point and is passed unchanged to PieChartLayout.
        CaseOption[] colors = (CaseOption[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(ConversionHelper.typeOf(CaseOption.class), chartPoints.size()));

        double[] values = new double[chartPoints.size()];
        for (int i = 0; i < chartPoints.size(); i++) {
            values[i] = ((DataPoint) chartPoints.get_Item(i)).getYValue2();
        }

        String[] labels = new String[chartPoints.size()];
        // The total uses absolute values, so negative points still count: values 30, -10 and 60
        // give a sum of 100 and shares 0.3, -0.1 and 0.6.
        double sum = 0;
        for (int i = 0; i < chartPoints.size(); i++) {
            sum += IndexMath.abs(((DataPoint) chartPoints.get_Item(i)).getYValue2());
        }

        // With all values zero, or no points, there is nothing to divide, so no labels or layout
        // are produced.
        if (sum == 0) {
            return;
        }

        for (int i = 0; i < chartPoints.size(); i++) {
            double value = ((DataPoint) chartPoints.get_Item(i)).getYValue2();
            double percent = 0;
            if (sum != 0) {
                percent = value / sum;
            }

            labels[i] = buildLabelText(seriesView, i, percent, ctx);
        }

        // Layout works on the rectangle returned by copy() of the scratch rectangle held in the
        // plot area format.
        Rectangle2 binding = ctx.plotAreaFormat.scratchPoint.copy();
        Rectangle2[] plotRect = new Rectangle2[] { binding };
        layoutPieSlices(plotRect, ctx);
        // The fitted rectangle sets the depth in ctx and is written back into binding, which the
        // layout receives.
        plotRect[0].copyFrom(binding);

        // The pie is built from the fitted rectangle and the depth layoutPieSlices just stored,
        // then load, layout and placeLabels are called in that order.
        PieChartLayout pieChartLayout = new PieChartLayout(binding.getX(), binding.getY(), binding.getWidth(), binding.getHeight(), values, colors,
                ctx.getDepth(), labels, chartPoints);
        pieChartLayout.load(seriesView);
        pieChartLayout.layout();
        pieChartLayout.placeLabels(ctx);

    }

    /**
     * Joins, in the order series name, category, value and percentage, the parts enabled in the
     * point's label format, with the separator only between parts: with name and percentage shown
     * the result is the name, the separator and the formatted share.
     */
    private static String buildLabelText(ChartSeriesView series, int point, double percent, ChartContext ctx) {
        DataPoint chartPoint = series.getPoints().get_Item(point);
        List categories = ctx.getCategories2();

        String axisValue = null;

        AxisFormatter axis = ctx.getPrimaryAxis();

        DataLabelWrapper dLabel = chartPoint.getDataLabel();
        IDataLabelFormat format = dLabel.getLabel().getDataLabelFormat();

        boolean isDateTime = false;

        boolean numberFormatLinkedToSource = format.isNumberFormatLinkedToSource();

        // When percentages are shown the value format is left empty; the percentage uses 0% unless
        // the label has a number format other than empty or General.
        String valueFormat = format.getShowPercentage() ? "" : format.getNumberFormat();

        String percentFormat;
        if ("".equals(format.getNumberFormat()) || "General".equals(format.getNumberFormat())) {
            percentFormat = "0%";
        } else {
            percentFormat = format.getNumberFormat();
        }

        String name = series.getName();

        // Category text is the axis label at this index, or empty past the end of the labels.
        if (point < axis.axisLabels.size()) {
            axisValue = ChartDataLabelRenderer.formatLabelValue(axis.axisLabels.get_Item(point), valueFormat, isDateTime);
        } else {
            axisValue = "";
        }

        // When linked to source, the category uses its own number format with its
        // isNumberFormatLinked flag as the date flag, and the value uses the point's number
        // format.
        if (numberFormatLinkedToSource) {
            String numberFormat = point >= 0 && point < categories.size() ? ((CategoryEntry) categories.get_Item(point)).getNumberFormat() : "";
            boolean isDate = point >= 0 && point < categories.size() && ((CategoryEntry) categories.get_Item(point)).isNumberFormatLinked();

            if (point >= 0 && point < axis.axisLabels.size()) {
                axisValue = ChartDataLabelRenderer.formatLabelValue(axis.axisLabels.get_Item(point), numberFormat, isDate);
            } else {
                axisValue = "";
            }
        }

        String xValue = ChartDataLabelRenderer.formatLabelValue(chartPoint.getYValue2(), valueFormat, isDateTime);
        if (numberFormatLinkedToSource) {
            xValue = ChartDataLabelRenderer.formatLabelValue(chartPoint.getYValue2(), chartPoint.getNumberFormat(), false);
        }

        String yValue = ChartDataLabelRenderer.formatLabelValue(percent, percentFormat, isDateTime);
        String delimeter = ChartDataLabelRenderer.getSeparator2(dLabel.getLabel());
        String label = "";

        if (format.getShowSeriesName()) {
            label = StringExtensions.concat(label, name);
        }
        if (format.getShowCategoryName()) {
            if (!"".equals(label)) {
                label = StringExtensions.concat(label, delimeter);
            }

            label = StringExtensions.concat(label, axisValue);
        }

        if (format.getShowValue()) {
            if (!"".equals(label)) {
                label = StringExtensions.concat(label, delimeter);
            }

            label = StringExtensions.concat(label, xValue);
        }

        if (format.getShowPercentage()) {
            if (!"".equals(label)) {
                label = StringExtensions.concat(label, delimeter);
            }

            label = StringExtensions.concat(label, yValue);
        }

        return label;
    }

    /**
     * With no state, nothing is copied, so copy returns a fresh instance.
     */
    public void copyStateTo(PieChartLabelLayout target) {

    }

    public PieChartLabelLayout copy() {
        PieChartLabelLayout clone = new PieChartLabelLayout();
        copyStateTo(clone);
        return clone;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    /**
     * With no fields to compare, any two instances are equal.
     */
    private boolean isEqualTo(PieChartLabelLayout obj) {
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (ObjectEquality.referenceEquals(null, o)) {
            return false;
        }

        if (ObjectEquality.referenceEquals(this, o)) {
            return true;
        }

        if ((!(o instanceof PieChartLabelLayout))) {
            return false;
        }

        return isEqualTo((PieChartLabelLayout) o);
    }

    @Override
    public Object Clone() {
        return this.copy();
    }

    @Override
    public void CloneTo(Object target) {
        copyStateTo((PieChartLabelLayout) target);
    }
}
