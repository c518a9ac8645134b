package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.ms.System.FloatExtensions;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Layout helper for positioning data labels in charts.
 * Computes anchor points and layout rectangles for text labels attached to data points.
 */
class DataLabelLayout6 {

    /**
     * Positions all data labels for a set of label information descriptors.
     *
     * @param labels  the data label information list from layout calculation
     * @param context the chart context containing series and layout data
     */
    static void layoutLabels(List<ScaledSlot> labels, ChartContext context) {
        List<ChartSeriesView> seriesList = context.getAllSeries();
        for (int idx = 0; idx < labels.size(); idx++) {
            ScaledSlot labelInfo = labels.get_Item(idx);
            // The descriptor's left and top fields carry the series and point indices, not
            // coordinates.
            int seriesIndex = labelInfo.getLeft();
            int pointIndex = labelInfo.getTop();
            PointF labelAnchor = labelInfo.getBounds().copy();
            boolean shouldScale = labelInfo.isScaled();
            boolean shouldClip = labelInfo.isClipped();

            ChartSeriesView series = context.getAllSeries().get_Item(seriesIndex);
            DataPoint datapoint = series.getPoints().get_Item(pointIndex);
            DataLabelWrapper dataLabel = datapoint.getDataLabel();
            ShapeContext size = ChartDataLabelRenderer.measureDataLabel(seriesList, seriesIndex, pointIndex,
                    ValueConverter.toInt32(context.getFrontWall().getDepth(), 13), context,
                    context.getPrimaryAxis()).copy();
            // By default the label is centred on its anchor. Scaled labels keep the horizontal
            // centring but sit wholly above the anchor when clipped, or start at the anchor when
            // not. For example, with anchor y 100 and height 20: centred gives 90, scaled and
            // clipped gives 80, scaled and unclipped gives 100.
            float labelX = labelAnchor.getX() - size.getWidth() / 2;
            float labelY = labelAnchor.getY() - size.getHeight() / 2;
            if (shouldScale) {
                if (shouldClip) {
                    labelY = labelAnchor.getY() - size.getHeight();
                } else {
                    labelY = labelAnchor.getY();
                }
            }

            // This must run before the layout pass below, which reads the label's layoutRect as
            // its input bounds.
            ChartDataLabelRenderer.positionDataLabel(labelX, labelY, dataLabel, size.copy(), context);

            // The descriptor's scale is passed through as the Z-axis unit scale for the 3D
            // projection.
            float depthOffset = labelInfo.getScale();
            layoutLabelInRect(seriesList, seriesIndex, pointIndex,
                    dataLabel.frame.scratchPoint.duplicate(), context,
                    context.getPrimaryAxis(), depthOffset);
        }
    }

    /**
     * Computes the anchor point horizontally centred on the given item and
     * shifted vertically by its height plus or minus a fixed offset.
     *
     * @param left the left coordinate of the item
     * @param width the width of the item
     * @param top the top coordinate of the item
     * @param height the height of the item
     * @param isInverted whether the offset is subtracted instead of added
     * @return the computed anchor point
     */
    static PointF computeLabelAnchor(float left, float width,
                                      float top, float height, boolean isInverted) {
        // Worked example: left 10, width 40, top 20, height 30 gives (30, 54), or (30, 46) when
        // inverted.
        float xFirst = width / 2;
        float offset = 4;
        float ySecond;
        if (isInverted) {
            ySecond = height - offset;
        } else {
            ySecond = height + offset;
        }
        return new PointF(left + xFirst, top + ySecond);
    }

    /**
     * Lays out a data label within the specified rectangle bounds.
     * Wrapper that converts Rectangle2 to RectangleF and delegates to layoutDataLabel.
     *
     * @param seriesList the list of series in the chart
     * @param seriesIndex index of the series containing the data point
     * @param pointIndex index of the data point
     * @param rect the layout rectangle
     * @param context the chart context
     * @param axisFormatter the axis formatter for the category axis
     * @param unitScale the Z-axis unit scale factor for 3D projection
     */
    static void layoutLabelInRect(List<ChartSeriesView> seriesList, int seriesIndex,
            int pointIndex, Rectangle2 rect, ChartContext context, AxisFormatter axisFormatter,
            float unitScale) {
        layoutDataLabel(seriesList, seriesIndex, pointIndex,
                new RectangleF(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()).copy(),
                context, axisFormatter, unitScale);
    }

    /**
     * Builds and positions the text for a single data label given its bounds,
     * series context, and number formatting. Handles legend key markers
     * and 3D charts.
     *
     * @param seriesList the list of series in the chart
     * @param seriesIndex index of the series containing the data point
     * @param pointIndex index of the data point
     * @param bounds the computed bounds for the data label
     * @param context the chart context
     * @param axisFormatter the axis formatter for the value axis
     * @param unitScale the Z-axis unit scale factor for 3D projection
     */
    static void layoutDataLabel(List<ChartSeriesView> seriesList, int seriesIndex,
            int pointIndex, RectangleF bounds, ChartContext context,
            AxisFormatter axisFormatter, float unitScale) {
        ChartSeriesView series = seriesList.get_Item(seriesIndex);
        DataPoint dataPoint = series.getPoints().get_Item(pointIndex);
        DataLabelWrapper dataLabel = dataPoint.getDataLabel();

        // A label counts as visible if its flag is set or it has non-empty custom text. Otherwise
        // nothing is laid out or drawn.
        boolean contentsVisible = dataLabel.getLabel().isVisible() ||
                !StringExtensions.isNullOrEmpty(dataLabel.buildText().getText());
        if (!contentsVisible) {
            return;
        }

        // Labels without a manual vertical position are skipped when they leave the chart area
        if (FloatExtensions.isNaN(dataLabel.getLabel().getY())) {
            // Only labels with a NaN Y are checked here, so a label with an explicit Y is drawn
            // even outside the chart area.
            if (bounds.getY() < 0 || bounds.getBottom() > context.getChartY() + context.getChartHeight()) {
                return;
            }
        }

        // For 3D charts the label is positioned first, and its resulting layout rectangle replaces
        // the incoming bounds for everything below.
        if (ChartTypeCharacterizer.is3DChart(context.getChart().getType())) {
            positionLabel(bounds.getX(), bounds.getY(), dataLabel, bounds.getSize().copy(), context);
            Rectangle2 rcLabel = dataLabel.frame.scratchPoint.duplicate();
            bounds = new RectangleF(rcLabel.getX(), rcLabel.getY(), rcLabel.getWidth(), rcLabel.getHeight());
        }

        boolean hasCategories;
        List<CategoryEntry> catLabels;
        // Axis index 0 reads the primary categories; any other index reads the secondary ones.
        if (axisFormatter.getAxisIndex() == 0) {
            IChartCategoryCollection categories = context.getChart().getChartData().getCategories();
            hasCategories = categories != null && categories.size() > 0;
            catLabels = context.getCategories2();
        } else {
            IChartCategoryCollection secondaryCategories = context.getChart().getChartData().getSecondaryCategories();
            hasCategories = secondaryCategories != null && secondaryCategories.size() > 0;
            catLabels = context.getSecondaryCategories2();
        }
        String format = dataLabel.getLabel().getDataLabelFormat().getNumberFormat();
        boolean isNumber = false;
        // Source formatting applies when the format is linked to source or is literally "General".
        boolean sourceFormat = dataLabel.getLabel().getDataLabelFormat().isNumberFormatLinkedToSource()
                || "General".equals(dataLabel.getLabel().getDataLabelFormat().getNumberFormat());
        String seriesName = series.getName();
        boolean isRedNumber = false;
        String text;

        if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(series.getSeries().getType())) {
            Double value = dataPoint.getXValue();
            text = ChartDataLabelRenderer.formatLabelValue(value, format, isNumber);
            if (sourceFormat) {
                text = ChartDataLabelRenderer.formatLabelValue(value, dataPoint.getXNumberFormat(), false);
                isRedNumber = ChartDataLabelRenderer.isNegativeRedFormat(value, dataPoint.getXNumberFormat());
            }
        } else if (hasCategories) {
            // A point index past the category list yields an empty format and a non-number
            // category.
            String categoryFormat = (pointIndex < catLabels.size()) ? catLabels.get_Item(pointIndex).getNumberFormat() : "";
            boolean categoryIsNumber = (pointIndex < catLabels.size()) ? catLabels.get_Item(pointIndex).isNumberFormatLinked() : false;
            if (sourceFormat) {
                format = categoryFormat;
                isNumber = categoryIsNumber;
            }
            // This fallback to the axis number format applies only in the category branch.
            if (format == null) {
                format = axisFormatter.getAxis().getNumberFormat();
            }
            if (pointIndex < catLabels.size()) {
                Object object = catLabels.get_Item(pointIndex).getValue();
                int value = ChartAxisScaler.convertToInt(object, false);
                Object value2 = catLabels.get_Item(pointIndex).getValue();
                // A category value that converts to -1 yields empty category text.
                text = (value == -1)
                        ? StringExtensions.EMPTY
                        : ChartDataLabelRenderer.formatLabelValue(value2, format, isNumber);
                if (sourceFormat) {
                    isRedNumber = ChartDataLabelRenderer.isNegativeRedFormat(object, format);
                }
            } else {
                text = StringExtensions.EMPTY;
            }
        } else {
            text = (pointIndex < axisFormatter.axisLabels.size())
                    ? ChartDataLabelRenderer.formatLabelValue(axisFormatter.axisLabels.get_Item(pointIndex),
                            format, isNumber)
                    : StringExtensions.EMPTY;
            if ((pointIndex < axisFormatter.axisLabels.size()) && sourceFormat) {
                isRedNumber = ChartDataLabelRenderer.isNegativeRedFormat(axisFormatter.axisLabels.get_Item(pointIndex),
                        format);
            }
        }

        // From here on, axisFormatter refers to the axis chosen for this formatter's type, and the
        // value text is built from it.
        axisFormatter = AxisLabelFormatter.prepareAxis(axisFormatter);
        double value = dataPoint.getYValue2();
        if (axisFormatter.getAxis().isLogarithmic()) {
            value = axisFormatter.toLogScale(value);
        }
        // On a logarithmic axis the value has already been converted, so the display-unit scale is
        // applied only on linear axes.
        double tmp = axisFormatter.getAxis().isLogarithmic() ? value : (value * AxisLabelFormatter
                .getDisplayUnitScale(axisFormatter));
        String textY = ChartDataLabelRenderer.formatLabelValue(tmp, format, isNumber);
        boolean isRedValue = false;
        if (sourceFormat) {
            // The display number format is used only when the chart's default label format is
            // linked to source. The red-negative check below always uses the point's own number
            // format.
            textY = ChartDataLabelRenderer.formatLabelValue(tmp,
                    (dataLabel.getLabel().getParentSeries().getLabels().getDefaultDataLabelFormat()
                            .isNumberFormatLinkedToSource())
                            ? dataPoint.getDisplayNumberFormat()
                            : dataPoint.getNumberFormat(), false);
            isRedValue = ChartDataLabelRenderer.isNegativeRedFormat(tmp, dataPoint.getNumberFormat());
        }

        String textS = ChartDataLabelRenderer.formatLabelValue(dataPoint.getBubbleSize(), format, isNumber);
        if (sourceFormat) {
            textS = ChartDataLabelRenderer.formatLabelValue(dataPoint.getBubbleSize(), dataPoint.getBubbleNumberFormat(), false);
        }

        // A null or empty separator in the label format falls back to a comma.
        String seperator = ",";

        if (!StringExtensions.isNullOrEmpty(dataLabel.getLabel().getDataLabelFormat().getSeparator())) {
            seperator = dataLabel.getLabel().getDataLabelFormat().getSeparator();
        }
        LongOption textStyle = dataLabel.getTextStyle();
        CaseOption colorBuffer = dataLabel.getColorBuffer().copy();
        int rotation = ValueConverter.toInt32(dataLabel.getRotation(), 13);

        ShapeContext sizeKey = ChartLayoutEngine.measureLegendKey(context).copy();
        int left = ValueConverter.toInt32(bounds.getX(), 13);
        int top = ValueConverter.toInt32(bounds.getY(), 13);
        int width = ValueConverter.toInt32(bounds.getWidth(), 13);
        int height = ValueConverter.toInt32(bounds.getHeight(), 13);
        IDataLabelFormat dataLabelFormat = dataLabel.getLabel().getDataLabelFormat();
        int margin = 3;
        // The rectangle is always padded by 3 vertically, but horizontally only when a legend key
        // is shown. For example, bounds (100, 50, 60, 20) give (97, 47, 66, 26) with a key and
        // (100, 47, 60, 26) without one.
        int labelLeft = dataLabelFormat.getShowLegendKey() ? (left - margin) : left;
        int labelTop = top - margin;
        int labelWidth = dataLabelFormat.getShowLegendKey() ? (width + (2 * margin)) : width;

        dataLabel.frame.scratchPoint = new Rectangle2(labelLeft, labelTop, labelWidth, height + (2 * margin));
        // The renderer must see the new layoutRect before it applies the layout.
        dataLabel.frame.applyStyle();

        // The key marker is drawn at the unpadded bounds origin at legend-key size. The text area
        // is then shifted right and narrowed by the key width.
        if (dataLabelFormat.getShowLegendKey()) {
            RectangleF rectangle = new RectangleF(bounds.getX(), bounds.getY(), sizeKey.getWidth(), sizeKey
                    .getHeight()).copy();
            ChartLayoutEngine.layoutPointMarker(rectangle, series, dataPoint);
            left += ValueConverter.toInt32(sizeKey.getWidth(), 13);
            width -= ValueConverter.toInt32(sizeKey.getWidth(), 13);
        }

        String data = StringExtensions.EMPTY;

        // Custom text replaces the generated text. Otherwise the parts are appended in the order
        // series name, category, value, bubble size. A separator goes in only once something
        // non-empty precedes the part, so an empty series name leaves no leading separator.
        if (StringExtensions.isNullOrEmpty(dataLabel.buildText().getText())) {
            if (dataLabelFormat.getShowSeriesName()) {
                data = StringExtensions.concat(data, seriesName);
            }
            if (dataLabelFormat.getShowCategoryName()) {
                if (!StringExtensions.isNullOrEmpty(data)) {
                    data = StringExtensions.concat(data, seperator);
                }
                data = StringExtensions.concat(data, text);
            }
            if (dataLabelFormat.getShowValue()) {
                if (!StringExtensions.isNullOrEmpty(data)) {
                    data = StringExtensions.concat(data, seperator);
                }
                data = StringExtensions.concat(data, textY);
            }
            // Bubble size is added only for bubble-type series, even when the format asks for it.
            if (dataLabelFormat.getShowBubbleSize()
                    && ChartTypeCharacterizer.isChartTypeBubble(series.getSeries().getType())) {
                if (!StringExtensions.isNullOrEmpty(data)) {
                    data = StringExtensions.concat(data, seperator);
                }
                data = StringExtensions.concat(data, textS);
            }
        } else {
            data = dataLabel.buildText().getText();
        }
        // The text rectangle uses the unpadded top and height, not the padded layout rectangle.
        Rectangle2 rect = new Rectangle2(left, top, width, height);

        // A red-negative match in either the category or the value recolours the whole label.
        if (isRedNumber || isRedValue) {
            CaseOption p = CaseOption.fromArgb(255, 0, 0);
            p.applyTo(colorBuffer);
        }

        Chart3DRenderer.addRotatedShape(RectangleF.fromRectangle(rect).copy(), data, rotation, textStyle, colorBuffer.copy(), 1, 2, context,
                unitScale);
    }

    /**
     * Sets the label's layout rectangle. A label at its default position is placed at the
     * given point, its width cut at the chart's right edge; otherwise the point is clamped
     * to the chart area and shifted by the label's own offset, which is flipped for
     * reversed plot order on bar and column charts.
     *
     * @param x the X position
     * @param y the Y position
     * @param dataLabel the data label object
     * @param size the label size
     * @param context the chart context
     */
    private static void positionLabel(float x, float y, DataLabelWrapper dataLabel, ShapeContext size,
            ChartContext context) {
        if (dataLabel.isPositionDefault()) {
            // Worked example for a default-position label: with a chart at x 0 and width 500, a
            // rectangle at x 450 with width 80 ends at 530, so its width is cut to 50.
            dataLabel.frame.scratchPoint = new Rectangle2(ChartValueUtils
                    .roundTo14Digits(x), ChartValueUtils.roundTo14Digits(y),
                    ChartValueUtils.truncateTo14Digits(size.getWidth()), ChartValueUtils
                            .truncateTo14Digits(size.getHeight()));
            float posX = (float) dataLabel.frame.scratchPoint.getX()
                    + dataLabel.frame.scratchPoint.getWidth();
            float bounds = context.getChart().getX() + context.getChart().getWidth();
            if (posX > bounds) {
                dataLabel.frame.scratchPoint.setWidth(ValueConverter
                        .toInt32(dataLabel.frame.scratchPoint.getWidth() - (posX - bounds), 13));
            }
        } else {
            // Negative coordinates fall back to the chart origin. The point is then pulled back so
            // the label fits inside the chart's right and bottom edges. For example, with chart x
            // 0, width 400 and label width 100, x 350 becomes 300.
            float posX = (x >= 0) ? (x) : context.getChartX();
            float posY = (y >= 0) ? (y) : context.getChartY();
            posX = (posX + size.getWidth() <= context.getChartX() + context.getChartWidth()) ? (posX) : (context
                    .getChartWidth() - size.getWidth() + context.getChartX());
            posY = (posY + size.getHeight() <= context.getChartY() + context.getChartHeight()) ? (posY) : (context
                    .getChartHeight() - size.getHeight() + context.getChartY());
            // The label's X and Y are offsets measured as fractions of the chart width and height.
            // For example, x 0.1 on a 400-wide chart shifts the label by 40.
            float datalabelx = dataLabel.getLabel().getX();
            float datalabely = dataLabel.getLabel().getY();
            // Bar charts flip Y when the primary axis is reversed and flip X when the tertiary
            // axis is reversed. Column charts do the opposite.
            if (ChartTypeCharacterizer.isChartTypeBar(dataLabel.getSeriesContext().getChart().getType())) {
                if ((dataLabel.getSeriesContext().getPrimaryAxis().getAxis() != null)
                        && dataLabel.getSeriesContext().getPrimaryAxis().getAxis().isPlotOrderReversed()) {
                    datalabely = -1 * datalabely;
                }
                if ((dataLabel.getSeriesContext().getTertiaryAxis().getAxis() != null)
                        && dataLabel.getSeriesContext().getTertiaryAxis().getAxis().isPlotOrderReversed()) {
                    datalabelx = -1 * datalabelx;
                }
            }
            if (ChartTypeCharacterizer.isChartTypeColumn(dataLabel.getSeriesContext().getChart().getType())) {
                if ((dataLabel.getSeriesContext().getPrimaryAxis().getAxis() != null)
                        && dataLabel.getSeriesContext().getPrimaryAxis().getAxis().isPlotOrderReversed()) {
                    datalabelx = -1 * datalabelx;
                }
                if ((dataLabel.getSeriesContext().getTertiaryAxis().getAxis() != null)
                        && dataLabel.getSeriesContext().getTertiaryAxis().getAxis().isPlotOrderReversed()) {
                    datalabely = -1 * datalabely;
                }
            }

            // The X offset is added before the integer conversion, while the Y offset is converted
            // on its own and then added.
            dataLabel.frame.scratchPoint = new Rectangle2(
                    ValueConverter.toInt32(ChartValueUtils.roundTo14Digits(posX) + context.getChartWidth()
                            * datalabelx, 13), ChartValueUtils.roundTo14Digits(posY) + ValueConverter
                            .toInt32(context.getChartHeight() * datalabely, 13),
                    ChartValueUtils.truncateTo14Digits(size.getWidth()), ChartValueUtils
                            .truncateTo14Digits(size.getHeight()));
        }
    }

}
