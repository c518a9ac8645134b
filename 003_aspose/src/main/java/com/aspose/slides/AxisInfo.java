/*
 * Holds the per-axis rendering state of a chart. The constructor copies scale, unit, rotation,
 * label and number-format settings from an Axis, then builds a tick layout and resolves the axis
 * font through the chart. Range helpers move the stored min, max and cross values into log space
 * when the axis is logarithmic. The tick-count helpers use category crossing and the data table to
 * decide whether one extra tick is counted. The draw methods each derive a line color from chart
 * style color 0, build a line style from the axis or gridline format, and pass a path either to
 * the chart's flat path drawer or to the 3D renderer within the chart bounds. A null Axis leaves
 * only the chart context set, so any method that dereferences getAxis() throws
 * NullPointerException on such an instance.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.PathData;

class AxisInfo {
    private ChartTitleRenderer axisTitle;
    private Axis axis;
    /**
     * Cleared by the constructor when the text frame has a fixed rotation angle or a recognised
     * vertical text type; otherwise labels keep automatic placement.
     */
    private boolean autoPlacement = true;
    /**
     * Set only in the constructor; once true, hasGeneralFormat reports false for an existing axis
     * even when its format is empty or "General".
     */
    private boolean numberFormatLinked;
    private int axisIndex;
    /**
     * Both unit flags start automatic and become manual through setMajorUnit, setMinorUnit or the
     * constructor when the Axis carries a manual unit.
     */
    private boolean automaticMajorUnit = true;
    private boolean automaticMinorUnit = true;
    private double minorUnit;
    private double majorUnit;
    /**
     * Defaults to 1; setTickLabelSpacing keeps the current value when given zero or a negative
     * spacing.
     */
    private int tickLabelSpacing = 1;
    private boolean automaticTickLabelSpacing = true;

    /**
     * No setter exists in this class, so this stays 1.
     */
    private int tickMarkSpacing = 1;

    private AxisTickLayout tickLayout;
    private com.aspose.slides.internal.imaging3.LongOption chartTextLayout;
    /**
     * The only field assigned when the constructor receives a null Axis; the draw and style
     * methods reach the chart, bounds and renderers through it.
     */
    private final ChartContext chartContext;

    float labelSpacingX = 0;
    float labelSpacingY = 0;
    float labelAngle = 0;
    float labelPaddingX = 0;
    float labelPaddingY = 0;
    float labelOffsetRatio = 0;

    List<Object> axisLabels = new List<Object>();
    int tickCountCache = 0;
    boolean labelVisible = true;

    public final boolean getForceHorizontal() {
        return this.setForceHorizontal;
    }

    public final void setForceHorizontal(boolean value) {
        this.setForceHorizontal = value;
    }

    /**
     * Set true by the constructor for each vertical text type from 1 to 5.
     */
    private boolean setForceHorizontal;

    private com.aspose.slides.internal.imaging3.IntSize importState = new com.aspose.slides.internal.imaging3.IntSize();

    /**
     * Font sizes and line height of the axis text.
     */
    public final AxisTextMetrics getTextMetrics() {
        // Builds a new AxisTextMetrics over this instance on every call, so nothing is cached
        // here.
        return new AxisTextMetrics(this);
    }

    public final com.aspose.slides.internal.imaging3.LongOption getChartTextLayout() {
        // Null when the constructor received no Axis, because resolveFont runs only after the null
        // check.
        return chartTextLayout;
    }

    public final com.aspose.slides.internal.imaging3.LongOption computeLabelBounds()
    {
        // Scales the resolved font size by 0.75 and divides by the renderer DPI scale; size 16 at
        // DPI scale 1 gives 12, and at scale 2 gives 6.
        float width = (getChartTextLayout().getSize() * 0.75F) / ShapeStyleRenderer.getDpiScale();
        // Returns a new LongOption with the same family and style; only the size is replaced.
        return com.aspose.slides.internal.imaging3.LongOption.create(getChartTextLayout().getFamily(), width, getChartTextLayout().getStyle());
    }

    public final com.aspose.slides.internal.imaging3.CaseOption getBackgroundColor() {
        Chart chart = this.chartContext.getChart();
        // Mode is 1 when chart style plus one exceeds 40 and 0 otherwise; style 39 gives 40, which
        // is not above 40, so mode 0, while style 40 gives mode 1.
        byte mode = (byte)(((chart.getStyle() + 1) > 40) ? 1 : 0);
        com.aspose.slides.internal.imaging3.CaseOption styleColor = chart.getAutoTextColor(mode).copy();
        // The axis text format decides the final color, and the chart's automatic text color for
        // the chosen mode is passed to resolveTextColor along with it.
        return chart.resolveTextColor(axis.getTextFormat(), styleColor.copy());
    }

    public final com.aspose.slides.internal.imaging3.IntSize getImportState() {
        return this.importState.copy();
    }

    public final void setImportState(com.aspose.slides.internal.imaging3.IntSize value) {
        this.importState = value.copy();
    }

    /**
     * Returns the label rotation in whole degrees; the constructor stores the negated text-frame
     * angle and adds 270 for vertical type 2.
     */
    public final int getRotationAngle2() {
        return setRotationAngle;
    }
    public final void setRotationAngle(int value) {
        setRotationAngle = value;
    }

    final ChartTitleRenderer getAxisTitle() {
        return axisTitle;
    }

    final Axis getAxis() {
        return axis;
    }

    final boolean isAutoPlacement() {
        return autoPlacement;
    }

    final void setAutoPlacement(boolean value) {
        autoPlacement = value;
    }

    private int setRotationAngle;
    final int getTickLabelPosition() {
        return tickLabelPosition;
    }

    final void setTickLabelPosition(int value) {
        tickLabelPosition = value;
    }

    private int tickLabelPosition;

    public final int getLabelOffset() {
        return labelOffset;
    }

    public final void setLabelOffset(int value) {
        labelOffset = value;
    }

    /**
     * The constructor stores the axis offset masked to its low 16 bits.
     */
    private int labelOffset;

    /**
     * Whether the axis labels use the general number format: the axis format is empty or "General"
     * and not linked to the source data; an axis-less formatter counts as general.
     */
    final boolean hasGeneralFormat() {
        if (getAxis() == null)
            return true;
        String format = getAxis().getNumberFormat();
        // Format "General" with numberFormatLinked false gives true; the same format with the flag
        // set gives false.
        return !numberFormatLinked && (format == null || "".equals(format) || "General".equals(format));
    }

    public final boolean isNumberFormatLinked() {
        return numberFormatLinked;
    }

    public final int getAxisIndex() {
        return axisIndex;
    }

    final double fromLogScale(double value) {
        // Returns the logarithm of value in the axis log base; base 10 and value 1000 give 3.
        return com.aspose.slides.ms.System.IndexMath.log(value, getAxis().getLogBase());
    }

    final double toLogScale(double value) {
        // Inverse of fromLogScale: raises the log base to value, so base 10 and value 3 give 1000.
        return com.aspose.slides.ms.System.IndexMath.pow(getAxis().getLogBase(), value);
    }

    final double getScaledMaxValue() {
        // On a logarithmic axis the stored maximum comes back in log space, so max 1000 on base 10
        // gives 3; the min and cross-at getters below follow the same rule.
        return getAxis().isLogarithmic() ? fromLogScale(getMaxValue()) : getMaxValue();
    }

    final double getScaledMinValue() {
        return getAxis().isLogarithmic() ? fromLogScale(getMinValue()) : getMinValue();
    }

    final double getScaledCrossAt() {
        return getAxis().isLogarithmic() ? fromLogScale(getCrossAt()) : getCrossAt();
    }

    final double clampToRange(double value) {
        // The value must already be in the same scaled space as the bounds. Max is checked before
        // min, so if the scaled min exceeds the scaled max the result is the min. With range
        // 0..100, 150 maps to 100 and -5 maps to 0.
        if (value > getScaledMaxValue()) {
            value = getScaledMaxValue();
        }

        if (value < getScaledMinValue()) {
            value = getScaledMinValue();
        }

        return value;
    }

    final float getCrossAt() {
        return crossAt;
    }

    final void setCrossAt(float value) {
        crossAt = value;
    }

    private float crossAt;

    final double getMinValue() {
        return minValue;
    }

    final void setMinValue(double value) {
        minValue = value;
    }

    private double minValue;

    final double getMaxValue() {
        return maxValue;
    }

    final void setMaxValue(double value) {
        maxValue = value;
    }

    private double maxValue;

    final int getMajorUnitScale() {
        return majorUnitScale;
    }

    final void setMajorUnitScale(int value) {
        majorUnitScale = value;
    }

    private int majorUnitScale;

    final int getMinorUnitScale() {
        return minorUnitScale;
    }

    final void setMinorUnitScale(int value) {
        minorUnitScale = value;
    }

    private int minorUnitScale;

    public final boolean isAutomaticMajorUnit() {
        return automaticMajorUnit;
    }

    public final void setAutomaticMajorUnit(boolean value) {
        automaticMajorUnit = value;
    }

    public final boolean isAutomaticMinorUnit() {
        return automaticMinorUnit;
    }

    public final void setAutomaticMinorUnit(boolean value) {
        automaticMinorUnit = value;
    }

    public final double getMinorUnit() {
        return minorUnit;
    }

    public final void setMinorUnit(double value) {
        minorUnit = value;
        // Any call, even with zero or a negative unit, switches the minor unit to manual.
        setAutomaticMinorUnit(false);
    }

    public final double getMajorUnit() {
        return majorUnit;
    }

    public final void setMajorUnit(double value) {
        majorUnit = value;
        // Only a positive major unit clears the automatic flag; zero or a negative value is stored
        // but leaves the flag as it was.
        if (value > 0)
            automaticMajorUnit = false;
    }

    public final int getTickLabelSpacing() {
        return tickLabelSpacing;
    }

    public final void setTickLabelSpacing(int value) {
        // Non-positive spacing is ignored and the previous value, initially 1, is kept.
        if (value > 0)
            tickLabelSpacing = value;
    }

    public final boolean isAutomaticTickLabelSpacing() {
        return automaticTickLabelSpacing;
    }

    public final void setAutomaticTickLabelSpacing(boolean value) {
        automaticTickLabelSpacing = value;
    }

    public final int getTickMarkSpacing() {
        return tickMarkSpacing;
    }

    final AxisTickLayout getTickLayout() {
        return tickLayout;
    }

    public final  boolean isCrossBetweenCategories() {

        // A first axis (index 0) whose categories have more than one grouping level counts as
        // crossing between categories whatever the Axis says. This chain runs before the null-axis
        // check, so the chart data must be reachable even for an axis-less instance.
        boolean flag = this.getAxisIndex() == 0 && this.chartContext.getChart().getChartData().getCategories() != null;
        flag = flag && this.chartContext.getChart().getChartData().getCategories().getGroupingLevelCount() > 1;

        // A missing Axis also counts as crossing between categories.
        if ((this.getAxis() == null) || flag) {
            return true;
        }

        return this.getAxis().getAxisBetweenCategories();
    }

    public final ChartContext getChartContext() {
        return chartContext;
    }

    public final int computeTickCount(int order)
    {
        int count;
        // Without between-category crossing and without a data table, the count is the distance
        // itself with a floor of 1; otherwise one more is added. A distance of 4 gives 4 in the
        // first case and 5 in the second, and a distance of 0 gives 1 in both.
        if (!this.isCrossBetweenCategories() && !this.getChartContext().getChart().hasDataTable())
        {
            count = AxisLabelFormatter.distanceBetween(order, com.aspose.slides.ms.lang.Operators.toInt32(getMaxValue(), 14), com.aspose.slides.ms.lang.Operators.toInt32(getMinValue(), 14), false);
            if (count == 0)
                count = 1;
        }
        else
        {
            count = AxisLabelFormatter.distanceBetween(order, com.aspose.slides.ms.lang.Operators.toInt32(getMaxValue(), 14), com.aspose.slides.ms.lang.Operators.toInt32(getMinValue(), 14), false) + 1;
        }
        return count;
    }
	
	final int getBaseTickCount()
    {
        // Passes the axis base unit scale as the order for computeTickCount.
        return computeTickCount(this.getAxis().getBaseUnitScale());        
    }

    static int getAdjustedTickCount(AxisInfo axisInfo, int count)
    {
        if (!axisInfo.isCrossBetweenCategories() && !axisInfo.getChartContext().getChart().hasDataTable())
        {
            count = count - 1;
            if (count == 0)
                count = 1;
        }
        return count;
    }

    final double getScaleFactor() {
        int scale = 0;

        // A display unit of 0 gives a factor of 1; any other unit u gives 10 to the power -(u +
        // 1), so u = 2 gives 0.001.
        return com.aspose.slides.ms.System.IndexMath.pow(10.0, -(getAxis().getDisplayUnit() == 0 ? 0 : getAxis().getDisplayUnit() + 1));
    }

    public final void drawAxisLine(float x1, float y1, float x2, float y2) {
        // The color starts empty and each step writes back into it: chart style color 0, then
        // brightness adjusted by 0.75, then alpha forced to 255.
        com.aspose.slides.internal.imaging3.CaseOption gridLineColor = com.aspose.slides.internal.imaging3.CaseOption.EMPTY.copy();

        chartContext.getChart().getStyleColor((byte) 0).copyTo(gridLineColor);
        ShapeStyleRenderer.adjustColorBrightness(gridLineColor.copy(), 0.75).copyTo(gridLineColor);
        com.aspose.slides.internal.imaging3.CaseOption.fromArgb(255, gridLineColor.copy()).copyTo(gridLineColor);

        // Width, dash and the other line settings come from the axis line format; the computed
        // color is passed alongside it.
        LineGeometry lineDashStyle = ShapeStyleRenderer.createLineStyle(gridLineColor.copy(), (LineFormat) getAxis().getFormat().getLine(), chartContext, 1);

        // For axes 0 and 1 the format's begin and end arrowheads are swapped onto the line style;
        // other indexes keep them as set.
        if (axisIndex == 0 || axisIndex == 1) {
            lineDashStyle.setBeginArrowheadStyle(getAxis().getFormat().getLine().getEndArrowheadStyle());
            lineDashStyle.setEndArrowheadStyle(getAxis().getFormat().getLine().getBeginArrowheadStyle());
        } else {
            lineDashStyle.setBeginArrowheadStyle(getAxis().getFormat().getLine().getBeginArrowheadStyle());
            lineDashStyle.setEndArrowheadStyle(getAxis().getFormat().getLine().getEndArrowheadStyle());
        }

        PathData myPathData = new PathData();
        // The clone is what gets drawn, and the finally block disposes the locally built path even
        // if drawing throws.
        try {
            myPathData.addLine(new com.aspose.slides.internal.imaging3.PointF(x1, y1), new com.aspose.slides.internal.imaging3.PointF(x2, y2));

            PathData pathData = myPathData.deepClone();
            chartContext.getChartData2().drawPath(pathData, lineDashStyle, new FillFormatCore(com.aspose.slides.internal.imaging3.CaseOption.EMPTY.copy()));
        } finally {
        	if (myPathData != null) {
        		myPathData.dispose();
        	}
        }
    }

    public final void drawMajorGridLines(float x, float y1, float y2, float y3) {
        com.aspose.slides.internal.imaging3.CaseOption gridLineColor = com.aspose.slides.internal.imaging3.CaseOption.EMPTY.copy();

        chartContext.getChart().getStyleColor((byte) 0).copyTo(gridLineColor);
        ShapeStyleRenderer.adjustColorBrightness(gridLineColor.copy(), 0.75).copyTo(gridLineColor);
        com.aspose.slides.internal.imaging3.CaseOption.fromArgb(255, gridLineColor.copy()).copyTo(gridLineColor);

        LineGeometry lineDashStyle = ShapeStyleRenderer.createLineStyle(gridLineColor.copy(), (LineFormat) getAxis().getMajorGridLinesFormat().getLine(), chartContext, 1);
        // Major gridlines are forced to dash style 2 whatever dash their format's line sets.
        lineDashStyle.setDashStyle((byte) 2);

        PathData myPathData = new PathData();
        try {
            // The segment runs from (x, y1) to (y2, y3), so the second and third parameters are
            // the end point's x and y.
            myPathData.addLine(new com.aspose.slides.internal.imaging3.PointF(x, y1), new com.aspose.slides.internal.imaging3.PointF(y2, y3));

            PathData pathData = myPathData.deepClone();
            chartContext.getChartData2().drawPath(pathData, lineDashStyle, new FillFormatCore(com.aspose.slides.internal.imaging3.CaseOption.EMPTY.copy()));
        } finally {
        	if (myPathData != null) {
        		myPathData.dispose();
        	}
        }  
    }
    
    public final void drawMinorGridLines(float x, float y1, float y2, float y3) {
        com.aspose.slides.internal.imaging3.CaseOption gridLineColor = com.aspose.slides.internal.imaging3.CaseOption.EMPTY.copy();

        Chart chart = chartContext.getChart();
        // Charts whose style plus one is at most 40 use brightness 0.5 and later styles use 0.9;
        // both branches then force alpha to 255.
        if ((chartContext.getChart().getStyle() + 1) <= 40) {
        	chart.getStyleColor((byte) 0).copyTo(gridLineColor);
        	ShapeStyleRenderer.adjustColorBrightness(gridLineColor.copy(), 0.5).copyTo(gridLineColor);
    	    com.aspose.slides.internal.imaging3.CaseOption.fromArgb(255, gridLineColor.copy()).copyTo(gridLineColor);
        } else {
	        chart.getStyleColor((byte) 0).copyTo(gridLineColor);
    	    ShapeStyleRenderer.adjustColorBrightness(gridLineColor.copy(), 0.9).copyTo(gridLineColor);
	        com.aspose.slides.internal.imaging3.CaseOption.fromArgb(255, gridLineColor.copy()).copyTo(gridLineColor);
        }

        // Minor gridlines go through ShapeStyleRenderer.drawLineFill with the minor gridline
        // format and no dash override; the point order (x, y1) to (y2, y3) matches
        // drawMajorGridLines.
        ShapeStyleRenderer.drawLineFill(new com.aspose.slides.internal.imaging3.PointF(x, y1), new com.aspose.slides.internal.imaging3.PointF(y2, y3), gridLineColor.copy(), (LineFormat) getAxis().getMinorGridLinesFormat().getLine(), chartContext);
    }

    public final void drawAxisAt(PathData path, float ticks, float tickSize) {
        com.aspose.slides.internal.imaging3.CaseOption gridLineColor = com.aspose.slides.internal.imaging3.CaseOption.EMPTY.copy();

        chartContext.getChart().getStyleColor((byte) 0).copyTo(gridLineColor);
        ShapeStyleRenderer.adjustColorBrightness(gridLineColor.copy(), 0.75).copyTo(gridLineColor);
        com.aspose.slides.internal.imaging3.CaseOption.fromArgb(255, gridLineColor.copy()).copyTo(gridLineColor);

        LineGeometry lineDashStyle = ShapeStyleRenderer.createLineStyle(gridLineColor.copy(), (LineFormat) getAxis().getFormat().getLine(), chartContext, 1);

        // Same arrowhead swap for axes 0 and 1 as in drawAxisLine.
        if (axisIndex == 0 || axisIndex == 1) {
            lineDashStyle.setBeginArrowheadStyle(getAxis().getFormat().getLine().getEndArrowheadStyle());
            lineDashStyle.setEndArrowheadStyle(getAxis().getFormat().getLine().getBeginArrowheadStyle());
        } else {
            lineDashStyle.setBeginArrowheadStyle(getAxis().getFormat().getLine().getBeginArrowheadStyle());
            lineDashStyle.setEndArrowheadStyle(getAxis().getFormat().getLine().getEndArrowheadStyle());
        }

        com.aspose.slides.internal.imaging3.RectangleF boundsRect = this.chartContext.getBoundsRect().copy();
        PathData pathCopy = path.deepClone();
        try {
            // With right-angle axes the clone is fitted to the bounds and drawn; the caller's path
            // stays as given.
            if (this.chartContext.getChart().getRotation3D().getRightAngleAxes())
                pathCopy.fitTo(boundsRect);
            // The ticks and tickSize arguments go straight to renderShape3D, with a null second
            // argument.
            chartContext.getRenderer3D().renderShape3D(boundsRect.copy(), null, lineDashStyle, pathCopy, ticks, tickSize);
        } finally {
            if (pathCopy != null) {
                pathCopy.dispose();
            }
        }
    }

    public final void drawMajorGridsAt(PathData shiftedPath, float ticks, float tickSize) {
        com.aspose.slides.internal.imaging3.CaseOption gridLineColor = com.aspose.slides.internal.imaging3.CaseOption.EMPTY.copy();

        chartContext.getChart().getStyleColor((byte) 0).copyTo(gridLineColor);
        ShapeStyleRenderer.adjustColorBrightness(gridLineColor.copy(), 0.75).copyTo(gridLineColor);
        com.aspose.slides.internal.imaging3.CaseOption.fromArgb(255, gridLineColor.copy()).copyTo(gridLineColor);
 
        LineGeometry lineDashStyle = ShapeStyleRenderer.createLineStyle(gridLineColor.copy(), (LineFormat) getAxis().getMajorGridLinesFormat().getLine(), chartContext, 1);
        lineDashStyle.setDashStyle((byte) 2);

        Renderer3D axisRenderer = chartContext.getRenderer3D();
        com.aspose.slides.internal.imaging3.RectangleF boundsRect = this.chartContext.getBoundsRect().copy();
        // Unlike drawAxisAt, fitTo is called on the caller's path itself rather than on a clone,
        // and nothing here disposes that path.
        if (this.chartContext.getChart().getRotation3D().getRightAngleAxes())
        	shiftedPath.fitTo(boundsRect);
        axisRenderer.renderShape3D(boundsRect.copy(), null, lineDashStyle, shiftedPath, ticks, tickSize);
    }

    public final void drawMinorGridsAt(PathData shiftedPath, float ticks, float tickSize) {
    	com.aspose.slides.internal.imaging3.CaseOption gridLineColor = com.aspose.slides.internal.imaging3.CaseOption.EMPTY.copy();

        Chart chart = chartContext.getChart();
        if ((chartContext.getChart().getStyle() + 1) <= 40) {
        	chart.getStyleColor((byte) 0).copyTo(gridLineColor);
        	ShapeStyleRenderer.adjustColorBrightness(gridLineColor.copy(), 0.5).copyTo(gridLineColor);
    	    com.aspose.slides.internal.imaging3.CaseOption.fromArgb(255, gridLineColor.copy()).copyTo(gridLineColor);
        } else {
	        chart.getStyleColor((byte) 0).copyTo(gridLineColor);
    	    ShapeStyleRenderer.adjustColorBrightness(gridLineColor.copy(), 0.9).copyTo(gridLineColor);
	        com.aspose.slides.internal.imaging3.CaseOption.fromArgb(255, gridLineColor.copy()).copyTo(gridLineColor);
        }
        // Minor gridlines keep the dash from their own format; only the major ones get dash style
        // 2.
        LineGeometry lineDashStyle = ShapeStyleRenderer.createLineStyle(gridLineColor.copy(), (LineFormat) getAxis().getMinorGridLinesFormat().getLine(), chartContext, 1);

        Renderer3D axisRenderer = chartContext.getRenderer3D();
        com.aspose.slides.internal.imaging3.RectangleF boundsRect = this.chartContext.getBoundsRect().copy();
        // As in drawMajorGridsAt, the caller's path is fitted directly, not a clone.
        if (this.chartContext.getChart().getRotation3D().getRightAngleAxes())
        	shiftedPath.fitTo(boundsRect);
        axisRenderer.renderShape3D(boundsRect.copy(), null, lineDashStyle, shiftedPath, ticks, tickSize);
    }
    
    AxisInfo(Axis axis, ChartContext context, int axisIndex) {
        this.chartContext =  context;
        // With a null axis the constructor returns right after storing the context: axisIndex
        // stays 0, axis, title, tick layout and text layout stay null, and every flag keeps its
        // field default.
        if (axis == null)
            return;

        this.axisIndex = axisIndex;
        this.axis = axis;
        // A title renderer exists only when the axis has a title; otherwise getAxisTitle returns
        // null.
        if (axis.hasTitle()) {
            this.axisTitle = new ChartTitleRenderer((ChartTitle)axis.getTitle(), context, false);
        }

        TextFrameFormat txtBlkFrmt = (TextFrameFormat)axis.getTextFormat().getTextBlockFormat();
        float angle = txtBlkFrmt.getRotationAngle();
        // -1000 marks an unset rotation angle
        if (!(com.aspose.slides.ms.System.FloatHelper.isNaN(angle) || (angle == -1000))) {
            this.setAutoPlacement(false);
            // The angle is converted to int and negated, so a text-frame angle of 45 becomes -45.
            this.setRotationAngle(com.aspose.slides.ms.lang.Operators.toInt32( ((TextFrameFormat)axis.getTextFormat().getTextBlockFormat()).getRotationAngle(), 13) * -1);
        }
        // Vertical types 1 to 5 all turn off auto placement and force horizontal layout. Only type
        // 2 also adds 270 degrees, so an unset angle becomes 270 and an angle of 30 becomes -30 +
        // 270 = 240. Any other type leaves these settings as they were.
        switch (txtBlkFrmt.getTextVerticalType())
        {
            case 1:
            {
                this.setAutoPlacement(false);
                this.setForceHorizontal(true);
                break;
            }
            case 5:
            {
                this.setAutoPlacement(false);
                this.setForceHorizontal(true);
                break;
            }

            case 3:
            {
                this.setAutoPlacement(false);
                this.setForceHorizontal(true);
                break;
            }

            case 4:
            {
                this.setAutoPlacement(false);
                this.setForceHorizontal(true);
                break;
            }

            case 2:
            {
                this.setAutoPlacement(false);
                this.setForceHorizontal(true);
                this.setRotationAngle(this.getRotationAngle2() + 270);
                break;
            }
            default: break;
        }

        // Only the low 16 bits of the axis offset are kept, so 100 stays 100 while -1 becomes
        // 65535.
        this.setLabelOffset(axis.getLabelOffset() & 0xFFFF);

        if (("".equals(axis.getNumberFormat())) && ("General".equals(axis.getNumberFormat())) || (axis.isNumberFormatLinkedToSource()))
        {
            // Axes linked to their source format set numberFormatLinked here, which makes
            // hasGeneralFormat report false.
            this.numberFormatLinked = true;
        }

        this.setCrossAt(axis.getCrossAt());
        this.setMinValue(axis.getMinValue());
        this.setMaxValue(axis.getMaxValue());
        this.setMajorUnitScale(axis.getMajorUnitScale());
        this.setMinorUnitScale(axis.getMinorUnitScale());

        if (!(axis.isAutomaticMajorUnit()))
        {
            // On a logarithmic axis a manual major unit below the log base is discarded and the
            // unit stays automatic; with base 10, a unit of 5 keeps it automatic and a unit of 10
            // is used.
            if (axis.isLogarithmic() && (axis.getMajorUnit() < axis.getLogBase()))
            {
                this.setAutomaticMajorUnit(true);
            }
            else
            {
                // The flag is cleared before setMajorUnit, so a non-positive manual unit still
                // leaves the unit manual.
                this.setAutomaticMajorUnit(false);

                this.setMajorUnit(axis.getMajorUnit());
            }
        }

        if (!(axis.isAutomaticMinorUnit()))
        {
            this.setAutomaticMinorUnit(false);

            this.setMinorUnit(axis.getMinorUnit());
        }

        // After the int cast, a spacing that ends up zero or negative leaves the default 1 in
        // place.
        this.setTickLabelSpacing((int) axis.getTickLabelSpacing());
        this.setAutomaticTickLabelSpacing(axis.isAutomaticTickLabelSpacing());
        // Built only after every scale, unit and spacing value above has been copied onto this
        // object.
        tickLayout = new AxisTickLayout(this);
        // The resolved font becomes chartTextLayout, which getChartTextLayout and
        // computeLabelBounds read.
        chartTextLayout = this.chartContext.getChart().resolveFont(this.axis.getTextFormat());

    }
}
