/*
 * Builds the fallback text of a pie-segment data label by adding one piece for each display flag
 * that is on, always in the same order: the value from a cell, the result of computeMargins() when
 * the series name is shown, the category text, the value, then the percentage. The pieces are
 * joined with the separator that getSeparator3 returns, given a default chosen here. The category,
 * value and percentage pieces each choose a number format and pass it to formatText. The category
 * and percentage pieces reach the owning segment through the parent, which must be a LabelLayout3.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

class DataLabelTextBuilder2 extends DataLabelBase2 {
    public DataLabelTextBuilder2(DataPoint dataPoint) {
        super(dataPoint);
    }

    @Override
    protected String getFallbackText() {
        List<String> result = new List<String>();
        DataLabel dataLabel = getContext().getDataLabel().getLabel();
        IDataLabelFormat format = dataLabel.getDataLabelFormat();
        // The default is a newline only when the category and percentage are shown without the
        // series name or the value, so "Q1" and "25%" stack on two lines; every other mix uses ",
        // ".
        String defaultSeparator = (!format.getShowSeriesName() && format.getShowCategoryName()
                && !format.getShowValue()
                && format.getShowPercentage())
                ? "\n"
                : ", ";

        if (format.getShowLabelValueFromCell()) {
            // With source type 2 the text is the string form of the cell's value object; for any
            // other type it is the cell text that was stored.
            if (((ChartData) dataLabel.getChart().getChartData()).getWorkbookManager().getSourceType() == 2)
                result.addItem(dataLabel.getValueFromCell().getValue().toString());
            else
                result.addItem(dataLabel.getValueFromCellText());
        }

        if (format.getShowSeriesName()) {
            result.addItem(computeMargins());
        }

        if (format.getShowCategoryName()) {
            result.addItem(getSeriesNameText());
        }

        if (format.getShowValue()) {
            result.addItem(getValueText());
        }

        if (format.getShowPercentage()) {
            result.addItem(getPercentageText());
        }

        return com.aspose.slides.ms.System.StringExtensions.join(getSeparator3(defaultSeparator), result.toArray(new String[0]));
    }

    private String getSeriesNameText() {
        PieSlice slice = com.aspose.slides.ms.lang.Operators.tryCast(((LabelLayout3) getParent()).getOwner(), PieSlice.class);
        // A negative index, or a segment that is a selected PieSlice, gives the literal "Other".
        if (getContext().getIndex() >= 0 && (slice == null || !slice.isSelected())) {
            ChartSeries series = getContext().getOwner().getSeries();
            ChartContext chart = getContext().getOwner().getChartGroup();
            // The category list comes from the same axis the series is plotted on.
            List<CategoryEntry> categories = series.getPlotOnSecondAxis() ? chart.getSecondaryCategories2() : chart.getCategories2();
            // An index past the list falls back to a one-based ordinal; index 4 with three
            // categories gives "5".
            if (getContext().getIndex() < categories.size()) {
                CategoryEntry item = categories.get_Item(getContext().getIndex());
                return formatText(item.getValue(), item.getNumberFormat());
            } else
                return com.aspose.slides.ms.System.IntegerParser.toString(getContext().getIndex() + 1);
        } else
            return "Other";
    }

    private String getValueText() {
        IDataLabelFormat format = getContext().getDataLabel().getLabel().getDataLabelFormat();
        boolean numberFormatLinkedToCells = format.isNumberFormatLinkedToSource();
        // Showing the percentage forces the value to use the data's own number format.
        if (format.getShowPercentage())
            numberFormatLinkedToCells = true;

        double y = getContext().getYValue2();
        if (numberFormatLinkedToCells) {
            String nf = getContext().getNumberFormat();
            // An empty or general format is replaced by the display format, so the label is never
            // left with a general format when a display format exists.
            if ("".equals(nf) || NumberFormatter.generalFormatNames.containsItem(nf))
                nf = getContext().getDisplayNumberFormat();
            return formatText(y, nf);
        } else {
            String nf = format.getShowPercentage() ? "" : format.getNumberFormat();
            return formatText(getContext().getYValue2(), nf);
        }
    }

    private String getPercentageText() {
        IDataLabelFormat format = getContext().getDataLabel().getLabel().getDataLabelFormat();
        String nf = "";
        if (!format.isNumberFormatLinkedToSource())
            nf = format.getNumberFormat();
        // With no usable format of its own, the percentage uses "0%" and formats the segment's
        // normalized value.
        if (com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(nf) || NumberFormatter.generalFormatNames.containsItem(nf))
            nf = "0%";

        return formatText(((LabelLayout3)getParent()).getOwner().getNormalizedValue(), nf);
    }
}
