/*
 * Renders one chart data label as a text shape, building on ShapeRendererBase. Everything the
 * label shows comes from the DataLabelWrapper given to the constructor: text, colour, font style,
 * rotation, fill, line and effects. measureContent runs before applyToShape. It sizes the label
 * and may shorten the cached text to fit a fixed label box, setting textTrimmed. applyToShape then
 * reads textTrimmed to decide whether to copy the freshly built text into the shape. Subclasses
 * supply the fallback text used when the built text is empty.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/*internal*/ abstract class DataLabelBase extends ShapeRendererBase {
    /**
     * Copies the label's formatting onto the shape: text, margins, fill, line, effects and
     * per-portion effects, then callout defaults.
     */
    @Override
    protected void applyToShape(AutoShape shape) {
        this.applyTextFormat(wrapper.getLabel().getTextFormat());
        // buildText makes a new TextFrame on each call, so this check and the copy below each
        // build the text again.
        if (!com.aspose.slides.ms.System.StringUtils.isNullOrEmpty(wrapper.buildText().getText())) {
            // When measureContent shortened the text, the full built text is not copied, so it
            // cannot replace the shortened version.
            if (!textTrimmed) {
                shape.getTextFrameImpl().copyFrom(wrapper.buildText());
            }
            shape.getTextFrame().getTextFrameFormat().setTextVerticalType((byte) -1);
        }
        // Unset margins default to 3 left and right and 1.5 top and bottom (see computeMargins).
        RectangleF margins = this.computeMargins();
        TextFrameFormat textFrameFormat = shape.getTextFrameImpl().getTextFrameFormat();
        RectangleD rectangleDx = textFrameFormat.getMarginConverter().convert(margins.toRectangleD().copy()).copy();
        // A label with both width and height set has a fixed box, so vertical margins are dropped
        // to leave the full height for text.
        if (!com.aspose.slides.ms.System.SingleUtil.isNaN(this.wrapper.getLabel().getWidth()) && !com.aspose.slides.ms.System.SingleUtil.isNaN(this.wrapper.getLabel().getHeight())) {
            rectangleDx.top = 0;
            rectangleDx.bottom = 0;
        }
        textFrameFormat.setMargins(rectangleDx);
        textFrameFormat.setAnchoringType((byte) 1);
        ((FillFormat) shape.getFillFormat()).assignFrom(this.wrapper.getEffectiveFill());
        ((LineFormat) shape.getLineFormat()).copyValuesFrom(this.wrapper.getEffectiveLine());
        ((EffectFormat) shape.getEffectFormat()).copyFrom(this.wrapper.getEffectiveEffect());
        // Label-level text effects are pushed onto every portion, unless the label's portion
        // format has no effects at all.
        Iterator paragraphIterator = this.shape.getTextFrame().getParagraphs().iterator();
        try {
            while (paragraphIterator.hasNext()) {
                Iterator portionIterator = ((IParagraph) paragraphIterator.next()).getPortions().iterator();
                try {
                    while (portionIterator.hasNext()) {
                        IPortion portion = (IPortion) portionIterator.next();
                        if (!this.wrapper.getLabel().getTextFormat().getPortionFormat().getEffectFormat().isNoEffects())
                            ((EffectFormat) portion.getPortionFormat().getEffectFormat()).copyFrom(this.wrapper.getLabel().getTextFormat().getPortionFormat().getEffectFormat());
                    }
                } finally {
                    // The iterator is disposed in finally, so it is released even if copying an
                    // effect throws.
                    if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(portionIterator, IDisposable.class)) {
                        ((IDisposable) portionIterator).dispose();
                    }
                }
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(paragraphIterator, IDisposable.class)) {
                ((IDisposable) paragraphIterator).dispose();
            }
        }
        // A data callout with neither fill nor line defined gets a white fill and a light grey
        // (191, 191, 191) outline; any defined fill or line is left as it is.
        if (this.wrapper.getLabel().getDataLabelFormat().getShowLabelAsDataCallout() && shape.getFillFormat().getFillType() == FillType.NotDefined && shape.getLineFormat().getFillFormat().getFillType() == FillType.NotDefined) {
            shape.getFillFormat().setFillType((byte) 1);
            ((ColorFormat) shape.getFillFormat().getSolidFillColor()).setColorValue(com.aspose.slides.internal.imaging3.CaseOption.getWhite());
            shape.getLineFormat().getFillFormat().setFillType((byte) 1);
            ((ColorFormat) shape.getLineFormat().getFillFormat().getSolidFillColor()).setColorValue(com.aspose.slides.internal.imaging3.CaseOption.fromArgb(255, 191, 191, 191));
        }
    }

    /**
     * Text shown when the wrapper's built text is null or empty.
     */
    protected abstract String getFallbackText();
    /**
     * Lazily filled by getCachedText; measureContent may replace it with a shortened string.
     */
    private String cachedText;
    /**
     * The label's text shape, whose box is the label background; null before the label is measured.
     */
    final AutoShape getBackgroundShape() {
        return shape;
    }

    /**
     * Returns the built label text, or the subclass fallback when that is empty. The result is
     * kept until setCachedText changes it.
     */
    public final String getCachedText() {
        if (cachedText == null) {
            String text = this.wrapper.buildText().getText();
            cachedText = !com.aspose.slides.ms.System.StringUtils.isNullOrEmpty(text) ? text : this.getFallbackText();
        }
        return cachedText;
    }

    public final void setCachedText(String value) {
        cachedText = value;
    }

    @Override
    public boolean isVisible2() {
        // Visibility is decided by the wrapper: the label's own flag, or non-empty built text.
        return wrapper.isVisible();
    }

    /**
     * One rectangle per laid-out line of the label text, stacked from the top of the text: each
     * as high as its line and as wide as the laid-out text; none before the text is measured.
     */
    final com.aspose.slides.internal.imaging3.RectangleF[] getLineRects() {
        TextParagraphLayout layout = shape == null ? null : shape.getTextFrameInternal().getCachedLayout();
        if (layout == null || layout.getLines() == null) {
            return new com.aspose.slides.internal.imaging3.RectangleF[0];
        }
        TextParagraphLayout.LineBox[] lines = layout.getLines();
        // Every rectangle starts at x = 0 and uses the whole layout width, not the width of its
        // own line.
        float width = shape.getTextFrameInternal().getLayoutSize().getWidth();
        com.aspose.slides.internal.imaging3.RectangleF[] rects = new com.aspose.slides.internal.imaging3.RectangleF[lines.length];
        for (int i = 0; i < lines.length; i++) {
            rects[i] = new com.aspose.slides.internal.imaging3.RectangleF(0, lines[i].getTop(), width, lines[i].getHeight());
        }
        return rects;
    }

    public final float getLeftMargin() {
        return this.computeMargins().top;
    }

    /**
     * Source of all label data; set once in the constructor.
     */
    private final DataLabelWrapper wrapper;
    protected DataLabelBase(DataLabelWrapper wrapper) {
        this.wrapper = wrapper;
    }

    /**
     * Picks the separator in order: the label's own, then the series default label format's, then
     * defaultVal. An empty string counts as missing at each step.
     */
    protected final String getSeparator3(String defaultVal) {
        DataLabel label = wrapper.getLabel();
        String result = label.getDataLabelFormat().getSeparator();
        if (com.aspose.slides.ms.System.StringUtils.isNullOrEmpty(result)) {
            result = label.getParentSeries().getLabels().getDefaultDataLabelFormat().getSeparator();
        }
        if (com.aspose.slides.ms.System.StringUtils.isNullOrEmpty(result)) {
            result = defaultVal;
        }
        return result;
    }

    @Override
    protected com.aspose.slides.internal.imaging3.CaseOption getColor() {
        return wrapper.getColorBuffer();
    }

    @Override
    protected com.aspose.slides.internal.imaging3.LongOption getTextStyle() {
        return wrapper.getTextStyle();
    }

    /**
     * Same value as getTextStyle, exposed without the protected override.
     */
    final com.aspose.slides.internal.imaging3.LongOption getStyle() {
        return getTextStyle();
    }

    @Override
    protected float getRotation() {
        return wrapper.getRotation();
    }

    /**
     * Characters at which trimToFit may cut the text back to an earlier word.
     */
    private char[] breakChars = {' ', '-', '\r', '\n'};
    /**
     * Set by trimToFit. applyToShape reads it to skip copying the untrimmed built text.
     */
    private boolean textTrimmed;
    /**
     * Sizes the label. Empty text gives 0 by 0. If the label lacks a width or height, the text is
     * measured freely within contentSize. Otherwise the box is fixed from fractions of the chart
     * size.
     */
    @Override
    protected void measureContent(ShapeContext contentSize) {
        if (com.aspose.slides.ms.System.StringUtils.isNullOrEmpty(this.getCachedText())) {
            this.setWidth(0.0f);
            this.setHeight(0.0f);
            return;
        }
        if (com.aspose.slides.ms.System.SingleUtil.isNaN(this.wrapper.getLabel().getWidth()) || com.aspose.slides.ms.System.SingleUtil.isNaN(this.wrapper.getLabel().getHeight())) {
            float width = contentSize.getWidth();
            float height = contentSize.getHeight();
            FloatPoint size = (com.aspose.slides.ms.System.StringUtils.isNullOrEmpty(this.getCachedText()) ? FloatPoint.ZERO : this.measureText(this.getCachedText(), width, height)).copy();
            this.setSize(size);
            return;
        }
        IChart chart = this.getLayoutContext().getChart();
        // Label width and height are fractions of the chart size, e.g. 0.25 of a 400-wide chart
        // gives a 100-wide box.
        float width = chart.getWidth() * this.wrapper.getLabel().getWidth();
        float height = chart.getHeight() * this.wrapper.getLabel().getHeight();
        String text = this.getCachedText();
        // Measures at the fixed width with a 1000 height limit to find the text's natural height
        // before comparing it with the box.
        FloatPoint measuredTextSize = (com.aspose.slides.ms.System.StringUtils.isNullOrEmpty(text) ? FloatPoint.ZERO : this.measureText(text, width, 1000.0f, true)).copy();
        if (measuredTextSize.y > height && text.length() > 1) {
            text = this.trimToFit(measuredTextSize.copy(), height, text, width);
        }
        // Measures again within the real box so the final text is laid out at the size it is drawn
        // at.
        this.measureText(text, width, height, false);
        // Stores the possibly shortened text so later getCachedText calls return it.
        this.setCachedText(text);
        this.setSize(new FloatPoint(width, height));
    }

    /**
     * Shortens text until its measured height fits. measuredTextSize is updated in place by each
     * new measurement.
     */
    private String trimToFit(FloatPoint measuredTextSize, float height, String text, float width) {
        while (measuredTextSize.y > height && text.length() > 1) {
            String[] lines = com.aspose.slides.ms.System.StringUtils.split(text, breakChars);
            // If the text splits at a break character, cut at the last break character after
            // position 0, dropping it and all that follows. For example, "Total sales" becomes
            // "Total". Otherwise one character is dropped from the end.
            if (lines.length > 1) {
                int i;
                for (i = text.length() - 1; i > 0; i--) {
                    if (com.aspose.slides.ms.System.ArrayBase.indexOf2(com.aspose.slides.ms.System.ArrayBase.wrap(breakChars), text.charAt(i)) >= 0) {
                        break;
                    }
                }
                text = com.aspose.slides.ms.System.StringUtils.substring(text, 0, i);
            } else {
                text = com.aspose.slides.ms.System.StringUtils.substring(text, 0, text.length() - 1);
            }
            this.textTrimmed = true;
            // Measurement repeats with the 1000 height limit so each pass compares natural height
            // against the box height.
            this.measureText(text, width, 1000.0f).copyTo(measuredTextSize);
        }
        return text;
    }

    /**
     * Returns label margins, with NaN sides replaced by defaults: 3 for left and right, half that
     * (1.5) for top and bottom.
     */
    private RectangleF computeMargins() {
        IChartTextBlockFormat textBlockFormat = wrapper.getLabel().getTextFormat().getTextBlockFormat();
        float defoultVal = (float) 3;
        float marginLeft = com.aspose.slides.ms.System.FloatUtil.isNaN(textBlockFormat.getMarginLeft()) ? defoultVal : (float) textBlockFormat.getMarginLeft();
        float marginRight = com.aspose.slides.ms.System.FloatUtil.isNaN(textBlockFormat.getMarginRight()) ? defoultVal : (float) textBlockFormat.getMarginRight();
        float marginTop = com.aspose.slides.ms.System.FloatUtil.isNaN(textBlockFormat.getMarginTop()) ? defoultVal / 2 : (float) textBlockFormat.getMarginTop();
        float marginBottom = com.aspose.slides.ms.System.FloatUtil.isNaN(textBlockFormat.getMarginBottom()) ? defoultVal / 2 : (float) textBlockFormat.getMarginBottom();
        return new RectangleF(marginLeft, marginTop, marginRight, marginBottom);
    }
}
