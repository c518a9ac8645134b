package com.aspose.slides;

/**
 * The data label of one chart data point (or of a box-and-whisker statistic): its format and show
 * flags, an optional text frame that overrides the automatic text, manual position and size, the
 * cell its value may come from and the callout shape it may be drawn as.
 */
public class DataLabel extends DomObject<ParentComponent> implements IDataLabel {
    private DataLabelFormat dataLabelFormat;
    private DataLabelState state;
    private TextFrame textFrame;
    private GeometryShape calloutShape;
    private IChartDataCell valueFromCell;
    private String rangeText;
    private float actualX;
    private float actualY;
    private float actualWidth;
    private float actualHeight;

    DataLabel(ParentComponent parent) {
        super(parent);
    }

    /**
     * The series the label belongs to, found through its data point; null for a detached label.
     */
    final ChartSeries getParentSeries() {
        ParentComponent parent = getParent_Immediate();
        if (parent instanceof ChartDataPoint) {
            ChartDataPointCollection collection = ((ChartDataPoint) parent).getCollection();
            return collection != null ? collection.getSeries() : null;
        }
        if (parent instanceof BoxWhiskerStatistics) {
            return ((BoxWhiskerStatistics) parent).getChartSeries();
        }
        ChartSeries[] series = new ChartSeries[1];
        ComponentLookup.findAncestor(ChartSeries.class, parent, series);
        return series[0];
    }

    @Override
    public final IChart getChart() {
        ChartSeries series = getParentSeries();
        return series != null ? series.getChart() : null;
    }

    /**
     * Made on first use; until the label's own values are set it follows the series' default
     * label format.
     */
    @Override
    public final IDataLabelFormat getDataLabelFormat() {
        if (dataLabelFormat == null) {
            dataLabelFormat = new DataLabelFormat(this);
        }
        return dataLabelFormat;
    }

    @Override
    public final IChartTextFormat getTextFormat() {
        return getDataLabelFormat().getTextFormat();
    }

    /**
     * Manual layout and the unread extension data of the label element; made on first use.
     */
    final DataLabelState getState() {
        if (state == null) {
            state = new DataLabelState(getChart());
        }
        return state;
    }

    /**
     * The field table read with the label, holding the cached cell-range text; null when none.
     */
    final com.aspose.slides.internal.odf.DataLabelFieldTable getFieldData() {
        return getState().getText();
    }

    @Override
    public final float getX() {
        return getState().getX();
    }

    @Override
    public final void setX(float value) {
        getState().setX(value);
    }

    @Override
    public final float getY() {
        return getState().getY();
    }

    @Override
    public final void setY(float value) {
        getState().setY(value);
    }

    @Override
    public final float getWidth() {
        return getState().getWidth();
    }

    @Override
    public final void setWidth(float value) {
        getState().setWidth(value);
    }

    @Override
    public final float getHeight() {
        return getState().getHeight();
    }

    @Override
    public final float getRight() {
        return getState().getRight();
    }

    @Override
    public final float getBottom() {
        return getState().getBottom();
    }

    @Override
    public final void setHeight(float value) {
        getState().setHeight(value);
    }

    /**
     * The box the layout gave the label, relative to the plot area, kept after each layout.
     */
    final void setActualX(float value) {
        actualX = value;
    }

    final void setActualY(float value) {
        actualY = value;
    }

    final void setActualWidth(float value) {
        actualWidth = value;
    }

    final void setActualHeight(float value) {
        actualHeight = value;
    }

    /**
     * Makes the overriding text frame on the first call and reuses it afterwards; each call
     * replaces its text.
     */
    @Override
    public final ITextFrame addTextFrameForOverriding(String text) {
        if (textFrame == null) {
            textFrame = new TextFrame(this);
        }
        textFrame.getParagraphs().setText(text);
        return textFrame;
    }

    /**
     * Null until addTextFrameForOverriding is called.
     */
    @Override
    public final TextFrame getTextFrameForOverriding() {
        return textFrame;
    }

    /**
     * The callout shape of the label, made (as shape type 117) on first use; null while the label
     * is not shown as a callout.
     */
    final GeometryShape getCalloutShape() {
        if (!getDataLabelFormat().getShowLabelAsDataCallout()) {
            return null;
        }
        if (calloutShape == null) {
            calloutShape = new AutoShape(this);
            calloutShape.setShapeType(117);
        }
        return calloutShape;
    }

    @Override
    public final IChartDataCell getValueFromCell() {
        return valueFromCell;
    }

    @Override
    public final void setValueFromCell(IChartDataCell value) {
        valueFromCell = value;
    }

    /**
     * The cached text of the label's cell in the labels' cell range, as read with the chart.
     */
    final String getValueFromCellText() {
        return rangeText;
    }

    final void setRangeText(String value) {
        rangeText = value;
    }

    /**
     * True when any part of the automatic text is shown.
     */
    @Override
    public final boolean isVisible() {
        IDataLabelFormat format = getDataLabelFormat();
        return format.getShowLegendKey() || format.getShowValue() || format.getShowCategoryName()
                || format.getShowSeriesName() || format.getShowPercentage() || format.getShowBubbleSize()
                || format.getShowLabelValueFromCell();
    }

    /**
     * Clears the show flags, so the label shows no automatic text.
     */
    @Override
    public final void hide() {
        IDataLabelFormat format = getDataLabelFormat();
        format.setShowLegendKey(false);
        format.setShowValue(false);
        format.setShowCategoryName(false);
        format.setShowSeriesName(false);
        format.setShowPercentage(false);
        format.setShowBubbleSize(false);
        format.setShowLabelValueFromCell(false);
    }

    /**
     * The point's value as the label shows it: the label's number format unless it is linked to
     * the source, in which case the plain number.
     */
    final String getValueText() {
        double value = getPointValue(getParent_Immediate() instanceof ChartDataPoint ? (ChartDataPoint) getParent_Immediate() : null);
        if (Double.isNaN(value)) {
            return "";
        }
        return ChartDataLabelRenderer.formatLabelValue(value, getOwnNumberFormat(), false);
    }

    /**
     * The point's share of the sum of all point values of the series, as "0%" unless the label
     * has a number format of its own.
     */
    final String getPercentageText() {
        ChartDataPoint point = getParent_Immediate() instanceof ChartDataPoint ? (ChartDataPoint) getParent_Immediate() : null;
        ChartSeries series = getParentSeries();
        double value = getPointValue(point);
        if (series == null || Double.isNaN(value)) {
            return "";
        }
        double total = 0;
        for (int i = 0; i < series.getDataPoints().size(); i++) {
            double v = getPointValue(series.getDataPoints().get_Item(i));
            if (!Double.isNaN(v)) {
                total += Math.abs(v);
            }
        }
        String numberFormat = getOwnNumberFormat();
        if (numberFormat == null) {
            numberFormat = "0%";
        }
        return ChartDataLabelRenderer.formatLabelValue(total == 0 ? 0.0 : Math.abs(value) / total, numberFormat, false);
    }

    private String getOwnNumberFormat() {
        IDataLabelFormat format = getDataLabelFormat();
        if (format.isNumberFormatLinkedToSource() || format.getNumberFormat() == null || format.getNumberFormat().isEmpty()) {
            return null;
        }
        return format.getNumberFormat();
    }

    /**
     * Y value for series plotted against X values, the value otherwise; NaN when the point has no
     * number.
     */
    private double getPointValue(ChartDataPoint point) {
        ChartSeries series = getParentSeries();
        if (point == null || series == null) {
            return Double.NaN;
        }
        IDoubleChartValue value = ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(series.getType()) ? point.getYValue() : point.getValue();
        try {
            return DoubleChartValue.isMissing(value) ? Double.NaN : DoubleChartValue.toDoubleValue(value);
        } catch (NumberFormatException e) {
            // A cell holding text shows no number.
            return Double.NaN;
        }
    }

    /**
     * Copies format, overriding text, manual layout and value cell of another label.
     */
    final void copyFrom(IDataLabel source) {
        DataLabel label = (DataLabel) source;
        if (((DataLabelFormat) label.getDataLabelFormat()).hasOwnFormat()) {
            ((DataLabelFormat) getDataLabelFormat()).copyFrom(label.getDataLabelFormat());
        }
        if (label.getTextFrameForOverriding() != null) {
            ((TextFrame) addTextFrameForOverriding("")).copyFrom(label.getTextFrameForOverriding());
        } else {
            textFrame = null;
        }
        setX(label.getX());
        setY(label.getY());
        setWidth(label.getWidth());
        setHeight(label.getHeight());
        valueFromCell = label.valueFromCell;
        rangeText = label.rangeText;
    }
}
