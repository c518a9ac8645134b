package com.aspose.slides.internal.odf;

/**
 * The chart data label position converter (pos of data labels) under the name chart data label
 * lists use; codes as in DataLabelPositionConverter.
 */
public class LabelPositionConverter extends DataLabelPositionConverter
{
}
