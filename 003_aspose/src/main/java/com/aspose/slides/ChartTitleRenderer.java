/*
 * Prepares a chart or axis title for drawing. The constructor resolves the title text, the
 * rotation and the font once, and the measure and draw methods reuse these cached values. Drawing
 * first moves the box held by the format layout's scratchPoint to the title's manual X/Y position,
 * if one is set, then applies the style and hands box, text, rotation, font and color to a text
 * renderer, either plain or with opacity.
 */
package com.aspose.slides;

class ChartTitleRenderer {
    private ChartTitle title;
    private ChartContext context;
    /**
     * Its scratchPoint holds the title box that both draw methods position and then draw into.
     */
    PlotAreaFormatLayout formatRenderer;
    private String text;

    private float rotation;

    ChartTitleRenderer(ChartTitle title, ChartContext context, boolean chartTitle) {
        com.aspose.slides.Chart chart = (com.aspose.slides.Chart)title.getChart();
        this.context = context;
        this.title = title;
        com.aspose.slides.TextFrame textFrame = (com.aspose.slides.TextFrame)title.getTextFrameForOverriding();
        formatRenderer = new PlotAreaFormatLayout((Format) title.getFormat(), context, title);
        // Rotation fallback: the title's block format angle; if that is NaN and a text frame
        // exists, the frame's angle; if still NaN and the vertical type is not -1, 0. Otherwise
        // NaN remains and means no rotation.
        rotation = ((TextFrameFormat) title.getTextFormat().getTextBlockFormat()).getRotationAngle();
        if (com.aspose.slides.ms.System.FloatChecker.isNaN(rotation) && textFrame != null) {
            rotation = textFrame.getTextFrameFormat().getRotationAngle();
            if (com.aspose.slides.ms.System.FloatChecker.isNaN(rotation)) {
                if (textFrame.getTextFrameFormat().getTextVerticalType() != -1) {
                    rotation = 0;
                }
            }
        }

        // Flips the sign, so 90 becomes -90; NaN is left as NaN.
        rotation = com.aspose.slides.ms.System.FloatChecker.isNaN(rotation) ? rotation : rotation * -1.0f;

        final boolean vertCompat = ((DocumentProperties)context.getChart().getPresentation().getDocumentProperties()).isOverlayCompatible();
        // In compatible documents an auto chart title with no text frame uses the first series
        // name when there is exactly one series or the chart type is 26 and it has any series.
        if (chartTitle && textFrame == null
                        && (chart.getChartData().getSeries().size() == 1
                            || (chart.getType() == 26 && chart.getChartData().getSeries().size() > 0))
                        && vertCompat)
            text = context.getAllSeries().get_Item(0).getName();
        else if (textFrame != null) {
            // Multiline charts keep the raw text as it is; otherwise each "\r" is replaced with
            // the platform newline.
            if (getContext().getChart().isMultiline())
                text = textFrame.getRawText();
            else
                text = com.aspose.slides.ms.System.StringExtensions.replace(textFrame.getRawText(), "\r",
                                                                     com.aspose.slides.ms.System.Environment.getNewLine());

        } else
            text = chartTitle ? "Chart Title" : "Axis Title";

        // Holds what resolveFont returns for the title's text format; measure and both draw
        // methods pass it on unchanged.
        textBounds = chart.resolveFont(title.getTextFormat());
    }

    private com.aspose.slides.internal.imaging3.LongOption textBounds;

    /**
     * Whether the title's owner, an axis or the chart, currently shows this title.
     */
    final boolean hasTitle() {
        ParentComponent owner = title.getParent_Immediate();
        if (owner instanceof Axis) {
            return ((Axis) owner).hasTitle();
        }
        return ((Chart) title.getChart()).hasTitle();
    }

    /**
     * Whether the title is drawn: an axis title only while its axis is visible; the chart title
     * whenever it is present.
     */
    final boolean isVisible() {
        ParentComponent owner = title.getParent_Immediate();
        if (owner instanceof Axis) {
            return ((Axis) owner).isVisible();
        }
        return hasTitle();
    }

    public final String getText() {
        return text;
    }

    public final com.aspose.slides.internal.imaging3.LongOption getTextBounds() {
        return textBounds;
    }

    /**
     * Returns a text color, not a size: the automatic color uses variant 1 when style + 1 exceeds
     * 40 (style 40 gives 41, so 1; style 39 gives 0), and the title's text format may then
     * override it.
     */
    public final com.aspose.slides.internal.imaging3.CaseOption measureText()
    {
        com.aspose.slides.Chart chart = context.getChart();

        com.aspose.slides.internal.imaging3.CaseOption scale =
            chart.getAutoTextColor(chart.getStyle() + 1 > 40 ? (byte) 1 : (byte) 0);
        return chart.resolveTextColor(title.getTextFormat(), scale.copy());
    }

    public final float getRotation() {
        return rotation;
    }

    public final void setRotation(float value) {
        rotation = value;
    }

    final ChartContext getContext() {
        return context;
    }

    /**
     * Size of the cached text at the cached rotation, measured within the size of the given shape
     * context.
     */
    final com.aspose.slides.internal.imaging3.IntSize measure(com.aspose.slides.internal.imaging3.ShapeContext ctx) {
        return TextRenderer.measureRotatedText(getText(), getRotation(),
                                                    getTextBounds(), 1, context,
                                                    ctx.getSize());
    }

    final void drawText(ChartContext frame) {
        // A manual position is used only when both X and Y are set; they are fractions of the
        // chart area, so chartX 10, width 200 and X 0.25 give 10 + 50 = 60.
        if (!com.aspose.slides.ms.System.FloatChecker.isNaN(title.getX()) && !com.aspose.slides.ms.System.FloatChecker.isNaN(title.getY())) {
            com.aspose.slides.internal.imaging3.Rectangle2 bounds = formatRenderer.scratchPoint.getBounds();

            bounds.setX(com.aspose.slides.internal.conversion.ValueConverter.castToInt32(frame.getChartX() + frame.getChartWidth()
                                       * title.getX(), 13));
            bounds.setY(com.aspose.slides.internal.conversion.ValueConverter.castToInt32(frame.getChartY() + frame.getChartHeight()
                                       * title.getY(), 13));
            // Negative coordinates are clamped to 0.
            bounds.setX(bounds.getX() < 0 ? 0 : bounds.getX());
            bounds.setY(bounds.getY() < 0 ? 0 : bounds.getY());
            // A box running past the chart's right edge is moved left so its right side meets that
            // edge: chart right 210 and box width 50 give X = 160.
            if (bounds.getRight() > frame.getChartX() + frame.getChartWidth())
                bounds.setX(com.aspose.slides.internal.conversion.ValueConverter.castToInt32(frame.getChartX()
                                           + frame.getChartWidth() - bounds.getWidth(), 13));

            // Stores the adjusted box back into scratchPoint, which applyStyle and the draw call
            // below read.
            bounds.copyTo(formatRenderer.scratchPoint);
        }
        formatRenderer.applyStyle();

        TextRenderer
                .placeShapeBounds(
                                  com.aspose.slides.internal.imaging3.RectangleF.fromRectangle(
formatRenderer.scratchPoint).copy(),
                                  getText(),
                                  com.aspose.slides.ms.System.FloatChecker.isNaN(getRotation()) ? 0
                                  : com.aspose.slides.internal.conversion.ValueConverter.castToInt32(Float.valueOf(getRotation()), 13),
                                  getTextBounds(),
                                  measureText().copy(),
                                  1,
                                  2, frame);
    }

    /**
     * Same positioning and clamping as drawText, but the title is drawn through the 3D chart
     * renderer with the given opacity.
     */
    final void drawTextWithOpacity(ChartContext frame, float opacity)
    {
        if (!com.aspose.slides.ms.System.FloatChecker.isNaN(title.getX()) && !com.aspose.slides.ms.System.FloatChecker.isNaN(title.getY()))
        {
            com.aspose.slides.internal.imaging3.Rectangle2 bounds = formatRenderer.scratchPoint.getBounds();

            bounds.setX(com.aspose.slides.internal.conversion.ValueConverter.castToInt32(frame.getChartX() + frame.getChartWidth()
                * title.getX(), 13));
            bounds.setY(com.aspose.slides.internal.conversion.ValueConverter.castToInt32(frame.getChartY() + frame.getChartHeight()
                * title.getY(), 13));
            bounds.setX(bounds.getX() < 0 ? 0 : bounds.getX());
            bounds.setY(bounds.getY() < 0 ? 0 : bounds.getY());
            if (bounds.getRight() > frame.getChartX() + frame.getChartWidth())
                bounds.setX(com.aspose.slides.internal.conversion.ValueConverter.castToInt32(frame.getChartX()
                    + frame.getChartWidth() - bounds.getWidth(), 13));

            bounds.copyTo(formatRenderer.scratchPoint);
        }
        formatRenderer.applyStyle();

        Chart3DRenderer.addRotatedShape(
                                          com.aspose.slides.internal.imaging3.RectangleF.fromRectangle(
 formatRenderer.scratchPoint).copy(),
                                          getText(),
                                          com.aspose.slides.ms.System.FloatChecker.isNaN(getRotation()) ? 0
                                          : com.aspose.slides.internal.conversion.ValueConverter.castToInt32(Float.valueOf(getRotation()), 13),
                                          getTextBounds(),
                                          measureText().copy(),
                                          1,
                                          2, frame, opacity);
    }
}
