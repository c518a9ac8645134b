package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.AxisPositionConverter;

/**
 * The chart axis position converter (val of c:axPos, ST_AxPos) under the name the axis position
 * element uses; codes as in AxisPositionConverter.
 */
public class IntText extends AxisPositionConverter
{
}
