package com.aspose.slides.internal.odf;

/**
 * The chart data label position converter (ST_DLblPos) under the name data labels use; codes as
 * in IntText.
 */
public class LabelPositionType extends IntText
{
}
