/*
 * Lays out a chart before it is drawn. applyChartLayout starts from the chart bounds inset by 11
 * units on every side and runs a fixed sequence of helpers on one working rectangle: manual
 * plot-area clamping, chart title, legend, axis titles, axis ranges and ticks, label inset, data
 * table, label measurement, and axis label and title placement. The rectangle passes through
 * one-element arrays so a callee can replace it, and each result is copied back into the same
 * object. Results land in objects the context shares: the plot area's scratchPoint, the axis label
 * lists, each title's scratchPoint and the data table's brushSource. Bar3DLayout.layoutBars is
 * re-run with the new rectangle after many of these steps.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IndexMath;

/**
 * Computes the layout of a chart: plot area, legend, axis titles, axis labels and data table.
 */
class ChartLayout {

    /**
     * Entry point for the whole layout pass. The order of steps matters, because each helper reads
     * the rectangle left by the previous one and some read front-wall values produced by the
     * preceding layoutBars call.
     */
    static void applyChartLayout(ChartContext context) {
        // A chart with no series, or whose series have no categories, gets no layout, so later
        // code may safely read series 0.
        if (context.getAllSeries().size() == 0 || ChartContext.maxCategoryCount(context.getAllSeries()) == 0) {
            return;
        }

        List<ChartSeriesView> seriesList = context.getAllSeries();
        AxisFormatter primaryAxis = context.getPrimaryAxis();
        AxisFormatter tertiaryAxis = context.getTertiaryAxis();
        ChartPlotArea plotArea = (ChartPlotArea) context.getChart().getPlotArea();

        // Logarithmic scaling is applied before any range or tick computation, so those steps see
        // the scaled values.
        ChartValueUtils.applyLogarithmicScaling(context.getAllSeries(), context.getAllSeries().get_Item(0), primaryAxis, tertiaryAxis);

        boolean isBarCategory = ChartTypeCharacterizer.isChartTypeBar(context.getChart().getType());
        ChartSeriesView firstSeries = context.getAllSeries().get_Item(0);
        // The drawing rectangle: starts as the chart rect minus a margin of 11.
        Rectangle2 rect = new Rectangle2(
                ValueConverter.toInt32(context.getChartX(), 13) + 11,
                ValueConverter.toInt32(context.getChartY(), 13) + 11,
                ValueConverter.toInt32(context.getChartWidth(), 13) - 22,
                ValueConverter.toInt32(context.getChartHeight(), 13) - 22);
        // One-element holder that lets callees hand back a rectangle; after each call,
        // rects[0].copyFrom(rect) copies whatever the callee left in the holder into rect, and
        // rects[0] = rect resets the holder to the shared object.
        Rectangle2[] rects = new Rectangle2[] { rect };
        // Snapshot of the starting bounds, taken before any step shrinks rect; used later as the
        // denominator when scaling the measured value-label width.
        RectangleF inputRect = RectangleF.fromRectangle(rect).copy(); // Initial bounds, used to scale label lengths.

        // Only changes rect when the plot area has a manual location; for an automatic one, rect
        // keeps the inset chart bounds.
        clampPlotArea(context, rects);
        rects[0].copyFrom(rect);
        // The working rect (for a manual plot area, the one clampPlotArea wrote) is stored as the
        // plot area's rectangle.
        rect.copyFrom(context.plotAreaFormat.scratchPoint);
        rects[0] = rect;

        ChartAxisScaler.layoutChartTitle(context, rects);
        rects[0].copyFrom(rect);
        rects[0] = rect;

        applyLegendLayout(context, rects);
        rects[0].copyFrom(rect);
        // Bars are laid out against the rectangle left after the legend, before axis titles shrink
        // it further.
        Bar3DLayout.layoutBars(context, isBarCategory, rect.getRectangle());
        rects[0] = rect;

        ChartLayout.applyTitleLayout(context, rects);
        rects[0].copyFrom(rect);
        rects[0] = rect;

        // Called with the first series only; any pie-specific adjustment is driven by that series.
        PieChartLabelLayout.adjustPlotAreaLayout(rects, firstSeries);
        rects[0].copyFrom(rect);
        // Only an auto-calculated plot area stores the rect shrunk by the legend, titles and axes
        // as its rectangle; a manual one keeps the rectangle stored above.
        if (plotArea.isLocationAutocalculated()) {
            rect.copyFrom(context.plotAreaFormat.scratchPoint);
        }

        // These stay 0.0 and are only used to reset the units if the ticks are rebuilt below.
        double majorDouble = 0.0;
        double minorDouble = 0.0;
        double minValueDouble = 0.0;
        double maxValueDouble = 0.0;
        // One-element arrays act as out parameters for computeAxisRange; the results are read back
        // right after the call.
        double[] minValueRef = new double[] { minValueDouble };
        double[] maxValueRef = new double[] { maxValueDouble };
        ChartAxisScaler.computeAxisRange(seriesList, minValueRef, maxValueRef, tertiaryAxis);
        double calculatedMinValue = minValueRef[0];
        double calculatedMaxValue = maxValueRef[0];

        // A missing axis counts as automatic, so the tick rebuild below may still run for it.
        boolean majorUnitAutomatic = tertiaryAxis.getAxis() == null || tertiaryAxis.isAutomaticMajorUnit();
        boolean minorUnitAutomatic = tertiaryAxis.getAxis() == null || tertiaryAxis.isAutomaticMinorUnit();

        // First tick pass for the tertiary axis, using the shrunk plot rectangle; it may be redone
        // later once the real label width is known.
        ChartAxisScaler.buildAxisTicksDetailed(calculatedMaxValue, calculatedMinValue, tertiaryAxis.axisLabels,
                context.getChart().getType(), rect.getRectangle(), isBarCategory,
                seriesList.get_Item(0), context.getTertiaryAxis(), context.getTertiaryAxis().getChartTextLayout());

        ChartAxisScaler.buildAxisValues(primaryAxis.axisLabels, rect.getRectangle(),
                context.getChart().getType(), seriesList, isBarCategory, primaryAxis);

        // Must run after the value-axis ticks and before label measurement, since it fills the
        // series-axis labels that are measured next.
        initializeSeriesValues(context);

        // adjustLabelInset insets rect in place through the holder; the next line copies any
        // replacement back.
        rects[0] = rect;
        adjustLabelInset(context, rects);
        rects[0].copyFrom(rect);
        DataTableLayoutHelper.layoutDataTable(context);

        rects[0] = rect;
        DataTableLayoutHelper.adjustDataTableRotation(context, rects);
        rects[0].copyFrom(rect);

        // s1..s3 receive the measured label block sizes and s4 the spacing between labels and
        // axis; they are filled through the holders below.
        IntSize s1 = new IntSize();
        IntSize s2 = new IntSize();
        IntSize s3 = new IntSize();
        int s4 = 0;

        // Final label measurement.
        List<ChartSeriesView>[] seriesListHolder = new List[] { seriesList };
        IntSize[] s1Holder = new IntSize[] { s1 };
        IntSize[] s2Holder = new IntSize[] { s2 };
        IntSize[] s3Holder = new IntSize[] { s3 };
        int[] s4Holder = new int[] { s4 };
        AxisLabelLayout.layoutAxisLabels(context, seriesListHolder, rect.getRectangle(),
                s1Holder, s2Holder, s3Holder, s4Holder);
        List<ChartSeriesView> updatedSeriesList = seriesListHolder[0];
        // Copies the sizes produced by layoutAxisLabels back into s1..s3, as with the rectangle
        // holder.
        s1Holder[0].copyFrom(s1);
        s2Holder[0].copyFrom(s2);
        s3Holder[0].copyFrom(s3);
        s4 = s4Holder[0];

        rects[0] = rect;
        // The measured label sizes now shrink rect so the labels fit between the plot and the
        // chart edge.
        positionAxisLabels(context, rects, s1.getSize(), s2.getSize(), s3.getSize(), s4);
        rects[0].copyFrom(rect);

        // Second tick pass: if the value labels measured against the final rectangle are wider
        // than the wall they sit beside, the ticks are rebuilt with automatic units.
        if (tertiaryAxis.getAxis() != null && tertiaryAxis.getAxis().isVisible()) {
            float width = ChartAxisScaler.measureLabelLength(isBarCategory, context.getAllSeries().get_Item(0),
                    rect.getRectangle(), context.getTertiaryAxis(), context.getTertiaryAxis().getChartTextLayout());

            int chartType = context.getChart().getType();
            // For type 73 the test below uses the type of the first series in the chart data
            // instead of the chart type.
            if (chartType == 73) {
                chartType = context.getChart().getChartData().getSeries().get_Item(0).getType();
            }

            if (ChartTypeCharacterizer.isHeightScaledType(chartType)
                    || context.getChart().getType() == 4 || context.getChart().getType() == 3) {
                // The width was measured against the current rect, so for these types it is scaled
                // by the height ratio. Example: starting height 400 and current height 300 give
                // width * 0.75.
                width *= rect.getHeight() / inputRect.getHeight();
            }

            int wallWallWidth;
            if (isBarCategory) {
                // A bar chart compares against the front wall width, any other chart against its
                // height; both are truncated to integers.
                wallWallWidth = ChartValueUtils.truncateTo14Digits(context.getFrontWall().getWidth());
            } else {
                wallWallWidth = ChartValueUtils.truncateTo14Digits(context.getFrontWall().getHeight());
            }

            // Rebuilds only for automatic major units and more than 3 labels, and never when the
            // wall extent is 0, so a degenerate wall cannot force a rebuild.
            if (majorUnitAutomatic && tertiaryAxis.axisLabels.size() > 3 && width > wallWallWidth && wallWallWidth != 0) {
                // The old labels are cleared first, since buildAxisTicksDetailed fills the list
                // passed to it.
                tertiaryAxis.axisLabels.clear();
                tertiaryAxis.setAutomaticMajorUnit(majorUnitAutomatic);
                tertiaryAxis.setAutomaticMinorUnit(minorUnitAutomatic);
                // Always true here because the outer condition requires it; the units are reset to
                // the 0.0 held in majorDouble and minorDouble before the rebuild.
                if (majorUnitAutomatic) {
                    tertiaryAxis.setMajorUnit(majorDouble);
                }
                if (minorUnitAutomatic) {
                    tertiaryAxis.setMinorUnit(minorDouble);
                }
                // The rebuild passes the first series' own type where the first pass passed the
                // chart type.
                int drawAxisCategory = context.getAllSeries().get_Item(0).getSeries().getType();

                ChartAxisScaler.buildAxisTicksDetailed(calculatedMaxValue, calculatedMinValue, tertiaryAxis.axisLabels,
                        drawAxisCategory, rect.getRectangle(), isBarCategory, context.getAllSeries().get_Item(0), tertiaryAxis,
                        tertiaryAxis.getChartTextLayout());
            }
        }

        // Runs after the second tick pass so crowding is judged on the final series-axis labels.
        ChartLayout.hideCrowdedLabels(context, isBarCategory);
        rects[0] = rect;
        // Titles are placed last, from the final rect and the label sizes, so they sit outside the
        // labels.
        ChartLayout.positionAxisTitles(context, IntSize.toShapeContext(s1), IntSize.toShapeContext(s2), IntSize.toShapeContext(s3), s4, rects);
        rects[0].copyFrom(rect);

        layoutDataTable(context);

        // Passes a float copy of the final rect, not the starting one saved in inputRect.
        ChartLayout.applyExtraOffset(context, RectangleF.fromRectangle(rect).copy());
    }

    /**
     * Applies the data-table offset only when Chart3DHelper reports the data table as enabled;
     * otherwise nothing changes.
     */
    private static void applyExtraOffset(ChartContext context, RectangleF inputRect) {
        if (Chart3DHelper.isDataTableEnabled(context.getChart())) {
            ChartValueUtils.applyDataTableOffset(context, inputRect.copy());
        }
    }

    /**
     * Nulls out series-axis labels that cannot fit along the depth of the 3D wall. Bar charts and
     * a missing or hidden series axis are skipped.
     */
    static void hideCrowdedLabels(ChartContext context, boolean isBarCategory) {
        // Ad-hoc heuristic approach.
        if (context.getSeriesAxis2().getAxis() == null || !context.getSeriesAxis2().getAxis().isVisible() || isBarCategory) {
            return;
        }

        // Masking with 0xffff keeps the low 16 bits, so both percentages are read as unsigned
        // before dividing by 100.
        float rotationY = (0xffff & context.getChart().getRotation3D().getDepthPercents()) / 100.0f;
        float gapWidth = (0xffff & context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth()) / 100.0f;

        // The per-series length is the scaled depth divided by (1 + gap); gapWallLength multiplies
        // the gap back in, so it always equals depth * rotationY.
        float seriesAxisLength = (context.getFrontWall().getDepth() * rotationY) / (1 + gapWidth);
        float gapWallLength = seriesAxisLength + seriesAxisLength * gapWidth;
        int categoryCount = context.getSeriesAxis2().axisLabels.size();
        // A label is assumed to take 2.5 times the axis label spacing.
        float avgLabelLength = 2.5f * context.getSeriesAxis2().labelSpacingY;

        // Example: depth 200 at depthPercents 100 gives gapWallLength 200; with labelSpacingY 10
        // each label takes 25, and 10 labels need 250 > 200, so some are hidden.
        if (categoryCount * avgLabelLength > gapWallLength) {
            // Order is first label, last label, then the middle ones, so the first and last labels
            // get the earliest slots and are the last to be dropped.
            List<Integer> labelIndices = new List<Integer>();
            labelIndices.addItem(0);
            labelIndices.addItem(categoryCount - 1);
            for (int i = 1; i < categoryCount - 1; i++) {
                labelIndices.addItem(i);
            }
            // Starting at slot 1 means label 0 is never nulled. In the 10-label example, slots 7
            // to 9 satisfy (i + 1) * 25 >= 200 and labels 6, 7 and 8 are nulled; the last label
            // sits in slot 1 and survives because 2 * 25 < 200.
            for (int i = 1; i < labelIndices.size(); i++) {
                if ((i + 1) * avgLabelLength >= gapWallLength) {
                    context.getSeriesAxis2().axisLabels.set_Item(labelIndices.get_Item(i).intValue(), null);
                }
            }
        }
    }

    /**
     * For a manual plot area, replaces the rectangle in inout[0] with one computed from the plot
     * area's fractional position and size scaled by the chart size, then pulls it back inside the
     * chart bounds. Does nothing for an auto-calculated plot area.
     */
    static void clampPlotArea(ChartContext context, Rectangle2[] inout) {
        ChartPlotArea plotArea = (ChartPlotArea) context.getChart().getPlotArea();
        if (plotArea.isLocationAutocalculated()) {
            return;
        }
        int x = ValueConverter.toInt32(context.getChartWidth(), 13);
        int y = ValueConverter.toInt32(context.getChartHeight(), 13);
        // Position = chart origin + fraction * chart size / 2. Example: chartX 0, width 400 and
        // getX() 0.1 give X = 20.
        inout[0].setX(ValueConverter.toInt32(context.getChartX() + (plotArea.getX() * x) / 2.0f, 13));
        inout[0].setY(ValueConverter.toInt32(context.getChartY() + (plotArea.getY() * y) / 2.0f, 13));
        // Extent = chart size * (fraction / 2 + size fraction). Example: width 400, getX() 0.1 and
        // getWidth() 0.8 give 340.
        inout[0].setRight(ValueConverter.toInt32((x * ((plotArea.getX() / 2.0f) + plotArea.getWidth())), 13));
        inout[0].setBottom(ValueConverter.toInt32(((y) * ((plotArea.getY() / 2.0f) + plotArea.getHeight())), 13));
        // A rectangle starting above the chart top is moved to the top, and the value passed to
        // setBottom is first adjusted by the old Y.
        if (inout[0].getY() < context.getChartY()) {
            inout[0].setBottom(inout[0].getHeight() + inout[0].getY());
            inout[0].setY(ValueConverter.toInt32(context.getChartY(), 13));
        }

        if (inout[0].getX() < context.getChartX()) {
            inout[0].setRight(inout[0].getWidth() + inout[0].getX());
            inout[0].setX(ValueConverter.toInt32(context.getChartX(), 13));
        }

        // A rectangle running past the chart's right edge is shifted left, keeping its width, so
        // its right edge meets the edge.
        if (inout[0].getWidth() + inout[0].getX() > context.getChartX()+x) {
            inout[0].setX(ValueConverter.toInt32(context.getChartX(), 13) + x - inout[0].getWidth());
        }

        if (inout[0].getHeight() + inout[0].getY() > context.getChartY()+y) {
            inout[0].setY(ValueConverter.toInt32(context.getChartY(), 13) + y - inout[0].getHeight());
        }

        // Last guard: if the right edge still passes the chart edge (for example, after the left
        // clamp), the width is cut to what remains between X and the chart's right edge.
        if (inout[0].getRight() > context.getChartX() + context.getChartWidth()) {
            inout[0].setRight(ValueConverter.toInt32(context.getChartX(), 13) + ValueConverter.toInt32(context.getChartWidth(), 13) - inout[0].getX());
        }

        if (inout[0].getBottom() > context.getChartY() + context.getChartHeight()) {
            inout[0].setBottom(ValueConverter.toInt32(context.getChartY(), 13) + ValueConverter.toInt32(context.getChartHeight(), 13) - inout[0].getY());
        }
    }

    /**
     * Places the legend and, through the holder, lets the legend step reduce the working
     * rectangle. Chart types 30 and 27 and a manually laid-out legend use the first series'
     * placement routine; every other case uses automatic placement. Charts without a legend are
     * left alone.
     */
    private static void applyLegendLayout(ChartContext context, Rectangle2[] inoutRect) {
        if (!context.getChart().hasLegend()) {
            return;
        }
        if (context.getChart().getType() == 30 || context.getChart().getType() == 27
                || context.getLegendLayout().isManualLayout()) {
            ChartLayoutEngine.positionLegendForSeries(context.getAllSeries().get_Item(0), inoutRect, context);
        } else {
            ChartLayoutEngine.positionLegendAuto(inoutRect, context);
        }
    }

    /**
     * Reserves room for the axis titles before the labels are measured. Each visible titled axis
     * gives up space in turn: primary, then tertiary, then the series axis.
     */
    private static void applyTitleLayout(ChartContext context, Rectangle2[] inoutRect) {
        AxisFormatter primaryAxis = context.getPrimaryAxis();
        AxisFormatter tertiaryAxis = context.getTertiaryAxis();
        boolean isBarCategory = ChartTypeCharacterizer.isChartTypeBar(context.getChart().getType());
        if (primaryAxis.getAxis() != null && primaryAxis.getAxis().hasTitle() && primaryAxis.getAxis().isVisible()) {
            placeAxisTitle(primaryAxis, inoutRect, isBarCategory, context);
        }
        if (tertiaryAxis.getAxis() != null && tertiaryAxis.getAxis().hasTitle() && tertiaryAxis.getAxis().isVisible()) {
            // A tertiary title with no rotation set (NaN) defaults to 90 degrees before it is
            // measured, so it reserves its rotated size.
            if (FloatChecker.isNaN(tertiaryAxis.getAxisTitle().getRotation())) {
                tertiaryAxis.getAxisTitle().setRotation(90.0f);
            }
            placeAxisTitle(tertiaryAxis, inoutRect, isBarCategory, context);
        }

        if (context.getSeriesAxis2().getAxis() != null && context.getSeriesAxis2().getAxis().hasTitle() &&
                context.getSeriesAxis2().getAxis().isVisible()) {
            // The series-axis title is measured within 80% of the current rectangle and takes its
            // width off the right side; bars are laid out again with the smaller rectangle.
            ShapeContext textArea = new ShapeContext(inoutRect[0].getWidth() * 0.8f, inoutRect[0].getHeight() * 0.8f);
            IntSize titleSize = context.getSeriesAxis2().getAxisTitle().measure(textArea.copy())
                    .getSize();

            inoutRect[0].setRight(inoutRect[0].getWidth() - titleSize.getWidth());
            Bar3DLayout.layoutBars(context, isBarCategory, inoutRect[0].getRectangle());
        }
    }

    /**
     * Insets the rectangle by 2 units on each side: the origin moves by 2, and the width and
     * height values passed to setRight and setBottom drop by 4. Bars are then laid out again. A
     * rectangle with no positive extent is left as is.
     */
    private static void adjustLabelInset(ChartContext context, Rectangle2[] inoutRect) {
        if (!ChartValueUtils.hasNoPositiveExtent(inoutRect[0].getRectangle())) {
            inoutRect[0].setX(inoutRect[0].getX() + 2);
            inoutRect[0].setY(inoutRect[0].getY() + 2);
            inoutRect[0].setRight(inoutRect[0].getWidth() - 4);
            inoutRect[0].setBottom(inoutRect[0].getHeight() - 4);
            Bar3DLayout.layoutBars(context, ChartTypeCharacterizer.isChartTypeBar(context.getChart().getType()), inoutRect[0].getRectangle());
        }
    }

    /**
     * Shrinks or shifts the rectangle so the series, tertiary and primary axis labels fit beside
     * the front wall. sizeF1, sizeF2 and sizeF3 are the label block sizes from layoutAxisLabels
     * and spaceBetween is their gap; each axis is checked only while the rectangle still has a
     * positive extent.
     */
    private static void positionAxisLabels(ChartContext context, Rectangle2[] inoutRect,
                                           IntSize sizeF1, IntSize sizeF2, IntSize sizeF3, int spaceBetween) {

        float rotateX = context.getChart().getRotation3D().getRotationX();
        boolean isBarCategory = ChartTypeCharacterizer.isChartTypeBar(context.getChart().getType());
        boolean isAutoCalculatePlotArea = ValueConverter.castTo(context.getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated();

        // A manual plot area first grows by the label sizes, both in the working rect and in the
        // stored plot-area rectangle, because its stored bounds exclude the labels that the steps
        // below subtract again.
        if (!isAutoCalculatePlotArea) {
            inoutRect[0].setRight(inoutRect[0].getWidth() + (sizeF3.getWidth() + sizeF1.getWidth()));
            inoutRect[0].setBottom(inoutRect[0].getHeight() + sizeF2.getHeight());
            context.plotAreaFormat.scratchPoint.setRight(context.plotAreaFormat.scratchPoint.getWidth() + (sizeF3.getWidth() + sizeF1.getWidth()));
            context.plotAreaFormat.scratchPoint.setBottom(context.plotAreaFormat.scratchPoint.getHeight() + sizeF2.getHeight());
        }

        AxisFormatter primaryAxis = context.getPrimaryAxis();
        AxisFormatter tertiaryAxis = context.getTertiaryAxis();
        AxisFormatter seriesAxis = context.getSeriesAxis2();

        // Integer arithmetic: the multiply happens before dividing by 4000. Example: label offset
        // 100 and chart height 400 give 10.
        int offsetY = seriesAxis.getLabelOffset() * ValueConverter.toInt32(context.getChartHeight(), 13) / 4000;
        if (!ChartValueUtils.hasNoPositiveExtent(inoutRect[0].getRectangle())) {
            // Tick label position 3 is excluded along with hidden or missing axes; those labels
            // reserve no space.
            if (seriesAxis.getAxis() != null && seriesAxis.getAxis().getTickLabelPosition() != 3 && seriesAxis.getAxis().isVisible()) {
                if (!isBarCategory) {
                    float bottomWall = context.getFrontWall().getX() + context.getFrontWall().getWidth();
                    // Room between the rect's right edge and the wall's right edge, minus the
                    // label width; a negative value is the overflow, and the width is cut by that
                    // much.
                    float x = inoutRect[0].getRight() - bottomWall - sizeF3.getWidth();
                    if (x < 0) {
                        inoutRect[0].setRight(ValueConverter.toInt32(inoutRect[0].getWidth() + x, 13));
                        Bar3DLayout.layoutBars(context, isBarCategory, inoutRect[0].getRectangle());
                    }
                } else {
                    PointF backWallTop = new PointF(context.getFrontWall().getX(), context.getFrontWall().getY());
                    int offsetFactorX = sizeF3.getWidth() + offsetY;
                    // If the gap between the rect's left edge and the wall is smaller than the
                    // label width plus offset, a manual plot area targeting type 0 grows leftward
                    // by that amount, and any other case moves right and narrows.
                    if (ValueConverter.toInt32(backWallTop.getX() - inoutRect[0].getX(), 13) < offsetFactorX) {
                        if (!isAutoCalculatePlotArea && context.getChart().getPlotArea().getLayoutTargetType() == 0) {
                            inoutRect[0].setX(inoutRect[0].getX() - offsetFactorX);
                            inoutRect[0].setRight(inoutRect[0].getWidth() + offsetFactorX);
                        } else {
                            inoutRect[0].setX(inoutRect[0].getX() + offsetFactorX);
                            inoutRect[0].setRight(inoutRect[0].getWidth() - offsetFactorX);
                        }
                    }
                    // Bars are re-laid out only for an automatic plot area or layout target type
                    // 1.
                    if (isAutoCalculatePlotArea || context.getChart().getPlotArea().getLayoutTargetType() == 1) {
                        Bar3DLayout.layoutBars(context, isBarCategory, inoutRect[0].getRectangle());
                    }
                }
            }

            // Tertiary labels reserve space only while the chart has no data table.
            if (tertiaryAxis.getAxis() != null && !ChartValueUtils.hasNoPositiveExtent(inoutRect[0].getRectangle()) &&
                    tertiaryAxis.getAxis().getTickLabelPosition() != 3 && tertiaryAxis.getAxis().isVisible() &&
                    !context.getChart().hasDataTable()) {
                if (!isBarCategory) {
                    // Non-bar charts move the left edge right by the label width and narrow by the
                    // same amount.
                    inoutRect[0].setX(inoutRect[0].getX() + sizeF1.getWidth());
                    inoutRect[0].setRight(inoutRect[0].getWidth() - sizeF1.getWidth());
                    Bar3DLayout.layoutBars(context, isBarCategory, inoutRect[0].getRectangle());
                } else {
                    // Overflow of the label block below the wall bottom (wall Y + depth Y);
                    // applied only when it is negative and the X rotation is not negative.
                    float x = inoutRect[0].getBottom()
                            - (context.getFrontWall().getY() + context.getFrontWall().getDepthY() + sizeF1.getHeight());
                    if (x < 0 && rotateX >= 0) {
                        // The cast truncates toward zero, so a fractional overflow of -3.7 takes 3
                        // off the height.
                        inoutRect[0].setBottom(inoutRect[0].getHeight() + (int) x);
                        if (tertiaryAxis.getAxis().getPosition() == 3) {
                            // For position 3 the top also moves down by the overflow, since x is
                            // negative.
                            inoutRect[0].setY(inoutRect[0].getY() - ValueConverter.toInt32(x, 13));
                        }
                        Bar3DLayout.layoutBars(context, isBarCategory, inoutRect[0].getRectangle());
                    }
                }
            }

            if (primaryAxis.getAxis() != null && !ChartValueUtils.hasNoPositiveExtent(inoutRect[0].getRectangle()) &&
                    primaryAxis.getAxis().getTickLabelPosition() != 3 && primaryAxis.getAxis().isVisible() &&
                    !context.getChart().hasDataTable()) {
                // psize is zero-sized, so it subtracts nothing from the available height below.
                ShapeContext psize = new ShapeContext(0, 0);
                float frontWall = context.getFrontWall().getY();

                if (!isBarCategory) {
                    int offsetFactorX = sizeF2.getHeight() + spaceBetween;
                    if (rotateX >= 0) {
                        // Example: bottom 300, wall Y 250 and depth Y 20 leave 30; with label
                        // height 40 and spacing 5 (needed 45), the height is cut by 15.
                        float x = inoutRect[0].getBottom() - psize.getHeight() - frontWall
                                - context.getFrontWall().getDepthY();
                        if (x < offsetFactorX) {
                            inoutRect[0].setBottom(inoutRect[0].getHeight() - ((int) (offsetFactorX - x)));
                            Bar3DLayout.layoutBars(context, isBarCategory, inoutRect[0].getRectangle());
                        }
                    }
                } else {
                    // Bar charts need room on the left for the label width plus spacing; as for
                    // the series axis, a manual plot area targeting type 0 grows outward and any
                    // other case moves in.
                    int offsetFactorX = sizeF2.getWidth() + spaceBetween;
                    if (ValueConverter.toInt32(inoutRect[0].getX()
                            - (context.getFrontWall().getX() - context.getFrontWall().getDepthX()), 13) < offsetFactorX) {
                        if (!isAutoCalculatePlotArea && context.getChart().getPlotArea().getLayoutTargetType() == 0) {
                            inoutRect[0].setX(inoutRect[0].getX() - offsetFactorX);
                            inoutRect[0].setRight(inoutRect[0].getWidth() + offsetFactorX);
                        } else {
                            inoutRect[0].setX(inoutRect[0].getX() + offsetFactorX);
                            inoutRect[0].setRight(inoutRect[0].getWidth() - offsetFactorX);
                        }
                    }

                    if (isAutoCalculatePlotArea || (context.getChart().getPlotArea().getLayoutTargetType() == 1)) {
                        Bar3DLayout.layoutBars(context, isBarCategory, inoutRect[0].getRectangle());
                    }
                }
            }
        }
    }

    /**
     * Writes each visible axis title's final position and size into its
     * formatRenderer.scratchPoint, using the final rectangle and the measured label sizes. The
     * primary and tertiary titles go through placeAxisTitleText.
     */
    private static void positionAxisTitles(ChartContext context, ShapeContext sizeF1, ShapeContext sizeF2,
                                    ShapeContext sizeF3, int spaceBetween, Rectangle2[] inoutRect) {
        boolean isBarCategory = ChartTypeCharacterizer.isChartTypeBar(context.getChart().getType());
        AxisFormatter primaryAxis = context.getPrimaryAxis();
        AxisFormatter tertiaryAxis = context.getTertiaryAxis();

        if (primaryAxis.getAxis() != null && primaryAxis.getAxis().hasTitle() && primaryAxis.getAxis().isVisible()) {
            placeAxisTitleText(primaryAxis, inoutRect[0].getRectangle(), isBarCategory, sizeF1.getSize(), sizeF2.getSize(), spaceBetween);
        }

        if (tertiaryAxis.getAxis() != null && tertiaryAxis.getAxis().hasTitle() && tertiaryAxis.getAxis().isVisible()) {
            placeAxisTitleText(tertiaryAxis, inoutRect[0].getRectangle(), isBarCategory, sizeF1.getSize(), sizeF2.getSize(), spaceBetween);
        }

        if (context.getSeriesAxis2().getAxis() != null && context.getSeriesAxis2().getAxis().hasTitle() &&
                context.getSeriesAxis2().getAxis().isVisible()) {
            ChartTitleRenderer serviceAxisTitle = context.getSeriesAxis2().getAxisTitle();
            ShapeContext textArea = new ShapeContext(inoutRect[0].getWidth() * 0.8f, inoutRect[0].getHeight() * 0.8f);
            // Measured within 80% of the final rectangle, as in applyTitleLayout, so the size
            // matches the space reserved there.
            IntSize textSize = serviceAxisTitle.measure(textArea.copy()).getSize().getSize();
            Rectangle2 rectangle2 = context.plotAreaFormat.scratchPoint.getRectangle();
            // The series-axis title starts at the right edge of the stored plot-area rectangle and
            // is centered vertically on the wall top plus the series label height (integer halving
            // of the title height).
            serviceAxisTitle.formatRenderer.scratchPoint.setX(rectangle2.getRight());
            serviceAxisTitle.formatRenderer.scratchPoint.setY(ValueConverter.toInt32(context.getFrontWall().getY() + sizeF3.getHeight() - textSize.getHeight() / 2, 13));
            serviceAxisTitle.formatRenderer.scratchPoint.setSize(textSize.getSize());
        }
    }

    /**
     * Sets the data table's brushSource bounds. The height is always the default style height plus
     * the scale. Placement depends on the chart: bar charts and charts without right-angle axes
     * span the plot-area rectangle from its bottom, inset by the style width. Other charts follow
     * the front wall, and only when the X rotation is positive.
     */
    private static void layoutDataTable(ChartContext context) {
        boolean isBarCategory = ChartTypeCharacterizer.isChartTypeBar(context.getChart().getType());
        if (context.getChart().hasDataTable()) {
            ChartSeriesBuilder dataTableLayout = context.getDataTableLayout();
            IntSize size = dataTableLayout.getDefaultStyle().getSize();
            int scale = dataTableLayout.getScale();
            int posY = size.getHeight() + scale;
            dataTableLayout.brushSource.setBottom(posY);
            if (isBarCategory || !context.getChart().getRotation3D().getRightAngleAxes()) {
                Rectangle2 rect = context.plotAreaFormat.scratchPoint.getRectangle();
                dataTableLayout.brushSource.setX(rect.getX() + size.getWidth());
                // The table sits inside the plot rectangle, with its top posY units above the
                // rectangle's bottom.
                dataTableLayout.brushSource.setY(rect.getBottom() - posY);
                dataTableLayout.brushSource.setRight(rect.getWidth() - size.getWidth());
            } else {
                float rotateX = context.getChart().getRotation3D().getRotationX();
                float frontWallWidth  = context.getFrontWall().getWidth();
                float frontWallCenterX  = context.getFrontWall().getCenterX();
                float frontWallTop = context.getFrontWall().getY();
                // Left and right are the wall's top corners from its center ± half its width; with
                // a positive wall width, left is the smaller X and is chosen as the origin.
                PointF left = new PointF(frontWallCenterX - frontWallWidth / 2, frontWallTop);
                PointF right = new PointF(frontWallCenterX + frontWallWidth / 2, frontWallTop);
                if (rotateX > 0) {
                    if (left.getX() < right.getX()) {
                        dataTableLayout.brushSource.setX(ValueConverter.toInt32(left.getX(), 13));
                        dataTableLayout.brushSource.setY(ValueConverter.toInt32(left.getY(), 13));
                    } else {
                        dataTableLayout.brushSource.setX(ValueConverter.toInt32(right.getX(), 13));
                        dataTableLayout.brushSource.setY(ValueConverter.toInt32(right.getY(), 13));
                    }
                    // The width is the distance between the corners, so it is not negative even if
                    // the corners swap.
                    dataTableLayout.brushSource.setRight(ValueConverter.toInt32(IndexMath.abs(right.getX() - left.getX()), 13));
                }
            }
        }
    }

    /**
     * For side-by-side chart types, turns the series into categories on the series axis: it
     * appends each series name in order and sets the range to 0..series count. It appends to any
     * labels already in the list.
     */
    private static void initializeSeriesValues(ChartContext context) {
        if (!Bar3DLayout.isSideBySideType(context.getChart().getType())) {
            return;
        }

        AxisFormatter serieAxis = context.getSeriesAxis2();
        List<Object> axisLabels = serieAxis.axisLabels;
        List<ChartSeriesView> serieses = context.getAllSeries();
        int len = serieses.size();
        for (int i = 0; i < len; i++) {
            axisLabels.addItem(serieses.get_Item(i).getName());
        }

        serieAxis.setMinValue(0.0);
        serieAxis.setMaxValue(len);
        // The major unit comes from the axis tick mark spacing and the minor unit is half of it.
        // Example: spacing 1 gives 0.5.
        serieAxis.setMajorUnit(serieAxis.getTickMarkSpacing());
        serieAxis.setMinorUnit(serieAxis.getMajorUnit() / 2.0);
    }

    /**
     * Reserves room for one axis title in the working rectangle during the early layout. axisIndex
     * 2 swaps the orientation, and the swapped flag is also what layoutBars receives.
     */
    private static void placeAxisTitle(AxisFormatter axis, Rectangle2[] inoutRect, boolean isBarCategory,
                                ChartContext context) {
        if (axis.getAxisIndex() == 2) {
            isBarCategory = !isBarCategory;
        }

        ChartTitleRenderer axisTitle = axis.getAxisTitle();
        if (isBarCategory) {
            // A side title is measured within 80% of the rectangle, and its width is taken off the
            // left side.
            ShapeContext textArea = new ShapeContext(inoutRect[0].getWidth() * 0.8f, inoutRect[0].getHeight() * 0.8f);
            IntSize titleSize = axisTitle.measure(textArea.copy()).getSize();
            inoutRect[0].setX(inoutRect[0].getX() + titleSize.getWidth());
            inoutRect[0].setRight(inoutRect[0].getWidth() - titleSize.getWidth());
        } else {
            // A horizontal title is measured within 80% of the width and 70% of the height. The
            // height loses the title height plus 2, and for position 3 the top also moves down by
            // that amount.
            ShapeContext textArea = new ShapeContext(inoutRect[0].getWidth() * 0.8f, inoutRect[0].getHeight() * 0.7f);
            IntSize titleSize = axis.getAxisTitle().measure(textArea.copy()).getSize();
            if (axis.getAxis().getPosition() == 3) {
                inoutRect[0].setY(inoutRect[0].getY() + (titleSize.getHeight() + 2));
            }
            inoutRect[0].setBottom(inoutRect[0].getHeight() - (titleSize.getHeight() + 2));
        }

        Bar3DLayout.layoutBars(context, isBarCategory, inoutRect[0].getRectangle());
    }

    /**
     * Computes a title's final box in its formatRenderer.scratchPoint, offset from the context's
     * front wall by the label block that sits between them. The frontWall parameter supplies only
     * the area used to measure the title.
     */
    private static void placeAxisTitleText(AxisFormatter axis, Rectangle2 frontWall, boolean isBarCategory,
                                           ShapeContext sizeF1, ShapeContext sizeF2, int spaceBetween) {
        boolean isVerticalTitle = isBarCategory;
        ShapeContext textSize = ShapeContext.EMPTY.getSize();
        ChartContext context = axis.getChartContext();
        if (axis.getAxisIndex() == 2) {
            // copyFrom copies the receiver into its argument, so textSize takes the tertiary label
            // size (sizeF1) for axis index 2 and sizeF2 otherwise; the orientation flips for index
            // 2.
            sizeF1.copyFrom(textSize);
            isVerticalTitle = !isBarCategory;
        } else {
            sizeF2.copyFrom(textSize);
            // Unless the labels use position 3, the spacing is added to the label width.
            if (axis.getAxis().getTickLabelPosition() != 3) {
                textSize.setWidth(textSize.getWidth() + spaceBetween);
            }
        }

        PlotAreaFormatLayout ft = axis.getAxisTitle().formatRenderer;
        if (isVerticalTitle) {
            ShapeContext textArea = new ShapeContext(frontWall.getWidth() * 0.8f, frontWall.getHeight() * 0.8f);
            IntSize titleSize = axis.getAxisTitle().measure(textArea.copy()).getSize();
            ft.scratchPoint.setSize(titleSize.getSize());
            // A vertical title goes left of the wall by the label width, with its top at the
            // wall's Y minus half the wall height minus the title height.
            ft.scratchPoint.setX(ValueConverter.toInt32(context.getFrontWall().getX() - textSize.getWidth(), 13));
            ft.scratchPoint.setY(ValueConverter.toInt32(context.getFrontWall().getY() - context.getFrontWall().getHeight() / 2.0f - titleSize.getHeight(), 13));
        } else {
            ShapeContext textArea = new ShapeContext(frontWall.getWidth() * 0.8f, frontWall.getHeight() * 0.7f);
            IntSize titleSize = axis.getAxisTitle().measure(textArea.copy()).getSize();
            ft.scratchPoint.setSize(titleSize.getSize());
            if (axis.getAxis().getPosition() == 3) {
                // For position 3 the title goes above the wall, past the labels, two spacings and
                // 4 more units; otherwise it goes below the wall, one label height plus spacing
                // from the wall's Y.
                ft.scratchPoint.setY(ValueConverter.toInt32(context.getFrontWall().getY() - context.getFrontWall().getHeight() - textSize.getHeight() - 2 * spaceBetween - 4.0f, 13));
            } else {
                ft.scratchPoint.setY(ValueConverter.toInt32(context.getFrontWall().getY() + textSize.getHeight() + spaceBetween, 13));
            }
            // Centered on the wall; the integer halving drops half a unit for odd widths.
            ft.scratchPoint.setX(ValueConverter.toInt32(context.getFrontWall().getCenterX() - titleSize.getWidth() / 2, 13));
        }
    }
}
