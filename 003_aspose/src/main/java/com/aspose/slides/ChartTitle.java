package com.aspose.slides;

/**
 * The title of a chart or of an axis: overlay switch, format, text format and an optional text
 * frame that overrides the automatic title text. Manual position and size, and the title
 * element's unread parts, are kept in the title model.
 */
public class ChartTitle implements IChartTitle, IFormattedTextContainer, ParentComponent {
    private final ParentComponent parent;
    private Chart chart;
    private ChartTitleModel titleModel;
    private final Format format;
    private final ChartTextFormat textFormat;
    private TextFrame textFrame;
    private boolean overlay;

    /**
     * The title of an axis.
     */
    ChartTitle(Axis axis) {
        this((ParentComponent) axis);
    }

    /**
     * The title of a chart.
     */
    ChartTitle(Chart chart) {
        this((ParentComponent) chart);
        this.chart = chart;
    }

    private ChartTitle(ParentComponent parent) {
        this.parent = parent;
        format = new Format(this);
        textFormat = new ChartTextFormat(this);
    }

    @Override
    public final IChart getChart() {
        // An axis title finds its chart through its parents; the result is kept once found.
        if (chart == null) {
            Chart[] ref = new Chart[] { null };
            ComponentLookup.findChart(parent, ref);
            chart = ref[0];
        }
        return chart;
    }

    /**
     * The layout and the unread parts of the title element; made on first use, when the chart
     * is known.
     */
    final ChartTitleModel getTitleModel() {
        if (titleModel == null) {
            titleModel = new ChartTitleModel(getChart());
        }
        return titleModel;
    }

    @Override
    public final boolean getOverlay() {
        return overlay;
    }

    @Override
    public final void setOverlay(boolean value) {
        overlay = value;
    }

    @Override
    public final float getX() {
        return getTitleModel().getX();
    }

    @Override
    public final float getY() {
        return getTitleModel().getY();
    }

    @Override
    public final float getWidth() {
        return getTitleModel().getWidth();
    }

    @Override
    public final float getHeight() {
        return getTitleModel().getHeight();
    }

    @Override
    public final void setX(float value) {
        getTitleModel().setX(value);
    }

    @Override
    public final void setY(float value) {
        getTitleModel().setY(value);
    }

    @Override
    public final void setWidth(float value) {
        getTitleModel().setWidth(value);
    }

    @Override
    public final void setHeight(float value) {
        getTitleModel().setHeight(value);
    }

    @Override
    public final float getRight() {
        return getTitleModel().getRight();
    }

    @Override
    public final float getBottom() {
        return getTitleModel().getBottom();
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
    public final IFormat getFormat() {
        return format;
    }

    @Override
    public final IChartTextFormat getTextFormat() {
        return textFormat;
    }

    @Override
    public final ParentComponent getParent_Immediate() {
        return parent;
    }
}
