package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.AspectValue;

/**
 * Converts VML image aspect settings (aspect) to codes and back, under the name the elements of
 * this package call; codes as in AspectValue.
 */
public class AspectConverter extends AspectValue
{
}
