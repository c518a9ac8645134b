package com.aspose.slides;

import com.aspose.slides.internal.odf.Extension;
import com.aspose.slides.internal.odf.ExtensionListXml;
import com.aspose.slides.internal.odf.PictureOptions;

/**
 * Holds additional element data kept for a single chart data point
 * (data label, error bars, custom values).
 */
class ChartDataPointState extends BaseElement
{
    public final PictureOptions getDataLabel() { return dataLabel; }
    public final void setDataLabel(PictureOptions value) { dataLabel = value; }
    private PictureOptions dataLabel;

    public final Extension getErrorBars() { return errorBars; }
    public final void setErrorBars(Extension value) { errorBars = value; }
    private Extension errorBars;

    public final ExtensionListXml getCustomValues() { return  customValues; }
    public final void setCustomValues(ExtensionListXml value) { customValues = value; }
    private ExtensionListXml customValues;
}
