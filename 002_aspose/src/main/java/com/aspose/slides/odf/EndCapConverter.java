package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.EndCap;

/**
 * Converts VML line end caps (endcap) to codes and back, under the name the elements of this
 * package call; codes as in EndCap.
 */
public class EndCapConverter extends EndCap
{
}
