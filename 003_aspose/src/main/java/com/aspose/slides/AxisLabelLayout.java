/*
 * Computes how much room a chart's axis tick labels need, and stores the measured sizes, paddings,
 * tick label spacing and rotation angle on the AxisFormatter objects of the ChartContext.
 * layoutAxisLabels is the entry point. It measures the series axis with measureCategoryLabels, the
 * tertiary axis with measureValueLabels and the primary axis with measureAxisLabels, and then
 * derives a single integer extent. measureAxisLabels sends the primary axis to one of three
 * measurers. Two of them loop: they re-measure each time they change the tick label spacing, the
 * rotation angle or a slot factor. Every measurer writes into the AxisFormatter it is given, so
 * the call order in layoutAxisLabels decides which state later steps read.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.IndexMath;

/**
 * Holds only static methods and no fields. All state it reads or changes lives on the
 * AxisFormatter and ChartContext arguments, and results return through one-element arrays.
 */
class AxisLabelLayout {
    /// <summary>
    /// Layouts the labels of the series, value and category axes.
    /// </summary>
    public static void layoutAxisLabels(ChartContext chartContext, List<ChartSeriesView>[] seriesLists, Rectangle2 bounds, IntSize[] categorySizes, IntSize[] valueSizes, IntSize[] seriesSizes, int[] outSize) {
        // Each out array carries its result in element 0. All four results are cleared before
        // measuring, so every out value starts from an empty size or zero.
        IntSize.empty.copyTo(categorySizes[0]);
        IntSize.empty.copyTo(valueSizes[0]);
        IntSize.empty.copyTo(seriesSizes[0]);
        outSize[0] = 0;
        AxisFormatter categoryAxis = chartContext.getPrimaryAxis();
        AxisFormatter valueAxis = chartContext.getTertiaryAxis();
        // Bar chart types turn on inverted. The measurers then treat height as the length along
        // the axis and width as the thickness across it.
        boolean inverted = ChartTypeCharacterizer.isChartTypeBar(chartContext.getChart().getType());
        AxisFormatter seriesAxis = chartContext.getSeriesAxis2();

        // The series axis is measured against its own axisLabels list. The result goes into
        // seriesSizes, and the call also sets that axis's tick label position and labelSpacingX/Y.
        measureCategoryLabels(seriesAxis.axisLabels, bounds.copy(), seriesAxis).copyTo(seriesSizes[0]);
        // The value labels are measured with the first series of the first list, so seriesLists[0]
        // must hold at least one series. The result is stored in categorySizes and then handed to
        // the tertiary axis through setImportState.
        measureValueLabels(valueAxis, seriesLists[0].get_Item(0), inverted).copyTo(categorySizes[0]);
        valueAxis.setImportState(categorySizes[0].copy());

        // The largest category count across all series becomes the divisor that the category
        // measurers use to size one tick slot.
        int maxCount = ChartContext.maxCategoryCount(chartContext.getAllSeries());
        // The primary axis is measured along the category path, and its size goes into valueSizes.
        measureAxisLabels(categoryAxis, bounds.copy(), maxCount, inverted, seriesLists[0].get_Item(0)).copyTo(valueSizes[0]);
        // mark we have imported the state from the axis
        categoryAxis.setImportState(valueSizes[0].copy());

        // Without an axis the anchor area is 0, and both spacing helpers below receive 0.
        float anchorArea = categoryAxis.getAxis() != null ? categoryAxis.computeLabelBounds().getSize() : 0.0F;
        // Adds the tick label position set during measurement to the large and small spacing
        // derived from the label bounds. The sum plus 0.5 is then converted to an int.
        outSize[0] = ValueConverter.toInt32(categoryAxis.getTickLabelPosition() + AxisLabelFormatter.getLargeSpacing(anchorArea) + AxisLabelFormatter.getSmallSpacing(anchorArea) + 0.5, 14);
        if (chartContext.getCategoryLevels() != null) {
            // Each category level adds one more copy of the base extent. For example, a base of 10
            // with 2 levels gives 10 + 10 * 2 = 30.
            outSize[0] += outSize[0] * chartContext.getCategoryLevels().length;
        }
    }

    /// <summary>
    /// Measures the category labels, all categories will be displayed.
    /// </summary>
    /// <param name="categories">The categories.</param>
    /// <param name="labelArea">The label area.</param>
    /// <param name="axis">Category axis.</param>
    static IntSize measureCategoryLabels(List<Object> categories, Rectangle2 labelArea, AxisFormatter axis) {
        // Returns 0x0 when there is no axis, when the axis tick label position is 3, or when the
        // list is empty. The empty check also keeps the division by count below from dividing by
        // zero.
        if (axis.getAxis() != null && axis.getAxis().getTickLabelPosition() != 3 && categories.size() != 0) {
            int scaleDivisor = 250;

            ShapeContext labelSlot = new ShapeContext(0.0F, 0.0F);
            int count = categories.size();
            // The slot along the axis is one category's share of the width times the tick label
            // spacing. For example, width 600, 6 categories and spacing 2 give 600 / 6 * 2 = 200.
            // The slot takes half the area's height.
            labelSlot.setWidth((float) labelArea.getWidth() / count * axis.getTickLabelSpacing());
            labelSlot.setHeight(labelArea.getHeight() * 0.5F);

            int maxLabelWidth = 0;
            int maxLabelHeight = 0;

            // just measure the exact size each category needs
            for (int i = 0; i < categories.size(); i++) {
                // Each label is measured inside the same slot at the axis rotation angle. Only the
                // widest width and tallest height survive the loop.
                IntSize tmp = TextRenderer.measureTextInBounds(AxisLabelFormatter.formatValue(axis.axisLabels.get_Item(i), axis), axis.getRotationAngle2(), axis.computeLabelBounds(), labelSlot.copy(), 1, 1).copy();

                if (tmp.getWidth() > maxLabelWidth) {
                    maxLabelWidth = tmp.getWidth();
                }

                if (tmp.getHeight() > maxLabelHeight) {
                    maxLabelHeight = tmp.getHeight();
                }

                if (i == 0) {
                    // Runs on the first label only. The tick label position becomes the width of
                    // "a", measured in the full area, times the label offset, divided by 250. For
                    // example, a width of 10 and an offset of 100 give 10 * 100 / 250 = 4.
                    axis.setTickLabelPosition(TextRenderer.measureTextInSize("a", axis.getRotationAngle2(), axis.computeLabelBounds(), labelArea.getSize().copy(), 1, 1).copy().getWidth() * axis.getLabelOffset() / scaleDivisor);
                }
            }

            // The maxima are kept on the axis as labelSpacingX/Y as well as returned.
            axis.labelSpacingX = maxLabelWidth;
            axis.labelSpacingY = maxLabelHeight;

            return new IntSize(maxLabelWidth, maxLabelHeight);
        }
        return new IntSize(0, 0);
    }

    /**
     * Measures the largest formatted value label, pads it along the axis direction and stores the
     * result in labelSpacingX/Y. Returns 0x0 when the axis is missing, hidden or has tick label
     * position 3. The series must have at least one point, because its first point supplies the
     * number format.
     */
    static IntSize measureValueLabels(AxisFormatter axis, ChartSeriesView series, boolean inverted) {
        ChartContext chartContext = axis.getChartContext();
        if (axis.getAxis() != null && axis.getAxis().isVisible() && axis.getAxis().getTickLabelPosition() != 3) {
            String format = series.getPoints().get_Item(0).getDisplayNumberFormat();
            boolean linktoSource = false;

            int maxLabelWidth = 0;
            int maxLabelHeight = 0;

            List values = axis.axisLabels;

            // On logarithmic axes the major unit is taken back out of log scale, so it can be
            // compared with differences between the raw label values.
            double majorUnit = (axis.getAxis().isLogarithmic() ? axis.fromLogScale(axis.getMajorUnit()) : axis.getMajorUnit());
            double threshold = 1e-10;

            for (int i = 0; i < axis.axisLabels.size(); i++) {
                double value = ValueConverter.castNonNull(values.get_Item(i), double.class).doubleValue();
                double valueLog = (axis.getAxis().isLogarithmic() ? axis.toLogScale(value) : value);

                // labels whose distance to the neighbour differs too much from the major unit are skipped
                boolean measure;
                // From the third label on, the gap to the previous label is compared with the
                // major unit. The label is skipped when |majorUnit - gap| / majorUnit exceeds
                // 1E10. For example, with a major unit of 10 and values 0, 10, 20, each gap is 10,
                // the deviation is 0, and every label is measured.
                if (i - 1 > 0) {
                    measure = !(IndexMath.abs(ChartValueUtils.subtractWithPrecision(majorUnit, IndexMath.abs(ChartValueUtils.subtractWithPrecision(value, ValueConverter.castNonNull(values.get_Item(i - 1), double.class).doubleValue())))) / majorUnit > 1E10);
                } else {
                    // The first two labels are compared with the next label instead, dividing the
                    // deviation by threshold. When there is no next label, the label is measured.
                    measure = i + 1 >= values.size() || !(IndexMath.abs(ChartValueUtils.subtractWithPrecision(majorUnit, IndexMath.abs(ChartValueUtils.subtractWithPrecision(value, ValueConverter.castNonNull(values.get_Item(i + 1), double.class).doubleValue())))) / threshold > 1E10);
                }

                if (measure) {
                    // Percent-stacked series show a fraction with the "0%" format. For example, 50
                    // becomes 0.5 and is shown as 50%. Once set, the "0%" format stays in format
                    // for every later label.
                    if (ChartTypeCharacterizer.isPercentStackedType(series.getSeries().getType())) {
                        valueLog /= 100.0;
                        format = "0%";
                    }

                    // Non-logarithmic values are scaled by the display unit factor. For example, a
                    // factor of 0.001 turns 25000 into 25.
                    double labelValue = (axis.getAxis().isLogarithmic() ? valueLog : valueLog * axisDisplayScale(axis));

                    // A linked number format uses the first point's format through the data label
                    // renderer. Otherwise the axis formatter produces the text.
                    String valueString = (axis.isNumberFormatLinked() ? ChartDataLabelRenderer.formatLabelValue(Double.valueOf(labelValue), format, linktoSource) : AxisLabelFormatter.formatValue(Double.valueOf(labelValue), axis));

                    // Labels are measured against the size of the plot area's scratchPoint, not
                    // against a per-label slot.
                    IntSize tmp = TextRenderer.measureTextInSize(valueString, axis.getRotationAngle2(), axis.computeLabelBounds(), chartContext.plotAreaFormat.scratchPoint.getSize().copy(), 1, 1).copy();

                    if (tmp.getWidth() > maxLabelWidth) {
                        maxLabelWidth = tmp.getWidth();
                    }

                    if (tmp.getHeight() > maxLabelHeight) {
                        maxLabelHeight = tmp.getHeight();
                    }
                }
            }

            // add padding on both sides in the axis direction
            float padding = labelLineHeight(axis.computeLabelBounds().getSize());

            // The padding is labelLineHeight of the label bounds size, added twice along the axis:
            // to the height for bars and to the width otherwise. For example, size 10 at DPI scale
            // 1 gives padding 4, and 8.5 before conversion.
            if (inverted) {
                maxLabelHeight += ValueConverter.toInt32(2.0F * padding + 0.5, 14);
            } else {
                maxLabelWidth += ValueConverter.toInt32(2.0F * padding + 0.5, 14);
            }

            // The padded sizes overwrite whatever labelSpacingX/Y held before.
            axis.labelSpacingX = maxLabelWidth;
            axis.labelSpacingY = maxLabelHeight;

            return new IntSize(maxLabelWidth, maxLabelHeight);
        }
        return new IntSize(0, 0);
    }

    /// <summary>
    /// Layouts the labels of the given axis.
    /// </summary>
    static IntSize measureAxisLabels(AxisFormatter axis, Rectangle2 tmpPlotRect, int maxCategories, boolean inverted, ChartSeriesView series) {
        // we do not need to layout the axis when it is hidden
        if (axis.getAxis() != null && axis.getAxis().isVisible() && axis.getAxis().getTickLabelPosition() != 3 && !ChartValueUtils.hasNoPositiveExtent(tmpPlotRect.copy())) {
            // Bar charts turn automatic placement off on the axis itself. The change persists, so
            // later calls on this axis also take a non-automatic path.
            if (inverted && axis.isAutoPlacement()) {
                axis.setAutoPlacement(false);
            }

            // Automatic placement may rotate labels. Fixed angles other than 0 and ±90 go through
            // the arbitrary-angle measurer, and 0 or ±90 through the text measurer.
            if (axis.isAutoPlacement()) {
                return measureRotatedAxisLabels(axis, tmpPlotRect.copy(), maxCategories, inverted, series);
            }

            if (axis.getRotationAngle2() != 0 && axis.getRotationAngle2() != 90 && axis.getRotationAngle2() != -90) {
                return measureSeriesLabels(axis, tmpPlotRect.copy(), maxCategories, inverted, series);
            }
            return measureTextLabels(axis, tmpPlotRect.copy(), maxCategories, inverted, series);
        }
        // A missing, hidden or position-3 axis needs no room, and neither does a plot rectangle
        // without positive extent.
        return new IntSize(0, 0);
    }

    /// <summary>
    /// Measures the labels drawn with an arbitrary rotation angle.
    /// </summary>
    private static IntSize measureSeriesLabels(AxisFormatter axis, Rectangle2 labelArea, int maxCategories, boolean inverted, ChartSeriesView series) {
        ChartContext chartContext = axis.getChartContext();

        boolean isDateAxis = false;
        // For category axis type 1 the isDateAxis flag is set. Automatic spacing is turned off and
        // spacing is pinned to 1, so every label is measured, and the slot count becomes the label
        // count.
        if (axis.getAxis().getCategoryAxisType() == 1) {
            isDateAxis = true;
            axis.setAutomaticTickLabelSpacing(false);
            axis.setTickLabelSpacing(1);
        }

        List categories = new List<>(axis.axisLabels);

        // On logarithmic axes each label is replaced by its log-scale value before formatting and
        // positioning.
        if (axis.getAxis().isLogarithmic()) {
            for (int i = 0; i < categories.size(); i++) {
                categories.set_Item(i, axis.toLogScale(ConvertHelper.toDouble(categories.get_Item(i))));
            }
        }

        List labelsCollection;
        List[] levelLabels;
        // Axis index 0 reads the primary categories and level lists, and any other index reads the
        // secondary ones.
        if (axis.getAxisIndex() == 0) {
            labelsCollection = chartContext.getCategories2();
            levelLabels = chartContext.getCategoryLevels();
        } else {
            labelsCollection = chartContext.getSecondaryCategories2();
            levelLabels = chartContext.getSecondaryCategoryLevels();
        }

        int scaleDivisor = 300;

        // The first point's X number format is used as the format for series that use X values.
        String linktoSourceinitialformat = series.getPoints().get_Item(0).getXNumberFormat();

        boolean linktoSource = false;

        // initially use the number format of the axis
        if (!ChartTypeCharacterizer.isChartTypeScatter(series.getSeries().getType()) && !ChartTypeCharacterizer.isChartTypeBubble(series.getSeries().getType())) {
            if (axis.getAxis().isNumberFormatLinkedToSource() && labelsCollection.size() > 0) {
                linktoSource = true;
            }
            if (levelLabels != null && levelLabels.length > 0 && labelsCollection.size() > 0) {
                linktoSource = true;
            }
        } else {
            linktoSource = axis.isNumberFormatLinked();
        }

        ShapeContext linktoSourceWritable = new ShapeContext(0.0F, 0.0F);
        int categoryCount;

        if (!isDateAxis) {
            // When labels sit on tick marks and there is no data table, the last category takes no
            // slot, so 5 categories give 4 slots. The count is raised to 1 so that the slot
            // division never divides by zero.
            if (!axis.isCrossBetweenCategories() && !axis.getChartContext().getChart().hasDataTable()) {
                // the last category must not use any space to the right of its tickmark
                categoryCount = maxCategories - 1;
                if (categoryCount == 0) {
                    categoryCount = 1;
                }
            } else {
                categoryCount = maxCategories;
            }
        } else {
            categoryCount = categories.size();
        }

        float maxLabelWidth = 0.0F;
        float maxLabelHeight = 0.0F;
        int firstOverhang = 0;
        int lastOverhang = 0;
        // 0.5 is passed as both cross-axis factors to positionLabelSlot, so no slot is smaller
        // than half the area in either dimension.
        float linktoSourceheight = 0.5F;

        // the tick spacing
        float tickSpacingrmo;
        // Series that use X values size one slot as the area divided by the label count, plus the
        // extent of the text "3". Other series use area / categoryCount * tick spacing. For
        // example, width 400, 4 slots and spacing 1 give 100.
        if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(series.getSeries().getType())) {
            ShapeContext extentOfThreeSymbols = TextRenderer.measureTextOverflow("3", axis.computeLabelBounds()).copy();
            if (inverted) {
                tickSpacingrmo = (float) labelArea.getHeight() / categories.size() + extentOfThreeSymbols.getHeight();
            } else {
                tickSpacingrmo = (float) labelArea.getWidth() / categories.size() + extentOfThreeSymbols.getWidth();
            }
        } else {
            if (inverted) {
                tickSpacingrmo = (float) labelArea.getHeight() / categoryCount * axis.getTickLabelSpacing();
            } else {
                tickSpacingrmo = (float) labelArea.getWidth() / categoryCount * axis.getTickLabelSpacing();
            }
        }
        IntSize charSize = new IntSize(0, 0);

        for (int i = 0; i < categories.size(); i++) {
            // ii mirrors i from the end. It chooses the slot when plot order and rotation
            // direction combine that way.
            int ii = categories.size() - 1 - i;

            ShapeContext[] outPut = {linktoSourceWritable};
            // positionLabelSlot writes into element 0 of the array, and the result is copied back
            // into the slot reused for the next label.
            positionLabelSlot(axis, labelArea.copy(), inverted, categories, i, outPut, linktoSourceheight, tickSpacingrmo, linktoSourceheight);
            outPut[0].copyTo(linktoSourceWritable);

            // On the first label, the tick label position becomes the width of "a" times the label
            // offset, divided by 300.
            if (i == 0) {
                TextRenderer.measureTextPixels("a", axis.computeLabelBounds()).copyTo(charSize);
                axis.setTickLabelPosition(charSize.getWidth() * axis.getLabelOffset() / scaleDivisor);
            }

            // labelCache is null here, so every label is formatted again and nothing is cached.
            String label = getAndValidateLabelText(axis, series, 0, linktoSource, i, labelsCollection, categories, linktoSourceinitialformat, null);
            IntSize labelSize = TextRenderer.measureTextInBounds(label, axis.getRotationAngle2(), axis.computeLabelBounds(), linktoSourceWritable.copy(), 1, 1).copy();

            if (labelSize.getWidth() > maxLabelWidth) {
                maxLabelWidth = labelSize.getWidth();
            }
            if (labelSize.getHeight() > maxLabelHeight) {
                maxLabelHeight = labelSize.getHeight();
            }

            // The overhang test uses the running maximum extent along the axis, not the current
            // label's own size.
            float extent = maxLabelWidth;
            if (inverted) {
                extent = maxLabelHeight;
            }

            // amount by which the rotated label sticks out beyond the first or last tick slot
            int position = axis.getAxis().getPosition();
            // Overhang is computed only for axis positions 0 to 3. Positions 0 and 1 overhang at
            // the first end for positive angles, and positions 2 and 3 for negative angles.
            if (position >= 0 && position <= 3) {
                boolean overhangsFirst = position <= 1 ? axis.getRotationAngle2() > 0 : axis.getRotationAngle2() < 0;
                // The mirrored index is used when reversed plot order equals the overhang side,
                // and i is used otherwise. The slot center is slot * spacing + spacing / 2.
                int slot = axis.getAxis().isPlotOrderReversed() == overhangsFirst ? ii : i;
                float slotCenter = slot * tickSpacingrmo + tickSpacingrmo / 2.0F;
                if (extent > slotCenter) {
                    // For example, spacing 100 and slot 0 give center 50. An extent of 120 then
                    // overhangs by 70, and that raises firstOverhang or lastOverhang when larger.
                    float overhang = extent - slotCenter;
                    if (overhangsFirst) {
                        if (overhang > firstOverhang) {
                            firstOverhang = ValueConverter.toInt32(overhang, 13);
                        }
                    } else if (overhang > lastOverhang) {
                        lastOverhang = ValueConverter.toInt32(overhang, 13);
                    }
                }
            }
        }

        // The maxima are stored before level sizes are stacked on, so these fields hold only the
        // single-row label size.
        axis.categoryLabelWidth = maxLabelWidth;
        axis.maxLabelHeight = maxLabelHeight;

        float[] stackWidths = {maxLabelWidth};
        float[] stackHeights = {maxLabelHeight};
        // accumulateStackedSizes adds the multi-level row sizes to the totals. It receives the
        // slot left by the last loop step.
        accumulateStackedSizes(axis, labelArea.copy(), inverted, linktoSourceWritable.copy(), stackWidths, stackHeights);
        float stackWidth = stackWidths[0];
        float stackHeight = stackHeights[0];
        // applyLabelSpacing stores the stacked totals and either half the spacing or the overhangs
        // as paddings.
        applyLabelSpacing(axis, inverted, series, stackWidth, stackHeight, firstOverhang, lastOverhang);
        return new IntSize(ValueConverter.toInt32(Float.valueOf(stackWidth), 13), ValueConverter.toInt32(Float.valueOf(stackHeight), 13));
    }

    /**
     * Computes the room available for the label at index. Along the axis it is the area length
     * minus (k * tickSpacing + tickSpacing / 2), where k is index or its mirror depending on plot
     * order and the sign of the rotation. Across the axis it is the area times a factor. For
     * example, width 400, spacing 100 and k = 1 give 400 - 100 - 50 = 250.
     */
    private static void positionLabelSlot(AxisFormatter axis, Rectangle2 labelArea, boolean inverted, List<Object> categories, int index, ShapeContext[] labelWritable, float labelPadding, float tickSpacing, float verticalOffset) {
        int ii = categories.size() - 1 - index;

        // For bars the height runs along the axis and the width is the area width times
        // labelPadding.
        if (inverted) {
            if (axis.getAxis().isPlotOrderReversed()) {
                if (axis.getRotationAngle2() > 0) {
                    labelWritable[0].setWidth(labelArea.getWidth() * labelPadding);
                    labelWritable[0].setHeight(labelArea.getHeight() - index * tickSpacing - tickSpacing / 2);
                } else {
                    labelWritable[0].setWidth(labelArea.getWidth() * labelPadding);
                    labelWritable[0].setHeight(labelArea.getHeight() - ii * tickSpacing - tickSpacing / 2);
                }
            } else {
                if (axis.getRotationAngle2() > 0) {
                    labelWritable[0].setWidth(labelArea.getWidth() * labelPadding);
                    labelWritable[0].setHeight(labelArea.getHeight() - ii * tickSpacing - tickSpacing / 2);
                } else {
                    labelWritable[0].setWidth(labelArea.getWidth() * labelPadding);
                    labelWritable[0].setHeight(labelArea.getHeight() - index * tickSpacing - tickSpacing / 2);
                }
            }
        } else {
            // For other charts the width runs along the axis and the height is the area height
            // times verticalOffset.
            if (axis.getAxis().isPlotOrderReversed()) {
                if (axis.getRotationAngle2() > 0) {
                    labelWritable[0].setWidth(labelArea.getWidth() - index * tickSpacing - tickSpacing / 2);
                    labelWritable[0].setHeight(labelArea.getHeight() * verticalOffset);
                } else {
                    labelWritable[0].setWidth(labelArea.getWidth() - ii * tickSpacing - tickSpacing / 2);
                    labelWritable[0].setHeight(labelArea.getHeight() * verticalOffset);
                }
            } else {
                if (axis.getRotationAngle2() > 0) {
                    labelWritable[0].setWidth(labelArea.getWidth() - ii * tickSpacing - tickSpacing / 2);
                    labelWritable[0].setHeight(labelArea.getHeight() * verticalOffset);
                } else {
                    labelWritable[0].setWidth(labelArea.getWidth() - index * tickSpacing - tickSpacing / 2);
                    labelWritable[0].setHeight(labelArea.getHeight() * verticalOffset);
                }
            }
        }

        // Far slots would otherwise shrink toward zero or below. For example, k = 3 above gives
        // 50, which is raised to 400 * 0.5 = 200.
        if (labelWritable[0].getWidth() < labelArea.getWidth() * labelPadding) {
            labelWritable[0].setWidth((labelArea.getWidth() * labelPadding));
        }
        if (labelWritable[0].getHeight() < labelArea.getHeight() * verticalOffset) {
            labelWritable[0].setHeight((labelArea.getHeight() * verticalOffset));
        }
    }

    // stores the label spacing and the overhang of the first and last label on the axis
    private static void applyLabelSpacing(AxisFormatter axis, boolean inverted, ChartSeriesView series, float labelSpacingX, float labelSpacingY, int firstOverhang, int lastOverhang) {
        axis.labelSpacingX = labelSpacingX;
        axis.labelSpacingY = labelSpacingY;
        // In cross layout the padding is half the label size along the axis: Y for bars, X
        // otherwise. For example, labelSpacingX 80 gives 40, and labelOffsetRatio takes the same
        // value.
        if (shouldUseCrossLayout(axis, series)) {
            if (inverted) {
                axis.labelPaddingY = labelSpacingY / 2.0F;
            } else {
                axis.labelPaddingY = labelSpacingX / 2.0F;
            }

            // take the amount of label padding for the label offset
            axis.labelOffsetRatio = axis.labelPaddingY;
        } else if (AxisLabelFormatter.canRotateLabels(axis, series)) {
            // When labels can rotate, the first and last overhangs are stored instead. In all
            // other cases both fields keep their previous values.
            axis.labelPaddingY = firstOverhang;
            axis.labelOffsetRatio = lastOverhang;
        }
    }

    /// <summary>
    /// Measures the text labels.
    /// </summary>
    /// <param name="inverted">if set to <c>true</c> the text labels are drawn horizontally (reversed bar charts)</param>
    /// <param name="axis">Category axis</param>
    /// <param name="labelArea">The label area.</param>
    private static IntSize measureTextLabels(AxisFormatter axis, Rectangle2 labelArea, int maxCategories, boolean inverted, ChartSeriesView series) {
        // For category axis type 1 the isDateAxis flag is set. Spacing is pinned to 1 and
        // automatic spacing is off, so the loop below stops after its first measuring pass.
        boolean isDateAxis = false;
        if (axis.getAxis().getCategoryAxisType() == 1) {
            isDateAxis = true;
            axis.setAutomaticTickLabelSpacing(false);
            axis.setTickLabelSpacing(1);
        }

        List categories = new List<>(axis.axisLabels);

        if (axis.getAxis().isLogarithmic()) {
            for (int i = 0; i < categories.size(); i++) {
                categories.set_Item(i, axis.toLogScale(ConvertHelper.toDouble(categories.get_Item(i))));
            }
        }

        ChartContext chartContext = axis.getChartContext();

        List categoryEntries;
        List[] levelLabels;
        if (axis.getAxisIndex() == 0) {
            categoryEntries = chartContext.getCategories2();
            levelLabels = chartContext.getCategoryLevels();
        } else {
            categoryEntries = chartContext.getSecondaryCategories2();
            levelLabels = chartContext.getSecondaryCategoryLevels();
        }

        // The label interval, taken from the gaps between non-empty categories, can widen
        // horizontal slots beyond the current tick spacing.
        int labelInterval = computeLabelInterval(axis);
        int scaleDivisor = 300;

        // The first point's X number format is passed on as the format for series that use X
        // values.
        String categoryFormat = series.getPoints().get_Item(0).getXNumberFormat();

        boolean linkedToSource = false;

        // initially use the number format of the axis
        if (!ChartTypeCharacterizer.isChartTypeScatter(series.getSeries().getType()) && !ChartTypeCharacterizer.isChartTypeBubble(series.getSeries().getType())) {
            if (axis.getAxis().isNumberFormatLinkedToSource() && categoryEntries.size() > 0) {
                linkedToSource = true;
            }

            if (levelLabels != null && levelLabels.length > 0 && categoryEntries.size() > 0) {
                linkedToSource = true;
            }
        } else {
            linkedToSource = axis.isNumberFormatLinked();
        }

        ShapeContext labelSlot = new ShapeContext(0.0F, 0.0F);
        int categoryCount;

        // Outside the isDateAxis case, the number of slots comes from the formatter's adjusted
        // tick count.
        if (!isDateAxis) {
            // determine how many categories are currently used
            categoryCount = AxisFormatter.getAdjustedTickCount(axis, maxCategories);
        } else {
            categoryCount = categories.size();
        }

        // The step is 1, 10 or 100, depending on how small one slot is.
        int spacingStep = computeSpacingStep(labelArea.copy(), inverted, series, categoryCount);
        float heightFactor = 0.5F;
        float lastWidth = 0.0F;
        float lastHeight = 0.0F;
        boolean spacingReduced = false;
        int pass = 0;
        // The cache is shared by every pass, so each label's text is formatted only once.
        String[] labelCache = new String[categories.size()];
        float maxLabelWidth;
        float maxLabelHeight;
        int firstOverhang;
        int lastOverhang;

        // repeat the measuring until the tick label spacing fits the labels
        while (true) {
            ShapeContext[] outPut = {labelSlot};
            // Returns true after adjustLabelSpacing has raised the tick spacing because even one
            // character did not fit. The loop then rebuilds the slot with the wider spacing.
            boolean retry = adjustLabelSpacing(axis, labelArea.copy(), inverted, series, outPut, categories, heightFactor, categoryCount, spacingStep, labelInterval);
            outPut[0].copyTo(labelSlot);
            if (retry) {
                continue;
            }

            float[] widths = {0.0F};
            float[] heights = {0.0F};
            int[] firsts = {0};
            int[] lasts = {0};
            // measureTextLabelPass measures the labels shown at the current spacing and returns
            // maxima and overhangs through fresh zeroed arrays.
            measureTextLabelPass(axis, inverted, series, categories, pass, scaleDivisor, linkedToSource, categoryEntries, categoryFormat, labelCache, labelSlot.copy(), widths, heights, firsts, lasts);
            maxLabelWidth = widths[0];
            maxLabelHeight = heights[0];
            firstOverhang = firsts[0];
            lastOverhang = lasts[0];
            pass++;
            // The axis fields are updated after every pass, so they hold the values of the last
            // pass when the loop ends.
            axis.maxLabelHeight = maxLabelHeight;
            axis.categoryLabelWidth = maxLabelWidth;

            // Fixed spacing needs one pass. After the spacing has been reduced once, one more pass
            // measures the final state and the loop ends.
            if (!axis.isAutomaticTickLabelSpacing() || spacingReduced) {
                break;
            }

            float slotHeight = labelSlot.getHeight();
            float[] previousWidth = {lastWidth};
            float[] previousHeight = {lastHeight};
            float[] previousSlotSize = {slotHeight};
            boolean[] reduced = {spacingReduced};
            // tryAdjustTickSpacing either grows the spacing while labels overflow or steps it back
            // once and sets spacingReduced. It returns false when neither applies.
            boolean again = tryAdjustTickSpacing(axis, inverted, maxLabelWidth, previousWidth, maxLabelHeight, labelSlot.copy(), categoryCount, spacingStep, previousHeight, previousSlotSize, reduced);
            lastWidth = previousWidth[0];
            lastHeight = previousHeight[0];
            spacingReduced = reduced[0];
            if (!again) {
                break;
            }
        }

        // With reversed plot order the first and last overhangs trade places.
        if (axis.getAxis().isPlotOrderReversed()) {
            float swap = firstOverhang;
            firstOverhang = lastOverhang;
            lastOverhang = ValueConverter.toInt32(swap, 13);
        }

        float[] stackWidths = {maxLabelWidth};
        float[] stackHeights = {maxLabelHeight};
        accumulateStackedSizes(axis, labelArea.copy(), inverted, labelSlot.copy(), stackWidths, stackHeights);
        float stackWidth = stackWidths[0];
        float stackHeight = stackHeights[0];
        applyLabelSpacing(axis, inverted, series, stackWidth, stackHeight, firstOverhang, lastOverhang);
        return new IntSize(ValueConverter.toInt32(Float.valueOf(stackWidth), 13), ValueConverter.toInt32(Float.valueOf(stackHeight), 13));
    }

    // measures every label shown with the current tick label spacing
    private static void measureTextLabelPass(AxisFormatter axis, boolean inverted, ChartSeriesView series, List<Object> categories, int pass, int scaleDivisor, boolean linkedToSource, List<CategoryEntry> categoryEntries, String format, String[] labelCache, ShapeContext labelSlot, float[] maxWidth, float[] maxHeight, int[] firstOverhang, int[] lastOverhang) {
        ChartContext chartContext = axis.getChartContext();
        // The size of "a" is measured once per pass and feeds the tick label position.
        IntSize charSize = TextRenderer.measureTextPixels("a", axis.computeLabelBounds()).copy();
        // The loop visits every tick-spacing-th label only. For example, spacing 3 visits indexes
        // 0, 3, 6 and so on.
        for (int i = 0; i < categories.size(); i += axis.getTickLabelSpacing()) {
            // The tick label position is set on the first pass only. Unrotated labels get char
            // width * offset / divisor rounded to 14 digits, and rotated labels get 0.
            if (i == 0 && pass <= 0) {
                if (axis.getRotationAngle2() == 0) {
                    axis.setTickLabelPosition(ChartValueUtils.roundTo14Digits((double) (charSize.getWidth() * axis.getLabelOffset()) / scaleDivisor));
                } else {
                    axis.setTickLabelPosition(0);
                }
            }

            String label = getAndValidateLabelText(axis, series, pass, linkedToSource, i, categoryEntries, categories, format, labelCache);
            // A null label is measured as an empty string.
            if (label == null) {
                label = "";
            }

            ShapeContext labelSize = new ShapeContext();
            // Horizontal labels on non-bar charts are measured with the axis text layout. All
            // others are measured inside the slot at the rotation angle.
            if (axis.getRotationAngle2() == 0 && !inverted) {
                TextRenderer.measureTextShape(label, axis.getChartTextLayout(), chartContext, labelSlot.copy(), axis.getRotationAngle2()).copyTo(labelSize);
            } else {
                IntSize.toShapeContext(TextRenderer.measureTextInBounds(label, axis.getRotationAngle2(), axis.computeLabelBounds(), labelSlot.copy(), 1, 1)).copyTo(labelSize);
            }

            if (labelSize.getWidth() > maxWidth[0]) {
                maxWidth[0] = labelSize.getWidth();
            }
            if (labelSize.getHeight() > maxHeight[0]) {
                maxHeight[0] = labelSize.getHeight();
            }

            // The first overhang is half the first label's extent along the axis.
            if (i == 0) {
                if (inverted) {
                    firstOverhang[0] = ValueConverter.toInt32(labelSize.getHeight(), 13) / 2;
                } else {
                    firstOverhang[0] = ValueConverter.toInt32(labelSize.getWidth(), 13) / 2;
                }
            }

            // Only set when the step lands on the last index. For example, 11 labels at spacing 3
            // stop at index 9, and lastOverhang stays 0.
            if (i == categories.size() - 1) {
                if (inverted) {
                    lastOverhang[0] = ValueConverter.toInt32(labelSize.getHeight(), 13) / 2;
                } else {
                    lastOverhang[0] = ValueConverter.toInt32(labelSize.getWidth(), 13) / 2;
                }
            }
        }
    }

    // sets up the label slot; returns true when the tick label spacing was increased and the slot must be recomputed
    private static boolean adjustLabelSpacing(AxisFormatter axis, Rectangle2 labelArea, boolean inverted, ChartSeriesView series, ShapeContext[] labelWritable, List<Object> categories, float labelPadding, int divisor, int spacingStep, int labelInterval)
    {
        ChartContext chartContext = axis.getChartContext();
        // The pixel size of "a" is the smallest extent a slot must hold before spacing grows.
        IntSize measuredString = TextRenderer.measureTextPixels("a", axis.computeLabelBounds()).copy();

        // Series that use X values get one slot per label plus the extent of "3", and this branch
        // asks for no retry.
        if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(series.getSeries().getType()))
        {
            // x values are part of the series (scatter or bubble charts)
            ShapeContext extentOfThreeSymbols = TextRenderer.measureTextOverflow("3", axis.computeLabelBounds()).copy();
            if (inverted)
            {
                labelWritable[0].setHeight((float) labelArea.getHeight() / categories.size());
                labelWritable[0].setWidth(labelArea.getWidth() * labelPadding);
                labelWritable[0].setHeight(labelWritable[0].getHeight() + ChartValueUtils.truncateTo14Digits(extentOfThreeSymbols.getHeight()));
            }
            else
            {
                labelWritable[0].setWidth((float) labelArea.getWidth() / categories.size());
                labelWritable[0].setHeight(labelArea.getHeight() * labelPadding);
                labelWritable[0].setWidth(labelWritable[0].getWidth() + ChartValueUtils.truncateTo14Digits(extentOfThreeSymbols.getWidth()));
            }
        }
        else if (inverted)
        {
            // For bars the slot height is the area height / divisor * spacing.
            labelWritable[0].setHeight((float) labelArea.getHeight() / divisor * axis.getTickLabelSpacing());
            // When the plot area location is not auto-calculated and the frame is enabled, the
            // slot width is the whole chart width.
            if (!ValueConverter.castTo(chartContext.getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated() && axis.getChartContext().isFrameEnabled())
                labelWritable[0].setWidth(axis.getChartContext().getChartWidth());
            else
                labelWritable[0].setWidth(labelArea.getWidth() * labelPadding);
            // Horizontal labels retry when the slot height is below the height of "a", and
            // 90-degree labels when it is below its width. Both need spacing still below the
            // divisor. For example, height 100, divisor 50 and spacing 1 give a slot of 2, which
            // is below a character height of 12.
            if (axis.isAutomaticTickLabelSpacing())
            {
                if (IndexMath.abs(axis.getRotationAngle2()) == 0 && axis.getTickLabelSpacing() < divisor)
                {
                    if (labelWritable[0].getHeight() < measuredString.getHeight())
                    {
                        axis.setTickLabelSpacing(axis.getTickLabelSpacing() + spacingStep);
                        return true;
                    }
                }
                else if (IndexMath.abs(axis.getRotationAngle2()) == 90 && labelWritable[0].getHeight() < measuredString.getWidth() && axis.getTickLabelSpacing() < divisor)
                {
                    axis.setTickLabelSpacing(axis.getTickLabelSpacing() + spacingStep);
                    return true;
                }
            }
        }
        else
        {
            // The label interval wins when it is larger than the spacing. For example, width 600,
            // divisor 30 and interval 3 give 60.
            if (labelInterval > axis.getTickLabelSpacing())
            {
                labelWritable[0].setWidth((float) labelArea.getWidth() / divisor * labelInterval);
            }
            else
            {
                labelWritable[0].setWidth((float) labelArea.getWidth() / divisor * axis.getTickLabelSpacing());
            }
            labelWritable[0].setHeight(labelArea.getHeight() * labelPadding);
            // The horizontal retry has no divisor bound. Each retry widens the slot because the
            // spacing grows.
            if (axis.isAutomaticTickLabelSpacing())
            {
                if (IndexMath.abs(axis.getRotationAngle2()) == 0)
                {
                    if (labelWritable[0].getWidth() < measuredString.getWidth())
                    {
                        axis.setTickLabelSpacing(axis.getTickLabelSpacing() + spacingStep);
                        return true;
                    }
                }
                else if (IndexMath.abs(axis.getRotationAngle2()) == 90 && labelWritable[0].getWidth() < measuredString.getHeight())
                {
                    axis.setTickLabelSpacing(axis.getTickLabelSpacing() + spacingStep);
                    return true;
                }
            }
        }

        return false;
    }

    /// <summary>
    /// Adds the sizes of the stacked multi-level category labels.
    /// </summary>
    private static void accumulateStackedSizes(AxisFormatter axis, Rectangle2 labelArea, boolean inverted, ShapeContext labelWritable, float[] maxStackWidth, float[] maxStackHeight) {
        List categories;
        List[] linktoSource;

        if (axis.getAxisIndex() == 0) {
            categories = axis.getChartContext().getCategories2();
            linktoSource = axis.getChartContext().getCategoryLevels();
        } else {
            categories = axis.getChartContext().getSecondaryCategories2();
            linktoSource = axis.getChartContext().getSecondaryCategoryLevels();
        }

        // Runs only when level lists exist and the category list is non-empty. It pins tick
        // spacing to 1 on the axis as a side effect.
        if (linktoSource != null && linktoSource.length > 0 && categories.size() > 0) {
            axis.setTickLabelSpacing(1);

            // Level rows are measured unrotated, or at 90 degrees for bars.
            int rotationAngle = 0;

            if (inverted) {
                rotationAngle = 90;
            }

            // loop over the levels
            for (int count = 0; count < linktoSource.length; count++) {
                List level = linktoSource[count];

                // One entry's slot is the area length divided by that level's entry count, and the
                // other dimension is half the area.
                if (inverted) {
                    labelWritable.setHeight((float) labelArea.getHeight() / level.size());
                    labelWritable.setWidth(labelArea.getWidth() * 0.5F);
                } else {
                    labelWritable.setWidth((float) labelArea.getWidth() / level.size());
                    labelWritable.setHeight(labelArea.getHeight() * 0.5F);
                }

                // Only the row thickness across the axis is added: width for bars, height
                // otherwise. For example, a base height of 20 with rows of 15 and 18 gives 53.
                IntSize markerSize = measureLabelList(level, rotationAngle, labelWritable.copy(), axis).copy();

                if (inverted) {
                    maxStackWidth[0] += (float) markerSize.getWidth();
                } else {
                    maxStackHeight[0] += (float) markerSize.getHeight();
                }
            }
        }
    }

    /// <summary>
    /// Measures the label list.
    /// </summary>
    static IntSize measureLabelList(List<CategoryEntry> list, int tmpRotationAngle, ShapeContext maxStackFW, AxisFormatter axis) {
        // The slot is widened by 4 before any entry is measured.
        maxStackFW.setWidth(maxStackFW.getWidth() + 4.0F);
        int maxLabelWidth = 0;
        int maxLabelHeight = 0;

        for (int i = 0; i < list.size(); i++) {
            CategoryEntry catEntry = list.get_Item(i);

            // the labels may use another format string
            String label = ChartDataLabelRenderer.formatLabelValue(catEntry.getValue(), catEntry.getNumberFormat(), catEntry.isNumberFormatLinked());
            IntSize markerSize = TextRenderer.measureTextInBounds(label, tmpRotationAngle, axis.computeLabelBounds(), maxStackFW.copy(), 1, 1).copy();

            if (markerSize.getWidth() > maxLabelWidth) {
                maxLabelWidth = markerSize.getWidth();
            }

            if (markerSize.getHeight() > maxLabelHeight) {
                maxLabelHeight = markerSize.getHeight();
            }
        }

        // An empty list returns 0x0.
        return new IntSize(maxLabelWidth, maxLabelHeight);
    }

    // step by which the tick label spacing grows when the tick slots are smaller than one unit
    private static int computeSpacingStep(Rectangle2 labelArea, boolean inverted, ChartSeriesView series, int categoryCount) {
        int step = 1;
        // Series that use X values keep a step of 1.
        if (!ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(series.getSeries().getType())) {
            if (inverted) {
                // A slot under 1 unit gives a step of 10, and under 0.1 a step of 100. For
                // example, height 50 over 200 slots gives 0.25, so the step is 10, and over 1000
                // slots gives 0.05, so the step is 100.
                if ((float) labelArea.getHeight() / categoryCount < 1.0F) {
                    float slot = (float) labelArea.getHeight() / categoryCount * 10.0F;
                    step *= 10;
                    if (slot < 1.0F) {
                        step *= 10;
                    }
                }
            } else if ((float) labelArea.getWidth() / categoryCount < 1.0F) {
                float slot = (float) labelArea.getWidth() / categoryCount * 10.0F;
                step *= 10;
                if (slot < 1.0F) {
                    step *= 10;
                }
            }
        }
        return step;
    }

    static float labelLineHeight(float lineSpacing) {
        // For example, a size of 10 at DPI scale 1.5 gives 10 * 0.4 * 1.5 = 6.
        return lineSpacing * 0.4F * ShapeStyleRenderer.getDpiScale();
    }

    static double axisDisplayScale(AxisFormatter axis) {
        int d = 0;
        if (axis.getAxis() != null)
        {
            // Display unit 0 or a missing axis gives exponent 0 and a factor of 1. Any other unit
            // u gives 10^-(u+1), so u = 2 gives 0.001.
            d = axis.getAxis().getDisplayUnit() == 0 ? 0 : axis.getAxis().getDisplayUnit() + 1;
        }
        return IndexMath.pow(10.0, -d);
    }

    static boolean shouldUseCrossLayout(AxisFormatter axis, ChartSeriesView s) {
        // The checks run in order, so a scatter or bubble axis returns true even when rotated or
        // crossing between categories.
        if (axis.getAxis() == null || !axis.getAxis().isVisible() || axis.getAxis().getTickLabelPosition() == 3) {
            return false;
        }

        // Axis indexes 2 and 3 take the cross layout whatever the chart type.
        if (axis.getAxisIndex() == 2 || axis.getAxisIndex() == 3) {
            return true;
        }

        if (ChartTypeCharacterizer.isChartTypeScatter(s.getSeries().getType()) || ChartTypeCharacterizer.isChartTypeBubble(s.getSeries().getType())) {
            return true;
        }

        // Radar charts qualify only when labels are unrotated and do not cross between categories.
        if (axis.isCrossBetweenCategories() || axis.getRotationAngle2() != 0) {
            return false;
        }

        if (ChartTypeCharacterizer.isChartTypeRadar(s.getSeries().getType())) {
            return true;
        }

        return false;
    }

    /// <summary>
    /// Measures the labels with automatic placement, rotating them when they do not fit.
    /// </summary>
    private static IntSize measureRotatedAxisLabels(AxisFormatter axis, Rectangle2 labelArea, int maxCategories, boolean inverted, ChartSeriesView series) {
        ChartContext chartContext = axis.getChartContext();
        boolean isDateAxis = false;
        // For category axis type 1 the isDateAxis flag is set. Spacing is pinned to 1 and
        // automatic spacing is off, so the spacing step below ends the loop.
        if (axis.getAxis().getCategoryAxisType() == 1) {
            isDateAxis = true;
            axis.setAutomaticTickLabelSpacing(false);
            axis.setTickLabelSpacing(1);
        }

        List categories = new List<>(axis.axisLabels);

        if (axis.getAxis().isLogarithmic()) {
            for (int i = 0; i < categories.size(); i++) {
                categories.set_Item(i, axis.toLogScale(ConvertHelper.toDouble(categories.get_Item(i))));
            }
        }

        List categoryEntries;
        List[] levelLabels;
        boolean hasCategories;
        // hasCategories comes from the chart data's category collection. It decides whether labels
        // are measured inside the slot and whether rotation may increase.
        if (axis.getAxisIndex() == 0) {
            categoryEntries = chartContext.getCategories2();
            levelLabels = chartContext.getCategoryLevels();
            IChartCategoryCollection chartCategories = chartContext.getChart().getChartData().getCategories();
            hasCategories = chartCategories != null && chartCategories.size() > 0;
        } else {
            categoryEntries = chartContext.getSecondaryCategories2();
            levelLabels = chartContext.getSecondaryCategoryLevels();
            IChartCategoryCollection secondaryCategories = chartContext.getChart().getChartData().getSecondaryCategories();
            hasCategories = secondaryCategories != null && secondaryCategories.size() > 0;
        }
        // When level labels exist, the horizontal rotation goes straight to 90 degrees.
        boolean hasLevels = levelLabels != null && levelLabels.length > 0;

        int labelInterval = computeLabelInterval(axis);
        int scaleDivisor = 300;
        String categoryFormat = series.getPoints().get_Item(0).getXNumberFormat();
        // Unlike the other measurers, the link flag here is just the axis setting.
        boolean linkedToSource = axis.isNumberFormatLinked();

        ShapeContext labelSlot = new ShapeContext(0.0F, 0.0F);
        int categoryCount;
        if (!isDateAxis) {
            categoryCount = AxisFormatter.getAdjustedTickCount(axis, maxCategories);
        } else {
            categoryCount = categories.size();
        }

        int spacingStep = computeSpacingStep(labelArea.copy(), inverted, series, categoryCount);
        // Both slot factors start at half the area and shrink between passes when labels leave a
        // lot of unused room.
        float heightFactor = 0.5F;
        float widthFactor = 0.5F;
        float lastWidth = 0.0F;
        float lastHeight = 0.0F;
        float lastSlotSize = 0.0F;
        boolean spacingReduced = false;
        // The 3D flag is passed to the widest-line measurement of every label.
        boolean is3DChart = ChartTypeCharacterizer.is3DChart(chartContext.getChart().getType());
        IntSize charSize = TextRenderer.measureTextPixels("a", axis.computeLabelBounds()).copy();
        int pass = 0;

        // measurements of the first pass are cached for the following passes
        float[][] textWidths = new float[categories.size()][2];
        // Holds pixel sizes from the first pass for charts without categories. These sizes do not
        // depend on rotation, so later passes reuse them.
        IntSize[] labelSizes = (IntSize[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(IntSize.class), categories.size()));
        String[] labelCache = new String[categories.size()];

        float maxLabelWidth;
        float maxLabelHeight;
        int firstOverhang;
        int lastOverhang;
        while (true) {
            // The maxima and overhangs are reset on every pass, because rotation, factors or
            // spacing may have changed.
            maxLabelWidth = 0.0F;
            maxLabelHeight = 0.0F;
            firstOverhang = 0;
            lastOverhang = 0;

            ShapeContext[] outPut = {labelSlot};
            float[] slotSizes = {0.0F};
            // adjustRotatedLabelSpacing returns the slot length along the axis in slotSizes. It
            // asks for a retry only after growing the tick spacing in the bar branch.
            boolean retry = adjustRotatedLabelSpacing(axis, labelArea.copy(), inverted, series, outPut, categories, widthFactor, heightFactor, categoryCount, spacingStep, labelInterval, slotSizes);
            outPut[0].copyTo(labelSlot);
            float slotSize = slotSizes[0];
            if (retry) {
                continue;
            }

            float slotSize45 = 0.0F;
            // At 45 degrees every label gets its own slot from positionLabelSlot, with the spacing
            // taken from getLabelSlotSize.
            if (axis.getRotationAngle2() == 45) {
                slotSize45 = getLabelSlotSize(labelArea.copy(), inverted, series, categories, categoryCount);
            }

            float maxWordWidth = 0.0F;
            float maxLineWidth = 0.0F;
            for (int i = 0; i < categories.size(); i++) {
                if (axis.getRotationAngle2() == 45) {
                    outPut[0] = labelSlot;
                    positionLabelSlot(axis, labelArea.copy(), inverted, categories, i, outPut, widthFactor, slotSize45, heightFactor);
                    outPut[0].copyTo(labelSlot);
                }

                // The tick label position is set once, from the first label of the first pass.
                if (i == 0 && pass <= 0) {
                    axis.setTickLabelPosition(charSize.getWidth() * axis.getLabelOffset() / scaleDivisor);
                }

                String label = getAndValidateLabelText(axis, series, pass, linkedToSource, i, categoryEntries, categories, categoryFormat, labelCache);

                float wordWidth;
                float lineWidth;
                // The widest-word and single-line widths do not depend on the angle, so pass 0
                // caches them in textWidths and later passes read them back.
                if (pass <= 0) {
                    wordWidth = TextRenderer.measureMaxLineWidth(label, axis.computeLabelBounds(), !is3DChart);
                    lineWidth = TextRenderer.measureSingleLine(label, axis.computeLabelBounds()).getWidth();
                    textWidths[i][0] = wordWidth;
                    textWidths[i][1] = lineWidth;
                } else {
                    wordWidth = textWidths[i][0];
                    lineWidth = textWidths[i][1];
                }

                if (wordWidth > maxWordWidth) {
                    maxWordWidth = wordWidth;
                }
                if (lineWidth > maxLineWidth) {
                    maxLineWidth = lineWidth;
                }

                IntSize labelSize = new IntSize(0, 0);
                // With categories, each pass re-measures the label inside its slot at the current
                // angle. Without them, the cached pixel size from pass 0 is used.
                if (hasCategories) {
                    TextRenderer.measureTextInBounds(label, axis.getRotationAngle2(), axis.computeLabelBounds(), labelSlot.copy(), 1, 1).copyTo(labelSize);
                } else if (pass <= 0) {
                    TextRenderer.measureTextPixels(label, axis.computeLabelBounds()).copyTo(labelSize);
                    labelSize.copyTo(labelSizes[i]);
                } else {
                    labelSizes[i].copyTo(labelSize);
                }

                if (labelSize.getWidth() > maxLabelWidth) {
                    maxLabelWidth = labelSize.getWidth();
                }
                if (labelSize.getHeight() > maxLabelHeight) {
                    maxLabelHeight = labelSize.getHeight();
                }

                if (i == 0) {
                    if (inverted) {
                        firstOverhang = labelSize.getHeight() / 2;
                    } else {
                        // At 45 degrees the first overhang is the width minus 0.6 slots. For
                        // example, width 100 and slot 50 give 70. At other angles it is 65% of the
                        // width, so 100 gives 65.
                        firstOverhang = axis.getRotationAngle2() == 45
                                ? ValueConverter.toInt32(Double.valueOf(labelSize.getWidth() - slotSize45 * 0.6), 14)
                                : ValueConverter.toInt32(Double.valueOf(labelSize.getWidth() * 0.65), 14);
                    }
                }

                // The last overhang is half the last label's extent along the axis.
                if (i == categories.size() - 1) {
                    if (inverted) {
                        lastOverhang = labelSize.getHeight() / 2;
                    } else {
                        lastOverhang = labelSize.getWidth() / 2;
                    }
                }
            }
            pass++;

            if (axis.getRotationAngle2() == 45) {
                // At 45 degrees the slot is the width left after the widest label, plus one
                // character, shared among the slots. For example, (600 - 120 + 8) / 8 = 61. The
                // word width becomes the width of "a" rotated 45 degrees.
                slotSize = (labelArea.getWidth() - maxLabelWidth + charSize.getWidth()) / categoryCount;
                maxWordWidth = TextRenderer.measureTextInBounds("a", 45, axis.computeLabelBounds(), labelSlot.copy(), 1, 1).getWidth();
            }

            axis.maxLabelHeight = maxLabelHeight;
            axis.categoryLabelWidth = maxLabelWidth;

            // A word wider than 80% of a slot triggers a steeper rotation and a new pass. If the
            // angle cannot grow, control falls through to the spacing step and skips the factor
            // shrinking.
            if (hasCategories && maxWordWidth > slotSize * 0.8) {
                if (tryIncreaseRotation(axis, inverted, maxLabelHeight, charSize.copy(), maxLineWidth, maxLabelWidth, hasLevels)) {
                    continue;
                }
            } else if (inverted) {
                // Bar slots more than 2.5 label heights tall shrink heightFactor by a fifth.
                // Starting from 0.5 it goes 0.4, 0.32, 0.256, 0.2048 and 0.164, then stops.
                if (labelSlot.getHeight() / maxLabelHeight > 2.5 && heightFactor > 0.2 && labelSlot.getWidth() * 0.8 > maxWordWidth) {
                    heightFactor *= 0.8F;
                    continue;
                }
            } else if (axis.getRotationAngle2() != 45 && labelSlot.getWidth() / maxLabelWidth > 2.0F && widthFactor > 0.3) {
                // Shrinks by a fifth while above 0.3: 0.5 becomes 0.4, 0.32 and 0.256. That allows
                // at most three such passes.
                widthFactor = widthFactor * 4.0F / 5.0F;
                continue;
            }

            // Fixed spacing, or one reduction already made, ends the loop with the current
            // measurements.
            if (!axis.isAutomaticTickLabelSpacing() || spacingReduced) {
                break;
            }

            float[] previousWidth = {lastWidth};
            float[] previousHeight = {lastHeight};
            float[] previousSlotSize = {lastSlotSize};
            boolean[] reduced = {spacingReduced};
            // Here the last slot size persists between passes, so tryAdjustTickSpacing can tell
            // whether anything changed since it last grew the spacing.
            boolean again = tryAdjustTickSpacing(axis, inverted, maxLabelWidth, previousWidth, maxLabelHeight, labelSlot.copy(), categoryCount, spacingStep, previousHeight, previousSlotSize, reduced);
            lastWidth = previousWidth[0];
            lastHeight = previousHeight[0];
            lastSlotSize = previousSlotSize[0];
            spacingReduced = reduced[0];
            if (!again) {
                break;
            }
        }

        // With reversed plot order the first and last overhangs trade places.
        if (axis.getAxis().isPlotOrderReversed()) {
            int swap = firstOverhang;
            firstOverhang = lastOverhang;
            lastOverhang = swap;
        }

        float[] stackWidths = {maxLabelWidth};
        float[] stackHeights = {maxLabelHeight};
        accumulateStackedSizes(axis, labelArea.copy(), inverted, labelSlot.copy(), stackWidths, stackHeights);
        float stackWidth = stackWidths[0];
        float stackHeight = stackHeights[0];
        applyLabelSpacing(axis, inverted, series, stackWidth, stackHeight, firstOverhang, lastOverhang);
        return new IntSize(ValueConverter.toInt32(Float.valueOf(stackWidth), 13), ValueConverter.toInt32(Float.valueOf(stackHeight), 13));
    }

    // sets up the label slot for automatic placement; returns true when the tick label spacing was increased
    private static boolean adjustRotatedLabelSpacing(AxisFormatter axis, Rectangle2 labelArea, boolean inverted, ChartSeriesView series, ShapeContext[] labelWritable, List<Object> categories, float widthFactor, float heightFactor, int divisor, int spacingStep, int labelInterval, float[] slotSize) {
        IntSize measuredString = TextRenderer.measureTextPixels("a", axis.computeLabelBounds()).copy();
        if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(series.getSeries().getType())) {
            ShapeContext extentOfThreeSymbols = TextRenderer.measureTextOverflow("3", axis.computeLabelBounds()).copy();
            if (inverted) {
                labelWritable[0].setHeight((float) labelArea.getHeight() / categories.size());
                labelWritable[0].setWidth(labelArea.getWidth() * widthFactor);
                labelWritable[0].setHeight(labelWritable[0].getHeight() + ChartValueUtils.truncateTo14Digits(extentOfThreeSymbols.getHeight()));
                // slotSize reports the slot length along the axis: height for bars, width
                // otherwise.
                slotSize[0] = labelWritable[0].getHeight();
            } else {
                labelWritable[0].setWidth((float) labelArea.getWidth() / categories.size());
                labelWritable[0].setHeight(labelArea.getHeight() * heightFactor);
                labelWritable[0].setWidth(labelWritable[0].getWidth() + ChartValueUtils.truncateTo14Digits(extentOfThreeSymbols.getWidth()));
                slotSize[0] = labelWritable[0].getWidth();
            }
        } else if (inverted) {
            // Bar slots follow the divisor and spacing, with the width set by widthFactor.
            labelWritable[0].setHeight((float) labelArea.getHeight() / divisor * axis.getTickLabelSpacing());
            labelWritable[0].setWidth(labelArea.getWidth() * widthFactor);
            // The retry rules match adjustLabelSpacing: the label must be too small for "a" at 0
            // or 90 degrees, and spacing must be below the divisor.
            if (axis.isAutomaticTickLabelSpacing()) {
                if (IndexMath.abs(axis.getRotationAngle2()) == 0 && axis.getTickLabelSpacing() < divisor) {
                    if (labelWritable[0].getHeight() < measuredString.getHeight()) {
                        axis.setTickLabelSpacing(axis.getTickLabelSpacing() + spacingStep);
                        return true;
                    }
                } else if (IndexMath.abs(axis.getRotationAngle2()) == 90
                        && labelWritable[0].getHeight() < measuredString.getWidth() && axis.getTickLabelSpacing() < divisor) {
                    axis.setTickLabelSpacing(axis.getTickLabelSpacing() + spacingStep);
                    return true;
                }
            }
            slotSize[0] = labelWritable[0].getHeight();
        } else {
            // The horizontal branch never asks for a retry. Fitting is left to the rotation and
            // spacing steps in the caller.
            if (labelInterval > axis.getTickLabelSpacing()) {
                labelWritable[0].setWidth((float) labelArea.getWidth() / divisor * labelInterval);
            } else {
                labelWritable[0].setWidth((float) labelArea.getWidth() / divisor * axis.getTickLabelSpacing());
            }
            labelWritable[0].setHeight(labelArea.getHeight() * heightFactor);
            slotSize[0] = labelWritable[0].getWidth();
        }
        return false;
    }

    // derives the label interval from the gaps between non-empty category labels
    private static int computeLabelInterval(AxisFormatter axis) {
        ChartContext chartContext = axis.getChartContext();
        List categories;
        boolean hasCategories;
        if (axis.getAxisIndex() == 0) {
            categories = chartContext.getCategories2();
            hasCategories = chartContext.getCategories2().size() > 0;
        } else {
            categories = chartContext.getSecondaryCategories2();
            hasCategories = chartContext.getSecondaryCategories2().size() > 0;
        }
        // An empty list and a single category both give an interval of 1.
        if (!hasCategories) {
            return 1;
        }
        if (categories.size() == 1) {
            return 1;
        }

        // Each later non-empty label lowers the minimum. Interval stays at the maximum int value
        // if no second non-empty label appears.
        int interval = Integer.MAX_VALUE;
        float leadingGap = 0.0F;
        float trailingGap = 0.0F;
        boolean leading = true;
        for (int i = 0; i < categories.size(); i++) {
            CategoryEntry entry = (CategoryEntry) categories.get_Item(i);
            if (entry.getValue() != null && !entry.getValue().equals("")) {
                if (leading) {
                    // A non-empty first entry gets a large leading gap of 100, so the leading side
                    // never limits the first comparison.
                    if (i == 0) {
                        leadingGap = 100.0F;
                    }
                    if (!(leadingGap > 0.0F)) {
                        return 1;
                    }
                    leading = false;
                } else {
                    if (i == categories.size()) {
                        trailingGap = 100.0F;
                    }
                    // Half the empty run before this label, capped by the previous gap, becomes
                    // both gaps. The gap is then 2 * that + 1. For example, "A","","","B" gives
                    // min(100, 1) = 1 and a gap of 3, and "A","B" gives 0 and a gap of 1, which
                    // returns 1 at once.
                    trailingGap = leadingGap < trailingGap / 2.0F ? leadingGap : trailingGap / 2.0F;
                    leadingGap = trailingGap;
                    int gap = ChartValueUtils.roundTo14Digits(leadingGap + 1.0F + trailingGap);
                    if (gap <= 1) {
                        return 1;
                    }
                    if (gap < interval) {
                        interval = gap;
                    }
                }
            } else if (leading) {
                // Empty entries before the first label count toward leadingGap, and later ones
                // toward trailingGap. trailingGap is not zeroed, so its value carries into the
                // next comparison.
                leadingGap += 1.0F;
            } else {
                trailingGap += 1.0F;
            }
        }
        // When no two labels could be compared, the interval is 1.
        return interval == Integer.MAX_VALUE ? 1 : interval;
    }

    // increases the tick label spacing while the labels still overflow, otherwise reduces it once
    private static boolean tryAdjustTickSpacing(AxisFormatter axis, boolean inverted, float labelWidth, float[] lastWidth, float labelHeight, ShapeContext labelSlot, int categoryCount, int spacingStep, float[] lastHeight, float[] lastSlotSize, boolean[] spacingReduced) {
        if (inverted) {
            // The spacing grows only if the measurement differs from the last growth, the label
            // exceeds the slot minus 5, and spacing is below the slot count. Remembering the last
            // values stops growth once measurements stop changing.
            if ((labelWidth != lastWidth[0] || labelHeight != lastHeight[0] || lastSlotSize[0] != labelSlot.getHeight()) && labelHeight > labelSlot.getHeight() - 5.0F
                    && axis.getTickLabelSpacing() < categoryCount) {
                lastWidth[0] = labelWidth;
                lastHeight[0] = labelHeight;
                lastSlotSize[0] = labelSlot.getHeight();
                axis.setTickLabelSpacing(axis.getTickLabelSpacing() + spacingStep);
                return true;
            }
            // Otherwise spacing above 1 is stepped back once and clamped to 1. For example, 3
            // minus a step of 10 gives 1. spacingReduced makes the caller stop after one more
            // pass.
            if (axis.getTickLabelSpacing() > 1) {
                axis.setTickLabelSpacing(axis.getTickLabelSpacing() - spacingStep);
                // make sure our tick spacing is >= 1
                if (axis.getTickLabelSpacing() < 1) {
                    axis.setTickLabelSpacing(1);
                }
                spacingReduced[0] = true;
                return true;
            }
        } else {
            // Same rule as for bars, but along the slot width.
            if ((labelWidth != lastWidth[0] || labelHeight != lastHeight[0] || lastSlotSize[0] != labelSlot.getWidth()) && labelWidth > labelSlot.getWidth() - 5.0F
                    && axis.getTickLabelSpacing() < categoryCount) {
                lastWidth[0] = labelWidth;
                lastHeight[0] = labelHeight;
                lastSlotSize[0] = labelSlot.getWidth();
                axis.setTickLabelSpacing(axis.getTickLabelSpacing() + spacingStep);
                return true;
            }
            if (axis.getTickLabelSpacing() > 1) {
                axis.setTickLabelSpacing(axis.getTickLabelSpacing() - spacingStep);
                // make sure our tick spacing is >= 1
                if (axis.getTickLabelSpacing() < 1) {
                    axis.setTickLabelSpacing(1);
                }
                spacingReduced[0] = true;
                return true;
            }
        }
        // False means the spacing is already 1 and nothing grew, so the caller stops.
        return false;
    }

    // switches the labels to a steeper rotation angle when they do not fit
    private static boolean tryIncreaseRotation(AxisFormatter axis, boolean inverted, float labelHeight, IntSize charSize, float lineWidth, float labelWidth, boolean hasLevels) {
        if (inverted) {
            // A bar label taller than 1.5 character heights turns to 45 degrees.
            if (axis.getRotationAngle2() == 0 && labelHeight > charSize.getHeight() * 1.5F) {
                axis.setRotationAngle(45);
                return true;
            }
            if (axis.getRotationAngle2() == 45) {
                double angle = IndexMath.abs(axis.getRotationAngle2()) / 180.0 * Math.PI;
                // At 45 degrees the rotated footprint is lineWidth * sin + charHeight * cos. For
                // example, 100 and 10 give about 70.7 + 7.1 = 77.8. If that exceeds the label
                // width, the angle becomes 90.
                if (lineWidth * IndexMath.sin(angle) + charSize.getHeight() * IndexMath.cos(angle) > labelWidth) {
                    axis.setRotationAngle(90);
                    return true;
                }
            }
        } else if (!hasLevels) {
            // Without levels the angle steps 0, 45, 90. At any other angle it returns false, so
            // the caller stops rotating.
            switch (axis.getRotationAngle2()) {
                case 0:
                    axis.setRotationAngle(45);
                    return true;
                case 45:
                    axis.setRotationAngle(90);
                    return true;
                default:
                    break;
            }
        } else if (axis.getRotationAngle2() != 90) {
            // With levels the angle jumps straight to 90, and stays there once reached.
            axis.setRotationAngle(90);
            return true;
        }
        return false;
    }

    private static String getAndValidateLabelText(AxisFormatter axis, ChartSeriesView s, int pass, boolean linkedToSource, int index, List<CategoryEntry> categoryEntries, List<Object> categories, String format, String[] labelCache) {
        String label;

        // Later passes read the cached text. Indexes not yet cached are formatted and cached when
        // first read.
        if (pass > 0 && labelCache != null && labelCache[index] != null) {
            label = labelCache[index];
        } else {
            // Linked labels use the entry's format when the index falls inside categoryEntries.
            // Beyond the list the format is empty and not linked.
            if (linkedToSource) {
                String entryFormat;
                boolean entryLinked;
                if (index < categoryEntries.size()) {
                    entryFormat = categoryEntries.get_Item(index).getNumberFormat();
                    entryLinked = categoryEntries.get_Item(index).isNumberFormatLinked();
                } else {
                    entryFormat = "";
                    entryLinked = false;
                }

                // inherit the format of the axis
                if (("".equals(entryFormat)) || ("General".equals(entryFormat))) {
                    entryFormat = axis.getAxis().getNumberFormat();
                }

                // Series that use X values format the numeric value, scaled by the display unit,
                // with the format argument. In that case the entry format is not used.
                if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(s.getSeries().getType())) {
                    label = ChartDataLabelRenderer.formatLabelValue(ValueConverter.castNonNull(categories.get_Item(index), double.class).doubleValue() * axisDisplayScale(axis), format, false);
                } else {
                    label = ChartDataLabelRenderer.formatLabelValue(categories.get_Item(index), entryFormat, entryLinked);
                }
            } else {
                // use axis format
                label = AxisLabelFormatter.formatValue(categories.get_Item(index), axis);
            }

            // Caching happens only when an array is given. measureSeriesLabels passes null, so its
            // labels are not stored.
            if (labelCache != null) {
                labelCache[index] = label;
            }
        }
        return label;
    }

    /**
     * Returns one slot's length along the axis: the area divided by the label count for series
     * that use X values, otherwise divided by labelIncrement. For example, 600 / 8 = 75.
     */
    private static float getLabelSlotSize(Rectangle2 lableArea, boolean inverted, ChartSeriesView s, List<Object> categories, int labelIncrement) {
        float plfloat;

        if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(s.getSeries().getType())) {
            if (inverted) {
                plfloat = (float) lableArea.getHeight() / categories.size();
            } else {
                plfloat = (float) lableArea.getWidth() / categories.size();
            }
        } else {
            if (inverted) {
                plfloat = (float) lableArea.getHeight() / labelIncrement;
            } else {
                plfloat = (float) lableArea.getWidth() / labelIncrement;
            }
        }
        return plfloat;
    }
}
