package com.aspose.slides.internal.odf;

/**
 * The PresentationML chart element type converter (type of p:oleChartEl,
 * ST_TLChartSubelementType) under the name animation targets use; codes as in
 * ChartBuildStepConverter.
 */
public class LevelTypeEnum extends ChartBuildStepConverter
{
}
