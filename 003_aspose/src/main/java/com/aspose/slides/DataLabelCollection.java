/*
 * Presents the data labels of a chart series without storing them: count, item access, index
 * lookup and iteration all go through the parent series' data points and each point's label. The
 * collection itself holds the default label format, a Format whose line fill color stores the
 * leader line color, a cell range string, and a callout shape that is created on first use.
 * Visibility checks the default format flags first and scans the individual labels only when none
 * of those flags is set.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.IDisposable;

import java.awt.Color;
import java.util.Iterator;

/**
 * Represents chart labels for data points.
 */
public class DataLabelCollection extends com.aspose.slides.DomObject<com.aspose.slides.ChartSeries> implements IDataLabelCollection {
    private final DataLabelFormat defaultFormat;
    private final IFormat format;
    private final LabelDataHolder labelTracker = new LabelDataHolder();
    private GeometryShape calloutShape;
    private String cellRange;

    DataLabelCollection(com.aspose.slides.ChartSeries parentImmediate) {
        super(parentImmediate);
        defaultFormat = new DataLabelFormat(this);
        format = new Format(this);
    }

    final String getCellRange() {
        return cellRange;
    }

    final void setCellRange(String value) {
        cellRange = value;
    }

    final LabelDataHolder getLabelTracker() {
        return labelTracker;
    }

    /**
     * Chart object containing that series.
     */
    @Override
    public final IChart getChart() {
        return getParentSeries().getChart();
    }

    @Override
    public final IGenericEnumerator<IDataLabel> iterator() {
        // iterator uses a DataLabelEnumerator and iteratorJava a DataLabelPrefetchEnumerator, both
        // over the same data points.
        return new DataLabelEnumerator(getParentSeries().getDataPoints());
    }

    public final IGenericEnumerator<IDataLabel> iteratorJava() {
        return new DataLabelPrefetchEnumerator(getParentSeries().getDataPoints());
    }

    /**
     * Read-only {@code boolean} value, {@code true} if data labels are visible.
     */
    @Override
    public final boolean isVisible() {
        // If any default-format show flag is set, the labels count as visible without looking at
        // individual points.
        if (!defaultFormat.getShowLegendKey() && !defaultFormat.getShowValue() && !defaultFormat.getShowCategoryName()
                && !defaultFormat.getShowSeriesName() && !defaultFormat.getShowPercentage() && !defaultFormat.getShowBubbleSize()
                && !defaultFormat.getShowLabelValueFromCell()) {
            // Otherwise the result is true as soon as one point's label reports visible; a series
            // with no points returns false.
            Iterator iterator = iterator();
            try {
                while (iterator.hasNext()) {
                    if (((com.aspose.slides.IDataLabel) iterator.next()).isVisible())
                        return true;
                }
                return false;
            } finally {
                if (Operators.is(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        return true;
    }

    /**
     * Sets visibility of all labels {@code false}.
     */
    @Override
    public final void hide() {
        // Clears six default show flags; ShowLabelValueFromCell is left as it is and the labels of
        // individual points are not touched, so isVisible can still return true afterwards.
        defaultFormat.setShowLegendKey(false);
        defaultFormat.setShowValue(false);
        defaultFormat.setShowCategoryName(false);
        defaultFormat.setShowSeriesName(false);
        defaultFormat.setShowPercentage(false);
        defaultFormat.setShowBubbleSize(false);
    }

    /**
     * Returns the number of visible data labels.
     */
    @Override
    public final int getCountOfVisibleDataLabels() {
        int num = 0;
        // Counts visible labels one point at a time; a series with no points gives 0.
        for (int i = 0; i < getParentSeries().getDataPoints().size(); i++) {
            if (getParentSeries().getDataPoints().get_Item(i).getLabel().isVisible())
                num++;
        }
        return num;
    }

    /**
     * Returns the number of data labels.
     */
    @Override
    public final int getCount() {
        return getParentSeries().getDataPoints().size();
    }

    /**
     * Returns or sets the formatting information for the data label.
     */
    @Override
    public final IDataLabelFormat getDefaultDataLabelFormat() {
        return defaultFormat;
    }

    final IFormat getFormat() {
        return format;
    }

    /**
     * Color of leader lines.
     */
    @Override
    public final Color getLeaderLinesColor() {
        return CaseOption.toColor(getLeaderLinesColorData());
    }

    CaseOption getLeaderLinesColorData() {
        // The leader line color is kept in the format's line solid fill color and converted to and
        // from java.awt.Color through CaseOption.
        return ((ColorFormat) format.getLine().getFillFormat().getSolidFillColor()).getColorValue();
    }

    /**
     * Color of leader lines.
     */
    @Override
    public final void setLeaderLinesColor(Color value) {
        setLeaderLinesColorData(CaseOption.fromColor(value));
    }

    void setLeaderLinesColorData(CaseOption value) {
        ((ColorFormat) format.getLine().getFillFormat().getSolidFillColor()).setColorValue(value.copy());
    }

    /**
     * Series containing that label collection.
     */
    @Override
    public final com.aspose.slides.IChartSeries getParentSeries() {
        return parentImmediate;
    }

    /**
     * Returns a label index.
     */
    @Override
    public final int indexOf(com.aspose.slides.IDataLabel value) {
        for (int i = 0; i < getParentSeries().getDataPoints().size(); i++) {
            // Compares by reference, so only the label object held by this series matches; a label
            // that is not found gives -1.
            if (get_Item(i) == value)
                return i;
        }
        return -1;
    }

    /**
     * Returns a label with specified index.
     */
    @Override
    public final com.aspose.slides.IDataLabel get_Item(int index) {
        return getParentSeries().getDataPoints().get_Item(index).getLabel();
    }

    final String buildCellsAddress() {
        // Collects each label's non-null value-from-cell entry and lets ChartCellCollection build
        // the address; labels without such an entry are skipped.
        ChartCellCollection collection = new ChartCellCollection(this);
        Iterator iterator = iterator();
        try {
            while (iterator.hasNext()) {
                DataLabel current = (DataLabel) iterator.next();
                if (current.getValueFromCell() != null)
                    collection.add(current.getValueFromCell());
            }
        } finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return collection.getCellsAddress();
    }

    final GeometryShape getCallout() {
        // Returns null while labels are not shown as callouts. Otherwise it creates the AutoShape
        // with shape type 117 on first use and keeps it for later calls, even if the flag is
        // switched off and on again.
        if (!getDefaultDataLabelFormat().getShowLabelAsDataCallout())
            return null;
        if (calloutShape == null) {
            calloutShape = new AutoShape(this);
            calloutShape.setShapeType(117);
        }
        return calloutShape;
    }

    @Override
    public final com.aspose.slides.IBaseSlide getSlide() {
        return getChart().getSlide();
    }

    @Override
    public final com.aspose.slides.IPresentation getPresentation() {
        return getChart().getPresentation();
    }
}
