/*
 * Renders the axes of a 3-D chart. render checks three axis formatters and, for each visible one,
 * calls a drawer that draws the axis line, positions each label box from corner points supplied by
 * AxisGeometry, hands the text to TextRenderer.placeShapeBounds and finishes with a tick-mark
 * helper. Bar charts use a separate family of drawers that spread value labels across the front
 * wall width and stack category labels down its height. All state lives in the AxisFormatter and
 * ChartContext arguments: measureTickLabels writes the largest label size into labelSpacingX and
 * labelSpacingY and sets the tick label offset, and the drawers read those fields to size and
 * place label boxes. Tick helpers pick a side from the tick-mark setting, walk from a start point
 * to an end point in fixed steps, and on category axes may repeat the walk along a line shifted to
 * where the value axis crosses.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.BaseObject;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.ObjectEquality;

/**
 * Draws chart axis lines, tick marks and tick labels.
 */
class AxisRenderer extends BaseObject {
    /**
     * Nothing to initialise: the class declares no fields, and every drawing method is static and
     * takes its state from the formatter and context arguments.
     */
    public AxisRenderer() {

    }

    /**
     * Measures every tick label against the box each label may occupy and returns the largest
     * width and height found, also storing them on fac. Returns 0 by 0 without touching fac when
     * the formatter has no axis, the axis tick label position is 3, or labels is empty. The loop
     * count comes from labels, but the text measured is the formatted i-th entry of
     * fac.axisLabels, so the two lists are read in step by index.
     */
    static IntSize measureTickLabels(List<Object> labels, Rectangle2 bounds, AxisFormatter fac) {
        if (fac.getAxis() != null && fac.getAxis().getTickLabelPosition() != 3 && labels.size() != 0) {
            // Divisor applied when the tick label offset is derived from a sample character width
            // below.
            int scale = 250;
            ShapeContext textSz = new ShapeContext(0.0f, 0.0f);
            int count = labels.size();
            // Each label gets an equal share of the bounds width, widened by the tick label
            // spacing. Example: width 400, 8 labels and spacing 2 give 400 / 8 * 2 = 100 per
            // label.
            textSz.setWidth((float) bounds.getWidth() / count * fac.getTickLabelSpacing());
            // Height allowed per label is half the bounds height.
            textSz.setHeight(bounds.getHeight() * 0.5f);
            int maxWidth = 0;
            int maxHeight = 0;
            for (int i = 0; i < labels.size(); i++) {
                String res = "";
                // Text is formatted with the same AxisLabelFormatter.formatValue call the drawers
                // use, then measured with the formatter's rotation and label bounds.
                IntSize sz = TextRenderer.measureTextInBounds(AxisLabelFormatter.formatValue(fac.axisLabels.get_Item(i), fac),
                        fac.getRotationAngle2(), fac.computeLabelBounds(), textSz.copy(), 1, 1).copy();
                // Running maxima: one wide label sets the box width for every label on this axis.
                if (sz.getWidth() > maxWidth) maxWidth = sz.getWidth();
                if (sz.getHeight() > maxHeight) maxHeight = sz.getHeight();
                if (i == 0) {
                    // On the first label only, the gap between axis and labels is set from the
                    // width of a sample character measured in the full bounds, times the label
                    // offset, over 250. Example: sample width 10 and label offset 100 give 10 *
                    // 100 / 250 = 4.
                    fac.setTickLabelPosition(TextRenderer.measureTextInSize("a", fac.getRotationAngle2(), fac.computeLabelBounds(),
                            bounds.getSize().copy(), 1, 1).copy().getWidth() * fac.getLabelOffset() / scale);
                }
            }
            // These sizes become the label box width and height in drawValueAxis, drawValueLabels,
            // drawCategoryAxisTicks, drawBarLabels and drawScatterLabels, and feed the level
            // offsets of the category drawers.
            fac.labelSpacingX = maxWidth;
            fac.labelSpacingY = maxHeight;
            return new IntSize(maxWidth, maxHeight);
        }
        // Returned for the three early-out cases; fac is left unchanged.
        return new IntSize(0, 0);
    }

    /**
     * Draws the axes of a 3-D chart that are present and visible: the value axis, the category
     * axis over the plot area and the series axis labels. Bar charts draw only the labels of the
     * value and category axes.
     */
    static void render(ChartContext context) {
        // Chart type alone decides which drawer family serves the value and category axes; the
        // series axis uses the same drawer for both.
        boolean isBar = ChartTypeCharacterizer.isChartTypeBar(context.getChart().getType());
        // Largest category count over all series; the category drawers use it as their number of
        // slots, so a shorter series does not shrink the axis.
        int categoryCount = ChartContext.maxCategoryCount(context.getAllSeries());
        // Plot area rectangle from the context's plot area format, forwarded as the bounds
        // argument of the category drawers.
        com.aspose.slides.internal.imaging3.Rectangle2 plotArea = context.plotAreaFormat.scratchPoint.copy();

        // The tertiary formatter is the value axis here: for bar charts drawValueLabels spreads
        // its labels across the front wall width, otherwise drawValueAxis stacks them up the wall
        // height. A null or hidden axis is skipped entirely, line and ticks included.
        if (context.getTertiaryAxis().getAxis() != null && context.getTertiaryAxis().getAxis().isVisible()) {
            if (isBar) {
                drawValueLabels(context.getTertiaryAxis());
            } else {
                drawValueAxis(context.getTertiaryAxis(), context);
            }
        }

        // The primary formatter is the category axis; bar charts get drawCategoryLabels, which
        // stacks categories down the wall height, other charts get drawCategoryAxis along the line
        // between its corner points.
        if (context.getPrimaryAxis().getAxis() != null && context.getPrimaryAxis().getAxis().isVisible()) {
            if (isBar) {
                drawCategoryLabels(categoryCount, plotArea.copy(), context.getPrimaryAxis(), context);
            } else {
                // isBar is always false on this branch, so break_y receives false.
                drawCategoryAxis(categoryCount, plotArea.copy(), isBar, context.getPrimaryAxis(), context);
            }
        }

        // The second series axis is drawn with drawScatterLabels for every chart type whenever it
        // is present and visible.
        if (context.getSeriesAxis2().getAxis() != null && context.getSeriesAxis2().getAxis().isVisible()) {
            drawScatterLabels(context.getSeriesAxis2(), context);
        }
    }

    /**
     * Draws the vertical value axis from the label center up by the front wall height, places a
     * label and a major tick at each label value lying one major unit from a neighbour, then lays
     * minor ticks over the full height. Label positions are linear in the raw label values between
     * the axis minimum and maximum.
     */
    static void drawValueAxis(AxisFormatter fac, ChartContext context) {
        WallRenderer wall = context.getFrontWall();
        // Bottom end of the axis line; y grows downward, so the top end is orig.y minus the wall
        // height.
        PointF orig = AxisGeometry.computeLabelCenter(context).copy();

        // Axis line runs straight up from orig for the wall height.
        fac.drawAxisLine(orig.getX(), orig.getY(),
                orig.getX(), orig.getY() - wall.getHeight());

        // Format used when the axis number format is linked: taken from the first point of the
        // first series, and replaced by 0% for percent-stacked charts further down.
        String numberFormat = ((context.getAllSeries().get_Item(0)).getPoints().get_Item(0)).getNumberFormat();

        boolean percent = false;
        float valueAxisOffset = 0f;

        // Label alignment passed to placeShapeBounds; it stays 2 for labels left of the axis and
        // becomes 0 when they are placed to the right.
        int alignment = 2;

        float startX;

        // Major tick length, also used as the gap between the axis and the label box.
        float tickSize = AxisLabelFormatter.getLargeSpacing(fac.computeLabelBounds().getSize());
        // Labels go on the outer side of the wall: right of the axis when it lies right of the
        // wall center, else left, with the box's right edge one tick length from the axis.
        // Example: axis at x 100, labelSpacingX 40 and tick 5 give startX 55 and a box from 55 to
        // 95.
        if (orig.getX() > context.getFrontWall().getCenterX()) {
            alignment = 0;
            startX = orig.getX() + tickSize;
        } else {
            startX = orig.getX() - fac.labelSpacingX - tickSize;
        }
        List labels = fac.axisLabels;
        // On a logarithmic axis the stored bounds and major unit are passed through fromLogScale
        // so they can be compared with the label values read below.
        double maxValue = fac.getAxis().isLogarithmic()
                ? fac.fromLogScale(fac.getMaxValue())
                : fac.getMaxValue();
        double minValue = fac.getAxis().isLogarithmic()
                ? fac.fromLogScale(fac.getMinValue())
                : fac.getMinValue();
        double majorUnit = fac.getAxis().isLogarithmic()
                ? fac.fromLogScale(fac.getMajorUnit())
                : fac.getMajorUnit();
        // Labels are walked in stored order; each is either dropped by the major-unit filter or
        // gets a position, optional text and a major tick.
        for (int i = 0; i < fac.axisLabels.size(); i++) {
            // curValue is the raw label value. The filter below keeps a label when, from index 2
            // on, its distance to the previous label equals majorUnit exactly, and at index 0 or 1
            // when it is the last label or its distance to the next one equals majorUnit. Example:
            // labels 0, 10, 20 with majorUnit 10 are all kept; with majorUnit 5 all three are
            // dropped.
            double curValue = ValueConverter.castNonNull(fac.axisLabels.get_Item(i), double.class);
            // Value shown in the label: on a logarithmic axis curValue is passed through
            // toLogScale, otherwise it is used as is.
            double value = fac.getAxis().isLogarithmic()
                    ? fac.toLogScale(curValue)
                    : curValue;

            // Draw only major ticks on values axis
            if (!(i - 1 > 0
                    ? (IndexMath.abs(ChartValueUtils.subtractWithPrecision(curValue,
                    ValueConverter.castNonNull(labels.get_Item(i - 1), double.class)))
                    == majorUnit)
                    : ((i + 1 >= labels.size())
                    || (IndexMath.abs(ChartValueUtils.subtractWithPrecision(curValue,
                    ValueConverter.castNonNull(labels.get_Item(i + 1), double.class)))
                    == majorUnit))))
                continue;

            // Fraction of the value range times the wall height gives the label's distance from
            // the bottom. Example: min 0, max 100, value 25 and wall height 200 give 50.
            float labelOffset = (float) ((curValue - minValue) / (maxValue - minValue) * wall.getHeight());
            float endY;
            // Normal order measures up from the bottom (orig.y - 50 in the example); reversed
            // order measures down from the top (orig.y - 200 + 50).
            if (!fac.getAxis().isPlotOrderReversed())
                endY = orig.getY() - labelOffset;
            else
                endY = orig.getY() - wall.getHeight() + labelOffset;

            // Tick label position 3 suppresses only the text; the major tick below is still drawn
            // for each kept label.
            if (fac.getAxis().getTickLabelPosition() != 3) {
                // For chart type 73 the first series' type decides whether the chart counts as
                // percent-stacked. Percent-stacked values are divided by 100 and formatted with
                // 0%, so 50 becomes 0.5; numberFormat keeps 0% for the later labels too.
                if (ChartTypeCharacterizer.isPercentStackedType(
                        (context.getChart().getType() != 73) ? context.getChart().getType() : context
                                .getChart().getChartData().getSeries().get_Item(0).getType())) {
                    value = value / 100;
                    numberFormat = "0%";
                }
                String resName = "";

                // Display-unit scaling applies only to linear axes; logarithmic values are shown
                // unscaled.
                double wValue = fac.getAxis().isLogarithmic()
                        ? value
                        : value * AxisLabelFormatter.getDisplayUnitScale(fac);

                // Text colour starts from the formatter's background colour in native form;
                // selectNegativeColor is given textBkg.copy(), and its result is written back into
                // textBkg with applyTo, so the value and format decide the final colour.
                CaseOption textBkg = fac.getBackgroundColor().toNative();
                String labelText;
                // Linked axes use the series point format from above for both text and colour;
                // unlinked axes use AxisLabelFormatter.formatValue and the axis's own number
                // format.
                if (fac.isNumberFormatLinked()) {
                    labelText = ChartDataLabelRenderer.formatLabelValue(wValue, numberFormat, percent);
                    ChartDataLabelRenderer.selectNegativeColor(wValue, numberFormat, textBkg.copy()).applyTo(textBkg);
                } else {

                    labelText = AxisLabelFormatter.formatValue(wValue, fac);

                    ChartDataLabelRenderer.selectNegativeColor(wValue, fac.getAxis().getNumberFormat(), textBkg.copy()).applyTo(textBkg);

                }
                // The box is labelSpacingX by labelSpacingY, vertically centered on endY, and
                // rounded with Rectangle2.roundOf before it is turned back into a float rectangle.
                // Example: endY 150 and labelSpacingY 20 give a box from y 140 to 160.
                TextRenderer.placeShapeBounds(
                        RectangleF.fromRectangle(
                                Rectangle2.roundOf(
                                        new RectangleF(
                                                startX,
                                                endY - fac.labelSpacingY / 2.0f,
                                                fac.labelSpacingX,
                                                fac.labelSpacingY
                                        ).copy()
                                )
                        ).copy(),
                        labelText,
                        fac.getRotationAngle2(), fac.getChartTextLayout(), textBkg.copy(),
                        alignment, 2, context
                );
            }
            // Tick sits on the axis line at the height of the label center, whether or not text
            // was drawn.
            drawMajorTicks(orig.getX(), endY, fac);
        }
        // Minor ticks run over the whole axis from its top (orig.y - wall height) to its bottom,
        // independent of which labels passed the filter.
        drawMinorTicks(orig.getX(), orig.getY() - wall.getHeight(), orig.getY(), fac);
    }

    /**
     * Draws one horizontal major tick at height offsetY on the vertical axis at fromX. Setting 2
     * or a hidden axis draws nothing; 0 draws both sides; 1 draws toward the wall center and 3
     * away from it, swapping sides when the axis lies right of the center; any other value draws
     * nothing.
     */
    private static void drawMajorTicks(float fromX, float offsetY, AxisFormatter fac) {
        if (fac.getAxis().getMajorTickMark() == 2) return;
        if (!fac.getAxis().isVisible()) return;

        ChartContext context = fac.getChartContext();

        // Despite their names, above draws the segment to the right of fromX and below the segment
        // to its left.
        boolean above = false;
        boolean below = false;
        switch (fac.getAxis().getMajorTickMark()) {
            case 0:
                above = true;
                below = true;
                break;
            case 1:
                above = true;
                if (fromX > context.getFrontWall().getCenterX()) {
                    above = false;
                    below = true;
                }
                break;
            case 3:
                below = true;
                if (fromX > context.getFrontWall().getCenterX()) {
                    below = false;
                    above = true;
                }
                break;
            default:
                break;
        }

        // Same large spacing drawValueAxis uses as the label gap, so the label box starts where
        // the tick ends.
        float tickSize = AxisLabelFormatter.getLargeSpacing(fac.computeLabelBounds().getSize());
        if (above) {
            fac.drawAxisLine(fromX, offsetY, fromX + tickSize, offsetY);
        }
        if (below) {
            fac.drawAxisLine(fromX - tickSize, offsetY, fromX, offsetY);
        }
    }

    /**
     * Draws minor ticks on the vertical axis at fromX between startY (top) and endY (bottom);
     * sides follow the same rules as drawMajorTicks.
     */
    private static void drawMinorTicks(float fromX, float startY, float endY, AxisFormatter fac) {
        if (fac.getAxis().getMinorTickMark() == 2) return;
        if (!fac.getAxis().isVisible()) return;

        ChartContext context = fac.getChartContext();

        boolean above = false;
        boolean below = false;
        switch (fac.getAxis().getMinorTickMark()) {
            case 0:
                above = true;
                below = true;
                break;
            case 1:
                above = true;
                if (fromX > context.getFrontWall().getCenterX()) {
                    above = false;
                    below = true;
                }
                break;
            case 3:
                below = true;
                if (fromX > context.getFrontWall().getCenterX()) {
                    below = false;
                    above = true;
                }
                break;
            default:
                break;
        }

        // Pixel distance between minor ticks: minor unit over the value range times the axis
        // length. Example: minor unit 5, range 0 to 100 and length 200 give 10.
        float ticksStep = (float) (fac.getMinorUnit() / (fac.getMaxValue() - fac.getMinValue()) * (endY - startY));
        float ticksStart;
        // Normal order starts at the bottom and steps upward with a negative step; reversed order
        // starts at the top and steps down.
        if (!fac.getAxis().isPlotOrderReversed()) {
            ticksStart = endY;
            ticksStep = -ticksStep;
        } else {
            ticksStart = startY;
        }

        float offsetY = ticksStart;
        // Minor ticks use the small spacing as their length.
        float tickSize = AxisLabelFormatter.getSmallSpacing(fac.computeLabelBounds().getSize());
        // The do-while draws the first tick before testing, then continues until the position
        // leaves the closed range startY to endY. Example: bottom 300, top 100, step -10 draws at
        // 300, 290, ..., 100 and stops at 90.
        do {
            if (above)
                fac.drawAxisLine(fromX, offsetY, fromX + tickSize, offsetY);
            if (below)
                fac.drawAxisLine(fromX - tickSize, offsetY, fromX, offsetY);
            offsetY += ticksStep;
        } while ((startY <= offsetY) && (offsetY <= endY));
    }

    /**
     * Draws the category axis of a non-bar chart: the base line, an extra line where the value
     * axis crosses, one label per category slot, tick marks through drawGridLines, and multi-level
     * category labels when present. ticks is the number of categories; bounds and break_y are only
     * forwarded to the level drawer.
     */
    static void drawCategoryAxis(int ticks,
                                 Rectangle2 bounds, boolean break_y,
                                 AxisFormatter fac,
                                 ChartContext context) {
        // Category axis type 1 is handled by drawCategoryAxisTicks, which divides the axis by
        // fac.getBaseTickCount() instead of by category count.
        if (fac.getAxis().getCategoryAxisType() == 1) {
            drawCategoryAxisTicks(fac, context);
            return;
        }

        // orig[0] and orig[1] are the two ends of the axis line; they are moved below when labels
        // follow the crossing line.
        PointF[] orig = AxisGeometry.computeLabelCorners(context);

        // Scaled value-axis bounds and crossing point give the crossing height; baseAtMinimum
        // compares the unscaled minimum and crossing value instead.
        double maxValue = context.getTertiaryAxis().getScaledMaxValue();
        double minValue = context.getTertiaryAxis().getScaledMinValue();
        double crossAt = context.getTertiaryAxis().getScaledCrossAt();
        boolean baseAtMinimum = context.getTertiaryAxis().getMinValue() == context.getTertiaryAxis().getCrossAt();

        // Distance in value units from the wall edge to the crossing, measured from the maximum
        // when the value axis is reversed.
        double deltaCrossesEdge;
        if (context.getTertiaryAxis().getAxis().isPlotOrderReversed()) {
            deltaCrossesEdge = maxValue - crossAt;
        } else {
            deltaCrossesEdge = crossAt - minValue;
        }

        // Converted to pixels of wall height. Example: range 0 to 100, crossing at 25 and wall
        // height 200 give 50; a crossing at the edge gives 0.
        int lowerEdgeBelow = ValueConverter.toInt32(
                deltaCrossesEdge
                        / (maxValue - minValue)
                        * context.getFrontWall().getHeight(), 14);

        // A second axis line, raised by that height, is drawn only when the crossing is off the
        // edge.
        if (lowerEdgeBelow != 0) {
            fac.drawAxisLine(orig[0].getX(), orig[0].getY() - lowerEdgeBelow, orig[1].getX(), orig[1].getY() - lowerEdgeBelow);
        }
        // The base line at the corner points is drawn only when getRotationX2() is not negative.
        if (context.getRotationX2() >= 0)
            fac.drawAxisLine(orig[0].getX(), orig[0].getY(), orig[1].getX(), orig[1].getY());

        // Tick label position 2 moves the label anchor onto the crossing line, so the slot
        // geometry below follows it.
        if (fac.getAxis().getTickLabelPosition() == 2) {
            orig[0].setY(orig[0].getY() - lowerEdgeBelow);
            orig[1].setY(orig[1].getY() - lowerEdgeBelow);
        }

        List categories = context.getCategories2();

        // labelOffset is the gap between axis line and labels: the formatter's tick label offset,
        // plus one large and one small spacing unless the text is suppressed.
        float labelOffset = fac.getTickLabelPosition();

        if (fac.getAxis().getTickLabelPosition() != 3) {
            float labelTick = fac.computeLabelBounds().getSize();
            labelOffset += AxisLabelFormatter.getLargeSpacing(labelTick) + AxisLabelFormatter.getSmallSpacing(labelTick);
        }

        // between places labels in the middle of ticks equal slots; otherwise labels sit on ticks
        // - 1 intervals, clamped to 1 so a single category avoids a zero divisor. Example: 5
        // categories on a 400-wide level axis give 80 per slot between, 100 per interval
        // otherwise.
        boolean between = fac.isCrossBetweenCategories() || context.getChart().hasDataTable();
        int ticksMax;
        if (between) {
            ticksMax = ticks;
        } else {
            ticksMax = ticks - 1;
            if (ticksMax == 0) ticksMax = 1;
        }
        // Angle of the axis line from horizontal, 0 to pi/2, with pi/2 set directly for a vertical
        // line to avoid a zero divisor. It selects the layout: level line, at most 45 degrees, or
        // steeper.
        double currentPosAngel = orig[1].getX() == orig[0].getX()
                ? Math.PI / 2
                : IndexMath.atan(IndexMath.abs((orig[0].getY() - orig[1].getY()) / (orig[1].getX() - orig[0].getX())));
        double currentPosAngelDeg = 180 * currentPosAngel / Math.PI;
        // Per-slot step along the axis in x and y; the signs follow the direction from orig[0] to
        // orig[1] and decide which slot edge counts as left or top.
        float wPer = (orig[1].getX() - orig[0].getX()) / ticksMax;
        float hPer = (orig[1].getY() - orig[0].getY()) / ticksMax;

        // Center point for rotated labels; only the level-line between layout sets it.
        PointF pos = PointF.EMPTY.copy();

        // i is the geometric slot; index is the label drawn into it.
        for (int i = 0; i < ticks; i++) {
            int index = i;
            // Reversed order draws the last label into the first slot.
            if (fac.getAxis().isPlotOrderReversed()) index = ticks - 1 - i;

            String res = "";
            CaseOption textBkg = fac.getBackgroundColor().toNative();
            // A slot with no label keeps empty text but is still placed.
            if (index < fac.axisLabels.size()) {
                // Text, colour and linked values all use index, so they describe the same label.
                res = AxisLabelFormatter.formatValue(fac.axisLabels.get_Item(index), fac);
                ChartDataLabelRenderer.selectNegativeColor(
                        fac.axisLabels.get_Item(index), fac.getAxis().getNumberFormat(), textBkg.copy()).applyTo(textBkg);
                // Linked formats come per category from the context categories; an index past the
                // category list uses an empty format and false.
                if (fac.isNumberFormatLinked() && categories.size() > 0) {
                    String labelText = "";
                    int hiddenFlag = 0;
                    String labelVal = index < categories.size() ? ((CategoryEntry) categories.get_Item(index)).getNumberFormat() : "";
                    boolean isHidden = index < categories.size() ? ((CategoryEntry) categories.get_Item(index)).isNumberFormatLinked() : false;
                    res = ChartDataLabelRenderer.formatLabelValue(
                            fac.axisLabels.get_Item(index), labelVal, isHidden);
                    ChartDataLabelRenderer.selectNegativeColor(
                            fac.axisLabels.get_Item(index), labelVal, textBkg.copy()).applyTo(textBkg);
                }
            }
            // Only every getTickLabelSpacing()-th label index gets text, so spacing 2 draws
            // indices 0, 2, 4. The test uses index, so in reversed order the thinning follows
            // label indices rather than slots.
            if (fac.getAxis().getTickLabelPosition() != 3 && index % fac.getTickLabelSpacing() == 0) {
                RectangleF rt = new RectangleF(0, 0, 0, 0);
                boolean angleUsed = false;

                // Between layouts center each label inside its slot; the not-between layouts
                // further down center each box on a tick point. Each case further splits on the
                // sign of getRotationX2() and on whether the axis is level, shallow or steep.
                if (between) {
                    if (context.getRotationX2() >= 0) {
                        if (orig[0].getY() == orig[1].getY()) {
                            // Left edge of slot i; for a negative step the slot runs from x0 + (i
                            // + 1) * wPer to x0 + i * wPer. Example: x0 100, wPer 50, i 2 gives
                            // 200 to 250; with wPer -50 it gives -50 to 0.
                            rt.setX((wPer < 0) ? orig[0].getX() + (i + 1) * wPer : orig[0].getX() + i * wPer);
                            // Box starts labelOffset below the line and is fac.labelAngle tall.
                            rt.setY(orig[0].getY() + labelOffset);
                            rt.setWidth(IndexMath.abs(wPer));
                            rt.setHeight(fac.labelAngle);
                            // Marks that this layout set pos, which allows the rotated drawing
                            // path below.
                            angleUsed = true;

                            // pos is the top center of the slot.
                            pos.setX((wPer < 0) ? rt.getX() - wPer / 2 : rt.getX() + wPer / 2);
                            pos.setY(rt.getY());
                        } else if (currentPosAngel <= Math.PI / 4) {
                            rt.setX((wPer < 0) ? orig[0].getX() + (i + 1) * wPer : orig[0].getX() + i * wPer);
                            rt.setY((hPer > 0) ? orig[0].getY() + (i + 1) * hPer : orig[0].getY() + i * hPer);
                            rt.setWidth(IndexMath.abs(wPer));
                            rt.setHeight(fac.labelAngle);
                        } else {
                            rt.setX((hPer > 0) ? orig[0].getX() + i * wPer : orig[0].getX() + (i + 1) * wPer);
                            // Side depends on slope direction: when wPer * hPer is not positive
                            // the box moves right by labelOffset times cos(angle), otherwise it
                            // moves left by that amount plus its own width.
                            rt.setX((wPer * hPer <= 0)
                                    ? rt.getX() + labelOffset * (float) IndexMath.cos(currentPosAngel)
                                    : rt.getX() - labelOffset * (float) IndexMath.cos(currentPosAngel) - fac.categoryLabelWidth);
                            rt.setY((hPer > 0) ? orig[0].getY() + i * hPer : orig[0].getY() + (i + 1) * hPer);
                            // Box is centered within the slot's height, with the spare space
                            // scaled by cos(angle).
                            rt.setY(rt.getY() + (IndexMath.abs(hPer) - fac.labelAngle) * (float) IndexMath.cos(currentPosAngel) / 2);
                            rt.setWidth(fac.categoryLabelWidth);
                            rt.setHeight(fac.labelAngle);
                        }
                    } else if (context.getRotationX2() < 0 && !baseAtMinimum && fac.getAxis().getTickLabelPosition() == 2) {
                        if (orig[0].getY() == orig[1].getY()) {
                            rt.setX(wPer > 0 ? orig[0].getX() + i * wPer : orig[0].getX() + (i + 1) * wPer);
                            rt.setY(orig[0].getY() - fac.labelAngle - labelOffset);
                            rt.setWidth(IndexMath.abs(wPer));
                            rt.setHeight(fac.labelAngle);
                        } else if (currentPosAngel <= Math.PI / 4) {
                            rt.setX((wPer < 0) ? orig[0].getX() + (i + 1) * wPer : orig[0].getX() + i * wPer);
                            rt.setY((hPer < 0) ? orig[0].getY() + (i + 1) * hPer : orig[0].getY() + i * hPer);
                            rt.setY(rt.getY() - fac.labelAngle);
                            rt.setWidth(IndexMath.abs(wPer));
                            rt.setHeight(fac.labelAngle);
                        } else {
                            rt.setX(hPer < 0 ? orig[0].getX() + i * wPer : orig[0].getX() + (i + 1) * wPer);
                            rt.setX(wPer * hPer >= 0
                                    ? rt.getX() + labelOffset * (float) IndexMath.cos(currentPosAngel)
                                    : rt.getX() - labelOffset * (float) IndexMath.cos(currentPosAngel) - fac.categoryLabelWidth);
                            rt.setY(hPer < 0 ? orig[0].getY() + i * hPer : orig[0].getY() + (i + 1) * hPer);
                            rt.setY(rt.getY() - (IndexMath.abs(hPer) - fac.labelAngle) * (float) IndexMath.cos(currentPosAngel) / 2);
                            rt.setY(rt.getY() - fac.labelAngle);
                            rt.setWidth(fac.categoryLabelWidth);
                            rt.setHeight(fac.labelAngle);
                        }
                    }

                } else if (context.getRotationX2() >= 0) {
                    if (orig[0].getY() == orig[1].getY()) {
                        rt.setX(wPer < 0 ? orig[0].getX() + i * wPer + wPer / 2 : orig[0].getX() + i * wPer - wPer / 2);
                        rt.setY(orig[0].getY() + labelOffset);
                        rt.setWidth(IndexMath.abs(wPer));
                        rt.setHeight(fac.labelAngle);
                    } else if (currentPosAngel <= Math.PI / 4) {
                        // Shallow: centered on the tick point in x and starting labelOffset below
                        // it.
                        rt.setX((orig[0].getX() + i * wPer) - (IndexMath.abs(wPer) / 2));
                        rt.setY(orig[0].getY() + i * hPer + labelOffset);
                        rt.setWidth(IndexMath.abs(wPer));
                        rt.setHeight(fac.labelAngle);
                    } else {
                        // Steep: beside the tick point and vertically centered on it.
                        rt.setX(orig[0].getX() + i * wPer);
                        rt.setX(wPer * hPer <= 0
                                ? rt.getX() + labelOffset * (float) IndexMath.cos(currentPosAngel)
                                : rt.getX() - labelOffset * (float) IndexMath.cos(currentPosAngel) - fac.categoryLabelWidth);
                        rt.setY((orig[0].getY() + i * hPer) - fac.labelAngle / 2);
                        rt.setWidth(fac.categoryLabelWidth);
                        rt.setHeight(fac.labelAngle);
                    }
                } else if (context.getRotationX2() < 0 && !baseAtMinimum && fac.getAxis().getTickLabelPosition() == 2) {
                    if (orig[0].getY() == orig[1].getY()) {
                        rt.setX(wPer > 0 ? orig[0].getX() + i * wPer - wPer / 2 : orig[0].getX() + i * wPer + wPer / 2);
                        rt.setY(orig[0].getY() - fac.labelAngle - labelOffset);
                        rt.setWidth(IndexMath.abs(wPer));
                        rt.setHeight(fac.labelAngle);
                    } else if (currentPosAngel <= Math.PI / 4) {
                        rt.setX(orig[0].getX() + i * wPer - IndexMath.abs(wPer) / 2);
                        rt.setY(orig[0].getY() + i * hPer);
                        rt.setY(rt.getY() - (fac.labelAngle + labelOffset));
                        rt.setWidth(IndexMath.abs(wPer));
                        rt.setHeight(fac.labelAngle);
                    } else {
                        rt.setX(orig[0].getX() + i * wPer);
                        rt.setX(wPer * hPer >= 0
                                ? rt.getX() + labelOffset * (float) IndexMath.cos(currentPosAngel)
                                : rt.getX() - labelOffset * (float) IndexMath.cos(currentPosAngel) - fac.categoryLabelWidth);
                        rt.setY((orig[0].getY() + i * hPer) - fac.labelAngle / 2);
                        rt.setWidth(fac.categoryLabelWidth);
                        rt.setHeight(fac.labelAngle);
                    }
                }

                // Rotated text is drawn around pos only when the level-line between layout ran and
                // the rotation is not 0, 90 or -90; every other case draws into the box, passing
                // the rotation to placeShapeBounds.
                if ((fac.getRotationAngle2() == 0) || (fac.getRotationAngle2() == 90) || (fac.getRotationAngle2() == -90) || !angleUsed) {
                    TextRenderer.placeShapeBounds(
                            RectangleF.fromRectangle(
                                    Rectangle2.roundOf(
                                            rt.copy()
                                    )
                            ).copy(),
                            res, fac.getRotationAngle2(),
                            fac.getChartTextLayout(), textBkg.copy(), 1, 2, context);
                } else {
                    // Rotated path uses a categoryLabelWidth by labelAngle size around the slot's
                    // top center.
                    AxisLabelFormatter.drawRotatedLabel(res, pos.copy(), new ShapeContext(fac.categoryLabelWidth, fac.labelAngle), textBkg.copy(), fac);
                }
            }
        }

        // Tick marks for this axis, given the crossing offset so they can repeat on the raised
        // line.
        drawGridLines(lowerEdgeBelow, ticks, fac);

        // Multi-level category labels need levels, at least one category and visible text, and are
        // then drawn only for a level axis.
        List[] levels = context.getCategoryLevels();
        // endY is read after the possible shift above, so levels start from the line the labels
        // follow.
        float endY = orig[0].getY();
        int i = 1;
        if (levels != null && levels.length > 0 && categories.size() > 0 && fac.getAxis().getTickLabelPosition() != 3) {
            float Xs;
            // Levels start at the end where the first category is drawn.
            if (!fac.getAxis().isPlotOrderReversed())
                Xs = orig[0].getX();
            else
                Xs = orig[1].getX();

            // Vertical start for level labels below the ordinary ones: one labelOffset per level
            // plus one, plus the label height. Example: endY 300, labelOffset 10, two levels and
            // labelSpacingY 20 give 300 + 30 + 20 = 350.
            float labelSpacing = endY + labelOffset * (levels.length + 1) + fac.labelSpacingY;
            float startY = endY;
            boolean drawOnlyEndPoint = false;
            if (orig[0].getY() == orig[1].getY())
                AxisLabelFormatter.drawCategoryLevels(levels, Xs, labelSpacing, labelOffset, drawOnlyEndPoint, wPer, i, startY,
                        bounds, break_y, fac);
        }
    }

    /**
     * Category-axis drawer for axis type 1: same line and crossing logic as drawCategoryAxis, but
     * the axis is divided into fac.getBaseTickCount() steps, every label uses a labelSpacingX by
     * labelSpacingY box, and ticks come from drawScaledGridLines.
     */
    private static void drawCategoryAxisTicks(AxisFormatter fac, ChartContext context) {

        PointF[] pos = AxisGeometry.computeLabelCorners(context);

        // Uses the unscaled value-axis minimum, maximum and crossing, where drawCategoryAxis uses
        // the scaled ones.
        double deltaVal;
        if (context.getTertiaryAxis().getAxis().isPlotOrderReversed()) {
            deltaVal = context.getTertiaryAxis().getMaxValue() - context.getTertiaryAxis().getCrossAt();
        } else {
            deltaVal = context.getTertiaryAxis().getCrossAt() - context.getTertiaryAxis().getMinValue();
        }

        // Crossing height in pixels; nonzero draws the raised line and, with tick label position
        // 2, shifts the label anchor onto it.
        int offset = ValueConverter.toInt32(deltaVal
                / (context.getTertiaryAxis().getMaxValue() - context.getTertiaryAxis().getMinValue())
                * context.getFrontWall().getHeight(), 14);

        if (offset != 0) {
            fac.drawAxisLine(pos[0].getX(), pos[0].getY() - offset, pos[1].getX(), pos[1].getY() - offset);
        }

        if (context.getRotationX2() >= 0)
            fac.drawAxisLine(pos[0].getX(), pos[0].getY(), pos[1].getX(), pos[1].getY());

        if (fac.getAxis().getTickLabelPosition() == 2) {
            pos[0].setY(pos[0].getY() - offset);
            pos[1].setY(pos[1].getY() - offset);
        }

        List categories = context.getCategories2();

        float labelOffset = fac.getTickLabelPosition();

        if (fac.getAxis().getTickLabelPosition() != 3) {
            float labelTick = fac.computeLabelBounds().getSize();
            labelOffset += AxisLabelFormatter.getLargeSpacing(labelTick) + AxisLabelFormatter.getSmallSpacing(labelTick);
        }

        // Axis angle from horizontal, selecting the level, shallow or steep layout as in
        // drawCategoryAxis.
        double theta = (pos[1].getX() == pos[0].getX())
                ? (Math.PI / 2)
                : IndexMath.atan(IndexMath.abs((pos[0].getY() - pos[1].getY()) / (pos[1].getX() - pos[0].getX())));

        // between changes only the slot layout here, not the step size.
        boolean between = fac.isCrossBetweenCategories() || context.getChart().hasDataTable();
        int maxTicks = fac.getBaseTickCount();

        // Step is axis length over maxTicks, e.g. 300 long over 6 steps gives 50; label i is
        // placed at step i.
        float wPer = (pos[1].getX() - pos[0].getX()) / maxTicks;
        float hPer = (pos[1].getY() - pos[0].getY()) / maxTicks;

        List labels = fac.axisLabels;

        // Loop bound is the label count; reversed order maps slot i to label labels.size() - 1 -
        // i.
        for (int i = 0; i < labels.size(); i++) {
            int index = i;
            if (fac.getAxis().isPlotOrderReversed()) index = labels.size() - 1 - i;

            ConvertHelper.toInt32(fac.axisLabels.get_Item(i));

            String res = "";
            CaseOption textBkg = fac.getBackgroundColor().toNative();
            if (index < fac.axisLabels.size()) {
                res = AxisLabelFormatter.formatValue(fac.axisLabels.get_Item(index), fac);
                ChartDataLabelRenderer.selectNegativeColor(
                        fac.axisLabels.get_Item(index), fac.getAxis().getNumberFormat(), textBkg.copy()).applyTo(textBkg);
                if (fac.isNumberFormatLinked() && categories.size() > 0) {
                    String labelText = "";
                    int hiddenFlag = 0;
                    String labelVal = index < categories.size() ? ((CategoryEntry) categories.get_Item(index)).getNumberFormat() : "";
                    boolean isHidden = index < categories.size() && ((CategoryEntry) categories.get_Item(index)).isNumberFormatLinked();
                    res = ChartDataLabelRenderer.formatLabelValue(
                            fac.axisLabels.get_Item(index), labelVal, isHidden);
                    ChartDataLabelRenderer.selectNegativeColor(
                            fac.axisLabels.get_Item(index), labelVal, textBkg.copy()).applyTo(textBkg);
                }
            }

            // No tick label spacing filter here: every label is placed unless the text is
            // suppressed.
            if (fac.getAxis().getTickLabelPosition() != 3) {
                RectangleF rect = new RectangleF(0, 0, 0, 0);
                if (between) {
                    if (context.getRotationX2() >= 0) {
                        if (pos[0].getY() == pos[1].getY()) // aligned to x axis
                        {
                            rect.setX((wPer < 0) ? pos[0].getX() + (i + 1) * wPer : pos[0].getX() + i * wPer);
                            rect.setY(pos[0].getY() + labelOffset);
                            rect.setWidth(IndexMath.abs(wPer));
                            rect.setHeight(fac.labelSpacingY);
                        } else if (theta <= Math.PI / 4) {
                            rect.setX((wPer < 0) ? pos[0].getX() + (i + 1) * wPer : pos[0].getX() + i * wPer);
                            rect.setY((hPer > 0) ? pos[0].getY() + (i + 1) * hPer : pos[0].getY() + i * hPer);
                            // In the shallow layout the box width is labelSpacingX rather than the
                            // step width.
                            rect.setWidth(fac.labelSpacingX);
                            rect.setHeight(fac.labelSpacingY);
                        } else {
                            rect.setX((hPer > 0) ? pos[0].getX() + i * wPer : pos[0].getX() + (i + 1) * wPer);
                            rect.setX((wPer * hPer <= 0)
                                    ? rect.getX() + labelOffset * (float) IndexMath.cos(theta)
                                    : rect.getX() - labelOffset * (float) IndexMath.cos(theta) - fac.labelSpacingX);
                            rect.setY((hPer > 0) ? pos[0].getY() + i * hPer : pos[0].getY() + (i + 1) * hPer);
                            rect.setY(rect.getY() + (IndexMath.abs(hPer) - fac.labelSpacingY) * (float) IndexMath.cos(theta) / 2);
                            rect.setWidth(fac.labelSpacingX);
                            rect.setHeight(fac.labelSpacingY);
                        }
                    } else if (context.getRotationX2() < 0 && deltaVal != 0.0 && fac.getAxis().getTickLabelPosition() == 2) {
                        if (pos[0].getY() == pos[1].getY()) {
                            rect.setX(wPer > 0 ? pos[0].getX() + i * wPer : pos[0].getX() + (i + 1) * wPer);
                            rect.setY(pos[0].getY() - fac.labelSpacingY - labelOffset);
                            rect.setWidth(fac.labelSpacingX);
                            rect.setHeight(fac.labelSpacingY);
                        } else if (theta <= Math.PI / 4) {
                            rect.setX((wPer < 0) ? pos[0].getX() + (i + 1) * wPer : pos[0].getX() + i * wPer);
                            rect.setY((hPer < 0) ? pos[0].getY() + (i + 1) * hPer : pos[0].getY() + i * hPer);
                            rect.setY(rect.getY() - fac.labelSpacingY);
                            rect.setWidth(fac.labelSpacingX);
                            rect.setHeight(fac.labelSpacingY);
                        } else {
                            rect.setX(hPer < 0 ? pos[0].getX() + i * wPer : pos[0].getX() + (i + 1) * wPer);
                            rect.setX(wPer * hPer >= 0
                                    ? rect.getX() + labelOffset * (float) IndexMath.cos(theta)
                                    : rect.getX() - labelOffset * (float) IndexMath.cos(theta) - fac.labelSpacingX);
                            rect.setY(hPer < 0 ? pos[0].getY() + i * hPer : pos[0].getY() + (i + 1) * hPer);
                            rect.setY(rect.getY() - (IndexMath.abs(hPer) - fac.labelSpacingY) * (float) IndexMath.cos(theta) / 2);
                            rect.setY(rect.getY() - fac.labelSpacingY);
                            rect.setWidth(fac.labelSpacingX);
                            rect.setHeight(fac.labelSpacingY);
                        }
                    }
                } else if (context.getRotationX2() >= 0) {
                    if (pos[0].getY() == pos[1].getY()) {
                        rect.setX(wPer < 0 ? pos[0].getX() + i * wPer + wPer / 2 : pos[0].getX() + i * wPer - wPer / 2);
                        rect.setY(pos[0].getY() + labelOffset);
                        rect.setWidth(IndexMath.abs(wPer));
                        rect.setHeight(fac.labelSpacingY);
                    } else if (theta <= Math.PI / 4) {
                        rect.setX(pos[0].getX() + i * wPer - IndexMath.abs(wPer) / 2);
                        rect.setY(pos[0].getY() + i * hPer + labelOffset);
                        rect.setWidth(IndexMath.abs(wPer));
                        rect.setHeight(fac.labelSpacingY);
                    } else {
                        rect.setX(pos[0].getX() + i * wPer);
                        rect.setX(wPer * hPer <= 0
                                ? rect.getX() + labelOffset * (float) IndexMath.cos(theta)
                                : rect.getX() - labelOffset * (float) IndexMath.cos(theta) - fac.labelSpacingX);
                        rect.setY(pos[0].getY() + i * hPer - fac.labelSpacingY / 2);
                        rect.setWidth(fac.labelSpacingX);
                        rect.setHeight(fac.labelSpacingY);
                    }
                } else if (context.getRotationX2() < 0 && deltaVal != 0.0 && fac.getAxis().getTickLabelPosition() == 2) {
                    if (pos[0].getY() == pos[1].getY()) {
                        rect.setX(wPer > 0 ? pos[0].getX() + i * wPer - wPer / 2 : pos[0].getX() + i * wPer + wPer / 2);
                        rect.setY(pos[0].getY() - fac.labelSpacingY - labelOffset);
                        rect.setWidth(IndexMath.abs(wPer));
                        rect.setHeight(fac.labelSpacingY);
                    } else if (theta <= Math.PI / 4) {
                        rect.setX(pos[0].getX() + i * wPer - IndexMath.abs(wPer) / 2);
                        rect.setY(pos[0].getY() + i * hPer);
                        rect.setY(rect.getY() - (fac.labelSpacingY + labelOffset));
                        rect.setWidth(IndexMath.abs(wPer));
                        rect.setHeight(fac.labelSpacingY);
                    } else {
                        rect.setX(pos[0].getX() + i * wPer);
                        rect.setX(wPer * hPer >= 0
                                ? rect.getX() + labelOffset * (float) IndexMath.cos(theta)
                                : rect.getX() - labelOffset * (float) IndexMath.cos(theta) - fac.labelSpacingX);
                        rect.setY(pos[0].getY() + i * hPer - fac.labelSpacingY / 2);
                        rect.setWidth(fac.labelSpacingX);
                        rect.setHeight(fac.labelSpacingY);
                    }
                }

                // No rotated path here: each label goes through placeShapeBounds with the
                // formatter's rotation.
                TextRenderer.placeShapeBounds(
                        RectangleF.fromRectangle(
                                Rectangle2.roundOf(
                                        rect.copy()
                                )
                        ).copy(),
                        res,
                        fac.getRotationAngle2(),
                        fac.getChartTextLayout(),
                        textBkg.copy(), 1, 2, context);

            }

        }

        // Ticks use base-unit spacing with the same crossing offset.
        drawScaledGridLines(offset, fac);

    }

    /**
     * Draws major and minor ticks along a category axis, first along the corner line and then,
     * when yedge is positive, once more along the line raised by yedge. Returns at once when both
     * tick settings are 2 or the axis is hidden.
     */
    private static void drawGridLines(int yedge, int numberOfCategories, AxisFormatter fac) {
        ChartContext context = fac.getChartContext();

        if ((fac.getAxis().getMajorTickMark() == 2) && (fac.getAxis().getMinorTickMark() == 2)
                || !fac.getAxis().isVisible())
            return;
        float majorTickSize = AxisLabelFormatter.getLargeSpacing(fac.computeLabelBounds().getSize());
        float minorTickSize = AxisLabelFormatter.getSmallSpacing(fac.computeLabelBounds().getSize());
        // between counts categories as slots, so ticks mark slot edges; otherwise ticks mark the
        // categories themselves.
        boolean between = fac.isCrossBetweenCategories() || fac.getChartContext().getChart().hasDataTable();
        PointF[] pos;
        // Axis index 4 uses the anchor points that drawScatterLabels draws its line at, and always
        // counts slots.
        if (fac.getAxisIndex() == 4) {
            pos = AxisGeometry.computeLabelAnchors(context);
            between = true;
        } else {
            pos = AxisGeometry.computeLabelCorners(context);
        }

        double theta = (pos[1].getX() == pos[0].getX())
                ? (Math.PI / 2)
                : IndexMath.atan(IndexMath.abs((pos[0].getY() - pos[1].getY()) / (pos[1].getX() - pos[0].getX())));

        // Number of tick intervals: n slots, or n - 1 intervals clamped to at least 1.
        int counts;
        if (between) {
            counts = numberOfCategories;
        } else {
            counts = numberOfCategories - 1;
            if (counts == 0)
                counts = 1;
        }

        // With a negative getRotationX2() the callers skip the base line, so ticks move straight
        // to the raised line and the second pass is dropped.
        if (context.getRotationX2() < 0 && yedge > 0) {
            pos[0].setY(pos[0].getY() - yedge);
            pos[1].setY(pos[1].getY() - yedge);
            yedge = 0;
        }

        // At most two passes: the first draws at the current line, then the line is raised by
        // yedge and yedge zeroed, so the next check ends the loop.
        while (true) {
            PointF start = new PointF();
            PointF end = new PointF();
            // Shallow axis: ticks are vertical segments; above draws upward from the line and
            // below downward.
            if (theta <= Math.PI / 4) {
                boolean above = false;
                boolean below = false;
                // Major side: 0 draws both, 1 draws above when getRotationX2() is not negative and
                // below otherwise, 3 the reverse, any other value nothing.
                switch (fac.getAxis().getMajorTickMark()) {
                    case 0:
                        above = true;
                        below = true;
                        break;
                    case 1:
                        if (context.getRotationX2() >= 0) {
                            above = true;
                            break;
                        }
                        below = true;
                        break;
                    case 3:
                        if (context.getRotationX2() >= 0) {
                            below = true;
                            break;
                        }
                        above = true;
                        break;
                    default:
                        break;
                }

                // Walk runs in plot order, from pos[1] to pos[0] when the axis is reversed.
                if (!fac.getAxis().isPlotOrderReversed()) {
                    pos[0].copyTo(start);
                    pos[1].copyTo(end);
                } else {
                    pos[1].copyTo(start);
                    pos[0].copyTo(end);
                }

                // Step per interval, e.g. 200 long over 4 intervals gives 50.
                float wPer = (end.getX() - start.getX()) / counts;
                float hPer = (end.getY() - start.getY()) / counts;

                // A zero-length axis gives a zero step and the walk would never leave its start,
                // so nothing is drawn.
                if (wPer == 0 && hPer == 0) return;

                float offsetX = start.getX();
                float offsetY = start.getY();

                // Continues while offsetX lies in the x range in either direction, or rounds to
                // either end so float drift does not lose the last tick. Example: start 100, end
                // 300, step 50, spacing 1 draws at 100, 150, 200, 250, 300.
                while ((start.getX() <= offsetX && offsetX <= end.getX())
                        || (start.getX() >= offsetX && offsetX >= end.getX())
                        || (IndexMath.roundToInt(offsetX) == IndexMath.roundToInt(start.getX()))
                        || (IndexMath.roundToInt(offsetX) == IndexMath.roundToInt(end.getX()))) {
                    if (above)
                        fac.drawAxisLine(offsetX, offsetY - majorTickSize, offsetX, offsetY);
                    if (below)
                        fac.drawAxisLine(offsetX, offsetY, offsetX, offsetY + majorTickSize);
                    // getTickMarkSpacing() skips intervals: spacing 2 puts a major tick on every
                    // second interval.
                    offsetX += fac.getTickMarkSpacing() * wPer;
                    offsetY += fac.getTickMarkSpacing() * hPer;
                }
                // Minor side uses the same rules as the major side.
                boolean minorAbove = false;
                boolean minorBelow = false;
                switch (fac.getAxis().getMinorTickMark()) {
                    case 0:
                        minorAbove = true;
                        minorBelow = true;
                        break;
                    case 1:
                        if (context.getRotationX2() >= 0) {
                            minorAbove = true;
                            break;
                        }
                        minorBelow = true;
                        break;
                    case 3:
                        if (context.getRotationX2() >= 0) {
                            minorBelow = true;
                            break;
                        }
                        minorAbove = true;
                        break;
                    default:
                        break;
                }

                // Minor ticks start half a major step in, at the midpoints between major ticks:
                // 125, 175, 225 and 275 in the example above.
                float minorX = start.getX() + fac.getTickMarkSpacing() * wPer / 2;
                float minorY = start.getY() + fac.getTickMarkSpacing() * hPer / 2;
                while ((start.getX() <= minorX && minorX <= end.getX())
                        || (start.getX() >= minorX && minorX >= end.getX())
                        || (IndexMath.roundToInt(minorX) == IndexMath.roundToInt(start.getX()))
                        || (IndexMath.roundToInt(minorX) == IndexMath.roundToInt(end.getX()))) {
                    if (minorAbove)
                        fac.drawAxisLine(minorX, minorY - minorTickSize, minorX, minorY);
                    if (minorBelow)
                        fac.drawAxisLine(minorX, minorY, minorX, minorY + minorTickSize);
                    // When major ticks are off (setting 2), their positions are filled with minor
                    // ticks too: the next half step is drawn if its y lies in range.
                    if (fac.getAxis().getMajorTickMark() == 2) {
                        float nextX = minorX + fac.getTickMarkSpacing() * wPer / 2;
                        float nextY = minorY + fac.getTickMarkSpacing() * hPer / 2;
                        if ((start.getY() <= nextY && nextY <= end.getY())
                                || (start.getY() >= nextY && nextY >= end.getY())
                                || (IndexMath.roundToInt(nextY) == IndexMath.roundToInt(start.getY()))
                                || (IndexMath.roundToInt(nextY) == IndexMath.roundToInt(end.getY()))) {
                            if (minorAbove)
                                fac.drawAxisLine(nextX, nextY - minorTickSize, nextX, nextY);
                            if (minorBelow)
                                fac.drawAxisLine(nextX, nextY, nextX, nextY + minorTickSize);
                        }
                        // Net effect of the two assignments: the position returns to the midpoint
                        // just drawn, so the regular step below reaches the next midpoint.
                        minorX = nextX - fac.getTickMarkSpacing() * wPer / 2; // skip a tick to get back on grid
                        minorY = nextY - fac.getTickMarkSpacing() * hPer / 2;
                    }
                    minorX += fac.getTickMarkSpacing() * wPer;
                    minorY += fac.getTickMarkSpacing() * hPer;
                }

            } else {
                // Steep axis: ticks are horizontal segments; above draws to the right and below to
                // the left.
                boolean above = false;
                boolean below = false;
                switch (fac.getAxis().getMajorTickMark()) {
                    case 0:
                        above = true;
                        below = true;
                        break;
                    case 1:
                        // Side for settings 1 and 3 follows getRotationY2(): from 90 up to below
                        // 225, or 270 and up, setting 1 draws below and 3 above; otherwise the
                        // reverse. Example: 100 and 300 take the first rule, 60 and 230 the
                        // second.
                        if ((context.getRotationY2() >= 90) && ((context.getRotationY2() < 225) || (context.getRotationY2() >= 270))) {
                            below = true;
                            break;
                        }
                        above = true;
                        break;
                    case 3:
                        if ((context.getRotationY2() >= 90) && ((context.getRotationY2() < 225) || (context.getRotationY2() >= 270))) {
                            above = true;
                            break;
                        }
                        below = true;
                        break;
                    default:
                        break;
                }

                if (!fac.getAxis().isPlotOrderReversed()) {
                    pos[0].copyTo(start);
                    pos[1].copyTo(end);
                } else {
                    pos[1].copyTo(start);
                    pos[0].copyTo(end);
                }

                float wPer = (end.getX() - start.getX()) / counts;
                float hPer = (end.getY() - start.getY()) / counts;

                // Same zero-step guard as the shallow branch.
                if (wPer == 0 && hPer == 0) return;

                float offsetX = start.getX();
                // Walk is driven by y here, with x advanced alongside in the body so sloped axes
                // are followed.
                for (float offsetY = start.getY(); (start.getY() <= offsetY && offsetY <= end.getY())
                        || (start.getY() >= offsetY && offsetY >= end.getY())
                        || (IndexMath.roundToInt(offsetY) == IndexMath.roundToInt(start.getY()))
                        || (IndexMath.roundToInt(offsetY) == IndexMath.roundToInt(end.getY())); offsetY += fac.getTickMarkSpacing() * hPer) {
                    if (above)
                        fac.drawAxisLine(offsetX, offsetY, offsetX + majorTickSize, offsetY);
                    if (below)
                        fac.drawAxisLine(offsetX - majorTickSize, offsetY, offsetX, offsetY);
                    offsetX += fac.getTickMarkSpacing() * wPer;
                }

                boolean minorAbove = false;
                boolean minorBelow = false;
                switch (fac.getAxis().getMinorTickMark()) {
                    case 0:
                        minorAbove = true;
                        minorBelow = true;
                        break;
                    case 1:
                        if ((context.getRotationY2() >= 90) && ((context.getRotationY2() < 225) || (context.getRotationY2() >= 270))) {
                            minorBelow = true;
                            break;
                        }
                        minorAbove = true;
                        break;
                    case 3:
                        if ((context.getRotationY2() >= 90) && ((context.getRotationY2() < 225) || (context.getRotationY2() >= 270))) {
                            minorAbove = true;
                            break;
                        }
                        minorBelow = true;
                        break;
                    default:
                        break;
                }

                // Minor walk starts half a step in, as in the shallow branch.
                float minorX = start.getX() + fac.getTickMarkSpacing() * wPer / 2;
                for (float minorY = start.getY() + fac.getTickMarkSpacing() * hPer / 2; (start.getY() <= minorY
                        && minorY <= end.getY()) || (start.getY() >= minorY && minorY >= end.getY())
                        || (IndexMath.roundToInt(minorY) == IndexMath.roundToInt(start.getY()))
                        || (IndexMath.roundToInt(minorY) == IndexMath.roundToInt(end.getY())); minorY += fac.getTickMarkSpacing() * hPer) {
                    if (minorAbove)
                        fac.drawAxisLine(minorX, minorY, minorX + minorTickSize, minorY);
                    if (minorBelow)
                        fac.drawAxisLine(minorX - minorTickSize, minorY, minorX, minorY);
                    if (fac.getAxis().getMajorTickMark() == 2) {
                        float nextX = minorX + fac.getTickMarkSpacing() * wPer / 2;
                        float nextY = minorY + fac.getTickMarkSpacing() * hPer / 2;
                        if ((start.getY() <= nextY && nextY <= end.getY())
                                || (start.getY() >= nextY && nextY >= end.getY())
                                || (IndexMath.roundToInt(nextY) == IndexMath.roundToInt(start.getY()))
                                || (IndexMath.roundToInt(nextY) == IndexMath.roundToInt(end.getY()))) {
                            if (minorAbove)
                                fac.drawAxisLine(nextX, nextY, nextX + minorTickSize, nextY);
                            if (minorBelow)
                                fac.drawAxisLine(nextX - minorTickSize, nextY, nextX, nextY);
                        }
                        minorX = nextX - fac.getTickMarkSpacing() * wPer / 2; // skip a tick to get back on grid
                        minorY = nextY - fac.getTickMarkSpacing() * hPer / 2;
                    }
                    minorX += fac.getTickMarkSpacing() * wPer;
                }
            }
            // After a pass: stop when no raised line remains, else shift both ends up by yedge and
            // run once more.
            if (yedge <= 0)
                return;
            pos[0].setY(pos[0].getY() - yedge);
            pos[1].setY(pos[1].getY() - yedge);
            yedge = 0;
        }
    }

    /**
     * Tick drawer for category axis type 1: same passes, sides and shallow or steep split as
     * drawGridLines, but steps come from base-unit distances, there is no zero-step guard, and
     * minor ticks start at the start point rather than half a step in.
     */
    private static void drawScaledGridLines(int yedge, AxisFormatter fac) {
        ChartContext context = fac.getChartContext();

        if ((fac.getAxis().getMajorTickMark() == 2) && (fac.getAxis().getMinorTickMark() == 2)
                || !fac.getAxis().isVisible())
            return;
        float majorTickSize = AxisLabelFormatter.getLargeSpacing(fac.computeLabelBounds().getSize());
        float minorTickSize = AxisLabelFormatter.getSmallSpacing(fac.computeLabelBounds().getSize());
        PointF[] pos = AxisGeometry.computeLabelCorners(context);

        double theta = (pos[1].getX() == pos[0].getX())
                ? (Math.PI / 2)
                : IndexMath.atan(IndexMath.abs((pos[0].getY() - pos[1].getY()) / (pos[1].getX() - pos[0].getX())));

        PointF start = new PointF();
        PointF end = new PointF();

        // Base unit scale and the formatter's tick count set the pixels per base unit.
        int baseUnitScale = fac.getAxis().getBaseUnitScale();
        int maxTicks = fac.getBaseTickCount();

        // Same pre-shift onto the raised line as drawGridLines when getRotationX2() is negative.
        if (context.getRotationX2() < 0 && yedge > 0) {
            pos[0].setY(pos[0].getY() - yedge);
            pos[1].setY(pos[1].getY() - yedge);
            yedge = 0;
        }

        while (true) {
            if (theta <= Math.PI / 4) {
                boolean above = false;
                boolean below = false;
                switch (fac.getAxis().getMajorTickMark()) {
                    case 0:
                        above = true;
                        below = true;
                        break;
                    case 1:
                        if (context.getRotationX2() >= 0) {
                            above = true;
                            break;
                        }
                        below = true;
                        break;
                    case 3:
                        if (context.getRotationX2() >= 0) {
                            below = true;
                            break;
                        }
                        above = true;
                        break;
                    default:
                        break;
                }

                if (!fac.getAxis().isPlotOrderReversed()) {
                    pos[0].copyTo(start);
                    pos[1].copyTo(end);
                } else {
                    pos[1].copyTo(start);
                    pos[0].copyTo(end);
                }

                // Pixels per base unit, e.g. 300 long with 6 base ticks gives 50.
                float wPer = (end.getX() - start.getX()) / maxTicks;
                float hPer = (end.getY() - start.getY()) / maxTicks;

                float offsetX = start.getX();
                float offsetY = start.getY();

                while ((start.getX() <= offsetX && offsetX <= end.getX())
                        || (start.getX() >= offsetX && offsetX >= end.getX())
                        || (IndexMath.roundToInt(offsetX) == IndexMath.roundToInt(start.getX()))
                        || (IndexMath.roundToInt(offsetX) == IndexMath.roundToInt(end.getX()))) {
                    if (above)
                        fac.drawAxisLine(offsetX, offsetY - majorTickSize, offsetX, offsetY);
                    if (below)
                        fac.drawAxisLine(offsetX, offsetY, offsetX, offsetY + majorTickSize);
                    // Step is wPer times AxisLabelFormatter.distanceBetween from the minimum to
                    // the value nextTickValue returns for the major unit; the arguments are the
                    // same on every iteration. Example: wPer 50 and a distance of 2 give 100
                    // pixels.
                    offsetX += wPer * AxisLabelFormatter.distanceBetween(baseUnitScale, AxisLabelFormatter.nextTickValue(
                            fac.getAxis().getBaseUnitScale(), fac.getMajorUnitScale(), ValueConverter.toInt32(fac.getMajorUnit(), 14), ValueConverter.toInt32(fac.getMinValue(), 14), false),
                            ValueConverter.toInt32(fac.getMinValue(), 14), false);
                    offsetY += hPer * AxisLabelFormatter.distanceBetween(baseUnitScale, AxisLabelFormatter.nextTickValue(
                            fac.getAxis().getBaseUnitScale(), fac.getMajorUnitScale(), ValueConverter.toInt32(fac.getMajorUnit(), 14), ValueConverter.toInt32(fac.getMinValue(), 14), false),
                            ValueConverter.toInt32(fac.getMinValue(), 14), false);
                }

                boolean minorAbove = false;
                boolean minorBelow = false;
                switch (fac.getAxis().getMinorTickMark()) {
                    case 0:
                        minorAbove = true;
                        minorBelow = true;
                        break;
                    case 1:
                        if (context.getRotationX2() >= 0) {
                            minorAbove = true;
                            break;
                        }
                        minorBelow = true;
                        break;
                    case 3:
                        if (context.getRotationX2() >= 0) {
                            minorBelow = true;
                            break;
                        }
                        minorAbove = true;
                        break;
                    default:
                        break;
                }

                // Minor ticks begin at the start point itself, coinciding with the first major
                // tick.
                float minorX = start.getX();
                float minorY = start.getY();
                while ((start.getX() <= minorX && minorX <= end.getX())
                        || (start.getX() >= minorX && minorX >= end.getX())
                        || (IndexMath.roundToInt(minorX) == IndexMath.roundToInt(start.getX()))
                        || (IndexMath.roundToInt(minorX) == IndexMath.roundToInt(end.getX()))) {
                    if (minorAbove)
                        fac.drawAxisLine(minorX, minorY - minorTickSize, minorX, minorY);
                    if (minorBelow)
                        fac.drawAxisLine(minorX, minorY, minorX, minorY + minorTickSize);
                    // Minor step uses the minor unit and minor unit scale in the same formula.
                    minorX += wPer * AxisLabelFormatter.distanceBetween(baseUnitScale, AxisLabelFormatter.nextTickValue(
                            fac.getAxis().getBaseUnitScale(), fac.getMinorUnitScale(), ValueConverter.toInt32(fac.getMinorUnit(), 14), ValueConverter.toInt32(fac.getMinValue(), 14), false),
                            ValueConverter.toInt32(fac.getMinValue(), 14), false);
                    minorY += hPer * AxisLabelFormatter.distanceBetween(baseUnitScale, AxisLabelFormatter.nextTickValue(
                            fac.getAxis().getBaseUnitScale(), fac.getMinorUnitScale(), ValueConverter.toInt32(fac.getMinorUnit(), 14), ValueConverter.toInt32(fac.getMinValue(), 14), false),
                            ValueConverter.toInt32(fac.getMinValue(), 14), false);
                }

            } else {
                boolean above = false;
                boolean below = false;
                switch (fac.getAxis().getMajorTickMark()) {
                    case 0:
                        above = true;
                        below = true;
                        break;
                    case 1:
                        if ((context.getRotationY2() >= 90) && ((context.getRotationY2() < 225) || (context.getRotationY2() >= 270))) {
                            below = true;
                            break;
                        }
                        above = true;
                        break;
                    case 3:
                        if ((context.getRotationY2() >= 90) && ((context.getRotationY2() < 225) || (context.getRotationY2() >= 270))) {
                            above = true;
                            break;
                        }
                        below = true;
                        break;
                    default:
                        break;
                }

                if (!fac.getAxis().isPlotOrderReversed()) {
                    pos[0].copyTo(start);
                    pos[1].copyTo(end);
                } else {
                    pos[1].copyTo(start);
                    pos[0].copyTo(end);
                }

                float wPer = (end.getX() - start.getX()) / maxTicks;
                float hPer = (end.getY() - start.getY()) / maxTicks;

                float offsetX = start.getX();
                // Steep branch: y drives the walk with the major step formula, and x advances
                // alongside in the body.
                for (float offsetY = start.getY(); (start.getY() <= offsetY && offsetY <= end.getY())
                        || (start.getY() >= offsetY && offsetY >= end.getY())
                        || (IndexMath.roundToInt(offsetY) == IndexMath.roundToInt(start.getY()))
                        || (IndexMath.roundToInt(offsetY) == IndexMath.roundToInt(end.getY())); offsetY += hPer
                        * AxisLabelFormatter.distanceBetween(baseUnitScale, AxisLabelFormatter.nextTickValue(
                        fac.getAxis().getBaseUnitScale(), fac.getMajorUnitScale(), ValueConverter.toInt32(fac.getMajorUnit(), 14), ValueConverter.toInt32(fac.getMinValue(), 14), false),
                        ValueConverter.toInt32(fac.getMinValue(), 14), false)) {
                    if (above)
                        fac.drawAxisLine(offsetX, offsetY, offsetX + majorTickSize, offsetY);
                    if (below)
                        fac.drawAxisLine(offsetX - majorTickSize, offsetY, offsetX, offsetY);
                    offsetX += wPer * AxisLabelFormatter.distanceBetween(baseUnitScale, AxisLabelFormatter.nextTickValue(
                            fac.getAxis().getBaseUnitScale(), fac.getMajorUnitScale(), ValueConverter.toInt32(fac.getMajorUnit(), 14), ValueConverter.toInt32(fac.getMinValue(), 14), false),
                            ValueConverter.toInt32(fac.getMinValue(), 14), false);
                }

                boolean minorAbove = false;
                boolean minorBelow = false;
                switch (fac.getAxis().getMinorTickMark()) {
                    case 0:
                        minorAbove = true;
                        minorBelow = true;
                        break;
                    case 1:
                        if ((context.getRotationY2() >= 90) && ((context.getRotationY2() < 225) || (context.getRotationY2() >= 270))) {
                            minorBelow = true;
                            break;
                        }
                        minorAbove = true;
                        break;
                    case 3:
                        if ((context.getRotationY2() >= 90) && ((context.getRotationY2() < 225) || (context.getRotationY2() >= 270))) {
                            minorAbove = true;
                            break;
                        }
                        minorBelow = true;
                        break;
                    default:
                        break;
                }

                float minorX = start.getX();
                boolean refresh = false;
                // refresh is false on every call in this walk.
                for (float minorY = start.getY(); (start.getY() <= minorY && minorY <= end.getY())
                        || (start.getY() >= minorY && minorY >= end.getY())
                        || (IndexMath.roundToInt(minorY) == IndexMath.roundToInt(start.getY()))
                        || (IndexMath.roundToInt(minorY) == IndexMath.roundToInt(end.getY())); minorY += hPer
                        * AxisLabelFormatter.distanceBetween(baseUnitScale, AxisLabelFormatter.nextTickValue(
                        fac.getAxis().getBaseUnitScale(), fac.getMinorUnitScale(), ValueConverter.toInt32(fac.getMinorUnit(), 14), ValueConverter.toInt32(fac.getMinValue(), 14), refresh),
                        ValueConverter.toInt32(fac.getMinValue(), 14), refresh)) {
                    if (minorAbove)
                        fac.drawAxisLine(minorX, minorY, minorX + minorTickSize, minorY);
                    if (minorBelow)
                        fac.drawAxisLine(minorX - minorTickSize, minorY, minorX, minorY);
                    refresh = false;
                    minorX += wPer * AxisLabelFormatter.distanceBetween(baseUnitScale, AxisLabelFormatter.nextTickValue(
                            fac.getAxis().getBaseUnitScale(), fac.getMinorUnitScale(), ValueConverter.toInt32(fac.getMinorUnit(), 14), ValueConverter.toInt32(fac.getMinValue(), 14), refresh),
                            ValueConverter.toInt32(fac.getMinValue(), 14), refresh);
                }
            }
            // Second pass on the raised line, as in drawGridLines.
            if (yedge <= 0)
                return;
            pos[0].setY(pos[0].getY() - yedge);
            pos[1].setY(pos[1].getY() - yedge);
            yedge = 0;
        }
    }

    /**
     * Bar-chart value axis: draws the axis line along one of two wall edges, places each
     * major-unit label horizontally in proportion to its value across the front wall width, then
     * draws ticks with drawAxisTickMarks. Text uses the same filter, log handling, percent-stacked
     * rule and format choice as drawValueAxis.
     */
    static void drawValueLabels(AxisFormatter fac) {
        ChartContext context = fac.getChartContext();
        // Chart type 73 defers to the type of the first series.
        int chartType = context.getChart().getType() != 73 ? context.getChart().getType() : context.getChart().getChartData().getSeries().get_Item(0).getType();

        // pos[0] to pos[1] and pos[2] to pos[3] are the two candidate edges for the line.
        PointF[] pos = AxisGeometry.computeLabelCorners(context);
        // When the category axis is in normal order and its cross type is not 1, the line runs
        // from pos[0] to pos[1]; otherwise from pos[2] to pos[3], raised by the wall height.
        if (!context.getPrimaryAxis().getAxis().isPlotOrderReversed() && context.getPrimaryAxis().getAxis().getCrossType() != 1)
            fac.drawAxisLine(pos[0].getX(), pos[0].getY(), pos[1].getX(), pos[1].getY());
        else
            fac.drawAxisLine(pos[2].getX(), pos[2].getY() - context.getFrontWall().getHeight(), pos[3].getX(), pos[3].getY() - context.getFrontWall().getHeight());

        // Linked format comes from the first point of the first series, as in drawValueAxis.
        String numberFormat = ((fac.getChartContext().getAllSeries().get_Item(0)).getPoints().get_Item(0)).getNumberFormat();

        boolean percent = false;
        float valueAxisOffset = 0f;

        float startY;
        // Label row: one large spacing below the first edge, or above the raised edge by the large
        // spacing plus the height from fac.getImportState().
        if (!context.getPrimaryAxis().getAxis().isPlotOrderReversed() && context.getPrimaryAxis().getAxis().getCrossType() != 1)
            startY = pos[0].getY() + AxisLabelFormatter.getLargeSpacing(fac.computeLabelBounds().getSize());
        else
            startY = pos[2].getY() - context.getFrontWall().getHeight() - AxisLabelFormatter.getLargeSpacing(fac.computeLabelBounds().getSize()) - fac.getImportState().getHeight();

        List labels = fac.axisLabels;
        // Log bounds are handled as in drawValueAxis.
        double maxValue = fac.getAxis().isLogarithmic()
                ? fac.fromLogScale(fac.getMaxValue())
                : fac.getMaxValue();
        double minValue = fac.getAxis().isLogarithmic()
                ? fac.fromLogScale(fac.getMinValue())
                : fac.getMinValue();
        double majorUnit = fac.getAxis().isLogarithmic()
                ? fac.fromLogScale(fac.getMajorUnit())
                : fac.getMajorUnit();
        // The same major-unit filter as drawValueAxis drops labels before any drawing.
        for (int i = 0; i < fac.axisLabels.size(); i++) {
            double curValue = ValueConverter.castNonNull(fac.axisLabels.get_Item(i), double.class);
            double value = fac.getAxis().isLogarithmic()
                    ? fac.toLogScale(curValue)
                    : curValue;

            // Draw only major ticks on values axis
            if (!(i - 1 > 0
                    ? (IndexMath.abs(ChartValueUtils.subtractWithPrecision(curValue,
                    ValueConverter.castNonNull(labels.get_Item(i - 1), double.class)))
                    == majorUnit)
                    : ((i + 1 >= labels.size())
                    || (IndexMath.abs(ChartValueUtils.subtractWithPrecision(curValue,
                    ValueConverter.castNonNull(labels.get_Item(i + 1), double.class)))
                    == majorUnit))))
                continue;

            // Horizontal distance from the start edge. Example: range 0 to 100, value 40 and wall
            // width 250 give 100.
            float labelOffset = (float) ((curValue - minValue) / (maxValue - minValue) * context.getFrontWall().getWidth());
            float startX;
            // Measured from the left end of the chosen edge, or from its right end when this axis
            // is reversed.
            if (!context.getPrimaryAxis().getAxis().isPlotOrderReversed() && context.getPrimaryAxis().getAxis().getCrossType() != 1) {
                if (!fac.getAxis().isPlotOrderReversed())
                    startX = pos[0].getX() + labelOffset;
                else
                    startX = pos[1].getX() - labelOffset;
            } else {
                if (!fac.getAxis().isPlotOrderReversed())
                    startX = pos[2].getX() + labelOffset;
                else
                    startX = pos[3].getX() - labelOffset;
            }

            if (fac.getAxis().getTickLabelPosition() != 3) {
                if (ChartTypeCharacterizer.isPercentStackedType(chartType)) {
                    value = value / 100;
                    numberFormat = "0%";
                }
                String resName = "";

                // Display-unit scaling and linked formatting follow drawValueAxis.
                double wValue = fac.getAxis().isLogarithmic()
                        ? value
                        : value * AxisLabelFormatter.getDisplayUnitScale(fac);

                CaseOption textBkg = fac.getBackgroundColor().toNative();
                String labelText;
                if (fac.isNumberFormatLinked()) {
                    labelText = ChartDataLabelRenderer.formatLabelValue(wValue, numberFormat, percent);
                    ChartDataLabelRenderer.selectNegativeColor(wValue, numberFormat, textBkg.copy()).applyTo(textBkg);
                } else {
                    labelText = AxisLabelFormatter.formatValue(wValue, fac);
                    ChartDataLabelRenderer.selectNegativeColor(wValue, fac.getAxis().getNumberFormat(), textBkg.copy()).applyTo(textBkg);
                }
                // Box is labelSpacingX wide and centered on startX.
                TextRenderer.placeShapeBounds(
                        RectangleF.fromRectangle(
                                Rectangle2.roundOf(
                                        new RectangleF(
                                                startX - fac.labelSpacingX / 2.0f,
                                                startY,
                                                fac.labelSpacingX,
                                                fac.labelSpacingY
                                        ).copy()
                                )
                        ).copy(),
                        labelText,
                        fac.getRotationAngle2(),
                        fac.getChartTextLayout(),
                        textBkg.copy(),
                        1, 1,
                        context);
            }
        }
        // Ticks are drawn after all labels and always along pos[0] to pos[1].
        drawAxisTickMarks(fac);
    }

    /**
     * Draws major and minor ticks along pos[0] to pos[1], spaced by the major and minor units
     * converted to pixels. Only visibility is checked up front; major setting 2 skips the major
     * walk, and minor setting 2 returns before the minor walk.
     */
    private static void drawAxisTickMarks(AxisFormatter fac) {
        if (!fac.getAxis().isVisible()) return;
        PointF[] pos = AxisGeometry.computeLabelCorners(fac.getChartContext());

        PointF start = new PointF();
        PointF end = new PointF();
        boolean above = false;
        boolean below = false;
        // Reversed axes walk from pos[1] to pos[0].
        if (!fac.getAxis().isPlotOrderReversed()) {
            pos[0].copyTo(start);
            pos[1].copyTo(end);
        } else {
            pos[1].copyTo(start);
            pos[0].copyTo(end);
        }

        // Pixels per value unit: signed x length over the value range. Example: 400 pixels over 0
        // to 100 gives 4, so major unit 20 steps 80 pixels and draws 6 ticks.
        float wPer = (float) ((end.getX() - start.getX()) / (fac.getMaxValue() - fac.getMinValue()));

        if (fac.getAxis().getMajorTickMark() != 2) {
            // Sides are fixed here: 0 both, 1 above, 3 below, with no flip by position.
            switch (fac.getAxis().getMajorTickMark()) {
                case 0:
                    above = true;
                    below = true;
                    break;
                case 1:
                    above = true;
                    break;
                case 3:
                    below = true;
                    break;
                default:
                    break;
            }

            float offsetX = start.getX();
            float offsetY = start.getY();
            float tickSize = AxisLabelFormatter.getLargeSpacing(fac.computeLabelBounds().getSize());
            // Same inclusive range test with rounding tolerance as the category tick walks,
            // applied to x.
            for (; (start.getX() <= offsetX && offsetX <= end.getX())
                    || (start.getX() >= offsetX && offsetX >= end.getX())
                    || (IndexMath.roundToInt(offsetX) == IndexMath.roundToInt(start.getX()))
                    || (IndexMath.roundToInt(offsetX) == IndexMath.roundToInt(end.getX())); offsetX += wPer * (float) fac.getMajorUnit()) {
                if (above)
                    fac.drawAxisLine(offsetX, offsetY - tickSize, offsetX, offsetY);
                if (below)
                    fac.drawAxisLine(offsetX, offsetY, offsetX, offsetY + tickSize);
            }
        }

        // Returning here ends the method, so no minor ticks are drawn even when majors were.
        if (fac.getAxis().getMinorTickMark() == 2) return;

        boolean minorAbove = false;
        boolean minorBelow = false;
        switch (fac.getAxis().getMinorTickMark()) {
            case 0:
                minorAbove = true;
                minorBelow = true;
                break;
            case 1:
                minorAbove = true;
                break;
            case 3:
                minorBelow = true;
                break;
            default:
                break;
        }

        float offsetX = start.getX();
        float offsetY = start.getY();
        float tickSize = AxisLabelFormatter.getSmallSpacing(fac.computeLabelBounds().getSize());
        // Minor walk steps wPer times the minor unit from the same start.
        for (; (start.getX() <= offsetX && offsetX <= end.getX())
                || (start.getX() >= offsetX && offsetX >= end.getX())
                || (IndexMath.roundToInt(offsetX) == IndexMath.roundToInt(start.getX()))
                || (IndexMath.roundToInt(offsetX) == IndexMath.roundToInt(end.getX())); offsetX += wPer * (float) fac.getMinorUnit()) {
            if (minorAbove)
                fac.drawAxisLine(offsetX, offsetY - tickSize, offsetX, offsetY);
            if (minorBelow)
                fac.drawAxisLine(offsetX, offsetY, offsetX, offsetY + tickSize);
        }
    }

    /**
     * Bar-chart category axis: the axis is vertical at pos[0], categories are stacked in equal
     * bands up the front wall height with labels to the left, then ticks come from
     * drawCategoryGridLines and multi-level labels from drawVerticalCategoryLevels. Category axis
     * type 1 goes to drawBarLabels instead.
     */
    static void drawCategoryLabels(int ticks, Rectangle2 bounds, AxisFormatter fac, ChartContext context) {
        if (fac.getAxis().getCategoryAxisType() == 1) {
            drawBarLabels(fac, context);
            return;
        }

        PointF[] pos = AxisGeometry.computeLabelCorners(context);

        // Crossing distance uses the unscaled value-axis bounds and is converted with the wall
        // width, since the value axis runs horizontally here.
        double deltaVal;
        if (context.getTertiaryAxis().getAxis().isPlotOrderReversed()) {
            deltaVal = context.getTertiaryAxis().getMaxValue() - context.getTertiaryAxis().getCrossAt();
        } else {
            deltaVal = context.getTertiaryAxis().getCrossAt() - context.getTertiaryAxis().getMinValue();
        }

        int offset = ValueConverter.toInt32(deltaVal
                / (context.getTertiaryAxis().getMaxValue() - context.getTertiaryAxis().getMinValue())
                * context.getFrontWall().getWidth(), 14);

        // A nonzero crossing draws a second vertical line over the wall height, shifted right by
        // offset.
        if (offset != 0) {
            fac.drawAxisLine(pos[0].getX() + offset, pos[0].getY(), pos[0].getX() + offset, pos[0].getY() - context.getFrontWall().getHeight());
        }

        if (context.getRotationX2() >= 0)
            fac.drawAxisLine(pos[0].getX(), pos[0].getY(), pos[0].getX(), pos[0].getY() - context.getFrontWall().getHeight());

        // Tick label position 2 moves the label anchor to that line.
        if (fac.getAxis().getTickLabelPosition() == 2) {
            pos[0].setX(pos[0].getX() + offset);
        }

        float startY = 0;

        // Gap is the tick label offset plus the large and small spacings unless text is
        // suppressed.
        float labelOffset = fac.getTickLabelPosition();

        if (fac.getAxis().getTickLabelPosition() != 3) {
            float labelTick = fac.computeLabelBounds().getSize();
            labelOffset += AxisLabelFormatter.getLargeSpacing(labelTick) + AxisLabelFormatter.getSmallSpacing(labelTick);
        }

        int alignment = 2;

        // Label box ends labelOffset left of the axis: it starts categoryLabelWidth plus
        // labelOffset to the left of pos[0].
        float startX = pos[0].getX() - fac.categoryLabelWidth - labelOffset;

        // Equal band per category, e.g. wall height 300 and 3 categories give 100.
        float barHeight = context.getFrontWall().getHeight() / ticks;

        List categories = context.getCategories2();
        // Linking needs context categories; with none, the axis format is used.
        boolean numberFormatIsLinked = fac.isNumberFormatLinked() && categories.size() > 0;
        for (int i = 0; i < ticks; i++) {

            // Band center from the starting edge: (i + 0.5) * barHeight, e.g. i 1 with bands of
            // 100 gives 150.
            double offsetY = (double) (i * barHeight) + barHeight / 2f;
            float labelY;
            // Normal order counts up from the bottom (pos[0].y - 150 in the example), reversed
            // order down from the top; the box is then raised by half its height fac.labelAngle to
            // center it.
            if (fac.getAxis().isPlotOrderReversed())
                labelY = (float) (pos[0].getY() - context.getFrontWall().getHeight() + offsetY) - fac.labelAngle / 2;
            else
                labelY = (float) (pos[0].getY() - offsetY) - fac.labelAngle / 2;

            // Text only for spacing-kept indices that are below fac.axisLabels.size().
            if (fac.getAxis().getTickLabelPosition() != 3 && i % fac.getTickLabelSpacing() == 0 && i < fac.axisLabels.size()) {
                String resName = "";

                CaseOption textBkg = fac.getBackgroundColor().toNative();
                String res;
                if (!numberFormatIsLinked) {
                    res = AxisLabelFormatter.formatValue(fac.axisLabels.get_Item(i), fac);
                    ChartDataLabelRenderer.selectNegativeColor(
                            fac.axisLabels.get_Item(i), fac.getAxis().getNumberFormat(), textBkg.copy()).applyTo(textBkg);
                } else {
                    String labelText = "";
                    int hiddenFlag = 0;
                    String labelVal = i < categories.size() ? ((CategoryEntry) categories.get_Item(i)).getNumberFormat() : "";
                    boolean isHidden = i < categories.size() && ((CategoryEntry) categories.get_Item(i)).isNumberFormatLinked();
                    res = ChartDataLabelRenderer.formatLabelValue(
                            fac.axisLabels.get_Item(i), labelVal, isHidden);
                    ChartDataLabelRenderer.selectNegativeColor(
                            fac.axisLabels.get_Item(i), labelVal, textBkg.copy()).applyTo(textBkg);
                }
                TextRenderer.placeShapeBounds(
                        RectangleF.fromRectangle(
                                Rectangle2.roundOf(
                                        new RectangleF(
                                                startX,
                                                labelY,
                                                fac.categoryLabelWidth,
                                                fac.labelAngle
                                        ).copy()
                                )
                        ).copy(),
                        res,
                        fac.getRotationAngle2(),
                        fac.getChartTextLayout(),
                        textBkg.copy(),
                        alignment, 2,
                        context);
            }
        }

        // Ticks along the vertical axis, repeated on the crossing line when offset is positive.
        drawCategoryGridLines(offset, ticks, fac);

        List[] levels = context.getCategoryLevels();
        // Levels need levels, categories and visible text; they start at the bottom, or the top
        // when reversed.
        if (levels != null && levels.length > 0 && categories.size() > 0 && fac.getAxis().getTickLabelPosition() != 3) {
            float levelOffset = 0;
            float Ys;
            if (!(fac.getAxis().isPlotOrderReversed()))
                Ys = pos[0].getY();
            else
                Ys = pos[0].getY() - context.getFrontWall().getHeight();
            // Horizontal start is left of the ordinary labels by labelOffset per level plus one
            // and by labelSpacingX. Example: pos[0].x 200, labelOffset 10, two levels and
            // labelSpacingX 40 give 200 - 30 - 40 = 130.
            float labelSpacing = pos[0].getX() - labelOffset * (levels.length + 1) - fac.labelSpacingX;
            float levelX = pos[0].getX();
            boolean drawOnlyEndPoint = true;
            AxisLabelFormatter.drawVerticalCategoryLevels(levels, drawOnlyEndPoint,
                    barHeight, bounds, labelOffset, levelX, labelSpacing, Ys, fac);
        }
    }

    /**
     * Bar-chart labels for category axis type 1: each label is placed up the wall height by its
     * base-unit distance from the axis minimum, then ticks come from drawDateTicks. Line drawing
     * and crossing offset match drawCategoryLabels.
     */
    private static void drawBarLabels(AxisFormatter fac, ChartContext context) {
        WallRenderer wall = context.getFrontWall();
        PointF[] pos = AxisGeometry.computeLabelCorners(context);

        double deltaVal;
        if (context.getTertiaryAxis().getAxis().isPlotOrderReversed()) {
            deltaVal = context.getTertiaryAxis().getMaxValue() - context.getTertiaryAxis().getCrossAt();
        } else {
            deltaVal = context.getTertiaryAxis().getCrossAt() - context.getTertiaryAxis().getMinValue();
        }

        int offset = ValueConverter.toInt32(deltaVal
                / (context.getTertiaryAxis().getMaxValue() - context.getTertiaryAxis().getMinValue())
                * context.getFrontWall().getWidth(), 14);

        if (offset != 0) {
            fac.drawAxisLine(pos[0].getX() + offset, pos[0].getY(), pos[0].getX() + offset, pos[0].getY() - context.getFrontWall().getHeight());
        }

        if (context.getRotationX2() >= 0)
            fac.drawAxisLine(pos[0].getX(), pos[0].getY(), pos[0].getX(), pos[0].getY() - context.getFrontWall().getHeight());

        if (fac.getAxis().getTickLabelPosition() == 2) {
            pos[0].setX(pos[0].getX() + offset);
        }

        List labels = fac.axisLabels;

        float startY = 0;

        // labelOffset here is the tick label offset alone, without the spacings added in
        // drawCategoryLabels.
        float labelOffset = fac.getTickLabelPosition();
        // Half the label height, used to center each box on its position.
        float halfLabelHeight = fac.labelSpacingY / 2.0f;

        int alignment = 2;

        // Box starts labelSpacingX plus labelOffset left of the axis.
        float startX = pos[0].getX() - fac.labelSpacingX - labelOffset;

        List categories = context.getCategories2();
        boolean numberFormatIsLinked = fac.isNumberFormatLinked() && categories.size() > 0;

        // Axis bounds converted to int for the distance calls.
        int maxValue = ValueConverter.toInt32(fac.getMaxValue(), 14);
        int minValue = ValueConverter.toInt32(fac.getMinValue(), 14);
        int baseUnitScale = fac.getAxis().getBaseUnitScale();
        // Number of base-unit slots, counting both ends: a distance of 4 gives 5 slots.
        int scaledLabelSize = AxisLabelFormatter.distanceBetween(baseUnitScale, maxValue, minValue, false) + 1;
        // Slot height is wall height over slots, e.g. 250 over 5 gives 50.
        float wPer = wall.getHeight() / scaledLabelSize;

        for (int i = 0; i < labels.size(); i++) {
            // Position is the label's distance from the minimum in slots plus half a slot.
            // Example: distance 2 with slots of 50 gives 125.
            float offsetY = wPer * AxisLabelFormatter.distanceBetween(baseUnitScale, ConvertHelper.toInt32(fac.axisLabels.get_Item(i)),
                    minValue, false) + wPer / 2.0f;
            // Measured up from the bottom, or down from the top when reversed.
            float labelY = fac.getAxis().isPlotOrderReversed()
                    ? pos[0].getY() - context.getFrontWall().getHeight() + offsetY
                    : pos[0].getY() - offsetY;

            if (fac.getAxis().getTickLabelPosition() != 3 && i % fac.getTickLabelSpacing() == 0 && i < fac.axisLabels.size()) {
                String resName = "";

                CaseOption textBkg = fac.getBackgroundColor().toNative();
                String res;
                if (!numberFormatIsLinked) {
                    res = AxisLabelFormatter.formatValue(fac.axisLabels.get_Item(i), fac);
                    ChartDataLabelRenderer.selectNegativeColor(
                            fac.axisLabels.get_Item(i), fac.getAxis().getNumberFormat(), textBkg.copy()).applyTo(textBkg);
                } else {
                    String labelText = "";
                    int hiddenFlag = 0;
                    String labelVal = i < categories.size() ? ((CategoryEntry) categories.get_Item(i)).getNumberFormat() : "";
                    boolean isHidden = i < categories.size() && ((CategoryEntry) categories.get_Item(i)).isNumberFormatLinked();
                    res = ChartDataLabelRenderer.formatLabelValue(
                            fac.axisLabels.get_Item(i), labelVal, isHidden);
                    ChartDataLabelRenderer.selectNegativeColor(
                            fac.axisLabels.get_Item(i), labelVal, textBkg.copy()).applyTo(textBkg);
                }
                TextRenderer.placeShapeBounds(
                        RectangleF.fromRectangle(
                                Rectangle2.roundOf(
                                        new RectangleF(
                                                startX,
                                                labelY - halfLabelHeight,
                                                fac.labelSpacingX,
                                                fac.labelSpacingY
                                        ).copy()
                                )
                        ).copy(),
                        res,
                        fac.getRotationAngle2(),
                        fac.getChartTextLayout(),
                        textBkg.copy(),
                        alignment, 2,
                        context);
            }
        }

        // Ticks spaced by base-unit distances on the vertical axis.
        drawDateTicks(offset, fac);
    }

    /**
     * Draws horizontal ticks on the vertical category axis at pos[0]: a major tick every
     * getTickMarkSpacing() bands and a minor tick half a step before each, then repeats once at x
     * shifted right by yedge when yedge is positive. Unlike drawGridLines there is no pre-shift
     * depending on getRotationX2().
     */
    private static void drawCategoryGridLines(int yedge, int numberOfCategories, AxisFormatter fac) {
        ChartContext context = fac.getChartContext();
        WallRenderer wall = context.getFrontWall();

        if ((fac.getAxis().getMajorTickMark() == 2) && (fac.getAxis().getMinorTickMark() == 2)
                || !fac.getAxis().isVisible())
            return;

        PointF[] pos = AxisGeometry.computeLabelCorners(context);

        new PointF();
        new PointF();

        while (true) {
            boolean above = false;
            boolean below = false;
            // Sides are fixed: 0 both, 1 above (to the right), 3 below (to the left).
            switch (fac.getAxis().getMajorTickMark()) {
                case 0:
                    above = true;
                    below = true;
                    break;
                case 1:
                    above = true;
                    break;
                case 3:
                    below = true;
                    break;
                default:
                    break;
            }
            boolean minorAbove = false;
            boolean minorBelow = false;
            switch (fac.getAxis().getMinorTickMark()) {
                case 0:
                    minorAbove = true;
                    minorBelow = true;
                    break;
                case 1:
                    minorAbove = true;
                    break;
                case 3:
                    minorBelow = true;
                    break;
                default:
                    break;
            }

            PointF start;
            PointF end;
            // Walk runs bottom to top normally and top to bottom when reversed.
            if (fac.getAxis().isPlotOrderReversed()) {
                start = new PointF(pos[0].getX(), pos[0].getY() - wall.getHeight());
                end = new PointF(pos[0].getX(), pos[0].getY());
            } else {
                start = new PointF(pos[0].getX(), pos[0].getY());
                end = new PointF(pos[0].getX(), pos[0].getY() - wall.getHeight());
            }

            // Band height per category, negative when walking upward.
            float hPer = (end.getY() - start.getY()) / numberOfCategories;

            float offsetX = start.getX();
            float offsetY = start.getY();

            // Major and minor ticks here both use this large length.
            float tickSize = AxisLabelFormatter.getLargeSpacing(fac.computeLabelBounds().getSize());
            // Majors step from start by spacing times hPer. Example: start 400, end 100, 3
            // categories and spacing 1 give majors at 400, 300, 200, 100.
            for (; (start.getY() <= offsetY && offsetY <= end.getY())
                    || (start.getY() >= offsetY && offsetY >= end.getY())
                    || (IndexMath.roundToInt(offsetY) == IndexMath.roundToInt(start.getY()))
                    || (IndexMath.roundToInt(offsetY) == IndexMath.roundToInt(end.getY())); offsetY += fac.getTickMarkSpacing() * hPer) {
                if ((start.getY() <= offsetY && offsetY <= end.getY())
                        || (start.getY() >= offsetY && offsetY >= end.getY())
                        || (IndexMath.roundToInt(offsetY) == IndexMath.roundToInt(start.getY()))
                        || (IndexMath.roundToInt(offsetY) == IndexMath.roundToInt(end.getY()))) {
                    if (above)
                        fac.drawAxisLine(offsetX, offsetY, offsetX + tickSize, offsetY);
                    if (below)
                        fac.drawAxisLine(offsetX - tickSize, offsetY, offsetX, offsetY);
                }

                // Minor tick half a step before each major; the first falls outside the range and
                // is skipped. In the example 450 is skipped and 350, 250, 150 are drawn.
                float minorY = offsetY - fac.getTickMarkSpacing() * hPer / 2;
                if ((start.getY() <= minorY && minorY <= end.getY())
                        || (start.getY() >= minorY && minorY >= end.getY())
                        || (IndexMath.roundToInt(minorY) == IndexMath.roundToInt(start.getY()))
                        || (IndexMath.roundToInt(minorY) == IndexMath.roundToInt(end.getY()))) {
                    if (minorAbove)
                        fac.drawAxisLine(offsetX, minorY, offsetX + tickSize, minorY);
                    if (minorBelow)
                        fac.drawAxisLine(offsetX - tickSize, minorY, offsetX, minorY);
                }
            }
            // After the loop offsetY is one step past the last major; when spacing times hPer
            // exceeds end.y - start.y, the midpoint of that last step is tried as a minor tick.
            // Example: start 100, end 400, hPer 100, spacing 4: 400 exceeds 300, offsetY ends at
            // 500, and a minor tick is drawn at 300.
            if (fac.getTickMarkSpacing() * hPer > end.getY() - start.getY()) {
                float minorY = offsetY - fac.getTickMarkSpacing() * hPer / 2;
                if ((start.getY() <= minorY && minorY <= end.getY())
                        || (start.getY() >= minorY && minorY >= end.getY())
                        || (IndexMath.roundToInt(minorY) == IndexMath.roundToInt(start.getY()))
                        || (IndexMath.roundToInt(minorY) == IndexMath.roundToInt(end.getY()))) {
                    if (minorAbove)
                        fac.drawAxisLine(offsetX, minorY, offsetX + tickSize, minorY);
                    if (minorBelow)
                        fac.drawAxisLine(offsetX - tickSize, minorY, offsetX, minorY);
                }
            }

            // Second pass moves right by yedge to the crossing line.
            if (yedge <= 0)
                return;
            pos[0].setX(pos[0].getX() + yedge);
            yedge = 0;
        }
    }

    /**
     * Tick drawer for the vertical axis of drawBarLabels: same passes and fixed sides as
     * drawCategoryGridLines, but major and minor steps come from base-unit distances and both
     * walks start at the start point.
     */
    private static void drawDateTicks(int yedge, AxisFormatter fac) {
        ChartContext context = fac.getChartContext();
        WallRenderer wall = context.getFrontWall();

        if ((fac.getAxis().getMajorTickMark() == 2) && (fac.getAxis().getMinorTickMark() == 2)
                || !fac.getAxis().isVisible())
            return;

        PointF[] pos = AxisGeometry.computeLabelCorners(context);

        new PointF();
        new PointF();

        while (true) {
            boolean above = false;
            boolean below = false;
            switch (fac.getAxis().getMajorTickMark()) {
                case 0:
                    above = true;
                    below = true;
                    break;
                case 1:
                    above = true;
                    break;
                case 3:
                    below = true;
                    break;
                default:
                    break;
            }

            PointF start;
            PointF end;
            if (fac.getAxis().isPlotOrderReversed()) {
                start = new PointF(pos[0].getX(), pos[0].getY() - wall.getHeight());
                end = new PointF(pos[0].getX(), pos[0].getY());
            } else {
                start = new PointF(pos[0].getX(), pos[0].getY());
                end = new PointF(pos[0].getX(), pos[0].getY() - wall.getHeight());
            }

            int baseUnitScale = fac.getAxis().getBaseUnitScale();
            double totalWidth;

            // For axis index 0 with category type 1 the span is counted in base-unit slots
            // including both ends, matching drawBarLabels; otherwise it is the plain value range.
            if ((fac.getAxisIndex() == 0) && (fac.getAxis().getCategoryAxisType() == 1))
                totalWidth = AxisLabelFormatter.distanceBetween(baseUnitScale, ValueConverter.toInt32(fac.getMaxValue(), 14),
                        ValueConverter.toInt32(fac.getMinValue(), 14), false) + 1.0;
            else
                totalWidth = fac.getMaxValue() - fac.getMinValue();

            // Pixels per unit along y, negative when walking upward, e.g. a span of -300 over 6
            // slots gives -50.
            float wPer = (float) ((end.getY() - start.getY()) / totalWidth);

            float offsetX = start.getX();
            float offsetY = start.getY();

            float tickSize = AxisLabelFormatter.getLargeSpacing(fac.computeLabelBounds().getSize());
            // Major step is wPer times distanceBetween to the nextTickValue for the major unit;
            // the minor walk below uses the minor unit the same way.
            for (; (start.getY() <= offsetY && offsetY <= end.getY())
                    || (start.getY() >= offsetY && offsetY >= end.getY())
                    || (IndexMath.roundToInt(offsetY) == IndexMath.roundToInt(start.getY()))
                    || (IndexMath.roundToInt(offsetY) == IndexMath.roundToInt(end.getY())); offsetY += wPer
                    * AxisLabelFormatter.distanceBetween(baseUnitScale, AxisLabelFormatter.nextTickValue(
                    fac.getAxis().getBaseUnitScale(), fac.getMajorUnitScale(), ValueConverter.toInt32(fac.getMajorUnit(), 14), ValueConverter.toInt32(fac.getMinValue(), 14), false),
                    ValueConverter.toInt32(fac.getMinValue(), 14), false)) {
                if (above)
                    fac.drawAxisLine(offsetX, offsetY, offsetX + tickSize, offsetY);
                if (below)
                    fac.drawAxisLine(offsetX - tickSize, offsetY, offsetX, offsetY);
            }

            boolean minorAbove = false;
            boolean minorBelow = false;
            switch (fac.getAxis().getMinorTickMark()) {
                case 0:
                    minorAbove = true;
                    minorBelow = true;
                    break;
                case 1:
                    minorAbove = true;
                    break;
                case 3:
                    minorBelow = true;
                    break;
                default:
                    break;
            }

            // Minor ticks start at the start point, not half a step in.
            float minorX = start.getX();
            float minorY = start.getY();
            float minorTickSize = AxisLabelFormatter.getSmallSpacing(fac.computeLabelBounds().getSize());
            for (; (start.getY() <= minorY && minorY <= end.getY())
                    || (start.getY() >= minorY && minorY >= end.getY())
                    || (IndexMath.roundToInt(minorY) == IndexMath.roundToInt(start.getY()))
                    || (IndexMath.roundToInt(minorY) == IndexMath.roundToInt(end.getY())); minorY += wPer
                    * AxisLabelFormatter.distanceBetween(baseUnitScale, AxisLabelFormatter.nextTickValue(
                    fac.getAxis().getBaseUnitScale(), fac.getMinorUnitScale(), ValueConverter.toInt32(fac.getMinorUnit(), 14), ValueConverter.toInt32(fac.getMinValue(), 14), false),
                    ValueConverter.toInt32(fac.getMinValue(), 14), false)) {
                if (minorAbove)
                    fac.drawAxisLine(minorX, minorY, minorX + minorTickSize, minorY);
                if (minorBelow)
                    fac.drawAxisLine(minorX - minorTickSize, minorY, minorX, minorY);
            }

            // Second pass at the crossing line, as in drawCategoryGridLines.
            if (yedge <= 0)
                return;
            pos[0].setX(pos[0].getX() + yedge);
            yedge = 0;
        }
    }

    /**
     * Draws the series axis: the line at the anchor points, a crossing line when the value axis
     * crosses off the edge, one label per entry of fac.axisLabels in equal slots, and ticks from
     * drawGridLines with the label count.
     */
    static void drawScatterLabels(AxisFormatter fac, ChartContext context) {

        // Anchor points are the ends of this axis; drawGridLines uses the same points when the
        // formatter's axis index is 4.
        PointF[] pos = AxisGeometry.computeLabelAnchors(context);

        // Crossing height from the scaled value-axis bounds, as in drawCategoryAxis.
        double maxValue = context.getTertiaryAxis().getScaledMaxValue();
        double minValue = context.getTertiaryAxis().getScaledMinValue();
        double crossAt = context.getTertiaryAxis().getScaledCrossAt();
        boolean baseAtMinimum = context.getTertiaryAxis().getMinValue() == context.getTertiaryAxis().getCrossAt();

        double deltaVal;
        if (context.getTertiaryAxis().getAxis().isPlotOrderReversed()) {
            deltaVal = maxValue - crossAt;
        } else {
            deltaVal = crossAt - minValue;
        }

        int offset = ValueConverter.toInt32(deltaVal
                / (maxValue - minValue)
                * context.getFrontWall().getHeight(), 14);

        if (offset != 0) {
            fac.drawAxisLine(pos[0].getX(), pos[0].getY() - offset, pos[1].getX(), pos[1].getY() - offset);
        }

        if (context.getRotationX2() >= 0)
            fac.drawAxisLine(pos[0].getX(), pos[0].getY(), pos[1].getX(), pos[1].getY());

        if (fac.getAxis().getTickLabelPosition() == 2) {
            pos[0].setY(pos[0].getY() - offset);
            pos[1].setY(pos[1].getY() - offset);
        }

        // Gap is the tick label offset alone, without the tick spacings added on the category
        // axis.
        float labelOffset = fac.getTickLabelPosition();

        double theta = (pos[1].getX() == pos[0].getX())
                ? (Math.PI / 2)
                : IndexMath.atan(IndexMath.abs((pos[0].getY() - pos[1].getY()) / (pos[1].getX() - pos[0].getX())));

        // One slot per label, so labels always sit inside slots and never on tick points.
        float wPer = (pos[1].getX() - pos[0].getX()) / fac.axisLabels.size();
        float hPer = (pos[1].getY() - pos[0].getY()) / fac.axisLabels.size();

        // Reversed order draws labels from the end; geometry still uses slot i.
        for (int i = 0; i < fac.axisLabels.size(); i++) {
            int index = i;
            if (fac.getAxis().isPlotOrderReversed()) index = fac.axisLabels.size() - 1 - i;

            String resName = "";
            // Text is formatted for every label before the position and spacing checks.
            String res = AxisLabelFormatter.formatValue(fac.axisLabels.get_Item(index), fac);

            // Spacing filter uses index, as in drawCategoryAxis.
            if (fac.getAxis().getTickLabelPosition() != 3 && index % fac.getTickLabelSpacing() == 0) {
                RectangleF rt = new RectangleF(0, 0, 0, 0);
                // Layouts match the between case of drawCategoryAxis, with labelSpacingX and
                // labelSpacingY as box sizes.
                if (context.getRotationX2() >= 0) {
                    if (pos[0].getY() == pos[1].getY()) {
                        rt.setX((wPer < 0) ? pos[0].getX() + (i + 1) * wPer : pos[0].getX() + i * wPer);
                        rt.setY(pos[0].getY() + labelOffset);
                        rt.setWidth(IndexMath.abs(wPer));
                        rt.setHeight(fac.labelSpacingY);
                    } else if (theta <= Math.PI / 4) {
                        rt.setX((wPer < 0) ? pos[0].getX() + (i + 1) * wPer : pos[0].getX() + i * wPer);
                        rt.setY((hPer > 0) ? pos[0].getY() + (i + 1) * hPer : pos[0].getY() + i * hPer);
                        rt.setWidth(IndexMath.abs(wPer));
                        rt.setHeight(fac.labelSpacingY);
                    } else {
                        rt.setX((hPer > 0) ? pos[0].getX() + i * wPer : pos[0].getX() + (i + 1) * wPer);
                        rt.setX((wPer * hPer <= 0)
                                ? rt.getX() + labelOffset * (float) IndexMath.cos(theta)
                                : rt.getX() - labelOffset * (float) IndexMath.cos(theta) - fac.labelSpacingX);
                        rt.setY((hPer > 0) ? pos[0].getY() + i * hPer : pos[0].getY() + (i + 1) * hPer);
                        rt.setY(rt.getY() + (IndexMath.abs(hPer) - fac.labelSpacingY) * (float) IndexMath.cos(theta) / 2);
                        rt.setWidth(fac.labelSpacingX);
                        rt.setHeight(fac.labelSpacingY);
                    }
                } else if (context.getRotationX2() < 0 && !baseAtMinimum && fac.getAxis().getTickLabelPosition() == 2) {
                    if (pos[0].getY() == pos[1].getY()) {
                        rt.setX(wPer > 0 ? pos[0].getX() + i * wPer : pos[0].getX() + (i + 1) * wPer);
                        rt.setY(pos[0].getY() - fac.labelSpacingY - labelOffset);
                        rt.setWidth(IndexMath.abs(wPer));
                        rt.setHeight(fac.labelSpacingY);
                    } else if (theta <= Math.PI / 4) {
                        rt.setX((wPer < 0) ? pos[0].getX() + (i + 1) * wPer : pos[0].getX() + i * wPer);
                        rt.setY((hPer < 0) ? pos[0].getY() + (i + 1) * hPer : pos[0].getY() + i * hPer);
                        rt.setY(rt.getY() - fac.labelSpacingY);
                        rt.setWidth(IndexMath.abs(wPer));
                        rt.setHeight(fac.labelSpacingY);
                    } else {
                        rt.setX(hPer < 0 ? pos[0].getX() + i * wPer : pos[0].getX() + (i + 1) * wPer);
                        rt.setX(wPer * hPer >= 0
                                ? rt.getX() + labelOffset * (float) IndexMath.cos(theta)
                                : rt.getX() - labelOffset * (float) IndexMath.cos(theta) - fac.labelSpacingX);
                        rt.setY(hPer < 0 ? pos[0].getY() + i * hPer : pos[0].getY() + (i + 1) * hPer);
                        rt.setY(rt.getY() - (IndexMath.abs(hPer) - fac.labelSpacingY) * (float) IndexMath.cos(theta) / 2);
                        rt.setY(rt.getY() - fac.labelSpacingY);
                        rt.setWidth(fac.labelSpacingX);
                        rt.setHeight(fac.labelSpacingY);
                    }
                }
                // Whatever layout ran, the box size ends as labelSpacingX by labelSpacingY; only
                // its position differs.
                rt.setWidth(fac.labelSpacingX);
                rt.setHeight(fac.labelSpacingY);

                // The background colour goes straight to placeShapeBounds with no negative-value
                // colour step.
                TextRenderer.placeShapeBounds(
                        RectangleF.fromRectangle(
                                Rectangle2.roundOf(
                                        rt.copy()
                                )
                        ).copy(),
                        res,
                        fac.getRotationAngle2(),
                        fac.getChartTextLayout(),
                        fac.getBackgroundColor().toNative(),
                        1, 2,
                        context);
            }
        }

        // Ticks use the number of labels as the category count.
        drawGridLines(offset, fac.axisLabels.size(), fac);

    }

    /**
     * No fields exist, so there is nothing to copy into target.
     */
    public void copyTo(AxisRenderer target) {


    }

    /**
     * Returns a new instance; with no state that is the whole copy.
     */
    public AxisRenderer copy() {
        AxisRenderer tmp = new AxisRenderer();
        copyTo(tmp);
        return tmp;
    }

    /**
     * clone and Clone both delegate to copy.
     */
    @Override
    public Object clone() {
        return copy();
    }

    /**
     * With no fields to compare, any two instances are equal.
     */
    private boolean isEqualTo(AxisRenderer other) {
        return true;
    }

    /**
     * null is unequal, the same reference equal, a non-AxisRenderer unequal, and any other
     * AxisRenderer equal through isEqualTo.
     */
    @Override public boolean equals(Object obj) {
        if (ObjectEquality.referenceEquals(null, obj))
            return false;
        if (ObjectEquality.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof AxisRenderer))
            return false;
        else
            return isEqualTo((AxisRenderer) obj);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    /**
     * Casts targetObj to AxisRenderer, so another type throws ClassCastException; a null target
     * reaches copyTo, which does nothing with it.
     */
    @Override
    public void CloneTo(Object targetObj) {
        copyTo((AxisRenderer) targetObj);
    }
}
