/*
 * Builds a box-whisker data label's fallback text from the series name and the formatted series
 * value, each included only when the label's format turns it on.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringExtensions;

class DataLabelTextProvider extends DataLabelBase {
    private BoxWhiskerStatistics series;
    private DataLabelWrapper owner;

    DataLabelTextProvider(BoxWhiskerStatistics series, DataLabelWrapper owner) {
        super(owner);
        this.owner = owner;
        this.series = series;
    }

    @Override
    protected String getFallbackText() {
        // Parts keep the order name then value. They are joined by the current culture's list
        // separator, passed through getSeparator3 and followed by one space.
        List<String> displayedParts = new List<String>();
        IDataLabelFormat format = owner.getLabel().getDataLabelFormat();
        String separator = CultureInfo.getCurrentCulture().getTextInfo().getListSeparator();

        if (format.getShowSeriesName()) displayedParts.addItem(getSeriesName());
        if (format.getShowValue()) displayedParts.addItem(getValueText());

        return StringExtensions.join(StringExtensions.concat(getSeparator3(separator), " "), displayedParts.toArray(new String[0]));
    }

    protected final String getSeriesName() {
        return series.getSwitchObject().getSeries().getName().toString();
    }

    private String getValueText() {
        // The value comes from the statistics object given to the constructor, not from the label.
        return FloatHelper.getFloatText(series.getValue());
    }
}
