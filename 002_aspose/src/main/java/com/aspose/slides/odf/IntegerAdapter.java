package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.PercentageEnum;

/**
 * Converts chart error value types (errValType val) to codes and back, under the name the elements
 * of this package call; codes as in PercentageEnum.
 */
public class IntegerAdapter extends PercentageEnum
{
}
