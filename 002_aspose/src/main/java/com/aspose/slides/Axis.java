/*
 * Holds the settings of one chart axis: scaling, units, ticks, labels, number format, grid lines,
 * title and histogram binning. Almost every setter stores its value without checks; setting a
 * value does not clear its matching automatic flag. The axis finds its chart by looking it up from
 * its AxesManager parent, and caches the result for later calls. The between-categories setting is
 * not kept on this axis: it is read from and written to the AxisSettings of the other axis in the
 * manager's horizontal and vertical pair.
 */
package com.aspose.slides;

import com.aspose.slides.ms.internal.Reflected;
import com.aspose.slides.ms.lang.TypeConverter;

public class Axis implements IAxis, ParentComponent {
    /**
     * Each automatic flag sits beside its value. The getters return the stored value whatever the
     * flag says.
     */
    private boolean automaticMaxValue;
    private double maxValue;
    private boolean automaticMajorUnit;
    private double majorUnit;
    private boolean automaticMinorUnit;
    private double minorUnit;
    private double logBase;
    private boolean plotOrderReversed;
    private int baseUnitScale;
    private int minorUnitScale;
    private int majorUnitScale;
    private String numberFormat;
    private boolean numberFormatLinkedToSource;
    private boolean titleVisible;
    /**
     * Filled by the first successful lookup in getChart and reused after that.
     */
    private Chart chart;

    private boolean visible;
    private boolean logarithmic;
    private float crossAt;
    private final ChartTitle title;
    private double minValue;
    private boolean automaticMinValue;
    private ChartLinesFormat minorGridLinesFormat;
    private ChartLinesFormat majorGridLinesFormat;
    private int position;
    private int majorTickMark;
    private int minorTickMark;
    private int tickLabelPosition;
    private int displayUnit;
    /**
     * Kept above 0 by setTickLabelSpacing; it starts at 1.
     */
    private long tickLabelSpacing;
    private boolean automaticTickLabelSpacing;

    private AxisShape axisLinesData;
    private final AxisFormat format;
    private final TextFormatManager textFormatHolder;

    private int crossType;

    /**
     * 0 for a text category axis, 1 for a date axis.
     */
    private int categoryAxisType;
    private boolean categoryAxisTypeAutomatic;
    private int tickMarksSpacing = 1;
    private boolean automaticTickMarksSpacing = true;
    private boolean baseUnitScaleAutomatic = true;

    /**
     * Starts at 100 and is stored as given.
     */
    private int labelOffset;

    /**
     * Data read for this axis. Its tick label position also decides whether the other axis of the
     * pair reports being between categories.
     */
    private AxisSettings formatData = new AxisSettings();
    private AxesManager axesManager;

    Axis(AxesManager manager) {
        logBase = 10;
        majorTickMark = 3;
        minorTickMark = 2;
        tickLabelPosition = 2;
        visible = true;
        plotOrderReversed = false;
        tickLabelSpacing = 1;
        automaticTickLabelSpacing = true;
        automaticMaxValue = true;
        automaticMajorUnit = true;
        automaticMinorUnit = true;
        automaticMinValue = true;
        logarithmic = false;
        numberFormat = "";
        numberFormatLinkedToSource = true;
        titleVisible = false;
        labelOffset = 100;

        axesManager = manager;

        // Each part created here gets this axis as its parent. Through getParent_Immediate its
        // chain reaches the axesManager assigned just above.
        format = new AxisFormat(this);
        title = new ChartTitle(this);

        textFormatHolder = new TextFormatManager(this);
        axisLinesData = new AxisShape(this);
        minorGridLinesFormat = new ChartLinesFormat(this);
        majorGridLinesFormat = new ChartLinesFormat(this);
    }

    AxisSettings getFormatData() {
        return formatData;
    }

    @Override
    @Reflected
    public ParentComponent getParent_Immediate() {
        return axesManager;
    }

    @Override
    public IChart getChart() {
        if (chart == null) {
            // The lookup passes its answer back through a one-element array. If no chart is found
            // the field stays null, and the next call searches again.
            Chart[] ref = new Chart[] { chart };
            ComponentLookup.findChart(axesManager, ref);
            chart = ref[0];
        }
        return chart;
    }

    void setPositionInternal(int position) {
        this.position = position;
    }

    @Override
    public boolean getAxisBetweenCategories() {
        Axis secAxis = getCrossAxis();
        // Position 1 on the other axis means the axis does not sit between categories; any other
        // value counts as between. Without another axis the answer is true. For example, a
        // vertical partner with position 0 makes the horizontal axis return true.
        return secAxis != null ? secAxis.getFormatData().getTickLabelPosition() != 1 : true;
    }

    @Override
    public void setAxisBetweenCategories(boolean value) {
        Axis secAxis = getCrossAxis();
        // Writes 0 for true and 1 for false onto the other axis. Without another axis the call
        // does nothing.
        if (secAxis != null) {
            secAxis.getFormatData().setTickLabelPosition(value ? 0 : 1);
        }
    }

    @Override
    public float getCrossAt() {
        return crossAt;
    }

    @Override
    public void setCrossAt(float value) {
        crossAt = value;
    }

    @Override
    public int getDisplayUnit() {
        return displayUnit;
    }

    @Override
    public void setDisplayUnit(int value) {
        displayUnit = value;
    }

    /**
     * The units label is the AxisShape created in the constructor.
     */
    AxisShape getUnitsLabel() {
        return axisLinesData;
    }

    @Override
    public boolean isAutomaticMaxValue() {
        return automaticMaxValue;
    }

    @Override
    public void setAutomaticMaxValue(boolean value) {
        automaticMaxValue = value;
    }

    @Override
    public double getMaxValue() {
        return maxValue;
    }

    @Override
    public void setMaxValue(double value) {
        maxValue = value;
    }

    @Override
    public double getMinorUnit() {
        return minorUnit;
    }

    @Override
    public void setMinorUnit(double value) {
        minorUnit = value;
    }

    @Override
    public boolean isAutomaticMinorUnit() {
        return automaticMinorUnit;
    }

    @Override
    public void setAutomaticMinorUnit(boolean value) {
        automaticMinorUnit = value;
    }

    @Override
    public double getMajorUnit() {
        return majorUnit;
    }

    @Override
    public void setMajorUnit(double value) {
        majorUnit = value;
    }

    @Override
    public boolean isAutomaticMajorUnit() {
        return automaticMajorUnit;
    }

    @Override
    public void setAutomaticMajorUnit(boolean value) {
        automaticMajorUnit = value;
    }

    @Override
    public boolean isAutomaticMinValue() {
        return automaticMinValue;
    }

    @Override
    public void setAutomaticMinValue(boolean value) {
        automaticMinValue = value;
    }

    @Override
    public double getMinValue() {
        return minValue;
    }

    @Override
    public void setMinValue(double value) {
        minValue = value;
    }

    @Override
    public boolean isLogarithmic() {
        return logarithmic;
    }

    @Override
    public void setLogarithmic(boolean value) {
        logarithmic = value;
    }

    @Override
    public double getLogBase() {
        return logBase;
    }

    @Override
    public void setLogBase(double value) {
        logBase = value;
    }

    @Override
    public boolean isPlotOrderReversed() {
        return plotOrderReversed;
    }

    @Override
    public void setPlotOrderReversed(boolean value) {
        plotOrderReversed = value;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void setVisible(boolean value) {
        visible = value;
    }

    @Override
    public int getMajorTickMark() {
        return majorTickMark;
    }

    @Override
    public void setMajorTickMark(int value) {
        majorTickMark = value;
    }

    @Override
    public int getMinorTickMark() {
        return minorTickMark;
    }

    @Override
    public void setMinorTickMark(int value) {
        minorTickMark = value;
    }

    @Override
    public int getTickLabelPosition() {
        return tickLabelPosition;
    }

    @Override
    public void setTickLabelPosition(int value) {
        tickLabelPosition = value;
    }

    @Override
    public int getMajorUnitScale() {
        return majorUnitScale;
    }

    @Override
    public void setMajorUnitScale(int majorUnitScale) {
        this.majorUnitScale = majorUnitScale;
    }

    @Override
    public int getMinorUnitScale() {
        return minorUnitScale;
    }

    @Override
    public void setMinorUnitScale(int minorUnitScale) {
        this.minorUnitScale = minorUnitScale;
    }

    @Override
    public int getBaseUnitScale() {
        return baseUnitScale;
    }

    @Override
    public void setBaseUnitScale(int baseUnitScale) {
        this.baseUnitScale = baseUnitScale;
    }

    @Override
    public IChartLinesFormat getMinorGridLinesFormat() {
        return minorGridLinesFormat;
    }

    @Override
    public IChartLinesFormat getMajorGridLinesFormat() {
        return majorGridLinesFormat;
    }

    @Override
    public boolean getShowMinorGridLines() {
        // There is no separate visibility flag: grid lines count as shown whenever their line fill
        // is anything other than NoFill. The major grid lines below follow the same rule.
        return minorGridLinesFormat.getLine().getFillFormat().getFillType() != FillType.NoFill;
    }

    @Override
    public boolean getShowMajorGridLines() {
        return majorGridLinesFormat.getLine().getFillFormat().getFillType() != FillType.NoFill;
    }

    @Override
    public IAxisFormat getFormat() {
        return format;
    }

    @Override
    public IChartTextFormat getTextFormat() {
        return this.textFormatHolder.getTextFormat();
    }

    TextFormatManager getTextFormatHolder() {
        return textFormatHolder;
    }

    @Override
    public IChartTitle getTitle() {
        return title;
    }

    @Override
    public int getCategoryAxisType() {
        return categoryAxisType;
    }

    @Override
    public void setCategoryAxisType(int value) {
        categoryAxisType = value;
    }

    @Override
    public void setCategoryAxisTypeAutomatically() {
        // Only raises the flag; the stored category axis type is left as it was.
        categoryAxisTypeAutomatic = true;
    }

    @Override
    public int getTickMarksSpacing() {
        return tickMarksSpacing;
    }

    @Override
    public void setTickMarksSpacing(int value) {
        tickMarksSpacing = value;
    }

    @Override
    public boolean isAutomaticTickMarksSpacing() {
        return automaticTickMarksSpacing;
    }

    @Override
    public void setAutomaticTickMarksSpacing(boolean value) {
        automaticTickMarksSpacing = value;
    }

    /**
     * False once a base unit scale was read from the file or set from the category axis type.
     */
    void setBaseUnitScaleAutomatic(boolean value) {
        // No getter for this flag appears in this class; its default is true.
        baseUnitScaleAutomatic = value;
    }

    /**
     * True when the category axis is a date axis (type 1).
     */
    boolean isDateAxis() {
        return categoryAxisType == 1;
    }

    @Override
    public int getCrossType() {
        return crossType;
    }

    @Override
    public void setCrossType(int value) {
        crossType = value;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void setPosition(int value) {
        position = value;
    }

    @Override
    public boolean hasTitle() {
        return titleVisible;
    }

    @Override
    public void setTitle(boolean value) {
        titleVisible = value;
    }

    @Override
    public String getNumberFormat() {
        return numberFormat;
    }

    @Override
    public void setNumberFormat(String value) {
        numberFormat = value;
    }

    @Deprecated
    public boolean getSourceLinked() {
        // Deprecated alias that forwards to the number-format-linked-to-source flag.
        return isNumberFormatLinkedToSource();
    }

    @Deprecated
    public void setSourceLinked(boolean value) {
        setNumberFormatLinkedToSource(value);
    }

    @Override
    public boolean isNumberFormatLinkedToSource() {
        return numberFormatLinkedToSource;
    }

    @Override
    public void setNumberFormatLinkedToSource(boolean value) {
        numberFormatLinkedToSource = value;
    }

    @Deprecated
    public float getRotationAngle() {
        // Reads the same rotation as getTickLabelRotationAngle, kept on the text block format of
        // the axis text format, so the two pairs always agree.
        return ((TextFrameFormat) (getTextFormat().getTextBlockFormat())).getRotationAngle();
    }

    @Deprecated
    public void setRotationAngle(float value) {
        ((TextFrameFormat) getTextFormat().getTextBlockFormat()).setRotationAngle(value);
    }

    @Override
    public float getTickLabelRotationAngle() {
        return ((TextFrameFormat) (getTextFormat().getTextBlockFormat())).getRotationAngle();
    }

    @Override
    public void setTickLabelRotationAngle(float value) {
        ((TextFrameFormat) getTextFormat().getTextBlockFormat()).setRotationAngle(value);
    }

    @Override
    public long getTickLabelSpacing() {
        return tickLabelSpacing;
    }

    @Override
    public void setTickLabelSpacing(long value) {
        // Zero and negative values throw PptxException and leave the current spacing unchanged.
        if (TypeConverter.convert(value, 10) <= 0)
            throw new PptxException("Invalid value: must be greater than 0");

        tickLabelSpacing = value;
    }

    @Override
    public boolean isAutomaticTickLabelSpacing() {
        return automaticTickLabelSpacing;
    }

    @Override
    public void setAutomaticTickLabelSpacing(boolean value) {
        automaticTickLabelSpacing = value;
    }

    @Override
    public int getLabelOffset() {
        return labelOffset;
    }

    @Override
    public void setLabelOffset(int value) {
        labelOffset = value;
    }

    int getBetweenCategoriesMode() {
        // Reads this axis's own tick label position, whereas getAxisBetweenCategories reads the
        // one held by the other axis.
        return getFormatData().getTickLabelPosition();
    }

    // The other axis of the pair this axis belongs to, or null
    private Axis getCrossAxis() {
        Axis sec = null;
        // Axes are matched by identity. An axis that is neither the manager's horizontal nor its
        // vertical axis gets null.
        if (axesManager.getHorizontalAxis() == this) {
            sec = axesManager.getVerticalAxis();
        } else if (axesManager.getVerticalAxis() == this) {
            sec = axesManager.getHorizontalAxis();
        }
        return sec;
    }

    @Override
    @Reflected
    public IBaseSlide getSlide() {
        // Null when no chart can be found from the manager; getPresentation below behaves the same
        // way.
        return getChart() != null ? getChart().getSlide() : null;
    }

    @Override
    @Reflected
    public IPresentation getPresentation() {
        return getChart() != null ? getChart().getPresentation() : null;
    }

    // Histogram binning of a category axis: 0 aggregation of equal categories, 1 automatic
    // bins, 2 bins of a given width, 3 a given number of bins.
    private int aggregationType = 1;
    /**
     * Used with aggregation type 2 per the codes above; the setter does not check the value.
     */
    private double binWidth;
    /**
     * Used with aggregation type 3; stored as given.
     */
    private long numberOfBins;
    // The overflow and underflow bins: whether there is one, whether its limit is automatic,
    // and the limit otherwise.
    private boolean overflowBin;
    private boolean automaticOverflowBin;
    private double overflowBinValue;
    private boolean underflowBin;
    private boolean automaticUnderflowBin;
    private double underflowBinValue;

    @Override
    public int getAggregationType() { return aggregationType; }

    @Override
    public void setAggregationType(int value) { aggregationType = value; }

    @Override
    public double getBinWidth() { return binWidth; }

    @Override
    public void setBinWidth(double value) { binWidth = value; }

    @Override
    public long getNumberOfBins() { return numberOfBins; }

    @Override
    public void setNumberOfBins(long value) { numberOfBins = value; }

    @Override
    public boolean isOverflowBin() { return overflowBin; }

    /**
     * The boolean overload sets whether the bin exists; the double overload below sets its limit.
     * isOverflowBin and getOverflowBin read them back the same way.
     */
    @Override
    public void setOverflowBin(boolean value) { overflowBin = value; }

    @Override
    public double getOverflowBin() { return overflowBinValue; }

    @Override
    public void setOverflowBin(double value) { overflowBinValue = value; }

    @Override
    public boolean isAutomaticOverflowBin() { return automaticOverflowBin; }

    @Override
    public void setAutomaticOverflowBin(boolean value) { automaticOverflowBin = value; }

    @Override
    public boolean isUnderflowBin() { return underflowBin; }

    @Override
    public void setUnderflowBin(boolean value) { underflowBin = value; }

    @Override
    public double getUnderflowBin() { return underflowBinValue; }

    /**
     * Sets only the underflow limit; whether the bin exists is kept separately by the boolean
     * overload.
     */
    @Override
    public void setUnderflowBin(double value) { underflowBinValue = value; }

    @Override
    public boolean isAutomaticUnderflowBin() { return automaticUnderflowBin; }

    /**
     * The automatic flags do not change the stored limits, which keep whatever was last set.
     */
    @Override
    public void setAutomaticUnderflowBin(boolean value) { automaticUnderflowBin = value; }
}
