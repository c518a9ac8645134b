package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.LineStyle2;

/**
 * Converts VML compound line styles (linestyle) to codes and back, under the name the elements of
 * this package call; codes as in LineStyle2.
 */
public class LineStyleConverter extends LineStyle2
{
}
