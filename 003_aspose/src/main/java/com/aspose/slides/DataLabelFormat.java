package com.aspose.slides;

/**
 * The format and show options of one data label or of the default labels of a series. A series'
 * default format holds its values from the start; a single label's format answers with the
 * series default until one of its own values is set, and then keeps its own copy (a
 * DataLabelFormatImpl).
 */
public class DataLabelFormat extends PVIObject implements IDataLabelFormat, IFormattedTextContainer {
    private final Format format;
    private ChartTextFormat textFormat;
    private TextFormatManager textFormatManager;
    private boolean autoText;

    DataLabelFormat(ParentComponent parent) {
        super(parent);
        format = new Format(this);
        if (!(parent instanceof DataLabel)) {
            setData(createInstance());
        }
    }

    /**
     * The label or label collection this format belongs to.
     */
    final IChartComponent getLabelOwner() {
        return (IChartComponent) getParent_Immediate();
    }

    @Override
    public final IChart getChart() {
        return getLabelOwner().getChart();
    }

    /**
     * The series' default label format that a label's format follows; null for a default format.
     */
    private IDataLabelFormat getInheritedFormat() {
        if (getParent_Immediate() instanceof DataLabel) {
            ChartSeries series = ((DataLabel) getParent_Immediate()).getParentSeries();
            if (series != null) {
                return series.getLabels().getDefaultDataLabelFormat();
            }
        }
        return null;
    }

    @Override
    Object createInstance() {
        return new DataLabelFormatImpl(getParent_Immediate(), format, (ChartTextFormat) getTextFormat());
    }

    /**
     * Own values start as the inherited ones.
     */
    @Override
    Object createCopy() {
        DataLabelFormatImpl values = (DataLabelFormatImpl) createInstance();
        IDataLabelFormat inherited = getInheritedFormat();
        if (inherited != null) {
            values.setNumberFormat(inherited.getNumberFormat());
            values.setNumberFormatLinkedToSource(inherited.isNumberFormatLinkedToSource());
            values.setPosition(inherited.getPosition());
            values.setSeparator(inherited.getSeparator());
            values.setShowLegendKey(inherited.getShowLegendKey());
            values.setShowValue(inherited.getShowValue());
            values.setShowCategoryName(inherited.getShowCategoryName());
            values.setShowSeriesName(inherited.getShowSeriesName());
            values.setShowPercentage(inherited.getShowPercentage());
            values.setShowBubbleSize(inherited.getShowBubbleSize());
            values.setShowLeaderLines(inherited.getShowLeaderLines());
            values.setShowLabelAsDataCallout(inherited.getShowLabelAsDataCallout());
            values.setShowLabelValueFromCell(inherited.getShowLabelValueFromCell());
        }
        return values;
    }

    /**
     * Where values are read from: the own values, else the inherited format.
     */
    private IDataLabelFormat values() {
        if (getData() == null) {
            IDataLabelFormat inherited = getInheritedFormat();
            if (inherited != null) {
                return inherited;
            }
            ensureOwnFormat();
        }
        return (IDataLabelFormat) getData();
    }

    /**
     * The own values, made on the first change.
     */
    private DataLabelFormatImpl ownValues() {
        ensureOwnFormat();
        invalidate();
        return (DataLabelFormatImpl) getData();
    }

    @Override
    public final IFormat getFormat() {
        return format;
    }

    /**
     * Made on first use.
     */
    @Override
    public final IChartTextFormat getTextFormat() {
        if (textFormat == null) {
            textFormat = new ChartTextFormat(this);
        }
        return textFormat;
    }

    /**
     * The text format if it has been made, else null.
     */
    final ChartTextFormat getTextFormatOrNull() {
        return textFormat;
    }

    final TextFormatManager getTextFormatManager() {
        if (textFormatManager == null) {
            textFormatManager = new TextFormatManager(this);
        }
        return textFormatManager;
    }

    /**
     * Whether the label was read with empty shape properties, which are written back as such.
     */
    final boolean isAutoText() {
        return autoText;
    }

    final void setAutoText(boolean value) {
        autoText = value;
    }

    /**
     * Copies the values, format and text format of another label format into own values.
     */
    final void copyFrom(IDataLabelFormat source) {
        ownValues().copyFrom(source);
    }

    @Override
    public final String getNumberFormat() {
        return values().getNumberFormat();
    }

    @Override
    public final void setNumberFormat(String value) {
        ownValues().setNumberFormat(value);
    }

    @Override
    public final boolean isNumberFormatLinkedToSource() {
        return values().isNumberFormatLinkedToSource();
    }

    @Override
    public final void setNumberFormatLinkedToSource(boolean value) {
        ownValues().setNumberFormatLinkedToSource(value);
    }

    /**
     * -1 means automatic.
     */
    @Override
    public final int getPosition() {
        return values().getPosition();
    }

    @Override
    public final void setPosition(int value) {
        setPositionInternal(value);
    }

    /**
     * Sets the position as read from a document.
     */
    final void setPositionInternal(int value) {
        ownValues().setPosition(value);
    }

    @Override
    public final String getSeparator() {
        return values().getSeparator();
    }

    @Override
    public final void setSeparator(String value) {
        ownValues().setSeparator(value);
    }

    @Override
    public final boolean getShowLegendKey() {
        return values().getShowLegendKey();
    }

    @Override
    public final void setShowLegendKey(boolean value) {
        ownValues().setShowLegendKey(value);
    }

    @Override
    public final boolean getShowValue() {
        return values().getShowValue();
    }

    @Override
    public final void setShowValue(boolean value) {
        ownValues().setShowValue(value);
    }

    @Override
    public final boolean getShowCategoryName() {
        return values().getShowCategoryName();
    }

    @Override
    public final void setShowCategoryName(boolean value) {
        ownValues().setShowCategoryName(value);
    }

    @Override
    public final boolean getShowSeriesName() {
        return values().getShowSeriesName();
    }

    @Override
    public final void setShowSeriesName(boolean value) {
        ownValues().setShowSeriesName(value);
    }

    @Override
    public final boolean getShowPercentage() {
        return values().getShowPercentage();
    }

    @Override
    public final void setShowPercentage(boolean value) {
        ownValues().setShowPercentage(value);
    }

    @Override
    public final boolean getShowBubbleSize() {
        return values().getShowBubbleSize();
    }

    @Override
    public final void setShowBubbleSize(boolean value) {
        ownValues().setShowBubbleSize(value);
    }

    @Override
    public final boolean getShowLeaderLines() {
        return values().getShowLeaderLines();
    }

    @Override
    public final void setShowLeaderLines(boolean value) {
        ownValues().setShowLeaderLines(value);
    }

    @Override
    public final boolean getShowLabelAsDataCallout() {
        return values().getShowLabelAsDataCallout();
    }

    @Override
    public final void setShowLabelAsDataCallout(boolean value) {
        ownValues().setShowLabelAsDataCallout(value);
    }

    @Override
    public final boolean getShowLabelValueFromCell() {
        return values().getShowLabelValueFromCell();
    }

    @Override
    public final void setShowLabelValueFromCell(boolean value) {
        ownValues().setShowLabelValueFromCell(value);
    }
}
