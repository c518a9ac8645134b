/*
 * Wraps one ChartDataPoint together with the series view that owns it and resolves what chart
 * drawing needs from it. Values are chosen in a fixed order: a custom override, then a literal,
 * then workbook cell data or the stored chart value, with missing points reading as zero. Formats
 * are looked up on the point first, then on the series or a sibling point. Colors come from
 * overrides, varied colors or the chart style. The draw, paint and hit-test methods pass these
 * resolved formats and colors to ShapeStyleRenderer or to the chart's 3D renderer.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.StringExtensions;

class DataPoint {
    /**
     * This field is null when the point was built without chart data. Every format getter then
     * returns null and getYValue2 returns 0.
     */
    private ChartDataPoint dataPoint;
    /**
     * X and Y error bars exist only when the series has a non-null, visible error bar format for
     * that axis; otherwise they stay null.
     */
    private ErrorBars xErrorBars;
    private ErrorBars yErrorBars;
    /**
     * owner is the only field set even when the chart point is null.
     */
    private final ChartSeriesView owner;
    private ChartMarkerPainter valueLabel;
    private DataLabelWrapper dataLabel;
    /**
     * getEffectiveFillColor returns this neutral color when no inverted solid color applies, and
     * drawShape compares against it to detect that case.
     */
    private static final CaseOption defaultColor = CaseOption.getDefault().copy();
    private boolean visible = true;

    /**
     * Only a real change has any effect. The new value is then copied to the owning series view
     * when that view differs, so hiding one point hides its whole series view and showing it shows
     * the view again.
     */
    final void setVisible(boolean value) {
        if (visible != value) {
            visible = value;
            if (getOwner() != null) {
                if (getOwner().isVisible() != value) {
                    getOwner().setVisible(value);
                }
            }
        }
    }

    /**
     Gets the y value.
     @return the y value.
     */
    final double getYValue2() {
        // A custom Y wins. Next, a point without chart data or with a missing value gives 0. Then
        // the Y value is used for series plotted on Y coordinates, otherwise the plain value. In
        // each case a literal (source type 2) with a non-NaN double comes first, then the raw cell
        // when cell data is used, then the stored value. For example, customY NaN with a literal
        // of 3.5 returns 3.5.
        if (!FloatUtil.isNaN(this.customY))
            return this.customY;

        if (this.dataPoint == null)
            return 0;

        if (this.isMissingValue())
            return 0;

        if (ChartTypeCharacterizer.isSeriesUsesYValueCoordinate(this.owner.getSeries().getType())) {
            if (this.dataPoint.getYValue().getDataSourceType() == 2 && !FloatUtil.isNaN(this.dataPoint.getYValue().getAsLiteralDouble()))
                return this.dataPoint.getYValue().getAsLiteralDouble();

            if (this.usesCellData()) {
                // Raw Y cells are cast straight to double, whereas X cells count only when they
                // are already Double.
                return ValueConverter.castNonNull(this.dataPoint.getYValueData().getRawValue(), double.class).doubleValue();
            }
            else {
                return DoubleChartValue.toDoubleValue(this.dataPoint.getYValue());
            }
        }

        if (this.dataPoint.getValue().getDataSourceType() == 2 && !FloatUtil.isNaN(this.dataPoint.getValue().getAsLiteralDouble()))
            return this.dataPoint.getValue().getAsLiteralDouble();
        if (this.usesCellData()) {
            return ValueConverter.castNonNull(this.dataPoint.getValueData().getRawValue(), double.class).doubleValue();
        }
        else {
            return DoubleChartValue.toDoubleValue(this.dataPoint.getValue());
        }
    }

    /**
     * NaN means no override, and setCustomY(Double.NaN) removes one.
     */
    private double customY = Double.NaN;

    final void setCustomY(double value) {
        this.customY = value;
    }

    /**
     Gets the x value.
     @return the x value.
     */
    final double getXValue() {
        // getXValue uses the same priority as Y but has no null-point or missing check. A cell
        // value that is empty or not a Double yields NaN instead of a number.
        if (!FloatUtil.isNaN(customX))
            return customX;

        if (this.dataPoint.getXValue().getDataSourceType() == 2 && !FloatUtil.isNaN(this.dataPoint.getXValue().getAsLiteralDouble()))
            return this.dataPoint.getXValue().getAsLiteralDouble();
        if (this.usesCellData()) {
            if (null == this.dataPoint.getXValueData().getRawValue()) {
                return Float.NaN;
            }
            else if (ValueConverter.isInstanceOf(this.dataPoint.getXValueData().getRawValue(), Double.class)) {
                return ValueConverter.castNonNull(this.dataPoint.getXValueData().getRawValue(), double.class).doubleValue();
            }
            else {
                return Float.NaN;
            }
        }
        else {
            return this.dataPoint.getXValue().toDouble();
        }
    }

    private double customX = Double.NaN;

    final void setCustomX(double value) {
        this.customX = value;
    }

    /**
     * A missing point and an empty bubble cell both give 0. Otherwise the literal, the cell and
     * the stored value are tried in that order, as for Y.
     */
    final double getBubbleSize() {
        if (this.isMissingValue())
            return 0;
        if (this.dataPoint.getBubbleSize().getDataSourceType() == 2 && !FloatUtil.isNaN(this.dataPoint.getBubbleSize().getAsLiteralDouble()))
            return this.dataPoint.getBubbleSize().getAsLiteralDouble();
        if (this.usesCellData()) {
            if (null == this.dataPoint.getBubbleSizeData().getRawValue()) {
                return 0;
            }
            else {
                return ValueConverter.castNonNull(this.dataPoint.getBubbleSizeData().getRawValue(), double.class).doubleValue();
            }
        }
        else {
            return DoubleChartValue.toDoubleValue(this.dataPoint.getBubbleSize());
        }
    }

    /**
     * A non-empty format on the point's own cell wins. Otherwise the series-wide format for Y
     * values or for values is used, depending on whether the series uses Y coordinates.
     */
    final String getNumberFormat() {
        if (ChartTypeCharacterizer.isSeriesUsesYValueCoordinate(this.owner.getSeries().getType())) {
            if (this.usesCellData() && !StringExtensions.isNullOrEmpty(this.dataPoint.getYValueData().getNumberFormat()))
                return this.dataPoint.getYValueData().getNumberFormat();
            else
                return this.owner.getSeries().getNumberFormatOfYValues();
        }
        else if (this.usesCellData() && !StringExtensions.isNullOrEmpty(this.dataPoint.getValueData().getNumberFormat()))
            return this.dataPoint.getValueData().getNumberFormat();
        else
            return this.owner.getSeries().getNumberFormatOfValues();
    }

    /**
     * With cell data, the format of a cell-sourced (type 0) Y value is tried first for
     * Y-coordinate series, and an empty one falls through to the value's format. Without cell
     * data, the referenced ChartDataCell's format is used only when that cell is not in general
     * format. All other cases fall back to getNumberFormat.
     */
    final String getDisplayNumberFormat() {
        if (this.usesCellData()) {
            if (this.getDataPoint().getYValue().getDataSourceType() == 0 && ChartTypeCharacterizer.isSeriesUsesYValueCoordinate(this.owner.getSeries().getType()) && !StringExtensions.isNullOrEmpty(this.getDataPoint().getYValueData().getNumberFormat()))
                return this.getDataPoint().getYValueData().getNumberFormat();
            else if (this.getDataPoint().getValue().getDataSourceType() == 0 && !StringExtensions.isNullOrEmpty(this.getDataPoint().getValueData().getNumberFormat()))
                return this.getDataPoint().getValueData().getNumberFormat();
        }
        else {
            ChartDataCell cell = null;

            if (this.getDataPoint().getYValue().getDataSourceType() == 0 && ChartTypeCharacterizer.isSeriesUsesYValueCoordinate(this.owner.getSeries().getType())) {
                cell = ValueConverter.as(this.getDataPoint().getYValue().getAsCell(), ChartDataCell.class);
            }
            else if (this.getDataPoint().getValue().getDataSourceType() == 0) {
                cell = ValueConverter.as(this.getDataPoint().getValue().getAsCell(), ChartDataCell.class);
            }
            if (cell != null) {
                if (!cell.isGeneralFormat())
                    return cell.getNumberFormat(true);
            }
        }
        return this.getNumberFormat();
    }

    final String getXNumberFormat() {
        return this.owner.getSeries().getNumberFormatOfXValues();
    }

    final String getBubbleNumberFormat() {
        return this.owner.getSeries().getNumberFormatOfBubbleSizes();
    }

    /**
     * The value is checked, then the Y value, each only for series types that use it. A valid
     * literal returns false at once, skipping the later checks and the invalid flag. With cell
     * data, an empty raw value, the text #N/A or NaN counts as missing, and #N/A also sets na,
     * which this method never clears. Otherwise, a cell-sourced value with no cell, or one
     * DoubleChartValue reports missing, counts as missing.
     */
    final boolean isMissingValue() {
        if (ChartTypeCharacterizer.isSeriesUsesValueCoordinate(this.owner.getSeries().getType())) {
            if (this.dataPoint.getValue().getDataSourceType() == 2 && !FloatUtil.isNaN(this.dataPoint.getValue().getAsLiteralDouble()))
                return false;
            if (this.usesCellData()) {
                if (null == this.dataPoint.getValueData().getRawValue())
                    return true;
                if ("#N/A".equals(this.dataPoint.getValueData().getRawValue().toString())) {
                    this.setNa(true);
                    return true;
                }

                if (FloatUtil.isNaN(ValueConverter.castNonNull(this.dataPoint.getValueData().getRawValue(), double.class).doubleValue()))
                    return true;
            }
            else {
                if (this.dataPoint.getValue().getDataSourceType() == 0 && this.dataPoint.getValue().getAsCell() == null)
                    return true;
                if (DoubleChartValue.isMissing(this.dataPoint.getValue()))
                    return true;
            }
        }
        if (ChartTypeCharacterizer.isSeriesUsesYValueCoordinate(this.owner.getSeries().getType())) {
            if (this.dataPoint.getYValue().getDataSourceType() == 2 && !FloatUtil.isNaN(this.dataPoint.getYValue().getAsLiteralDouble()))
                return false;
            if (this.usesCellData()) {
                if (null == this.dataPoint.getYValueData().getRawValue())
                    return true;
                if ("#N/A".equals(this.dataPoint.getYValueData().getRawValue().toString())) {
                    this.setNa(true);
                    return true;
                }

                if (FloatUtil.isNaN(ValueConverter.castNonNull(this.dataPoint.getYValueData().getRawValue(), double.class).doubleValue()))
                    return true;
            }
            else {
                // A Y-coordinate point is also missing when its X value has no cell, or when its X
                // value is reported missing.
                if (this.dataPoint.getYValue().getDataSourceType() == 0 && this.dataPoint.getYValue().getAsCell() == null
                        || (this.dataPoint.getXValue().getAsCell() == null)) {
                    return true;
                }
                if (DoubleChartValue.isMissing(this.dataPoint.getYValue()) || DoubleChartValue.isMissing(this.dataPoint.getXValue()))
                    return true;
            }
        }
        // This is reached only when no earlier check decided, and it stays false until setInvalid
        // changes it.
        return invalid;
    }

    private boolean invalid = false;

    final void setInvalid(boolean value) {
        invalid = value;
    }

    private boolean na;

    public final boolean isNa() {
        return na;
    }

    public final void setNa(boolean value) {
        na = value;
    }

    /**
     Gets chart data point.
     @return The chart data point.
     */
    public final ChartDataPoint getDataPoint() {
        return dataPoint;
    }

    /**
     Gets x-axis error bars.
     @return The x-axis error bars.
     */
    public final ErrorBars getXErrorBars() {
        return xErrorBars;
    }

    /**
     Gets y-axis error bars.
     @return The y-axis error bars.
     */
    public final ErrorBars getYErrorBars() {
        return yErrorBars;
    }

    /**
     Gets the series owning the data point.
     @return The series.
     */
    public final ChartSeriesView getOwner() {
        return owner;
    }

    /**
     Gets value label.
     @return The value label.
     */
    public final ChartMarkerPainter getValueLabel() {
        return valueLabel;
    }

    /**
     Gets data label.
     @return The data label.
     */
    public final DataLabelWrapper getDataLabel() {
        return dataLabel;
    }

    /**
     De-facto index of data point with in the series.
     @return  The data point index.
     */
    final int getIndex() {
        // The index comes from searching the owner's point list for this object, so the cost grows
        // with series length. A point not in the list gives the list's not-found result.
        return getOwner().getPoints().indexOf(this);
    }

    /**
     * These are per-point overrides. While they equal EMPTY, getSeriesColor and getStyleColor
     * compute the colors instead.
     */
    private CaseOption fillColor = CaseOption.EMPTY.copy();
    private CaseOption borderColor = CaseOption.EMPTY.copy();

    /**
     Gets the explosion.
     @return The explosion.
     */
    final int getExplosion3() {
        // -1 on the point means it has no explosion of its own, so the series value applies.
        return this.dataPoint.getExplosion() == -1 ? this.owner.getSeries().getExplosion() : this.dataPoint.getExplosion();
    }

    /**
     * The check uses getYValue2, so a custom Y counts, and missing points, which read as 0, are
     * never negative.
     */
    final boolean isNegative() {
        if (this.getYValue2() < 0)
            return true;
        return false;
    }

    /**
     Gets the color of the fill.
     @return The color of the fill.
     */
    private CaseOption getEffectiveFillColor() {
        // The series' inverted solid fill color is used only when the series fill is solid and
        // that color's type is not -1; otherwise the neutral default is returned.
        if (getOwner().getSeries().getFormat().getFill().getFillType() == FillType.Solid && getOwner().getSeries().getInvertedSolidFillColor().getColorType() != -1) {
            return ((ColorFormat) getOwner().getSeries().getInvertedSolidFillColor()).getColorValue();
        }
        return defaultColor;
    }

    /**
     * Cell data is used whenever the workbook's source type is anything other than 2, and the
     * value getters then read raw cell values.
     */
    private boolean usesCellData() {
        return ((ChartData) this.getOwner().getChartGroup().getChart().getChartData()).getWorkbookManager().getSourceType() != 2;
    }

    /**
     * The color argument is EMPTY, so the resolved line format alone styles the stroke.
     */
    public final void drawLine(PointF startPoint, PointF endPoint) {
        LineFormat line = getLineFormat();
        ShapeStyleRenderer.drawLineFill(startPoint.copy(), endPoint.copy(), CaseOption.EMPTY.copy(), line, owner.getChartGroup());
    }

    /**
     * An inverted fill whose effective color is still the neutral default is drawn white with no
     * line.
     */
    public final void drawShape(RectangleF bounds) {
        CaseOption shapeFillColor = getStyleColor().copy();
        LineFormat line = getLineFormat();
        IThreeDFormat threeD = getThreeDFormat();

        if (this.usesInvertedFill() && getEffectiveFillColor().toArgb() == defaultColor.toArgb()) {
            CaseOption.getWhite().copyTo(shapeFillColor);
            line = null;
        }
        ShapeStyleRenderer.applyLineEffects(shapeFillColor.copy(), owner.getChartGroup(), bounds.copy(), line, null);
    }

    /**
     * Series of type 75 outline with the default color; all others use the style color.
     */
    public final void drawOutline(PathData outlinePath) {
        LineFormat line = getLineFormat();
        CaseOption lineColor = owner.getSeries().getType() == 75 ? CaseOption.getDefault() : getStyleColor();
        ShapeStyleRenderer.applyLineWithEffects(lineColor.copy().copy(), owner.getChartGroup(), outlinePath, line, null);
    }

    /**
     * An inverted fill replaces the series color with the effective inverted color and drops the
     * fill format, so the plain color wins over the point's fill.
     */
    public final void drawFill(RectangleF bounds) {
        CaseOption fillColor = getSeriesColor().copy();
        FillFormat fill = getFillFormat2();
        if (this.usesInvertedFill()) {
            this.getEffectiveFillColor().copyTo(fillColor);
            fill = null;
        }
        ShapeStyleRenderer.drawFillLayer(fillColor.copy(),
                owner.getChartGroup(),
                bounds.copy(),
                fill,
                getEffectFormat());
    }

    /**
     * The temporary rectangle path is disposed after hitTest returns or throws.
     */
    public final boolean hitTestPoint(RectangleF bounds) {
        PathData path = new PathData();
        try {
            path.addRectangle(bounds.copy());
            return this.hitTest(path);
        } finally {
            if (path != null)
                path.dispose();
        }
    }

    /**
     * A null path never hits. Otherwise the answer comes from tryRenderShape with the same
     * resolved formats and colors used for drawing, so hit areas follow the drawn style.
     */
    public final boolean hitTest(PathData path) {
        if (path == null)
            return false;

        ChartContext context = owner.getChartGroup();
        IThreeDFormat threedFormat = getThreeDFormat();
        FillFormat fillFormat = getFillFormat2();
        LineFormat lineStyle = getLineFormat();
        CaseOption mainColor = getSeriesColor().copy();
        CaseOption strokeColor = (owner.getSeries().getType() == 75 ? CaseOption.getDefault() : getStyleColor()).copy();

        return ShapeStyleRenderer.tryRenderShape(path, path.getBounds().copy(),
                context,
                threedFormat,
                fillFormat,
                lineStyle,
                mainColor.copy(),
                strokeColor.copy());
    }

    /**
     * The stroke is drawn at thickness 1.
     */
    public final void drawSimpleStroke(PathData strokePath) {
        this.drawStroke(strokePath, 1);
    }

    public final void drawStroke(PathData outlinePath, float thickness) {
        FillFormat tempFill = getFillFormat2();
        IEffectFormat tempEffect = this.getEffectFormat();
        ShapeStyleRenderer.applyFillOnly(getSeriesColor().copy(), owner.getChartGroup(), outlinePath, tempFill, thickness, tempEffect);
    }

    /**
     * A brush is built from the series color and fill, with the whole chart bounds as the shape
     * path, and the 3D renderer draws the target segment with it. The bounds path is passed only
     * to the brush builder and is disposed afterwards.
     */
    public final void paintTo(RenderTarget renderTarget) {
        ChartContext context = this.owner.getChartGroup();
        RectangleF bounds = context.getBoundsRect().copy();

        PathData temporaryPath = new PathData();
        try {
            temporaryPath.addRectangle(bounds.copy());

            FillFormat tempFill = this.getFillFormat2();
            FillFormatCore fillBrush = ShapeStyleRenderer.createFillBrush(
                    this.getSeriesColor().copy(),
                    tempFill,
                    this.owner.getChartGroup(),
                    1,
                    temporaryPath);

            context.getRenderer3D().renderImage(renderTarget, bounds.copy(), fillBrush);
        } finally {
            if (temporaryPath != null)
                temporaryPath.dispose();
        }
    }

    /**
     * This works like paintTo, but the brush is built for the given path, and that path is drawn
     * within the chart bounds with the offsets and clip region.
     */
    public final void paintWithBounds(PathData sourcePath, float offsetX, float offsetY, ClipRegion clipRegion) {
        FillFormat fillFormat = this.getFillFormat2();

        FillFormatCore brush = ShapeStyleRenderer.createFillBrush(this.getSeriesColor().copy(),
                fillFormat,
                this.owner.getChartGroup(),
                1,
                sourcePath);

        ChartContext chartContext = this.owner.getChartGroup();
        chartContext.getRenderer3D().renderPath(chartContext.getBoundsRect().copy().copy(),
                brush, null, sourcePath,
                offsetX,
                offsetY, clipRegion);
    }

    /**
     * A line with NaN width gets fill only at thickness 1. A null line or a line with a real width
     * gets the layered drawing with the style and series colors.
     */
    public final void drawBorder(PathData borderPath) {
        FillFormat fillFormat = this.getFillFormat2();
        LineFormat lineFormat = this.getLineFormat();
        IEffectFormat effectFormat = this.getEffectFormat();

        if (lineFormat != null && FloatUtil.isNaN(lineFormat.getWidth()))
            ShapeStyleRenderer.applyFillOnly(this.getSeriesColor().copy(), this.owner.getChartGroup(), borderPath, fillFormat, 1, effectFormat);
        else
            ShapeStyleRenderer.applyLayersScaled(this.getStyleColor().copy(), this.getSeriesColor().copy(), this.owner.getChartGroup(), borderPath, lineFormat, fillFormat, effectFormat, 1);
    }

    /**
     * Nothing is drawn without effects. When effects exist a line format is required, and its
     * width chooses between fill-with-shadow and layered drawing, as in drawBorder.
     */
    public final void drawShadow(PathData shadowPath) {
        IEffectFormat effectFormat = this.getEffectFormat();
        if (effectFormat == null || effectFormat.isNoEffects())
            return;

        FillFormat fillFormat = this.getFillFormat2();
        LineFormat lineFormat = this.getLineFormat();
        if (lineFormat == null)
            throw new NullReferenceException("LineFormat couldn't be empty.");

        if (FloatUtil.isNaN(lineFormat.getWidth()))
            ShapeStyleRenderer.applyFillWithShadow(getSeriesColor().copy(), this.owner.getChartGroup(), shadowPath, fillFormat, effectFormat);
        else
            ShapeStyleRenderer.applyLayersIfEffects(getStyleColor().copy(), getSeriesColor().copy(), this.owner.getChartGroup(), shadowPath, lineFormat, fillFormat, effectFormat, 1);
    }

    /**
     * The outer and inner paths, the fill format and regionHeight all go to a single transparency
     * fill call with the series color.
     */
    public final void drawConnector(PathData outerPath, PathData innerPath, float regionHeight) {
        FillFormat fillFormat = this.getFillFormat2();

        ShapeStyleRenderer.applyFillWithTransparency(
                this.getSeriesColor().copy(),
                this.owner.getChartGroup(),
                outerPath, innerPath, fillFormat, regionHeight);
    }

    /**
     * The same inverted-fill substitution as drawFill applies before the fill and effects are
     * drawn.
     */
    public final void drawFilledShape(RectangleF bounds) {
        CaseOption fillColor = getSeriesColor().copy();
        FillFormat fillFormat = getFillFormat2();

        if (this.usesInvertedFill()) {
            this.getEffectiveFillColor().copyTo(fillColor);
            fillFormat = null;
        }

        ShapeStyleRenderer.applyFillEffectsIfAny(fillColor.copy(), owner.getChartGroup(), bounds.copy(),
                fillFormat, getEffectFormat());
    }

    /**
     * This uses the same call as drawShadow's NaN-width case but skips the effects check.
     */
    public final void drawGlow(PathData shadowPath) {
        FillFormat fillFormat = this.getFillFormat2();
        IEffectFormat effectFormat = this.getEffectFormat();
        ShapeStyleRenderer.applyFillWithShadow(getSeriesColor().copy(), owner.getChartGroup(), shadowPath, fillFormat, effectFormat);
    }

    /**
     * The point's own fill is used when defined. A sibling point's fill is used only when the
     * series fill is also undefined and a sibling exists. Otherwise the series fill is returned,
     * even if it is undefined, so a defined series fill beats a sibling's.
     */
    private FillFormat getFillFormat2() {
        if (this.dataPoint == null)
            return null;
        // 0. himself
        if (this.dataPoint.getFormat().getFill().getFillType() == FillType.NotDefined) {
            IFormat dataPointSiblingFormat = this.dataPoint.getSiblingFormat();
            // 1. from sibling data point
            if (this.owner.getSeries().getFormat().getFill().getFillType() == FillType.NotDefined && dataPointSiblingFormat != null)
                return (FillFormat) dataPointSiblingFormat.getFill();
                // 2. from series
            else
                return (FillFormat) this.owner.getSeries().getFormat().getFill();
        } else
            return (FillFormat) this.dataPoint.getFormat().getFill();
    }

    /**
     * The order is the same as getFillFormat2, judged by the fill type of each line.
     */
    final LineFormat getLineFormat() {
        if (this.dataPoint == null)
            return null;
        // 0. himself
        if (this.dataPoint.getFormat().getLine().getFillFormat().getFillType() == FillType.NotDefined) {
            IFormat dataPointSiblingFormat = this.dataPoint.getSiblingFormat();
            // 1. from sibling data point
            if (this.owner.getSeries().getFormat().getLine().getFillFormat().getFillType() == FillType.NotDefined && dataPointSiblingFormat != null)
                return (LineFormat) dataPointSiblingFormat.getLine();
                // 2. from series
            else
                return (LineFormat) this.owner.getSeries().getFormat().getLine();
        } else
            return (LineFormat) this.dataPoint.getFormat().getLine();
    }

    /**
     * Unlike fill and line, the series is consulted before the sibling. A series camera type other
     * than -1 wins, then a sibling point's 3D format, and the series format is the last resort.
     */
    final IThreeDFormat getThreeDFormat() {
        if (this.dataPoint == null)
            return null;

        // 0. himself
        if (this.dataPoint.getFormat().getEffect3D().getCamera().getCameraType() == -1) {
            ChartSeries series = this.owner.getSeries();
            // 1. from series
            if (series.getFormat().getEffect3D().getCamera().getCameraType() != -1)
                return series.getFormat().getEffect3D();
            else {
                IFormat dataPointSiblingFormat = this.dataPoint.getSiblingFormat();
                if (dataPointSiblingFormat != null)
                    // 2. from sibling data points
                    return dataPointSiblingFormat.getEffect3D();
                else
                    // 3. from series default if any
                    return series.getFormat().getEffect3D();
            }
        } else
            return this.dataPoint.getFormat().getEffect3D();
    }

    /**
     * The lookup tries the point's effects, then the series' explicit effects, then the series'
     * effective effects copied into a new EffectFormat, then a sibling's, then the empty series
     * effects. The third step builds a fresh object on every call.
     */
    final IEffectFormat getEffectFormat() {
        if (this.dataPoint == null)
            return null;

        // 0. himself
        if (this.dataPoint.getFormat().getEffect().isNoEffects()) {
            ChartSeries series = this.owner.getSeries();

            // 1. from series
            if (!series.getFormat().getEffect().isNoEffects()) {
                return series.getFormat().getEffect();
            }
            // 2. from series
            else {
                IEffectFormatEffectiveData seriesEffectiveFormat = series.getFormat().getEffect().getEffective();
                if (!seriesEffectiveFormat.isNoEffects()) {
                    EffectFormat seriesEffect = new EffectFormat(series);
                    seriesEffect.copyFromEffective(seriesEffectiveFormat);
                    return seriesEffect;
                } else {
                    // 3. from a sibling data point, if any
                    IFormat dpFormat = this.dataPoint.getSiblingFormat();

                    if (dpFormat != null)
                        return dpFormat.getEffect();
                    else
                        // 4. from series, empty
                        return series.getFormat().getEffect();
                }
            }
        }

        return this.dataPoint.getFormat().getEffect();
    }

    /**
     * The result is true only for a column or bar series whose point is negative and set to invert
     * if negative. Its fill must not be gradient, no fill, pattern or picture, and the chart style
     * index (style + 1) must be at most 16.
     */
    private boolean usesInvertedFill() {
        int seriesType = owner.getSeries().getType();

        if (ChartTypeCharacterizer.isChartTypeColumn(seriesType) || ChartTypeCharacterizer.isChartTypeBar(seriesType)) {
            if (this.isNegative() && getDataPoint().getInvertIfNegative()) {
                byte fillType = getDataPoint().getFormat().getFill().getFillType();
                if (fillType != FillType.Gradient
                        && fillType != FillType.NoFill
                        && fillType != FillType.Pattern
                        && fillType != FillType.Picture
                        && this.getOwner().getChartGroup().getChart().getStyle() + 1 <= 16)
                    return true;
            }
        }
        return false;
    }

    /**
     * A non-empty override wins. Varied colors apply when the series varies colors and is a pie or
     * doughnut, or is the only series in its group. The point's index then picks from an array
     * sized to the point count, so the third of five points takes entry 2. Otherwise the series'
     * automatic fill color is used.
     */
    final CaseOption getSeriesColor() {
        if (CaseOption.notEquals(fillColor, CaseOption.EMPTY))
            return fillColor;
        Chart chart = (Chart) owner.getSeries().getChart();
        int style = chart.getStyle() + 1;

        if (owner.getSeries().isColorVaried()
                && (ChartTypeCharacterizer.isChartTypePie(owner.getSeries().getType())
                || ChartTypeCharacterizer.isChartTypeDoughnut(owner.getSeries().getType())
                || owner.getChartGroup().getAllSeries().size() == 1)
                ) {
            int index = owner.getPoints().indexOf(this);
            return ColorBlender.getVariedColors(chart, style, owner.getPoints().size())[index];
        } else
            return owner.getSeries().getAutomaticFillColor();
    }

    final CaseOption getStyleColor() {
        if (CaseOption.notEquals(borderColor, CaseOption.EMPTY))
            return borderColor;
        Chart chart = (Chart) owner.getSeries().getChart();
        int styleIndex = chart.getStyle() + 1;

        // Series types that border with their own color return the series color before any style
        // rule.
        if (ChartTypeCharacterizer.usesSeriesColorForBorder(owner.getSeries().getType()))
            return getSeriesColor();

        // Style indices are checked in order. 9 to 16 use quantized theme color 1, 33 tints theme
        // color 1 by 0.925, 34 shades the series color by 0.5, and 39 uses chart style color 0.
        // The rest of 35 to 40 shade theme color index - 30, so 37 uses theme color 7. These
        // results are fully opaque, and any other style gives EMPTY.
        if (styleIndex >= 9 && styleIndex <= 16) {
            CaseOption temporaryColor = chart.getThemeColor((byte) 1).copy();
            return CaseOption.fromArgb(255, ShapeStyleRenderer.quantizeColor(temporaryColor.copy()).copy());
        }
        if (styleIndex == 33) {
            CaseOption temporaryColor = chart.getThemeColor((byte) 1).copy();
            return CaseOption.fromArgb(255, ColorBlender.applyTint(temporaryColor.copy(), 0.925).copy());
        }
        if (styleIndex == 34) {
            CaseOption temporaryColor = getSeriesColor().copy();
            return CaseOption.fromArgb(255, ColorBlender.applyShade(temporaryColor.copy(), 0.5).copy());
        }
        if (styleIndex == 39) {
            CaseOption temporaryColor = chart.getStyleColor((byte) 0).copy();
            return CaseOption.fromArgb(255, temporaryColor);
        }
        if (styleIndex >= 35 && styleIndex <= 40) {
            CaseOption temporaryColor = chart.getThemeColor((byte) (styleIndex - 30)).copy();
            ColorBlender.applyShade(temporaryColor.copy(), 0.5).copyTo(temporaryColor);
            return CaseOption.fromArgb(255, temporaryColor.copy());
        }
        return CaseOption.EMPTY;
    }

    /**
     Initializes a new instance of the DataPoint class.
     @param dataPoint ChartDataPoint.
     @param owner ChartSeriesView.
     */
    DataPoint(ChartDataPoint dataPoint, ChartSeriesView owner) {
        // owner is stored before the null check. With null chart data the constructor stops there,
        // and all other fields keep their defaults.
        this.owner = owner;

        if (dataPoint == null) {
            return;
        }

        this.dataPoint = dataPoint;

        // The boolean passed to ErrorBars is true for the Y error bars and false for the X error
        // bars.
        if (owner.getSeries().getErrorBarsXFormat() != null && owner.getSeries().getErrorBarsXFormat().isVisible())
            this.xErrorBars = new ErrorBars(false, this);
        if (owner.getSeries().getErrorBarsYFormat() != null && owner.getSeries().getErrorBarsYFormat().isVisible())
            this.yErrorBars = new ErrorBars(true, this);

        // A value label painter exists only when the chart point has a marker.
        if (dataPoint.getMarker() != null) {
            this.valueLabel = new ChartMarkerPainter(owner.getChartGroup(), dataPoint.getMarker(), owner);
        }

        DataLabel dp_label = ValueConverter.as(dataPoint.getLabel(), DataLabel.class);

        // A data label wrapper is created when the label is visible, when its override text frame
        // has non-empty text, or for any 3D chart type.
        if (dp_label.isVisible() || dp_label.getTextFrameForOverriding() != null && !StringExtensions.isNullOrEmpty(dp_label.getTextFrameForOverriding().getText()) || ChartTypeCharacterizer.is3DChart(this.owner.getSeries().getType())) {
            this.dataLabel = new DataLabelWrapper((DataLabel) dataPoint.getLabel(), owner.getChartGroup());
        }
    }
}
