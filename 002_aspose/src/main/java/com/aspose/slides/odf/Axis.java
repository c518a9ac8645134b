package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.AxisType;

/**
 * Converts pivot table axes (axis) to codes and back, under the name the elements of this package
 * call; codes as in AxisType.
 */
public class Axis extends AxisType
{
}
