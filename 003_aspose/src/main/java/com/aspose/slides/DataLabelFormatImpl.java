/*
 * Holds the formatting state of a chart data label: which parts are shown, the number format, the
 * position, the separator, plus a shared fill/line format and text format passed in by the owner.
 * Each public setter stores its value and bumps a private counter. getVersion folds that counter
 * together with the versions of the nested format and text format, so a change in any of the three
 * shows up as a new version. copyFrom pulls state from another label format, and the chart, slide
 * and presentation accessors walk up through the parent component.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;

class DataLabelFormatImpl implements IDataLabelFormat, IVersionedComponent {
    private final Format format;
    private final ChartTextFormat textFormat;
    private final ParentComponent parentComponent;
    /**
     * Flag read and written only through isUpdating/setUpdating; no setter in this class looks at
     * it.
     */
    private boolean updating;
    private String numberFormat;
    private boolean numberFormatLinked;
    /**
     * -1 marks "no explicit position". DataLabelMapper.copyFromLabel skips writing a position when
     * it sees -1, and copyToLabel maps XML position 0 back to -1.
     */
    private int position;
    private boolean showLegendKey;
    private boolean showValue;
    private boolean showCategoryName;
    private boolean showSeriesName;
    private boolean showPercentage;
    private boolean showBubbleSize;
    private boolean showLeaderLines;
    private String separator;
    private boolean showLabelAsDataCallout;

    /**
     * The format and text format objects come from the caller and are kept for the object's
     * lifetime. The parent must be an IChartComponent for getChart to work, and a DataLabel for
     * copyFrom to work.
     */
    DataLabelFormatImpl(ParentComponent parent, Format format, ChartTextFormat textFormat) {
        parentComponent = parent;
        this.format = format;
        this.textFormat = textFormat;
        updating = false;
        // A new instance starts with an empty number format linked to the source, no position,
        // every show flag off and an empty separator.
        numberFormat = "";
        numberFormatLinked = true;
        position = -1;
        showLegendKey = false;
        showValue = false;
        showCategoryName = false;
        showSeriesName = false;
        showPercentage = false;
        showBubbleSize = false;
        showLeaderLines = false;
        showLabelAsDataCallout = false;
        separator = "";
    }

    /**
     * Accepts a DataLabelFormatImpl or a DataLabelFormat. Any other IDataLabelFormat
     * implementation fails the DataLabelFormat cast with a ClassCastException on the first line.
     */
    final void copyFrom(IDataLabelFormat labelFormat) {
        format.copyFrom(ValueConverter.isInstanceOf(labelFormat, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl) labelFormat).getFormat() : ((DataLabelFormat) labelFormat).getFormat());
        // This field alone is copied through its setter, so one copyFrom raises the version
        // counter by exactly one. The remaining fields are assigned directly and do not change the
        // counter themselves.
        setNumberFormatLinkedToSource(ValueConverter.isInstanceOf(labelFormat, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl) labelFormat).isNumberFormatLinkedToSource() : ((DataLabelFormat) labelFormat).isNumberFormatLinkedToSource());
        numberFormat = ValueConverter.isInstanceOf(labelFormat, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl) labelFormat).getNumberFormat() : ((DataLabelFormat) labelFormat).getNumberFormat();
        position = ValueConverter.isInstanceOf(labelFormat, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl) labelFormat).getPosition() : ((DataLabelFormat) labelFormat).getPosition();
        separator = ValueConverter.isInstanceOf(labelFormat, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl) labelFormat).getSeparator() : ((DataLabelFormat) labelFormat).getSeparator();
        showBubbleSize = ValueConverter.isInstanceOf(labelFormat, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl) labelFormat).getShowBubbleSize() : ((DataLabelFormat) labelFormat).getShowBubbleSize();
        showCategoryName = ValueConverter.isInstanceOf(labelFormat, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl) labelFormat).getShowCategoryName() : ((DataLabelFormat) labelFormat).getShowCategoryName();
        showLegendKey = ValueConverter.isInstanceOf(labelFormat, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl) labelFormat).getShowLegendKey() : ((DataLabelFormat) labelFormat).getShowLegendKey();
        showPercentage = ValueConverter.isInstanceOf(labelFormat, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl) labelFormat).getShowPercentage() : ((DataLabelFormat) labelFormat).getShowPercentage();
        showSeriesName = ValueConverter.isInstanceOf(labelFormat, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl) labelFormat).getShowSeriesName() : ((DataLabelFormat) labelFormat).getShowSeriesName();
        showValue = ValueConverter.isInstanceOf(labelFormat, DataLabelFormatImpl.class) ? ((DataLabelFormatImpl) labelFormat).getShowValue() : ((DataLabelFormat) labelFormat).getShowValue();
        // Text formatting is not copied straight across. The source's text format is first written
        // into a temporary TextFrame owned by this format's parent DataLabel, and that frame is
        // then read into this format's text format.
        TextFrame frame = new TextFrame((DataLabel) parentComponent);
        if (ValueConverter.isInstanceOf(labelFormat, DataLabelFormatImpl.class)) {
            ((DataLabelFormatImpl) labelFormat).getTextFormat().copyTo(frame);
        } else {
            ((DataLabelFormat) labelFormat).getTextFormat().copyTo(frame);
        }
        textFormat.copyFrom(frame);
    }

    @Override
    public final boolean isNumberFormatLinkedToSource() {
        return numberFormatLinked;
    }

    @Override
    public final void setNumberFormatLinkedToSource(boolean value) {
        numberFormatLinked = value;
        // Each setter below follows the same pattern: store the value, then call incrementVersion
        // so that getVersion reports a change.
        incrementVersion();
    }

    @Override
    public final String getNumberFormat() {
        return numberFormat;
    }

    @Override
    public final void setNumberFormat(String value) {
        numberFormat = value;
        incrementVersion();
    }

    @Override
    public final IFormat getFormat() {
        return format;
    }

    @Override
    public final int getPosition() {
        return position;
    }

    @Override
    public final void setPosition(int value) {
        position = value;
        incrementVersion();
    }

    @Override
    public final boolean getShowLegendKey() {
        return showLegendKey;
    }

    @Override
    public final void setShowLegendKey(boolean value) {
        showLegendKey = value;
        incrementVersion();
    }

    @Override
    public final boolean getShowValue() {
        return showValue;
    }

    @Override
    public final void setShowValue(boolean value) {
        showValue = value;
        incrementVersion();
    }

    @Override
    public final boolean getShowCategoryName() {
        return showCategoryName;
    }

    @Override
    public final void setShowCategoryName(boolean value) {
        showCategoryName = value;
        incrementVersion();
    }

    @Override
    public final boolean getShowSeriesName() {
        return showSeriesName;
    }

    @Override
    public final void setShowSeriesName(boolean value) {
        showSeriesName = value;
        incrementVersion();
    }

    @Override
    public final boolean getShowPercentage() {
        return showPercentage;
    }

    @Override
    public final void setShowPercentage(boolean value) {
        showPercentage = value;
        incrementVersion();
    }

    @Override
    public final boolean getShowBubbleSize() {
        return showBubbleSize;
    }

    @Override
    public final void setShowBubbleSize(boolean value) {
        showBubbleSize = value;
        incrementVersion();
    }

    @Override
    public final boolean getShowLeaderLines() {
        return showLeaderLines;
    }

    @Override
    public final void setShowLeaderLines(boolean value) {
        showLeaderLines = value;
        incrementVersion();
    }

    @Override
    public final String getSeparator() {
        return separator;
    }

    @Override
    public final void setSeparator(String value) {
        separator = value;
        incrementVersion();
    }

    @Override
    public final boolean getShowLabelAsDataCallout() {
        return showLabelAsDataCallout;
    }

    @Override
    public final void setShowLabelAsDataCallout(boolean showLabelAsDataCallout) {
        this.showLabelAsDataCallout = showLabelAsDataCallout;
        incrementVersion();
    }

    private boolean showLabelValueFromCell;

    @Override
    public final boolean getShowLabelValueFromCell() {
        return this.showLabelValueFromCell;
    }

    @Override
    public final void setShowLabelValueFromCell(boolean value) {
        this.showLabelValueFromCell = value;
        incrementVersion();
    }

    @Override
    public final IChartTextFormat getTextFormat() {
        return textFormat;
    }

    @Override
    public final IChart getChart() {
        // Casts the parent to IChartComponent on every call; the chart is not cached.
        return ((IChartComponent) parentComponent).getChart();
    }

    @Override
    public final IBaseSlide getSlide() {
        // getChart is called twice, so a null chart yields a null slide rather than an exception.
        return (getChart() != null) ? getChart().getSlide() : null;
    }

    @Override
    public final IPresentation getPresentation() {
        return (getChart() != null) ? getChart().getPresentation() : null;
    }

    /**
     * Plain flag with no version bump. Toggling it is not a formatting change as far as getVersion
     * is concerned.
     */
    final boolean isUpdating() {
        return updating;
    }

    final void setUpdating(boolean value) {
        updating = value;
    }

    private long versionCounter;

    // Own counter plus nested format versions, kept within 32 bits.
    @Override
    public final long getVersion() {
        // Each term is masked to 32 bits and each partial sum wraps modulo 2^32. For example, a
        // counter of 0xFFFFFFFF plus a format version of 1 gives 0, and adding a text-format
        // version of 2 gives 2.
        return ((((versionCounter & 0xffffffffL) + (format.getVersion() & 0xffffffffL)) & 0xffffffffL) + (textFormat.computeVersion() & 0xffffffffL)) & 0xffffffffL;
    }

    /**
     * Only called from setters. Overflow of the long is harmless because getVersion keeps just the
     * low 32 bits.
     */
    private void incrementVersion() {
        versionCounter++;
    }

    @Override
    public final ParentComponent getParent_Immediate() {
        return parentComponent;
    }

    private IPresentationComponent parentPresentationComponent;

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        if (parentPresentationComponent == null) {
            // The one-element array serves as an out-parameter that ComponentLookup.findAncestor
            // fills with the ancestor it finds.
            IPresentationComponent[] tmp = new IPresentationComponent[]{parentPresentationComponent};
            ComponentLookup.findAncestor(IPresentationComponent.class, parentComponent, tmp);
            // The result is cached. If no ancestor is found the field stays null, and the lookup
            // runs again on the next call.
            parentPresentationComponent = tmp[0];
        }

        return parentPresentationComponent;
    }
}
