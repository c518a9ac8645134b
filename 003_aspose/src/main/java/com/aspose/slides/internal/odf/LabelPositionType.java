package com.aspose.slides.internal.odf;

/**
 * The chart data label position converter (ST_DLblPos) under the name data labels use; codes as
 * in DataLabelPositionConverter.
 */
public class LabelPositionType extends DataLabelPositionConverter
{
}
