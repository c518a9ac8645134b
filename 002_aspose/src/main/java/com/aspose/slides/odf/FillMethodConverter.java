package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.MethodValue;

/**
 * Converts VML gradient fill methods (method) to codes and back, under the name the elements of
 * this package call; codes as in MethodValue.
 */
public class FillMethodConverter extends MethodValue
{
}
