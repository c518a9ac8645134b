package com.aspose.slides;

/**
 * A trend line of a chart series: its type, forecast distances, fixed intercept, period and order,
 * the equation and R-squared display switches, its name, line format, legend entry and an optional
 * text frame that overrides the label text. Forward, backward and intercept are NaN while unset.
 */
public class Trendline implements ITrendline, ParentComponent {
    private final ChartSeries series;
    private final Format format;
    private final ChartTextFormat textFormat;
    private final LegendEntryProperties legendEntry;
    private final TrendlineData trendlineData = new TrendlineData();
    private TextFrame textFrame;
    private int trendlineType;
    private double forward = Double.NaN;
    private double backward = Double.NaN;
    private double intercept = Double.NaN;
    private int period = 2;
    private int order = 2;
    private boolean displayEquation;
    private boolean displayRSquaredValue;
    private String trendlineName;

    /**
     * A trend line of the given type on the given series.
     */
    Trendline(ChartSeries series, int trendlineType) {
        this.series = series;
        this.trendlineType = trendlineType;
        format = new Format(this);
        textFormat = new ChartTextFormat(this);
        legendEntry = new LegendEntryProperties((Chart) series.getChart());
    }

    @Override
    public final IChart getChart() {
        return series.getChart();
    }

    /**
     * The trend line's settings as the layout reads them; they are the trend line's own members.
     */
    final Trendline getOptions() {
        return this;
    }

    /**
     * The label parts that were read but are not exposed, kept to be written back.
     */
    final TrendlineData getTrendlineData() {
        return trendlineData;
    }

    @Override
    public final int getTrendlineType() {
        return trendlineType;
    }

    @Override
    public final void setTrendlineType(int value) {
        trendlineType = value;
    }

    @Override
    public final double getForward() {
        return forward;
    }

    @Override
    public final void setForward(double value) {
        forward = value;
    }

    @Override
    public final double getBackward() {
        return backward;
    }

    @Override
    public final void setBackward(double value) {
        backward = value;
    }

    /**
     * NaN means the intercept is not fixed and is fitted.
     */
    @Override
    public final double getIntercept() {
        return intercept;
    }

    @Override
    public final void setIntercept(double value) {
        intercept = value;
    }

    @Override
    public final int getPeriod() {
        return period;
    }

    @Override
    public final void setPeriod(int value) {
        period = value;
    }

    @Override
    public final int getOrder() {
        return order;
    }

    @Override
    public final void setOrder(int value) {
        order = value;
    }

    @Override
    public final boolean getDisplayEquation() {
        return displayEquation;
    }

    @Override
    public final void setDisplayEquation(boolean value) {
        displayEquation = value;
    }

    @Override
    public final boolean getDisplayRSquaredValue() {
        return displayRSquaredValue;
    }

    @Override
    public final void setDisplayRSquaredValue(boolean value) {
        displayRSquaredValue = value;
    }

    @Override
    public final String getTrendlineName() {
        return trendlineName;
    }

    @Override
    public final void setTrendlineName(String value) {
        trendlineName = value;
    }

    @Override
    public final IFormat getFormat() {
        return format;
    }

    @Override
    public final IChartTextFormat getTextFormat() {
        return textFormat;
    }

    @Override
    public final ILegendEntryProperties getRelatedLegendEntry() {
        return legendEntry;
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
    public final ITextFrame getTextFrameForOverriding() {
        return textFrame;
    }

    @Override
    public final ParentComponent getParent_Immediate() {
        // The series is not a parent component; the trend line's formats inherit from the chart.
        return (Chart) series.getChart();
    }
}
