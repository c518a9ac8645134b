package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.ArrowWidth;

/**
 * Converts VML arrow widths (startarrowwidth, endarrowwidth) to codes and back, under the name the
 * elements of this package call; codes as in ArrowWidth.
 */
public class ArrowWidthConverter extends ArrowWidth
{
}
