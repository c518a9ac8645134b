/*
 * Shows a trend line label as a chart text element. Layout flags, format and rotation angle are
 * read on every call from the source's trendline model, so they follow later changes to it. Only
 * render does work: it measures the stored text within the bounds and applies that measure.
 * prepare, finish and applyShape do nothing.
 */
package com.aspose.slides;

class TrendlineLabelAdapter extends ChartTextElement {

    TrendlineLabelAdapter(TrendlineBase source, String text) {
        this.source = source;
        this.text = text;
    }

    @Override
    protected void prepare(LayoutBounds bounds) {
    }

    @Override
    protected void render(LayoutBounds bounds) {
        applyMeasure(measureText(getText(), bounds.getWidth(), bounds.getHeight()).getMeasure());
    }

    @Override
    protected void finish(LayoutBounds bounds) {
    }

    final String getText() {
        return text;
    }

    private String text;
    protected TrendlineBase source;
    @Override
    protected com.aspose.slides.internal.imaging3.LongOption getLayoutFlags() {
        return source.getTrendlineModel().getLayoutFlags();
    }

    @Override
    protected com.aspose.slides.internal.imaging3.CaseOption getFormat() {
        return source.getTrendlineModel().getFormat();
    }

    @Override
    protected float getRotationAngle() {
        return source.getTrendlineModel().getRotationAngle();
    }

    @Override
    protected void applyShape(AutoShape shape) {
    }
}
