/*
 * Declares one chart axis: scale limits and units, logarithmic scaling, tick marks and labels,
 * gridlines, title, crossing, display unit and histogram-style bins. Several settings come as a
 * value with its own getter and setter plus a separate automatic flag. The axis is also a
 * formatted text container and slide component that returns its IChart.
 */
package com.aspose.slides;

/**
 * Axis object; holds the members its callers use.
 */
public interface IAxis extends IFormattedTextContainer, ISlideComponent {
    boolean getAxisBetweenCategories();

    int getBaseUnitScale();

    int getCategoryAxisType();

    /**
     * Category axis type, cross type, display unit, position and tick mark kinds all travel as int
     * codes whose meanings this interface does not fix.
     */
    void setCategoryAxisType(int value);

    /**
     * Marks the category axis type as chosen automatically rather than set by the user.
     */
    void setCategoryAxisTypeAutomatically();

    IChart getChart();

    float getCrossAt();

    int getCrossType();

    int getDisplayUnit();

    IAxisFormat getFormat();

    int getLabelOffset();

    double getLogBase();

    IChartLinesFormat getMajorGridLinesFormat();

    int getMajorTickMark();

    double getMajorUnit();

    int getMajorUnitScale();

    double getMaxValue();

    double getMinValue();

    IChartLinesFormat getMinorGridLinesFormat();

    int getMinorTickMark();

    double getMinorUnit();

    int getMinorUnitScale();

    String getNumberFormat();

    int getPosition();

    boolean getShowMajorGridLines();

    boolean getShowMinorGridLines();

    IChartTextFormat getTextFormat();

    int getTickLabelPosition();

    float getTickLabelRotationAngle();

    /**
     * Label spacing is a long in both its getter and its setter, while the label rotation angle is
     * a float.
     */
    void setTickLabelRotationAngle(float value);

    long getTickLabelSpacing();

    /**
     * How many categories lie between tick marks (c:tickMarkSkip); used while not automatic.
     */
    int getTickMarksSpacing();

    /**
     * Per the getter's comment, a spacing set here counts only while isAutomaticTickMarksSpacing
     * is false.
     */
    void setTickMarksSpacing(int value);

    boolean isAutomaticTickMarksSpacing();

    void setAutomaticTickMarksSpacing(boolean value);

    void setTickLabelPosition(int value);

    IChartTitle getTitle();

    boolean hasTitle();

    boolean isAutomaticMajorUnit();

    boolean isAutomaticMaxValue();

    boolean isAutomaticMinValue();

    boolean isAutomaticMinorUnit();

    boolean isAutomaticTickLabelSpacing();

    boolean isLogarithmic();

    boolean isNumberFormatLinkedToSource();

    boolean isPlotOrderReversed();

    boolean isVisible();

    /**
     * Each automatic-flag setter pairs with its isAutomatic query, and the explicit value has its
     * own setter, so switching to a fixed value takes two calls.
     */
    void setAutomaticMajorUnit(boolean value);

    void setAutomaticMaxValue(boolean value);

    void setAutomaticMinValue(boolean value);

    void setAutomaticMinorUnit(boolean value);

    void setAutomaticTickLabelSpacing(boolean value);

    void setAxisBetweenCategories(boolean value);

    void setBaseUnitScale(int baseUnitScale);

    void setCrossAt(float value);

    void setCrossType(int value);

    void setDisplayUnit(int value);

    void setLabelOffset(int value);

    void setLogBase(double value);

    void setLogarithmic(boolean value);

    void setMajorTickMark(int value);

    void setMajorUnit(double value);

    void setMajorUnitScale(int majorUnitScale);

    void setMaxValue(double value);

    void setMinValue(double value);

    void setMinorTickMark(int value);

    void setMinorUnit(double value);

    void setMinorUnitScale(int minorUnitScale);

    void setNumberFormat(String value);

    void setNumberFormatLinkedToSource(boolean value);

    void setPlotOrderReversed(boolean value);

    void setPosition(int value);

    void setTickLabelSpacing(long value);

    void setTitle(boolean value);

    void setVisible(boolean value);

    int getAggregationType();

    void setAggregationType(int value);

    double getBinWidth();

    void setBinWidth(double value);

    long getNumberOfBins();

    void setNumberOfBins(long value);

    /**
     * setOverflowBin is overloaded: setOverflowBin(true) picks the boolean flag read by
     * isOverflowBin, while setOverflowBin(5.0) picks the double value read by getOverflowBin.
     */
    boolean isOverflowBin();

    void setOverflowBin(boolean value);

    double getOverflowBin();

    void setOverflowBin(double value);

    boolean isAutomaticOverflowBin();

    void setAutomaticOverflowBin(boolean value);

    /**
     * The underflow bin mirrors the overflow bin, with a flag, a value and an automatic flag, each
     * with its own accessors.
     */
    boolean isUnderflowBin();

    void setUnderflowBin(boolean value);

    double getUnderflowBin();

    void setUnderflowBin(double value);

    boolean isAutomaticUnderflowBin();

    void setAutomaticUnderflowBin(boolean value);
}
